/*
 * Shows the opening page of the guide and forwards the scan, close and "identify" taps to a
 * GuideCallback. Until setGuideCallback is called, the taps are ignored because the callback is
 * null. It also sizes the background placeholder with a height-to-width ratio that depends on
 * MainTypeUtil.isCoin.
 */
package com.meldelor.coin.client.widgets.guide

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewGuideStartBinding
import com.meldelor.coin.extensions.findAppCompatActivity
import com.meldelor.coin.extensions.setClickableSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.main.MainTypeUtil

/**
 * Guide start page
 */
@Deprecated("Replace the container class を container class do")
class GuideStartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var guideCallback: GuideCallback? = null

    /**
     * inflate with attachToRoot true returns this view, so bind finds the layout's children under
     * it.
     */
    private val binding: ViewGuideStartBinding =
        ViewGuideStartBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_guide_start, this, true))
    private var activity: AppCompatActivity? = this.context?.findAppCompatActivity()

    init {
        initViews()
        val ivBgParams = binding.viewSeizeASeat.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout's "H,w:h" form computes the height from the width. For example, a width
        // of 1000 gives a height of 720 when isCoin is true and 800 otherwise.
        val ratio = if (MainTypeUtil.isCoin) {
            "H,1:0.72"
        } else {
            "H,1:0.8"
        }
        ivBgParams.dimensionRatio = ratio
        binding.viewSeizeASeat.layoutParams = ivBgParams
    }

    private fun initViews() {
        binding.llScanning.setOnSafeClick {
            guideCallback?.onScan()
        }
        binding.guideClose.setOnSafeClick {
            guideCallback?.close()
        }
        val content = context.getString(R.string.Identify_My_Coin)
        binding.guideIdentify.apply {
            val spannableString = SpannableStringBuilder(content)
            // Makes the whole string one clickable span that calls onIdentify.
            spannableString.setClickableSpan(content, content, Color.parseColor("#FFEAA763"), false, true) {
                guideCallback?.onIdentify()
            }
            text = spannableString
            // Highlight colour 0 is transparent, so no tint flashes on tap. LinkMovementMethod is
            // what delivers taps to the ClickableSpan; without it, onIdentify never fires.
            setHighlightColor(0)
            setClickable(true)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setGuideCallback(guideCallback: GuideCallback?) {
        this.guideCallback = guideCallback
    }

    /**
     * Implemented by the host to handle the page's three actions.
     */
    interface GuideCallback {
        fun onScan()
        fun onIdentify()
        fun close()
    }
}
