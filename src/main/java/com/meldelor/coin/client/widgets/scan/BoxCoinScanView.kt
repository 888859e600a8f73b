/*
 * Drives a scan screen that shows either two images (ivCoinOne/ivCoinTwo) or a single image
 * (ivNoteOne), a scan line, a Lottie animation and a stack of status tips in flNoteTipsRoot.
 * showCoinImages loads the images. playTxtAndScanAnimation then shows the scan line and posts
 * playNoteLottie, which plays the Lottie and calls showScanTips. For source "1" or "2" that gives
 * three timed tips. Otherwise it gives one tip, and the single image alternates between reverse
 * and front after each scan-line pass. New tips are pushed on top and older ones slide down one
 * row. releaseAnimations is the teardown step that stops the Lottie views and the scan-line
 * listener.
 */
package com.meldelor.coin.client.widgets.scan

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.transition.TransitionInflater
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.databinding.ViewBoxCoinScanBinding
import com.meldelor.coin.client.widgets.coin.ScanLineRoundImageView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.logger.WPTLogger

class BoxCoinScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout and attaches it to this view, then binds it.
     */
    private val binding = ViewBoxCoinScanBinding.bind(
        inflate(
            context,
            R.layout.view_box_coin_scan,
            this
        )
    )
    /**
     * Null when the context is not an AppCompatActivity; used only as the inflater context for
     * tips.
     */
    private val activity = context as? AppCompatActivity
    /**
     * Gap in ms between timed tips: the second tip appears at 1340 ms and the third at 2680 ms.
     */
    private val animationDelay = 1340L

    fun getAnimationImgOne(): ImageView {
        return binding.ivCoinOne
    }

    fun getAnimationImgTwo(): ImageView {
        return binding.ivCoinTwo
    }

    /**
     * These helpers take the view explicitly so that posted lambdas can call them.
     */
    private fun startNoteLottie(animationView: BoxCoinScanView) {
        animationView.playNoteLottie(true)
    }

    private fun resetNoteLottie(animationView: BoxCoinScanView) {
        animationView.playNoteLottie(false)
    }

    private fun getBinding(animationView: BoxCoinScanView): ViewBoxCoinScanBinding {
        return animationView.binding
    }

    private fun addTipView(flag: Boolean, tipsRoot: FrameLayout, tipText: String, isFirst: Boolean = true) {
        try {
            // Un-bolds the current top tip. When tipsRoot is empty, getChildAt(0) is null and the
            // resulting exception is swallowed.
            val mainTv = tipsRoot.getChildAt(0).findViewById<TextView?>(R.id.textView)
            mainTv?.setTypeface(null, Typeface.NORMAL)
        } catch (e: Throwable) {
        }
        val tipView =
            LayoutInflater.from(activity)
                .inflate(R.layout.item_recognition_scan_tips, tipsRoot, false)
        val textView = tipView.findViewById<TextView>(R.id.textView)
        val lottieView = tipView.findViewById<LottieAnimationView>(R.id.lottieView)
        // One tip row height. It reads 0 before layout, which is why playTxtAndScanAnimation posts
        // its start to this view.
        val textViewHeight = binding.lottieBottomTxtHeight.height.toFloat()
        WPTLogger.error("tag", "textViewHeight = $textViewHeight")
        lottieView.isVisible = isFirst
        textView.text = tipText
        // The new tip starts one row above its slot and slides to 0 at 235.
        tipView.translationY = -textViewHeight

        // Index 0 is the top of the stack.
        tipsRoot.addView(tipView, 0)

        val count = tipsRoot.childCount
        // Example: with a row height of 40 and three children, children 1 and 2 animate to 40 and
        // 80, so each older tip moves down one row.
        for (i in 0 until count) {
            if (i > 0) {
                val childView = tipsRoot.getChildAt(i)
                childView.animate().translationY(textViewHeight * i)
                    .setDuration(150).start()
            }
        }

        // Six keyframes over 800 ms give five 160 ms intervals. The text stays at the first colour
        // until 640 ms and changes to the second colour only in the last interval.
        ObjectAnimator.ofInt(
            textView,
            "textColor",
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#9FC8FF")
        ).run {
            duration = 800
            setEvaluator(ArgbEvaluator())
            repeatCount = 0
            start()
        }

        tipView.animate()
            .translationY(0f)
            .setDuration(150)
            .start()
        try {
            lottieView.setFailureListener {
                onTipAnimationError(it)
            }
            // The per-tip Lottie is visible only when isFirst is true; showTip and the idle tip
            // pass false.
            lottieView.setAnimation("lottie/scan/standbyMode/data.json")
            lottieView.progress = 0f
            lottieView.repeatCount = 0
            lottieView.playAnimation()
        } catch (e: Throwable) {
        }
    }

    private fun onTipAnimationError(it: Throwable?) {
    }

    /**
     * 显示扫描的提示
     */
    private fun showScanTips(flag: Boolean) {
        // A true flag clears the stack and shows three tips at 0, 1340 and 2680 ms.
        if (flag) {
            val tipsRoot = binding.flNoteTipsRoot
            tipsRoot.removeAllViews()
            val tipTxt = context.getString(R.string.Identifying_year_)
            addTipView(flag, tipsRoot, tipTxt)
            tipsRoot.postDelayedTask(animationDelay) {
                addMintMarkTip(this, flag, tipsRoot)
            }

            tipsRoot.postDelayedTask(animationDelay * 2) {
                addConditionTip(this, flag, tipsRoot)
            }
        } else {
            val tipsRoot = binding.flNoteTipsRoot
            // A false flag shows only one tip, without its Lottie.
            tipsRoot.removeAllViews()
            val tipTxt = context.getString(R.string.Ready_in_a_moment_)
            addTipView(flag, tipsRoot, tipTxt, false)
        }
    }

    private fun addMintMarkTip(animationView: BoxCoinScanView, flag: Boolean, tipsRoot: FrameLayout) {
        val tipTxt = animationView.context.getString(R.string.Identifying_mint_mark_)
        animationView.addTipView(flag, tipsRoot, tipTxt)
    }

    private fun addConditionTip(animationView: BoxCoinScanView, flag: Boolean, tipsRoot: FrameLayout) {
        val tipTxt = animationView.context.getString(R.string.Identifying_condition_)
        animationView.addTipView(flag, tipsRoot, tipTxt)
    }

    private fun playNoteLottie(flag: Boolean) {
        val lottieView = binding.noteLottie
        try {
            lottieView.setFailureListener {
                onNoteAnimationError(it)
            }
            // The image folder is set before setAnimation so that the JSON's image assets resolve
            // from it.
            lottieView.imageAssetsFolder = "lottie/scan/boxCoinScan/images/"
            lottieView.setAnimation("lottie/scan/boxCoinScan/data.json")
            lottieView.progress = 0f
            lottieView.repeatCount = 0
            lottieView.playAnimation()
            // An exception thrown by any earlier Lottie call also skips the tips, since everything
            // shares one catch.
            showScanTips(flag)
        } catch (e: Throwable) {
        }
    }

    private fun onNoteAnimationError(it: Throwable?) {
    }

    fun showScanLine() {
        binding.ivScanLine.isVisible = true
    }

    /**
     * Adds a tip to the existing stack without clearing it.
     */
    fun showTip(flag: Boolean, text: String) {
        val tipsRoot = binding.flNoteTipsRoot
        addTipView(flag, tipsRoot, text, false)
    }

    fun hideScanLine() {
        binding.ivScanLine.isVisible = false
    }

    /**
     * 页面出来时先加载原始图，之后扫描展示动图
     */
    fun showCoinImages(
        appCompatActivity: AppCompatActivity,
        source: String,
        frontInfoBean: ScanImgFileInfoBean?,
        reverseInfoBean: ScanImgFileInfoBean?
    ) {
        // 共享元素动画
        if (source == "1" || source == "2") {
            // A 600 ms move transition for the shared images entering this activity.
            val sharedTransition =
                TransitionInflater.from(appCompatActivity)
                    .inflateTransition(android.R.transition.move)
                    .setDuration(600)
            appCompatActivity.window.sharedElementEnterTransition = sharedTransition

            // These names are what the framework matches against the shared views of the launching
            // activity.
            binding.ivCoinOne.transitionName = IntentConfig.SCAN_SHARED_IMAGE_1
            binding.ivCoinTwo.transitionName = IntentConfig.SCAN_SHARED_IMAGE_2

            // Uses the cutout path when it is non-null and non-empty; otherwise it falls back to
            // the origin path.
            if (ObjectUtils.isNotEmpty(frontInfoBean?.getBoxUIBorderCutoutFilePath())) {
                binding.ivCoinOne.loadUrl(frontInfoBean?.getBoxUIBorderCutoutFilePath())
            } else {
                binding.ivCoinOne.loadUrl(frontInfoBean?.getOriginFilePath())
            }
            if (ObjectUtils.isNotEmpty(reverseInfoBean?.getBoxUIBorderCutoutFilePath())) {
                binding.ivCoinTwo.loadUrl(reverseInfoBean?.getBoxUIBorderCutoutFilePath())
            } else {
                binding.ivCoinTwo.loadUrl(reverseInfoBean?.getOriginFilePath())
            }
        } else {
            // Other sources use only the single image, loaded from getFilePath.
            binding.ivNoteOne.isVisible = true
            binding.ivNoteOne.loadUrl(frontInfoBean?.getFilePath())
        }
    }

    fun releaseAnimations() {
        binding.noteLottie.cancelAnimation()
        val tipsRoot = binding.flNoteTipsRoot
        for (item in tipsRoot.children) {
            (item as? ViewGroup)?.let {
                // Index 1 is taken as the tip's Lottie child; the type check skips anything else.
                val lottieView = it.getChildAt(1)
                if (lottieView is LottieAnimationView) {
                    lottieView.cancelAnimation()
                }
            }
        }

        // Removing the listener stops the image alternation started in playTxtAndScanAnimation.
        binding.ivScanLine.setOnScanLineListener(null)
        binding.ivScanLine.animate().cancel()
    }

    fun playTxtAndScanAnimation(
        source: String,
        frontInfoBean: ScanImgFileInfoBean?,
        reverseInfoBean: ScanImgFileInfoBean?
    ) {
        showScanLine()
        // 共享元素动画
        if (source == "1" || source == "2") {
            val animationView = this
            // Posting waits for layout, so lottieBottomTxtHeight has a measured height before the
            // tips are stacked.
            binding.lottieBottomTxtHeight.post {
                startNoteLottie(animationView)
            }
        } else {
            val animationView = this
            binding.lottieBottomTxtHeight.post {
                resetNoteLottie(animationView)
            }

            // Captured by the listener and flipped on each pass. Passes 1, 2 and 3 load reverse,
            // front and reverse.
            var showFront = false

            binding.ivScanLine.setOnScanLineListener(object : ScanLineRoundImageView.OnScanLineListener {
                override fun onScanCompleted() {
                    if (showFront) {
                        getBinding(animationView).ivNoteOne.loadUrl(frontInfoBean?.getFilePath())
                    } else {
                        getBinding(animationView).ivNoteOne.loadUrl(reverseInfoBean?.getFilePath())
                    }
                    showFront = !showFront
                    getBinding(animationView).ivNoteOne.run {
                        // Hides the newly loaded image, then fades it in over 300 ms.
                        alpha = 0f
                        animate().alpha(1f).setDuration(300).start()
                    }
                }

            })
        }
    }

}
