/*
 * Shows a coin's introduction text, collapsed to three lines with an expand action when it runs
 * longer. showIntroduction first makes the text and the expand action visible, then posts a
 * measurement that lays the text out with a StaticLayout using the text view's own paint and line
 * spacing. The line count decides between the truncated text with the expand action and the full
 * text without it. Tapping expand puts back the full text and hides itself, and hideIntroduction
 * hides both views.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ViewRecogniIntroductBinding
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setOnSafeClick

class IntroductionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewRecogniIntroductBinding.bind(
        View.inflate(context, R.layout.view_recogni_introduct, this)
    )
    private val activity: AppCompatActivity? = context.findActivity()

    fun showIntroduction(bean: CoinRecognizeResultBean?) {
        binding.tvIntroductionContent.isVisible = true
        binding.tvExpandIntroduction.isVisible = true
        // Posting defers the measurement until the text view has been laid out, so its width is
        // known rather than zero.
        binding.tvIntroductionContent.post {
            // The available width is the text view's width minus this container's horizontal
            // padding.
            val width = binding.tvIntroductionContent.width - paddingLeft - paddingRight
            val paint = binding.tvIntroductionContent.paint
            val spacingMult = binding.tvIntroductionContent.lineSpacingMultiplier
            val spacingAdd = binding.tvIntroductionContent.lineSpacingExtra
            val text = bean?.intro.orEmpty()

            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(false)
                .build()

            // Collapse to the first three lines and offer an expand action
            if (layout.lineCount > 3) {
                // getLineStart(3) is the first character of the fourth line, so one less stops
                // just before it; with lines starting at 0, 20, 41 and 60, visibleEndIndex is 59
                // and substring keeps characters 0 to 58.
                val visibleEndIndex = layout.getLineStart(3) - 1
                val visibleText = bean?.intro?.substring(0, visibleEndIndex)
                binding.tvIntroductionContent.text = visibleText
                binding.tvExpandIntroduction.isVisible = true
            } else {
                binding.tvIntroductionContent.text = bean?.intro
                binding.tvExpandIntroduction.isVisible = false
            }
        }

        // The listener is set again on each call, so it replaces the old one and always restores
        // the most recently bound bean's text.
        binding.tvExpandIntroduction.setOnSafeClick {
            binding.tvIntroductionContent.text = bean?.intro
            binding.tvExpandIntroduction.isVisible = false
        }
    }

    fun hideIntroduction() {
        binding.tvIntroductionContent.isVisible = false
        binding.tvExpandIntroduction.isVisible = false
    }


}
