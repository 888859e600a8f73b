/*
 * A TextView that, after it has been measured, cuts long text to a given number of lines and ends
 * it with an ellipsis and a clickable suffix. setFoldText builds the suffix, which has optional
 * bold styling, a click span and an optional trailing image, then posts applyFoldLayout to the
 * view's queue. applyFoldLayout lays the full text out with the view's width, paint and spacing,
 * and sets the view's text to either the full text or the trimmed text plus suffix. Clicks on the
 * suffix call the callback from setFoldTextClick.
 */
package com.meldelor.coin.lib.widgets.alt

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import java.util.Locale

class OmitTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Read when the suffix is clicked, so it may be set before or after setFoldText.
     */
    private var foldTextClick: (() -> Unit)? = null
    init {
        movementMethod = LinkMovementMethod.getInstance()
    }
    private fun postFoldLayout(
        fullString: CharSequence?,
        spanText: SpannableString?,
        foldLineCount: Int
    ) {
        if (TextUtils.isEmpty(fullString)) return
        // Posting defers the layout until after a measure pass, since applyFoldLayout reads
        // measuredWidth.
        post {
            applyFoldLayout(this, fullString, foldLineCount, spanText)
        }
    }



    fun setFoldText(fullString: CharSequence?, foldLineCount: Int, foldText: String, textColor:Int, isUnderLine:Boolean=false, isBold:Boolean = true, drawable: Drawable?= null){
        if (TextUtils.isEmpty(fullString)) return
        var imageText = ""
        // The placeholder word depends on the current locale. It is only replaced visually when a
        // drawable is given; without one, the word itself shows after the suffix.
        if (MultiLanguageUtil.getInstance().getLocale() == Locale.SIMPLIFIED_CHINESE
            || MultiLanguageUtil.getInstance().getLocale() == Locale.TRADITIONAL_CHINESE || MultiLanguageUtil.getInstance().getLocale() == Locale.JAPAN
        ) {
            imageText = "图片"
        } else {
            imageText = "Picture"
        }
        val spannableString = SpannableString(foldText + imageText)
        if(isBold){
            // Bold covers only foldText, not the placeholder.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                foldText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        drawable?.run {
            // The image span draws and measures from the bounds, so they must be set; here each
            // side is 14 by the dp extension.
            this.setBounds(0, 0, 14.dp, 14.dp)
            spannableString.setSpan(
                ImageVerticalCenterSpan(this),
                spannableString.length - imageText.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The click range covers only foldText, so tapping the image does nothing.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                foldTextClick?.invoke()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = textColor
                ds.isUnderlineText=isUnderLine
            }
        }, 0, foldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        postFoldLayout(fullString, spannableString, foldLineCount)
    }

    fun setFoldTextClick(foldTextClick: (() -> Unit)?) {
        this.foldTextClick = foldTextClick
    }

    companion object {
        /**
         * Lives in the companion object, so it works only on the view it is given.
         */
        private fun applyFoldLayout(
            view: OmitTextView,
            fullString: CharSequence?,
            foldLineCount: Int,
            spanText: SpannableString?
        ) {
            // A zero width before measurement would give a layout with many lines and cut too
            // much.
            val displayWidth = view.measuredWidth - view.paddingLeft - view.paddingRight
            Log.d("OmitTextView", "width:$displayWidth")
            // Uses the view's paint and line spacing so the line count matches what the view would
            // show.
            val staticLayout = StaticLayout(
                fullString,
                view.paint,
                displayWidth,
                Layout.Alignment.ALIGN_NORMAL,
                view.lineSpacingMultiplier,
                view.lineSpacingExtra,
                false
            )
            val lineCount = staticLayout.lineCount
            Log.d("OmitTextView", "lineCount:$lineCount")

            var mSpanText = spanText
            val sb = SpannableStringBuilder()
            // Text that fits in foldLineCount lines is set unchanged.
            if (lineCount > foldLineCount) {
                // A fallback suffix used only when spanText is null, which setFoldText never
                // passes.
                if (mSpanText == null) mSpanText = SpannableString("展开")

                // 超出行数时截断，并在末尾拼接省略号和展开文案
                val start = staticLayout.getLineStart(foldLineCount)
                Log.d("OmitTextView", "start index of line :$foldLineCount:$start")
                // Trims suffix length plus the five ellipsis and space characters so the ellipsis
                // and suffix fit on the last allowed line. Example: start 120, suffix 6 keeps 0 until 109.
                val displayStr =
                    fullString!!.subSequence(0, (start - mSpanText.length - 5).coerceAtLeast(0)).toString()
                sb.append(displayStr)
                // These are the five characters the trimming above reserves room for.
                sb.append("...  ")
                sb.append(mSpanText)

            } else {
                sb.append(fullString)
            }

            // Replaces the displayed text, so a later call needs the full string passed again.
            view.text = sb
        }
    }
}
