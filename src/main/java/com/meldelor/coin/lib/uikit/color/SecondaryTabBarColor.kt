/*
 * Resolves the secondary tab bar's colors as ints for light or dark mode. There are five getters:
 * the container background, a default-state background, a selected-state background, unselected
 * text and selected text. Each one follows the same rule. When the inherited isEnabled flag is
 * true and that color's override string for the mode is non-empty, the string is parsed with
 * ColorUtil.parseColorSafe. Otherwise the matching fancy_secondary_tab_bar resource is loaded with
 * ColorUtil.getColorResource. The getters share no state beyond these override fields and
 * isEnabled, so they can be called in any order.
 */
package com.meldelor.coin.lib.uikit.color

import android.content.Context
import android.text.TextUtils
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyColor
import com.meldelor.coin.lib.uikit.util.ColorUtil

object SecondaryTabBarColor : FancyColor() {
    /**
     * Overrides for the container background, one per mode.
     */
    private var backgroundLightOverride: String = ""
    private var backgroundDarkOverride: String = ""

    private var textDefaultLightOverride: String = ""
    private var textSelectedLightOverride: String = ""

    private var textDefaultDarkOverride: String = ""
    private var textSelectedDarkOverride: String = ""

    /**
     * Default- and selected-state background overrides. These are kept apart from the container
     * background overrides above, so setting one never affects the other.
     */
    private var backgroundDefaultLightOverride = ""
    private var backgroundSelectedLightOverride = ""

    private var backgroundDefaultDarkOverride = ""
    private var backgroundSelectedDarkOverride = ""

    /**
     * 容器区背景色
     */
    fun backgroundColor(context: Context, isLight: Boolean): Int {
        // The dark case is written as else-if rather than nested, but the result is the same. The
        // dark override is used if enabled and non-empty, and the dark resource otherwise.
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(backgroundLightOverride)) {
                ColorUtil.parseColorSafe(backgroundLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_background_light)
            }
        } else if (isEnabled && !TextUtils.isEmpty(backgroundDarkOverride)) {
            ColorUtil.parseColorSafe(backgroundDarkOverride)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_background_dark)
        }
    }

    /**
     * Default-state background. Example: in light mode with isEnabled false, the override is
     * skipped whatever it holds, and fancy_secondary_tab_bar_background_default_light is returned.
     */
    fun backgroundDefaultColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(backgroundDefaultLightOverride)) {
                ColorUtil.parseColorSafe(backgroundDefaultLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_background_default_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(backgroundDefaultDarkOverride)) {
                ColorUtil.parseColorSafe(backgroundDefaultDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_background_default_dark)
            }
        }
    }

    /**
     * Selected-state background, read from its own overrides and resources. Callers that switch
     * between selected and default states need both this getter and backgroundDefaultColor.
     */
    fun backgroundSelectedColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(backgroundSelectedLightOverride)) {
                ColorUtil.parseColorSafe(backgroundSelectedLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_background_selected_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(backgroundSelectedDarkOverride)) {
                ColorUtil.parseColorSafe(backgroundSelectedDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_background_selected_dark)
            }
        }
    }

    /**
     * Unselected text color. A dark override applies only in dark mode, never as a fallback for
     * light.
     */
    fun textDefaultColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(textDefaultLightOverride)) {
                ColorUtil.parseColorSafe(textDefaultLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_text_default_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(textDefaultDarkOverride)) {
                ColorUtil.parseColorSafe(textDefaultDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_text_default_dark)
            }
        }
    }

    /**
     * Selected text color. Each mode checks only its own override before falling back to its own
     * resource.
     */
    fun textSelectedColor(context: Context, isLight: Boolean): Int {
        return if (isLight) {
            if (isEnabled && !TextUtils.isEmpty(textSelectedLightOverride)) {
                ColorUtil.parseColorSafe(textSelectedLightOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_text_selected_light)
            }
        } else {
            if (isEnabled && !TextUtils.isEmpty(textSelectedDarkOverride)) {
                ColorUtil.parseColorSafe(textSelectedDarkOverride)
            } else {
                ColorUtil.getColorResource(context, R.color.fancy_secondary_tab_bar_text_selected_dark)
            }
        }
    }
}
