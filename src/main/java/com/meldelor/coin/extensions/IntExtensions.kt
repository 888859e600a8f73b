/*
 * Converts Int and Float values between dp, px and sp. Every dp-to-px name here converts through
 * Float.dpToPx, so they all return the same rounded pixel count; spToPx alone returns an unrounded
 * Float taken from the system display metrics.
 */
package com.meldelor.coin.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * @desc   整数的 dp/sp/px 换算，全部按系统显示密度计算，与 Float.dpToPx() 的取整方式一致
 */

/**
 * dp 转 px，例如密度 2.0 时 16.dp 为 32
 */
val Int.dp: Int
    get() = toFloat().dpToPx()

fun Int.dp(): Int = toFloat().dpToPx()

val Float.dp: Int
    get() = dpToPx()

/**
 * Renamed on the JVM because Int.dp() above compiles to a static method with the same name and the
 * same int parameter.
 */
@JvmName("dpOf")
fun dp(value: Int): Int = value.toFloat().dpToPx()

val Int.dpToPx: Int
    get() = toFloat().dpToPx()

fun Int.dpToPx(): Int = toFloat().dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(value: Int): Int = value.toFloat().dpToPx()

/**
 * This shares its JVM name with the Int overload above, and the two are told apart only by their
 * parameter type.
 */
@JvmName("dpToPxOf")
fun dpToPx(value: Float): Int = value.dpToPx()

fun Int.dp2px(): Int = toFloat().dpToPx()

val Int.toPx: Int
    get() = toFloat().dpToPx()

fun Int.toPx(): Int = toFloat().dpToPx()

val Int.px: Int
    get() = toFloat().dpToPx()

val Int.dp1: Int
    get() = toFloat().dpToPx()

val Int.dip: Int
    get() = toFloat().dpToPx()

/**
 * 以 dp 为单位的数值换算成 px（与 dp 相同）
 */
fun Int.toDp(): Int = toFloat().dpToPx()

/**
 * px 转 dp
 */
fun Int.pxToDp(): Int = toFloat().pxToDp()

/**
 * sp 转 px，随系统字体缩放变化
 */
fun Int.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)
