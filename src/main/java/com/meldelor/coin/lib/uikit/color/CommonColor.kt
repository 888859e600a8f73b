/*
 * Supplies the shared widget background and divider colors for light or dark mode. The background
 * always comes straight from a color resource. The divider first tries a per-mode override string,
 * used when isEnabled is true and the string is non-empty, and otherwise falls back to its
 * resource.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

object CommonColor : FancyColor() {
    private var dividerLightOverride: String = ""
    private var dividerDarkOverride: String = ""

    /**
     * There is no override here, so isEnabled has no effect and only isLight chooses the resource.
     */
    fun backgroundColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            ColorUtil.getColorResource(context, R.color.fancy_widget_background_light)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_widget_background_dark)
        }
    }

    fun dividerColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            // A light override needs isEnabled as well as a non-empty string; otherwise
            // fancy_divider_light is used.
            if (isEnabled && !TextUtils.isEmpty(dividerLightOverride)) {
                ColorUtil.parseColorSafe(dividerLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_divider_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(dividerDarkOverride)) {
                ColorUtil.parseColorSafe(dividerDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_divider_dark)
            }
        }
    }
}
