/*
 * Shortcuts for styling text. The whole-text span helpers forward to applySpans, substring
 * colouring forwards to setColorSpan, and setTextColorAndBackground adds a colour plus a matching
 * tint to one substring. The builder forms return the same builder, so calls can be chained.
 */
package com.meldelor.coin.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils

/**
 * @desc   富文本扩展：整段套用 span 的写法都交给 applySpans，按目标子串着色的写法都交给 setColorSpan
 */

fun CharSequence.withSpan(span: Any): CharSequence = applySpans(this, span)

fun CharSequence.withSpans(vararg spans: Any): CharSequence = applySpans(this, *spans)

fun CharSequence.convertSpannable(vararg spans: Any): CharSequence = applySpans(this, *spans)

fun buildSpans(text: CharSequence, vararg spans: Any): CharSequence = applySpans(text, *spans)

fun SpannableStringBuilder.highlight(text: String?, target: String?, color: Int): SpannableStringBuilder =
    setColorSpan(text, target, color)

fun SpannableStringBuilder.highlightText(
    text: String?,
    target: String?,
    color: Int,
    bold: Boolean = false
): SpannableStringBuilder = setColorSpan(text, target, color, bold)

/**
 * Colours the first occurrence of target and lays a light tint of the same colour (10% alpha)
 * behind it; the text is matched the same way as setColorSpan.
 */
fun SpannableStringBuilder.setTextColorAndBackground(
    text: String?,
    target: String?,
    color: Int
): SpannableStringBuilder {
    if (text == null || target == null) return this
    // The offset is found in text but applied to this builder, so text has to match the builder's
    // content at those positions.
    val start = text.indexOf(target)
    // A match that would run past the builder's end is skipped, because setSpan rejects positions
    // out of range.
    if (start == -1 || start + target.length > length) return this
    val end = start + target.length
    setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(BackgroundColorSpan(ColorUtils.setAlphaComponent(color, 0x1A)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
