package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

/**
 * Filter bars are tab bars, so their colors follow TabBarColor; only the selected color has its
 * own override, used when isEnabled is true and the string is non-empty.
 */
object FilterBarColor : FancyColor() {
    private var colorLightOverride: String = ""
    private var colorDarkOverride: String = ""

    fun backgroundColor(context: Context, isLight: Boolean): Int {
        return TabBarColor.backgroundColor(context, isLight)
    }

    fun textDefaultColor(context: Context, isLight: Boolean): Int {
        return TabBarColor.textDefaultColor(context, isLight)
    }

    fun textSelectedColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(colorLightOverride)) {
                ColorUtil.parseColorSafe(colorLightOverride)
            } else {
                TabBarColor.textSelectedColor(context, isLight)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(colorDarkOverride)) {
                ColorUtil.parseColorSafe(colorDarkOverride)
            } else {
                TabBarColor.textSelectedColor(context, isLight)
            }
        }
    }
}
