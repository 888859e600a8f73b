/*
 * Extensions that style a substring of a SpannableStringBuilder and read possibly null or
 * malformed strings with fallbacks: null becomes empty text, and unparsable numbers become 0.0.
 * The span helpers find the first occurrence of target, apply spans over it, and return the same
 * builder so calls can chain.
 */
package com.meldelor.coin.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

fun SpannableStringBuilder.setClickableSpan(
    text: String?,
    target: String?,
    color: Int,
    bold: Boolean = false,
    underline: Boolean = false,
    click: () -> Unit
): SpannableStringBuilder {
    if (text == null) return this
    if (target == null) return this
    // Offsets come from text, not from the builder, so text must match the builder's content; an
    // out-of-range span throws inside runCatching and is only printed. Example: text "Agree to
    // Terms" with target "Terms" gives start 9 and end 14.
    runCatching {
        val start = text.indexOf(target)
        val end = start + target.length
        // runCatching is inline, so this return leaves the whole function and no span is added
        // when target is absent.
        if (start == -1) return this
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    click()
                }

                // Runs after super so that the given color and underline setting replace the link
                // color and underline the superclass applies.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                    ds.color = color
                }
            },
            start,
            end,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if(bold){
            setSpan(
                StyleSpan(Typeface.BOLD),
                start, end, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }.onFailure { it.printStackTrace() }
    return this
}

fun SpannableStringBuilder.setColorSpan(
    text: String?,
    target: String?,
    color: Int,
    bold: Boolean = false,
    sizeRatio:Float = 1f
): SpannableStringBuilder {
    if (text == null) return this
    if (target == null) return this
    runCatching {
        val start = text.indexOf(target)
        val end = start + target.length
        if (start == -1) return this
        setSpan(
            ForegroundColorSpan(color),
            start, end, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (bold) {
            setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A ratio of exactly 1 would not change the size, so no span is added for it.
        if (sizeRatio != 1f) {
            setSpan(RelativeSizeSpan(sizeRatio), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }.onFailure { it.printStackTrace() }
    return this
}

fun nullToEmpty(text: String?) = text ?: ""

val String.asDoubleOrZero: Double
    get() = runCatching { toDouble() }.getOrDefault(0.toDouble())

/**
 * Text that is not a number (including null and "") reads as 0.0, the same rule as asDoubleOrZero.
 */
fun String?.parseDoubleOrZero(): Double = this?.asDoubleOrZero ?: 0.0

/**
 * Without this JVM name, this function and the String? extension above would both compile to
 * parseDoubleOrZero(String) and clash.
 */
@JvmName("parseDoubleOrZeroOf")
fun parseDoubleOrZero(text: String?): Double = text.parseDoubleOrZero()

fun String?.strToDoubleOrZero(): Double = parseDoubleOrZero()

fun String?.toDoubleOrZero(): Double = parseDoubleOrZero()

fun String?.orEmptyText(): String = nullToEmpty(this)

fun String?.toSafeString(): String = nullToEmpty(this)
