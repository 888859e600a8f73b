/*
 * View and context helpers; the refresh rate falls back to 60 when the window service or its
 * default display is unavailable.
 */
package com.meldelor.coin.skeletonlayout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat

/**
 * View是否已经链接到window
 */
fun View.isAttached() = ViewCompat.isAttachedToWindow(this)

/**
 * 获取显示屏刷新率
 */
fun Context.getDisplayRefreshRate(): Float =
    (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.refreshRate
        ?: 60.0f

fun Any.getClassSimpleName(): String = this.javaClass.simpleName

fun ViewGroup.getChildViews(): List<View> {
    // Snapshot in index order; later child changes are not reflected, and an empty group gives an
    // empty list.
    return (0 until childCount).map {
        this.getChildAt(it)
    }
}
