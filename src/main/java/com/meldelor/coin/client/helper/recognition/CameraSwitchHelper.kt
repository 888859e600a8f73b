/*
 * Switches camera recognition pages on a ViewPager from swipes on CameraTouchView, picks on
 * HorizontalWheelView, and direct calls. Each user-driven switch first plays a blur overlay built
 * from the listener's current frame, then changes the page 500 ms later, while the overlay is
 * fully opaque. The pageSwitching and pageListening flags decide whether a page change moves the
 * wheel and notifies the listener, and a running animation blocks further switches.
 */
package com.meldelor.coin.client.helper.recognition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.widgets.camera.CameraTouchView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.imageloader.loadLightBlurred
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.widgets.layout.HorizontalWheelView

class CameraSwitchHelper(
    private val cameraTouchView: CameraTouchView,
    private val horizontalWheelView: HorizontalWheelView,
    private val viewPager: ViewPager,
    private val realtimeBlurView: ImageView,
    private val onCameraSwitchListener: OnCameraSwitchListener
) {
    /**
     * While this set is running, startSwitchPage returns early and the wheel reports itself
     * locked.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * False only during a wheel-driven change, so onPageSelected does not move the wheel that
     * started it; swipes keep it true so the wheel follows.
     */
    private var pageSwitching = true
    /**
     * Cleared around setPageSilently's page change so onPageSelected ignores it entirely.
     */
    private var pageListening = true

    init {
        bindListeners()
    }

    private fun startBlurAnimation() {
        val bitmap = onCameraSwitchListener.getBitmap()
        // Without a usable frame no blur plays and animatorSet keeps its previous value, so the
        // following page switch is not blocked.
        if (bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) {
            return
        }
        // Errors from scaling or blurring are swallowed; runCatching is inline, so the return
        // inside leaves startBlurAnimation and skips the animation.
        runCatching {
            // Downscales to a fixed 270x480 regardless of the frame's aspect ratio.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, 270, 480, false
            )
            if (scaledBitmap.isRecycled || scaledBitmap.width <= 0 || scaledBitmap.height <= 0) {
                return
            }
            realtimeBlurView.loadLightBlurred(scaledBitmap)
        }

        realtimeBlurView.visibility = View.VISIBLE

        // Total run is 500 + 300 + 300 = 1100 ms: fade in, hold at full alpha, fade out.
        val fadeIn = ObjectAnimator.ofFloat(realtimeBlurView, "alpha", 0f, 1f).apply {
            duration = 500
        }

        val delay = ObjectAnimator.ofFloat(realtimeBlurView, "alpha", 1f, 1f).apply {
            duration = 300
        }

        val fadeOut = ObjectAnimator.ofFloat(realtimeBlurView, "alpha", 1f, 0f).apply {
            duration = 300
        }

        animatorSet = AnimatorSet().apply {
            playSequentially(fadeIn, delay, fadeOut)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                // Hides and clears the overlay; cancelAnimation also reaches this, since
                // cancelling an Animator calls onAnimationEnd after onAnimationCancel.
                override fun onAnimationEnd(animation: Animator) {
                    realtimeBlurView.visibility = View.GONE
                    realtimeBlurView.setImageBitmap(null)
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet?.start()
    }

    private fun bindListeners() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (!pageListening) return
                if (pageSwitching) {
                    horizontalWheelView.setSelectedPosition(position)
                }
                onCameraSwitchListener.onPageChanged()
            }
        })

        cameraTouchView.setOnTouchScrollListener(object : CameraTouchView.OnTouchScrollListener {
            override fun onSingleTap(x: Float, y: Float) {
                onCameraSwitchListener.onScroll(x, y)
            }
            override fun onZoom(scale: Boolean) {
                onCameraSwitchListener.onScrollEnd(scale)
            }
            override fun onSwipeLeft() {
                // A missing adapter gives -1 and no switch; a left swipe on the last page does
                // nothing.
                val count = viewPager.adapter?.count ?: -1
                val position = viewPager.currentItem
                if (count != -1 && position != count - 1){
                    startSwitchPage(position+1, true)
                }
            }
            override fun onSwipeRight() {
                val  position = viewPager.currentItem
                // A right swipe on the first page does nothing.
                if (position != 0) {
                    startSwitchPage(position-1, true)
                }
            }
        })
        horizontalWheelView.setOnItemSelectedListener(object : HorizontalWheelView.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // Passes swipe false so the resulting onPageSelected leaves the wheel where the
                // user put it.
                startSwitchPage(position, false)
                ShockUtil.vibrate(viewPager.context)
            }
            override fun isLocked(): Boolean {
                return animatorSet?.isRunning == true
            }
        })
    }

    private fun startSwitchPage(position: Int, swipe: Boolean) {
        WPTLogger.error("tag", "startSwitchPage -->  position = $position " +
                ",isRunning = ${animatorSet?.isRunning}}")
        // A request during the animation is dropped, not queued.
        if (animatorSet?.isRunning == true) {
            return
        }
        startBlurAnimation()
        // The 500 ms delay matches fadeIn; setCurrentItem without smooth scroll calls
        // onPageSelected before returning, so that callback sees the temporary pageSwitching
        // value.
        viewPager.postDelayedTask(500) {
            pageSwitching = swipe
            viewPager.setCurrentItem(position, false)
            pageSwitching = true
        }
    }

    fun setPageSilently(position: Int) {
        pageListening = false
        viewPager.setCurrentItem(position, false)
        pageListening = true
        // Scrolls the wheel on a later message-loop pass, because onPageSelected was muted and
        // will not sync it.
        horizontalWheelView.post {
            horizontalWheelView.scrollToItem(position)
        }
    }

    fun getHorizontalWheelView(): HorizontalWheelView {
        return horizontalWheelView
    }

    fun getSwitchListener(): OnCameraSwitchListener {
        return onCameraSwitchListener
    }

    fun getRealtimeBlurView(): ImageView {
        return realtimeBlurView
    }

    fun getViewPager(): ViewPager {
        return viewPager
    }

    fun cancelAnimation() {
        animatorSet?.cancel()
    }

    interface OnCameraSwitchListener {
        fun onScroll(x: Float, y: Float)
        fun onScrollEnd(scale: Boolean)
        fun onPageChanged()
        fun getBitmap(): Bitmap?
    }
}
