/*
 * Runs a scale "breathing" pulse on one visible item at a time inside a horizontal RecyclerView
 * held by rows of the outer list. Attaching an outer row sets active and posts the first step on
 * that row's inner list after delay. Each pulse's end posts the next step, so the chain walks
 * through the visible positions and wraps back to the first. Detaching any row clears active and
 * cancels the pulse. One instance shares currentPosition, the two animators and active across
 * every attached row, and a step is skipped while a pulse is still running.
 */
package com.meldelor.coin.client.helper.coinpromotion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.logger.WPTLogger

/**
 * 在 RecyclerView 中依次对可见 item 执行呼吸动画
 */
class BreathingAnimationManager(
    private val recyclerView: RecyclerView,
    private val cycleDuration: Long = 800,   // 单轮动画（放大+缩小）总时长
    private val delay: Long = 450,    // 每个 item 之间的间隔
    private val startScale: Float = 1f, //动画起始的缩放比例
    private val endScale: Float = 0.88f //动画结束的缩放比例
) {
    /**
     * Starts at -1 so that the first increment gives 0, which is then pulled into the visible
     * range if it falls outside it.
     */
    private var currentPosition = -1
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null
    /**
     * Set on every attach and cleared on every detach; animateNextItem checks it, so steps posted
     * earlier do nothing once a row has detached.
     */
    private var active = false

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = recyclerView.getChildAdapterPosition(view)
                // A view with no adapter position cannot be matched to a view type, so it is
                // ignored.
                if (position == -1) return
                val adapter = recyclerView.adapter ?: return
                when (adapter.getItemViewType(position)) {
                    3 -> {
                        active = true
                        // 取出子 item 内部的 RecyclerView
                        val childRecyclerView = view.findViewById<RecyclerView>(R.id.rvCoinPromotionTab)
                        childRecyclerView?.let {
                                it.postDelayedTask(delay) {
                                    animateNextItem(it)
                                }
                        }
                    }

                    else -> {
                        active = true
                        // 取出子 item 内部的 RecyclerView
                        val childRecyclerView = view.findViewById<RecyclerView>(R.id.itemChildRoot)
                        childRecyclerView?.let {
                            it.postDelayedTask(delay) {
                                animateNextItem(it)
                            }
                        }
                    }
                }

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val position = recyclerView.getChildAdapterPosition(view)
                if (position == -1) return
                val adapter = recyclerView.adapter ?: return
                when (adapter.getItemViewType(position)) {
                    3 -> {
                        WPTLogger.error("tag", "------头部 解除attach position = $position")
                        active = false
                        stopAnimations()
                    }

                    else -> {
                        WPTLogger.error("tag", "------头部 解除attach position = $position")
                        active = false
                        stopAnimations()
                    }
                }

            }

        })
    }

    private fun animateNextItem(horizontalRecyclerView: RecyclerView) {
        // If two rows attach close together, both post a step; whichever runs while a pulse is
        // still playing returns here, so only one pulse plays at a time.
        if (scaleXAnimator?.isRunning == true){
            return
        }
        if (!active){
            return
        }
        stopAnimations() // 先结束上一次动画，避免冲突
        val layoutManager = horizontalRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Example: visible range 2..5 and currentPosition 5 gives 6, which is past last and wraps
        // to 2; from the starting -1 the first step gives 0, which becomes first unless first is
        // 0.
        if (first == -1 || last == -1) return

        // 按顺序往后找（循环找一个可见的 item）
        currentPosition++
        if (currentPosition > last || currentPosition < first) currentPosition = first

        // If the chosen position has no laid-out view, no pulse starts and no further step is
        // posted from here.
        val view = layoutManager.findViewByPosition(currentPosition) ?: return
        animateView(view,currentPosition,horizontalRecyclerView)
    }

    private fun animateView(view: View,position:Int,rv: RecyclerView) {
        stopAnimations()

        // 放大 + 缩小 一次
        scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, startScale, endScale).apply {
            // Half of cycleDuration goes each way: with 800 ms, the view shrinks from 1 to 0.88 in
            // 400 ms, and REVERSE with repeatCount 1 brings it back in another 400 ms.
            duration = cycleDuration / 2
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
        }
        scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, startScale, endScale).apply {
            duration = cycleDuration / 2
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            // Only the Y animator carries the listener; both animators have the same timing, so
            // its end marks the end of the pulse.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runCatching {
                        // The scale is reset to 1f rather than to startScale, so the two only
                        // match with the default startScale.
                        view.scaleX = 1f
                        view.scaleY = 1f
                    }
                    // 当前动画结束 → 延迟一下再动画下一个 item
                    recyclerView.postDelayedTask(delay) { animateNextItem(rv) }
                }

                // A cancel resets the scale but posts nothing, so a cancelled pulse does not start
                // the next step from this callback.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    runCatching {
                        view.scaleX = 1f
                        view.scaleY = 1f
                    }
                }
            })
        }

        scaleXAnimator?.start()
        scaleYAnimator?.start()
    }

    /** 停止当前动画 */
    fun stopAnimations() {
        // The animators are cancelled before their listeners are removed, so the cancel callback
        // still runs and puts the view's scale back.
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
        scaleXAnimator?.removeAllListeners()
        scaleYAnimator?.removeAllListeners()
    }

}
