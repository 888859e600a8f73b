/*
 * Plays a coin, note or slab flip animation with a caption in this view and hides the view when
 * the animation ends. playTurnAnimation picks the assets and caption by categoryId. For categories
 * other than 2 it reads a stored setting: the manual one when isAutoCallback is not true, the auto
 * one otherwise. A setting of 0 skips the animation, 1 shortens it, and 2 on category 1 swaps the
 * caption after 710 ms. Each play method reports a start node before playing and an end node on
 * finish, and stopAndHide cancels playback and hides the view.
 */
package com.meldelor.coin.client.widgets.camera

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewTurnLottieBinding
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class TurnLottieView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : WPTShapeConstraintLayout(context, attributeSet) {
    private var binding: ViewTurnLottieBinding
    init {
        binding = ViewTurnLottieBinding.inflate(LayoutInflater.from(getContext()), this)
    }
    interface LottieCallback {}

    fun playTurnAnimation(
        categoryId: Int,
        isAutoCallback: Boolean?,
    ) {
        // A null isAutoCallback counts as manual here and below. Category 2 is never skipped or
        // shortened by these settings.
        if (categoryId != 2 && isAutoCallback != true && (CoinConfigStore.getCoinBackAnimate() == 0)) return
        if (categoryId != 2 && isAutoCallback == true && (CoinConfigStore.getAutoCoinBackAnimate() == 0)) return
        visibility = View.VISIBLE
        // An exception thrown while loading or starting the animation is caught and dropped.
        runCatching {
            val startTime = CoinProcessNodesUtil.turnStartNode()
            CoinProcessNodesUtil.reportNode(startTime)
            binding.lvTurnLottie.apply {
                setFailureListener { onLottieFailure(it) }
                when (categoryId) {
                    0 -> {
                        setImageAssetsFolder("lottie/ancientCoin/turnOver/images/")
                        setAnimation("lottie/ancientCoin/turnOver/data.json")
                        binding.tvTurnCoin.text = context.getString(R.string.Flip_the_coin)
                    }

                    1 -> {
                        setImageAssetsFolder("lottie/jizhicoin/turnOver/images/")
                        setAnimation("lottie/jizhicoin/turnOver/data.json")
                        binding.tvTurnCoin.text = context.getString(R.string.Flip_the_coin)
                    }

                    else -> {
                        setImageAssetsFolder("lottie/noteCoin/turnOver/images/")
                        setAnimation("lottie/noteCoin/turnOver/data.json")
                        binding.tvTurnCoin.text = context.getString(R.string.Flip_the_note)
                    }
                }
                // Rewinds and plays once at 1.3× speed, so each call starts the flip from its
                // first frame.
                progress = 0f
                repeatCount = 0
                setSpeed(1.3f)

                // A setting of 1 limits playback to frames 0–30. For example, a manual flip with
                // getCoinBackAnimate() == 1 plays frames 0–30 for category 0, and the block below
                // narrows this to 0–20 for category 1.
                if (categoryId != 2 && isAutoCallback != true && (CoinConfigStore.getCoinBackAnimate() == 1)) {
                    setMinAndMaxFrame(0, 30)
                } else if (categoryId != 2 && isAutoCallback == true && (CoinConfigStore.getAutoCoinBackAnimate() == 1)) {
                    setMinAndMaxFrame(0, 30)
                }
                if (categoryId == 1) {
                    // Category 1 checks both settings again: a value of 2 schedules the caption
                    // swap, and a value of 1 overrides the frame range.
                    if ((isAutoCallback != true && CoinConfigStore.getCoinBackAnimate() == 2) || (isAutoCallback == true && (CoinConfigStore.getAutoCoinBackAnimate() == 2))) {
                        // 710ms 后切换提示文案
                        binding.tvTurnCoin.postDelayedTask(710L) { showAutoFilmingText() }
                    }
                    if ((isAutoCallback != true && CoinConfigStore.getCoinBackAnimate() == 1) || (isAutoCallback == true && (CoinConfigStore.getAutoCoinBackAnimate() == 1))) {
                        setMinAndMaxFrame(0, 20)
                    }
                }

                // This shadows the start node reported above; the logged duration runs from here
                // to onAnimationEnd.
                val startTime = System.currentTimeMillis()
                // The same animation view is reused for every flip. Without removing the old
                // listeners first, each end would hide the view and report once for every past
                // call.
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        // Hiding the view on end leaves it ready for the next play call, which
                        // makes it visible again.
                        this@TurnLottieView.visibility = View.GONE
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.turnEndNode())
                        WPTLogger.error("tag", "翻装动画总耗时 = ${System.currentTimeMillis() - startTime}")
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    private fun showAutoFilmingText(){
        binding.tvTurnCoin.text = context.getString(R.string.Auto_filming_soon)
    }

    /**
     * Follows the same flow as playTurnAnimation with fixed slab assets and caption. It skips the
     * settings checks and sets no frame limit.
     */
    fun playSlabTurnAnimation() {
        visibility = View.VISIBLE
        runCatching {
            val startTime = CoinProcessNodesUtil.turnStartNode()
            CoinProcessNodesUtil.reportNode(startTime)
            binding.lvTurnLottie.apply {
                setFailureListener { onSlabLottieFailure(it) }
                setImageAssetsFolder("lottie/box/turnOver/images/")
                setAnimation("lottie/box/turnOver/data.json")
                binding.tvTurnCoin.text = context.getString(R.string.Flip_the_Slab)
                progress = 0f
                repeatCount = 0
                setSpeed(1.3f)
                val startTime = System.currentTimeMillis()
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        this@TurnLottieView.visibility = View.GONE
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.turnEndNode())
                        WPTLogger.error("tag", "翻装动画总耗时 = ${System.currentTimeMillis() - startTime}")
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    fun stopAndHide() {
        // Hides the view directly instead of waiting for onAnimationEnd.
        binding.lvTurnLottie.cancelAnimation()
        visibility = View.GONE
    }

    private fun onLottieFailure(ex: Throwable) {
        // 加载失败时不做处理
    }

    private fun onSlabLottieFailure(ex: Throwable) {
        // 加载失败时不做处理
    }

    companion object {

    }
}
