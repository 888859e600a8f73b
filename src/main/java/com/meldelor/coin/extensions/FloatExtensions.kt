package com.meldelor.coin.extensions

import android.content.res.Resources

/**
 * @desc   浮点数类扩展函数
 */
/**
 * 快捷方式：dp 转 px
 */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * 快捷方式：px 转 dp
 */
fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
