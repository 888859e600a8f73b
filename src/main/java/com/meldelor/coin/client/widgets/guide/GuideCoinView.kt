/*
 * Plays a scripted coin-recognition walkthrough. It fakes a scan of the obverse of the default
 * coin and moves the captured image into a tray. It then flips the coin in 3D and fakes a scan of
 * the reverse. Button clicks start each stage, and chains of delayed tasks and animation-end
 * callbacks carry it forward, so the steps always run in the same order. coinResources records
 * which tray slots are filled: addCoin writes to it and updateCoinImages draws from it. The host
 * hears the result through closeListener and operateEnd.
 */
package com.meldelor.coin.client.widgets.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCoinGuideContentBinding
import com.meldelor.coin.client.util.animation.CameraImgAnimationUtil
import com.meldelor.coin.client.util.animation.Rotate3dAnimation
import com.meldelor.coin.extensions.findAppCompatActivity
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.StatusBarUtil

/**
 * 3D guide pages
 */
@Deprecated("Autopsy content:\n" +
        " the container class をcontainer class ・に変える。")
class GuideCoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Close callback
     */
    var closeListener: (() -> Unit)? = null
    /**
     * Invoked once the second coin image has reached the tray, after a further delay of 800.
     */
    var operateEnd: (() -> Unit)? = null

    /**
     * Assigned by startFlipToBack just before the guideNextBtn2 handler starts it, so it stays
     * null until that first click.
     */
    private var coinRotateAnimation: Rotate3dAnimation? = null

    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child.
     */
    private val binding: ViewCoinGuideContentBinding =
        ViewCoinGuideContentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null when no AppCompatActivity is found; the hint-text updates use ?. and are then skipped.
     */
    private var activity: AppCompatActivity? = this.context?.findAppCompatActivity()
    /**
     * Tray slots: index 0 holds the first captured image and index 1 the second; null means the
     * slot is empty.
     */
    private val coinResources = arrayOfNulls<Int>(2)

    /**
     * Kotlin runs initializers in declaration order, so binding and activity are ready here;
     * moving this block above them would break initViews.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // -1 is MATCH_PARENT, so the spacer spans the full width and is exactly as tall as the
        // status bar.
        val layoutParams =
            ViewGroup.LayoutParams(-1, StatusBarUtil.getStatusBarHeight(activity))
        binding.viewStatusBar.layoutParams = layoutParams

        val initCoin = CoinInfoUtils.getDefaultCoinInfo()
        binding.coinImageView.setImageResource(initCoin.obverseImgRes)
        binding.coinImageView2.setImageResource(initCoin.reverseImgRes)
        // Deferred with post, so the focus view gets the circle view on a later pass of the UI
        // queue instead of during construction.
        binding.viewRecongizeCircle.post {
            binding.coinFocusView.setCircleView(binding.viewRecongizeCircle)
        }
        // The first guide panel appears only after a delay of 500.
        binding.root.postDelayedTask(500) {
            binding.guideContainer1.visibility = View.VISIBLE
        }
        binding.guideNextBtn1.setOnSafeClick { v ->
            AppReportManager.appReportClick("410003", scene = "recognize_guide")
            // Mock scan: the scan indicator is shown, and after 200 the circle switches to its
            // recognition style and shows the auto-capture hint. After another 500 the obverse
            // goes to the tray and the first panel is hidden.
            binding.ivScan.visibility = View.VISIBLE
            // Mock scan
            binding.ivScan.postDelayedTask(200L) {
                binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_recognition_circle)
                binding.tvCircleHint.visibility = View.VISIBLE
                binding.tvCircleHint.text = activity?.getString(R.string.Auto_capture)
                binding.ivCoinRightHint.visibility = View.VISIBLE
                v?.postDelayedTask(500) {
                    addCoin(initCoin.obverseImgRes)
                    binding.guideContainer1.visibility = View.INVISIBLE
                }
            }
        }
        // Second stage: the second panel is hidden and the coin is shown and flipped. Once the
        // flip ends, the same mock scan runs and then adds the reverse image to the tray.
        binding.guideNextBtn2.setOnSafeClick { v ->
            AppReportManager.appReportClick("410004", scene = "recognize_guide")
            binding.guideContainer2.visibility = View.INVISIBLE
            binding.coinContainer.visibility = View.VISIBLE
            startFlipToBack {
                binding.ivScan.visibility = View.VISIBLE
                binding.ivScan.postDelayedTask(200L) {
                    binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_recognition_circle)
                    binding.tvCircleHint.visibility = View.VISIBLE
                    binding.tvCircleHint.text = activity?.getString(R.string.Auto_capture)
                    binding.ivCoinRightHint.visibility = View.VISIBLE
                    binding.coinImageView2.postDelayedTask(500) {
                        addCoin(initCoin.reverseImgRes)
                    }
                }
            }
            // Relies on startFlipToBack, called just above, having stored a fresh animation in
            // coinRotateAnimation; reordering these lines would start a stale or null animation.
            binding.coinImageViewContainer.startAnimation(coinRotateAnimation)
        }
        binding.guideClose.setOnSafeClick {
            closeListener?.invoke()
        }
    }

    /**
     * Flip to the reverse start
     */
    private fun startFlipToBack(callback: (() -> Unit)?) {
        // First half of the flip; its end listener starts the second half, which in turn runs the
        // callback. fillAfter keeps the last transform so the coin doesn't snap back between the
        // halves.
        coinRotateAnimation = Rotate3dAnimation(180f, 90f, true).apply {
            duration = 600
            fillAfter = true
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    flipBackToCoinView(callback)
                }
            })
        }
    }

    /**
     * -Change coin animation display
     */
    private fun flipBackToCoinView(callback: (() -> Unit)?) {
        val flipBack1 = Rotate3dAnimation(90f, 0f, false)
        flipBack1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The obverse is swapped for the reverse when the second half starts, so the coin
                // turns back showing its other face.
                binding.coinImageView2.visibility = View.VISIBLE
                binding.coinImageView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                callback?.invoke()
            }
        })
        flipBack1.duration = 600
        flipBack1.fillAfter = true
        flipBack1.interpolator = DecelerateInterpolator()
        binding.coinImageViewContainer.startAnimation(flipBack1)
    }

    /**
     * Update coin resources
     */
    private fun updateCoinImages() {
        // A filled slot 0 shows its image in ivCoinOne, and an empty one hides it.
        coinResources.getOrNull(0)?.let {
            binding.ivCoinOne.visibility = View.VISIBLE
            binding.ivCoinOne.setImageResource(it)
        } ?: run {
            binding.ivCoinOne.visibility = View.GONE
        }
        coinResources.getOrNull(1)?.let {
            binding.ivCoinTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.setImageResource(it)
        } ?: run {
            // With slot 1 empty, the reverse placeholder uses the light image if slot 0 is filled.
            // For example, after the first addCoin (slot 0 set, slot 1 null) ivCoinOne shows the
            // obverse, ivReverseBg gets the light image and ivCoinTwo is hidden.
            if (ObjectUtils.isNotEmpty(coinResources.getOrNull(0))) {
                binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse_light)
            } else {
                binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse)
            }
            binding.ivCoinTwo.visibility = View.GONE
        }
    }

    /**
     * Add coin details
     */
    private fun addCoin(coinResId: Int) {
        // Fills the first empty slot. blankj's ObjectUtils.isEmpty is true for null. When both
        // slots are filled the call does nothing, so a repeat click can't add a third image.
        if (ObjectUtils.isEmpty(coinResources.getOrNull(0))) {
            coinResources[0] = coinResId
            // The slot is written before the fly-in animation starts, so updateCoinImages sees it
            // in the end callback. That callback then resets the circle to its dashed idle state.
            // After 500 it shows the second panel and hides the coin, ready for guideNextBtn2.
            CameraImgAnimationUtil.animateImageFromView(true, binding.viewRecongizeCircle, binding.ivCoinOne, binding.clCoinRootView, imageResId = coinResId, duration = 500, onAnimationEnd = {
                updateCoinImages()
                binding.tvCircleHint.visibility = View.VISIBLE
                binding.tvCircleHint.text =
                    activity?.getString(R.string.Align_and_center_the_coin_within_the_circle)
                binding.ivScan.visibility = View.INVISIBLE
                binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_normal_dashed_circle)
                binding.ivCoinRightHint.visibility = View.INVISIBLE
                binding.guideContainer2.postDelayedTask(500) {
                    binding.guideContainer2.visibility = View.VISIBLE
                    binding.coinContainer.visibility = View.INVISIBLE
                    binding.tvCircleHint.visibility = View.INVISIBLE
                }
            })
        } else if (ObjectUtils.isEmpty(coinResources.getOrNull(1))) {
            // Second image: after its fly-in the tray is redrawn and, 800 later, operateEnd
            // reports that the walkthrough is finished.
            coinResources[1] = coinResId
            CameraImgAnimationUtil.animateImageFromView(true, binding.viewRecongizeCircle, binding.ivCoinTwo, binding.clCoinRootView, imageResId = coinResId, duration = 500, onAnimationEnd = {
                updateCoinImages()
                binding.ivCoinTwo.postDelayedTask(800) {
                    operateEnd?.invoke()
                }
            })
        }
    }
}
