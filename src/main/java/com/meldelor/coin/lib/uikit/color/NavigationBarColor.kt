/*
 * Maps a light or dark flag to the colour int of one of two resources, resolved through
 * ColorUtil.getColorResource with the given context. Each function makes the same choice for a
 * different element.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

/**
 * Colors of the top navigation bars: the bar background, the text of titles and buttons, and the
 * tint of the button icons, each picked from the light or dark resource.
 */
object NavigationBarColor : FancyColor() {

    /**
     * Bar background: the light resource when isLight is true, the dark one otherwise.
     */
    fun resolveColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            ColorUtil.getColorResource(context, R.color.fancy_navigation_bar_background_light)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_navigation_bar_background_dark)
        }
    }

    fun textColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            ColorUtil.getColorResource(context, R.color.fancy_navigation_bar_text_light)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_navigation_bar_text_dark)
        }
    }

    /**
     * Icon tint, chosen the same way.
     */
    fun iconColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            ColorUtil.getColorResource(context, R.color.fancy_navigation_bar_icon_light)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_navigation_bar_icon_dark)
        }
    }
}
