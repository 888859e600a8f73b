/*
 * Resolves the main tab bar's background, indicator, unselected-text and selected-text colors as
 * ints for light or dark mode. Each getter returns the parsed override string for its color and
 * mode when isEnabled is true and that string is non-empty. Otherwise it returns the fancy_tab_bar
 * color resource for that mode. FilterBarColor forwards its background and default-text lookups
 * here and falls back here for selected text, so any change to these getters also changes filter
 * bar colors.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

object TabBarColor : FancyColor() {
    /**
     * Each color has a separate light and dark override, so overriding one mode leaves the other
     * on its resource.
     */
    private var backgroundLightOverride: String = ""
    private var backgroundDarkOverride: String = ""

    private var indicatorLightOverride: String = ""
    private var indicatorDarkOverride: String = ""

    private var textDefaultLightOverride: String = ""
    private var textSelectedLightOverride: String = ""

    private var textDefaultDarkOverride: String = ""
    private var textSelectedDarkOverride: String = ""

    /**
     * Also serves as FilterBarColor's background, since that object forwards to this getter
     * unchanged.
     */
    fun backgroundColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(backgroundLightOverride)) {
                ColorUtil.parseColorSafe(backgroundLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_background_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(backgroundDarkOverride)) {
                ColorUtil.parseColorSafe(backgroundDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_background_dark)
            }
        }
    }

    /**
     * Indicator color. FilterBarColor does not forward to it.
     */
    fun indicatorColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(indicatorLightOverride)) {
                ColorUtil.parseColorSafe(indicatorLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_indicator_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(indicatorDarkOverride)) {
                ColorUtil.parseColorSafe(indicatorDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_indicator_dark)
            }
        }
    }

    /**
     * Unselected text color. FilterBarColor returns this value directly for its own default text.
     */
    fun textDefaultColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(textDefaultLightOverride)) {
                ColorUtil.parseColorSafe(textDefaultLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_text_default_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(textDefaultDarkOverride)) {
                ColorUtil.parseColorSafe(textDefaultDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_text_default_dark)
            }
        }
    }

    /**
     * Selected text color. This is FilterBarColor's fallback when its own override is skipped.
     */
    fun textSelectedColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            // Example: isLight true, isEnabled true and an empty textSelectedLightOverride fail
            // this test, so fancy_tab_bar_text_selected_light is loaded.
            if (isEnabled && !TextUtils.isEmpty(textSelectedLightOverride)) {
                ColorUtil.parseColorSafe(textSelectedLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_text_selected_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(textSelectedDarkOverride)) {
                ColorUtil.parseColorSafe(textSelectedDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_tab_bar_text_selected_dark)
            }
        }
    }
}
