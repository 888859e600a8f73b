/*
 * Resolves the search bar background color for each mode. When isEnabled from FancyColor is true,
 * a non-empty light or dark color string is parsed; otherwise that mode's own light or dark color
 * resource is read.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

object SearchBarColor: FancyColor() {

    private var lightColor = ""
    private var darkColor = ""
    private var lightTextColor = ""
    private var darkTextColor = ""

    /**
     * isLight picks the branch; e.g. isLight false with darkColor empty returns
     * fancy_search_bar_background_dark.
     */
    fun resolveColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(lightColor)) {
                ColorUtil.parseColorSafe(lightColor)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_search_bar_background_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(darkColor)) {
                ColorUtil.parseColorSafe(darkColor)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_search_bar_background_dark)
            }
        }
    }

}
