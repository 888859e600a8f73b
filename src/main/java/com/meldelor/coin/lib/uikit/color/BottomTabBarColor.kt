/*
 * Resolves the bottom tab bar's background, unselected-text and selected-text colors as color
 * ints, for light or dark mode. Each getter first checks the override string for that color and
 * mode. The override is used only when the inherited isEnabled flag is true and the string is
 * non-empty, and it is then passed to ColorUtil.parseColorSafe. Otherwise the getter loads the
 * matching light or dark color resource through ColorUtil.getColorResource.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

object BottomTabBarColor : FancyColor() {
    /**
     * One override per color and mode. An empty string means that getter uses its color resource.
     */
    private var backgroundLightOverride: String = ""
    private var backgroundDarkOverride: String = ""
    private var textDefaultLightOverride: String = ""
    private var textSelectedLightOverride: String = ""
    private var textDefaultDarkOverride: String = ""
    private var textSelectedDarkOverride: String = ""

    /**
     * Example: with isLight false, isEnabled true and a non-empty backgroundDarkOverride, the
     * parsed override is returned. If either condition fails, fancy_bottom_tab_bar_background_dark
     * is loaded.
     */
    fun backgroundColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            // Both checks must pass: a non-empty override is ignored while isEnabled is false.
            if (isEnabled && !TextUtils.isEmpty(backgroundLightOverride)) {
                ColorUtil.parseColorSafe(backgroundLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_bottom_tab_bar_background_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(backgroundDarkOverride)) {
                ColorUtil.parseColorSafe(backgroundDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_bottom_tab_bar_background_dark)
            }
        }
    }

    /**
     * Color for unselected tab text. It uses its own pair of overrides under the same rule as
     * backgroundColor.
     */
    fun textDefaultColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(textDefaultLightOverride)) {
                ColorUtil.parseColorSafe(textDefaultLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_bottom_tab_bar_text_default_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(textDefaultDarkOverride)) {
                ColorUtil.parseColorSafe(textDefaultDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_bottom_tab_bar_text_default_dark)
            }
        }
    }

    /**
     * Color for selected tab text. It follows the same override-then-resource rule with its own
     * light and dark strings.
     */
    fun textSelectedColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(textSelectedLightOverride)) {
                ColorUtil.parseColorSafe(textSelectedLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_bottom_tab_bar_text_selected_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(textSelectedDarkOverride)) {
                ColorUtil.parseColorSafe(textSelectedDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_bottom_tab_bar_text_selected_dark)
            }
        }
    }

}
