/*
 * Converts dp to pixels using the system display density, rounding half up, and replaces a null
 * Int with a default.
 */
@file:JvmName("IntExtensions")

package com.beldevik.aiscanbase.extensions

import android.content.res.Resources

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int?.intOrDefault(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}
