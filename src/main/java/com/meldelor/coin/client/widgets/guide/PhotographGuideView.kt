/*
 * A full-screen guide overlay that plays two looping Lottie animations in turn. playStep1 shows
 * the overlay and the first animation, whose start listener sets step1Started; a later
 * startStep2IfReady call then, on the UI thread, tears down step one and plays step two, and does
 * so at most once per instance because step2Pending is never set back to true. highlightView has
 * coinFocusView draw a circle around a target view. Tapping the background closes the overlay only
 * while step two is showing, and the cancel button hides both steps. Each hide method also hides
 * the whole overlay, and runCatching swallows any error.
 */
package com.meldelor.coin.client.widgets.guide

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewPhotographGuideBinding
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil

class PhotographGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Set once in init. If it is null, startStep2IfReady clears step2Pending but never switches
     * steps.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Inflating with attachToRoot true makes this view the parent, so the binding is built from
     * this view's own children.
     */
    private val binding = ViewPhotographGuideBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_photograph_guide, this, true)
    )
    private var step1Started = false   // 防止 anim1 还没开始就触发
    private var step2Pending = true    // 防止多次触发

    init {
        activity = getContext()?.findActivity()
        // Top padding equal to the status bar height places the tips and the top container below
        // the status bar.
        binding.tvGuideTopTips.setPadding(0, StatusBarUtil.getStatusBarHeight(ContextHolder.application),0 ,0)
        binding.clTopRootGuide.setPadding(0, StatusBarUtil.getStatusBarHeight(ContextHolder.application),0 ,0)
        binding.clGuideBg.setOnSafeClick {
            // 只有手部引导展示中时才消失
            if (binding.lvGuideLottieStep2.visibility == VISIBLE) {
                // Only the root is hidden here; unlike the cancel path, the second animation is
                // not cancelled.
                visibility = GONE
                AppReportManager.appReportClick("440003")
            }
        }
        binding.ivCancelGuide.setOnSafeClick {
            // Clearing this makes any later startStep2IfReady call do nothing until step one's
            // listener reports a start again.
            step1Started = false
            hideStep1()
            hideStep2()
            visibility = GONE
            AppReportManager.appReportClick("440002")
        }
    }

    /** 隐藏第一段动画 */
    fun hideStep1() {
        // If a call fails, runCatching drops the exception, so the lines after it in the block
        // never run.
        runCatching {
            binding.lvGuideLottieStep1.cancelAnimation()
            binding.lvGuideLottieStep1.isVisible = false
            binding.tvGuideTopTips.isVisible = false
            binding.tvGuideBottomTips.isVisible = false
            binding.coinFocusView.isVisible = false
            // Hiding step one also hides the root, which is why playStep2 sets the root back to
            // VISIBLE itself.
            visibility = GONE
        }
    }

    /** 隐藏第二段动画 */
    fun hideStep2() {
        runCatching {
            binding.lvGuideLottieStep2.cancelAnimation()
            binding.lvGuideLottieStep2.isVisible = false
            visibility = GONE
        }
    }

    /** 第一段动画已开始时触发第二段，只触发一次 */
    fun startStep2IfReady() {
        // Both flags must hold. A call made before step one has started changes nothing and leaves
        // step2Pending true, so a later call can still fire.
        if (step1Started && step2Pending) {
            step2Pending = false
            // hideStep1 must run first: it sets the root to GONE, and playStep2 then makes it
            // visible again.
            activity?.runOnUiThread {
                hideStep1()
                playStep2()
            }
        }
    }

    /** 高亮 view */
    fun highlightView(view: View?) {
        // post queues the work on the view's message queue so it runs after pending layout. A null
        // view gives no highlight.
        view?.post {
            binding.coinFocusView.apply {
                // An ARGB colour, black with alpha 0xCC, about 80% opaque.
                bgColor = Color.parseColor("#CC000000")
                setCircleView(view)
            }
        }
    }

    /**
     * Unlike the cancel button, this leaves step1Started and step2Pending unchanged.
     */
    fun hideAll() {
        hideStep1()
        hideStep2()

    }

    /** 播放第一段动画 */
    fun playStep1() {
        visibility = VISIBLE
        runCatching {
            AppReportManager.appReportVisit("440000")
            with(binding.lvGuideLottieStep1) {
                // Load failures for step one are ignored here, while step two prints them.
                setFailureListener { e: Throwable? -> }
                imageAssetsFolder = "lottie/scanGuide/step1/images/"
                setAnimation("lottie/scanGuide/step1/data.json")
                progress = 0f
                // -1 loops the animation without end, and progress 0 restarts it from the first
                // frame.
                repeatCount = -1
                val startTime = System.currentTimeMillis()

                // Cleared first so that repeated playStep1 calls don't stack listeners that each
                // hide and log.
                removeAllAnimatorListeners()

                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // startStep2IfReady waits for this flag.
                        step1Started = true  // 标记已开始
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // ✅ 动画结束自动隐藏第一段
                        this@PhotographGuideView.visibility = GONE
                        binding.lvGuideLottieStep1.visibility = GONE
                        WPTLogger.error(TAG, "翻装动画总耗时 = ${System.currentTimeMillis() - startTime}")
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                isVisible = true
                playAnimation()
            }
        }
    }

    /** 播放第二段动画 */
    private fun playStep2() {
        // Set before runCatching, so the overlay stays visible even if loading the animation
        // fails.
        visibility = VISIBLE
        runCatching {
            AppReportManager.appReportVisit("440001")
            with(binding.lvGuideLottieStep2) {
                setFailureListener { e: Throwable -> e.printStackTrace() }
                imageAssetsFolder = "lottie/scanGuide/step2/images/"
                setAnimation("lottie/scanGuide/step2/data.json")
                // 强制从第 0 帧播放，不接着上一次位置
                progress = 0f
                repeatCount = -1
                val startTime = System.currentTimeMillis()
                // Removing old listeners first keeps only one timing logger when step two is
                // replayed.
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        WPTLogger.error(TAG, "手指 翻装动画总耗时 = ${System.currentTimeMillis() - startTime}")
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                isVisible = true
                playAnimation()
            }
        }.onFailure { e: Throwable -> e.printStackTrace() }
    }

    companion object {
        private const val TAG = "tag"
    }
}
