/*
 * Gives the display width and height in pixels from the given context's resource display metrics,
 * so the result depends on which context is passed.
 */
package com.meldelor.coin.lib.util

import android.content.Context

object ScreenUtil {

    /** Width of the display in pixels, from the context's resources. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Height of the display in pixels, from the context's resources. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
