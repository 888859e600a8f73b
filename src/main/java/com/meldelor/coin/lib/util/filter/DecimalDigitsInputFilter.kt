/*
 * Validates each edit of a text field by building the text it would produce, then accepting or
 * rejecting that text as a whole.
 */
package com.meldelor.coin.lib.util.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a field hold only a decimal number with at most [decimalDigits] digits after the point
 * and, when [maxValue] is set, no value above it. A rejected edit keeps the old text and calls
 * [onExceedMax] when the cause was the maximum.
 */
class DecimalDigitsInputFilter @JvmOverloads constructor(
    private val maxValue: Double? = null,
    private val decimalDigits: Int = 2,
    private val onExceedMax: (() -> Unit)? = null
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Splices the typed range into the old text: with dest "12.3", typing "45" at the end
        // gives "12.345", which has 3 decimals and is rejected under the default of 2.
        val newText = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()
        // Clearing the field is always allowed.
        if (newText.isEmpty()) return null
        val pointIndex = newText.indexOf('.')
        // Only digits and one point pass, so a minus sign or a comma is refused. A lone "."
        // passes, and because it parses to null it skips the maximum check.
        val valid = newText.all { it.isDigit() || it == '.' } &&
            newText.count { it == '.' } <= 1 &&
            (pointIndex < 0 || newText.length - pointIndex - 1 <= decimalDigits)
        // Returning "" drops the typed text, while null keeps the edit unchanged.
        if (!valid) return ""
        val max = maxValue
        if (max != null) {
            val value = newText.toDoubleOrNull()
            if (value != null && value > max) {
                onExceedMax?.invoke()
                return ""
            }
        }
        return null
    }
}
