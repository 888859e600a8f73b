/*
 * Resolves the notify bar background color. When isEnabled from FancyColor is true and the color
 * string for the mode is non-empty, that string is parsed; otherwise a color resource is read.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

object NotifyBarColor: FancyColor() {

    private var lightColor = ""
    private var darkColor = ""

    /**
     * Light and dark fall back to the same resource, so only the configured strings can make the
     * two modes differ.
     */
    fun resolveColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(lightColor)) {
                ColorUtil.parseColorSafe(lightColor)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_notify_bar_background)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(darkColor)) {
                ColorUtil.parseColorSafe(darkColor)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_notify_bar_background)
            }
        }
    }

}
