package com.meldelor.coin.extensions

import android.text.SpannableString
import android.text.Spanned

/**
 * @desc   任意类型的扩展函数
 */
fun applySpans(text: CharSequence, vararg spans: Any): CharSequence {
    // Each span covers the whole text; for empty text every span spans zero length.
    val string = SpannableString(text)
    spans.forEach {
        string.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return string
}

/**
 * Receiver form of [applySpans], e.g. `"SALE".applySpans(StyleSpan(Typeface.BOLD))`. Declared on
 * String, not CharSequence, so that top-level applySpans(text, span) calls inside a
 * SpannableStringBuilder().apply { } block keep resolving to the top-level function.
 */
fun String.applySpans(vararg spans: Any): CharSequence {
    val string = SpannableString(this)
    spans.forEach {
        string.setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return string
}
