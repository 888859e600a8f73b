/*
 * Pixel size of the screen, read afresh on every call so a rotation is reflected; both getters go
 * through screenSize.
 */
package com.beldevik.aiscanbase.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

/**
 * 屏幕尺寸工具
 */
object ScreenUtils {

    /**
     * Real size of the default display in pixels, system bars included. Before initialize has run
     * there is no context, and the system display metrics are used instead.
     */
    private fun screenSize(): Point {
        val point = Point()
        val windowManager = if (BeldeVikInitManager.isInitialized) {
            // as? gives null if the service is not a WindowManager, which then takes the same
            // fallback as before initialisation.
            BeldeVikInitManager.applicationContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        } else {
            null
        }
        if (windowManager != null) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
        } else {
            // System metrics may leave out the system bars, so this branch can report less than
            // getRealSize.
            val metrics = Resources.getSystem().displayMetrics
            point.set(metrics.widthPixels, metrics.heightPixels)
        }
        return point
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        return screenSize().x
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        return screenSize().y
    }
}
