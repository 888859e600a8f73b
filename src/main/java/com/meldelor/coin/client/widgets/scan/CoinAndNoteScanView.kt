/*
 * Drives a scan screen's visuals: bindImages loads one or two scanned images, and
 * playTxtAndScanAnimation then starts the scan line, a Lottie scan animation and a stack of
 * progress tips. The coin path (source "1" or "2") uses both coin image views plus shared-element
 * transitions and shows three timed tips. Any other source uses a single note image that the
 * scan-line listener swaps between the two files, with one tip. New tips are pushed into
 * flNoteTipsRoot at index 0 and older ones slide down by one row. stopAnimations cancels what the
 * play calls started.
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
import com.airbnb.lottie.LottieAnimationView
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.databinding.ViewCoinAndNoteScanBinding
import com.meldelor.coin.client.widgets.coin.ScanLineRoundImageView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.logger.WPTLogger

class CoinAndNoteScanView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null) : ConstraintLayout(context, attrs) {


    private val binding : ViewCoinAndNoteScanBinding
    /**
     * Null when the context is not an AppCompatActivity; addTipView inflates through it.
     */
    private val activity = context as? AppCompatActivity
    /**
     * Gap between successive coin tips: the second tip is scheduled at 1340 ms and the third at
     * 2680 ms.
     */
    private val delayMillis = 1340L

    init {
        binding = ViewCoinAndNoteScanBinding.bind(inflate(context,R.layout.view_coin_and_note_scan,this))
    }

    fun showScanLine(){
        binding.ivScanLine.visibility = View.VISIBLE
    }


    fun hideScanLine(){
        binding.ivScanLine.visibility = View.GONE
    }

    fun getAnimationImgOne() : ImageView{
        return binding.ivCoinOne
    }

    fun getAnimationImgTwo() : ImageView{
        return binding.ivCoinTwo
    }

    /**
     * Pushes one extra tip onto the same stack the timed sequence uses, so it slides older tips
     * down like any other.
     */
    fun showTip(isCoin: Boolean,text : String){
        val root = binding.flNoteTipsRoot
        addTipView(isCoin,root,text,true)
    }

    fun bindImages(appCompatActivity: AppCompatActivity,source: String,fileInfoOne: ScanImgFileInfoBean?,fileInfoTwo: ScanImgFileInfoBean?){
        // On the coin path the window's enter transition is set and the transition names must
        // match those of the launching screen for the shared image move to run, 600 ms here.
        if (source == "1" || source == "2"){
            appCompatActivity.window.sharedElementEnterTransition =
                TransitionInflater.from(appCompatActivity).inflateTransition(android.R.transition.move)
                    .setDuration(600)
            binding.ivCoinOne.transitionName = IntentConfig.SCAN_SHARED_IMAGE_1
            binding.ivCoinTwo.transitionName = IntentConfig.SCAN_SHARED_IMAGE_2
            binding.ivCoinOne.loadUrl(fileInfoOne?.getFilePath())
            binding.ivCoinTwo.loadUrl(fileInfoTwo?.getFilePath())
        }else{
            binding.ivNoteOne.visibility = View.VISIBLE
            binding.ivNoteOne.loadUrl(fileInfoOne?.getFilePath())
        }
    }

    fun playTxtAndScanAnimation(source: String,fileInfoOne: ScanImgFileInfoBean?,fileInfoTwo: ScanImgFileInfoBean?){
        showScanLine()
        if (source == "1" || source == "2"){
            // Posting defers the call so lottieBottomTxtHeight has a height by the time addTipView
            // reads it as the tip row height.
            binding.lottieBottomTxtHeight.post { playCoinAnimation(true) }
        }else{
            binding.lottieBottomTxtHeight.post { playCoinAnimation(false) }
            binding.ivScanLine.setOnScanLineListener(object : ScanLineRoundImageView.OnScanLineListener{
                // Starts false, so the first completed scan pass loads fileInfoTwo, the next
                // fileInfoOne, and so on, alternating per pass.
                private var useFirst = false
                override fun onScanCompleted() {
                    binding.ivNoteOne.loadUrl(if (useFirst) fileInfoOne?.getFilePath() else fileInfoTwo?.getFilePath())
                    useFirst = !useFirst
                    binding.ivNoteOne.apply {
                        alpha = 0f
                        // Each swap restarts the fade from fully transparent, giving a 300 ms
                        // fade-in per scan pass.
                        animate().alpha(1f).setDuration(300).start()
                    }
                }
            })
        }
    }

    private fun playCoinAnimation(isCoin: Boolean) {
        val lottieView = binding.noteLottie
        try {
            // A Lottie load failure goes to an empty handler, and anything thrown while setting up
            // is swallowed, so the tips may still be skipped if setup throws first.
            lottieView.setFailureListener { ignoreCoinFailure(it) }
            lottieView.imageAssetsFolder = "lottie/scan/coinScanV2/images/"
            lottieView.setAnimation("lottie/scan/coinScanV2/data.json")
            lottieView.progress = 0f
            // repeatCount 0 plays the scan animation once.
            lottieView.repeatCount = 0
            lottieView.playAnimation()

            startTipsSequence(isCoin)
        } catch (_: Throwable) {
            // failures here are ignored
        }
    }

    private fun startTipsSequence(isCoin: Boolean) {
        // Note path: clears old tips and shows a single tip without its icon animation, with no
        // timed follow-ups.
        if (!isCoin) {
            val tipsRoot = binding.flNoteTipsRoot
            tipsRoot.removeAllViews()
            val first = context.getString(R.string.Ready_in_a_moment_)
            addTipView(isCoin,tipsRoot,first,false)
            return
        }
        val tipsRoot = binding.flNoteTipsRoot
        tipsRoot.removeAllViews()
        val first = context.getString(R.string.Identifying_year_)
        addTipView(isCoin,tipsRoot,first,true)
        // The two follow-up tips are queued on tipsRoot at one and two delays; stopAnimations does
        // not remove these queued tasks.
        tipsRoot.postDelayedTask(delayMillis) { showMintMarkTip(isCoin,tipsRoot) }
        tipsRoot.postDelayedTask(delayMillis * 2) { showConditionTip(isCoin,tipsRoot) }
    }

    private fun showMintMarkTip(isCoin: Boolean,parent: FrameLayout) {
        val mint = context.getString(R.string.Identifying_mint_mark_)
        addTipView(isCoin,parent,mint,true)
    }

    private fun showConditionTip(isCoin: Boolean,parent: FrameLayout) {
        val condition = context.getString(R.string.Identifying_condition_)
        addTipView(isCoin,parent,condition,true)
    }

    private fun addTipView(isCoin: Boolean, parent: FrameLayout, text: String, showLottie: Boolean) {
        try {
            // Resets the current top tip from any earlier style to normal before the new one
            // covers it; on an empty container getChildAt(0) gives null and the resulting
            // exception is swallowed.
            val child1TextView: TextView? = parent.getChildAt(0).findViewById(R.id.textView)
            child1TextView?.setTypeface(null, Typeface.NORMAL)
        } catch (_: Throwable) {
            // the container may hold no previous tip
        }
        val v = LayoutInflater.from(activity).inflate(
            R.layout.item_recognition_scan_tips,
            parent,
            false
        )
        val tv = v.findViewById<TextView>(R.id.textView)
        val lav = v.findViewById<LottieAnimationView>(R.id.lottieView)
        // Row height for the stack; it is 0 if read before layout, which would leave all tips
        // overlapping.
        val h = binding.lottieBottomTxtHeight.height.toFloat()
        WPTLogger.error("tag","textViewHeight = $h")
        lav.visibility = if (showLottie) View.VISIBLE else View.GONE
        tv.text = text
        // The new tip starts one row above its slot and later animates down to 0.
        v.translationY = -h
        parent.addView(v, 0)
        val count = parent.childCount
        // Example with h = 40 and a third tip: the old tips at indices 1 and 2 move to 40 and 80,
        // while the new one slides from -40 to 0.
        for (i in 0 until count) {
            if (i > 0) {
                parent.getChildAt(i).animate().translationY(i * h).setDuration(150).start()
            }
        }
        // The first five keyframes are the same color, so the text holds it for most of the 800 ms
        // and changes only in the last segment.
        val colorAnim = ObjectAnimator.ofInt(
            tv,
            "textColor", Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF"), Color.parseColor("#9FC8FF")
        )

        colorAnim.duration = 800
        colorAnim.setEvaluator(ArgbEvaluator())
        colorAnim.repeatCount = 0
        colorAnim.start()
        v.animate().translationY(0f).setDuration(150).start()

        try {
            // Failures of the icon animation go to an empty handler, and anything thrown while
            // setting it up is swallowed.
            lav.setFailureListener { ignoreFailure(it) }
            lav.setAnimation("lottie/scan/standbyMode/data.json")
            lav.progress = 0f
            lav.repeatCount = 0
            lav.playAnimation()

        } catch (_: Throwable) {
            // ignore lottie engine errors
        }
    }

    private fun ignoreCoinFailure(error: Throwable) {

    }
    private fun ignoreFailure(error: Throwable) {

    }

    fun stopAnimations() {
        // stop Lottie animations inside tips
        binding.noteLottie.cancelAnimation()
        val root = binding.flNoteTipsRoot
        root.children.forEach { child ->
            val iconWrap = (child as? ViewGroup)?.getChildAt(1)
            (iconWrap as? LottieAnimationView)?.cancelAnimation()
        }

        // remove scan line listener and cancel any animations
        binding.ivScanLine.setOnScanLineListener(null)
        binding.ivScanLine.animate().cancel()
    }
}
