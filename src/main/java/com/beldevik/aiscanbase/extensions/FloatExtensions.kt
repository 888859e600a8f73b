/*
 * Returns the receiver, or the given fallback (zero by default) when it is null.
 */
@file:JvmName("FloatExtensions")

package com.beldevik.aiscanbase.extensions

fun Float?.floatOrDefault(defaultValue: Float = 0f): Float {
    return this ?: defaultValue
}
