/*
 * Fills in FancyTabWidget for a row of text tabs. The selected state is shown by one of three
 * styles, checked in this order: per-tab background drawables, stored text tints, or theme colours
 * from SecondaryTabBarColor. The flags useBackgroundDrawable and customTintEnabled pick the style
 * in onTabSelected and onTabUnselected. They also decide whether switching to the light or dark
 * style re-tints the tabs. Tab padding depends on each tab's position and is set when the tab is
 * bound, so the first and last tabs get the outer spacing.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.color.SecondaryTabBarColor
import com.meldelor.coin.lib.uikit.util.DipUtil
import com.meldelor.coin.lib.uikit.util.TintUtil

/**
 * Secondary horizontal text tab bar.
 */
class FancySecondaryTabBar : FancyTabWidget {
    @ColorInt
    private var unselectedTextColor: Int = Color.TRANSPARENT

    @ColorInt
    private var selectedTextColor: Int = Color.TRANSPARENT

    private var customTintEnabled: Boolean = false

    /**
     * Set to true only by setBackgroundResources and never cleared here. While true, it outranks
     * both tint styles.
     */
    private var useBackgroundDrawable: Boolean = false

    @DrawableRes
    private var unselectedBackgroundResId: Int = 0

    @DrawableRes
    private var selectedBackgroundResId: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutResId(): Int = R.layout.fancy_secondary_tab_bar

    override fun getDefaultTabCustomViewLayout(): Int = R.layout.fancy_item_secondary_tab_bar

    override fun getDefaultBackgroundColor(): Int =
        SecondaryTabBarColor.backgroundColor(context, isLight())

    override fun getDefaultTextColor(): Int =
        SecondaryTabBarColor.textDefaultColor(context, isLight())

    override fun getDefaultSelectedTextColor(): Int =
        SecondaryTabBarColor.textSelectedColor(context, isLight())

    override fun getDefaultIndicatorColor(): Int = Color.TRANSPARENT

    /**
     * When either margin is negative, fixed padding is used: 16dp on the outer edge of the first
     * and last tabs and 6dp elsewhere, so neighbouring labels sit 12dp apart. Otherwise the bar
     * margin goes on the outer edges and half the item margin on each inner edge. For example,
     * item 20 and bar 16 give the first tab 16 start and 10 end, and middle tabs 10 on each side.
     * A single tab takes the first-tab branch.
     */
    override fun onBindTabView(index: Int, tabItem: TabItem, tab: TabLayout.Tab) {
        val itemMargins = fancyTabItemMargins
        val barMargins = fancyTabMargins

        if (!((itemMargins >= 0) && (barMargins >= 0))) {
            if (index == 0) {
                tab.customView?.setPaddingRelative(
                    DipUtil.dpToPx(context, 16F),
                    0,
                    DipUtil.dpToPx(context, 6F),
                    0
                )
            } else if (index == tabList.size - 1) {
                tab.customView?.setPaddingRelative(
                    DipUtil.dpToPx(context, 6F),
                    0,
                    DipUtil.dpToPx(context, 16F),
                    0
                )
            } else {
                tab.customView?.setPaddingRelative(
                    DipUtil.dpToPx(context, 6F),
                    0,
                    DipUtil.dpToPx(context, 6F),
                    0
                )
            }
        } else {
            if (index == 0) {
                tab.customView?.setPaddingRelative(
                    barMargins.toInt(),
                    0,
                    itemMargins.toInt() / 2,
                    0
                )
            } else if (index == tabList.size - 1) {
                tab.customView?.setPaddingRelative(
                    itemMargins.toInt() / 2,
                    0,
                    barMargins.toInt(),
                    0
                )
            } else {
                tab.customView?.setPaddingRelative(
                    itemMargins.toInt() / 2,
                    0,
                    itemMargins.toInt() / 2,
                    0
                )
            }
        }

        val textView =
            tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        textView?.setText(tabItem.label)

        // This sets only the plain text colour. The selected and unselected looks are applied in
        // onTabSelected and onTabUnselected.
        textView?.setTextColor(getDefaultTextColor())
    }

    /**
     * Uses the first style that is enabled: background drawable, then custom tint, then the
     * theme's selected colour for the current mode.
     */
    override fun onTabSelected(tabItem: TabItem, tab: TabLayout.Tab) {
        val textView =
            tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        when {
            useBackgroundDrawable -> textView?.setBackgroundResource(selectedBackgroundResId)

            customTintEnabled -> TintUtil.setTint(textView, selectedTextColor)

            else -> TintUtil.setTint(
                textView,
                SecondaryTabBarColor.backgroundSelectedColor(context, isLight())
            )
        }
    }

    /**
     * Mirrors onTabSelected, using the unselected resource, the unselected tint or the theme's
     * default colour.
     */
    override fun onTabUnselected(tabItem: TabItem, tab: TabLayout.Tab) {
        val textView =
            tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)

        when {
            useBackgroundDrawable -> textView?.setBackgroundResource(
                unselectedBackgroundResId
            )

            customTintEnabled -> TintUtil.setTint(textView, unselectedTextColor)

            else -> TintUtil.setTint(
                textView,
                SecondaryTabBarColor.backgroundDefaultColor(context, isLight())
            )
        }
    }

    /**
     * After the base dark style is applied, re-tints every tab with the theme colours for
     * isLight(). This happens only when neither a background drawable nor a custom tint is in use.
     * Passing false keeps customTintEnabled off.
     */
    override fun applyDarkStyle() {
        super.applyDarkStyle()
        if (!customTintEnabled && !useBackgroundDrawable) {
            applyTextTints(
                SecondaryTabBarColor.backgroundDefaultColor(
                    context,
                    isLight()
                ),
                SecondaryTabBarColor.backgroundSelectedColor(
                    context,
                    isLight()
                ),
                false
            )
        }
    }

    /**
     * Runs the same re-tint as applyDarkStyle, after the light style has been applied.
     */
    override fun applyLightStyle() {
        super.applyLightStyle()
        if (!customTintEnabled && !useBackgroundDrawable) {
            applyTextTints(
                SecondaryTabBarColor.backgroundDefaultColor(
                    context,
                    isLight()
                ),
                SecondaryTabBarColor.backgroundSelectedColor(
                    context,
                    isLight()
                ),
                false
            )
        }
    }

    /**
     * Stores the colours and the mode, then walks the tabs and tints each label according to
     * whether its tab is selected right now. getTabAt(i)?.let skips any index that has no tab.
     */
    private fun applyTextTints(
        @ColorInt unselectedTextColor: Int,
        @ColorInt selectedTextColor: Int,
        customTintEnabled: Boolean
    ) {
        this.customTintEnabled = customTintEnabled
        this.unselectedTextColor = unselectedTextColor
        this.selectedTextColor = selectedTextColor
        tabLayout?.apply {
            var i = 0
            val limit = tabCount
            while (i <= limit) {
                getTabAt(i)?.let { tab ->
                    val textView =
                        tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
                    if (tab.isSelected) {
                        TintUtil.setTint(textView, selectedTextColor)
                    } else {
                        TintUtil.setTint(textView, unselectedTextColor)
                    }
                }
                i++
            }
        }
    }

    /**
     * Switches the bar to background mode. From then on, backgrounds win over any tint in the
     * selection callbacks, and style switches no longer re-tint the tabs. Each existing label has
     * its tint cleared before its background is set, and only the selected tab gets
     * selectedBackgroundResId.
     */
    fun setBackgroundResources(
        @DrawableRes unselectedBackgroundResId: Int,
        @DrawableRes selectedBackgroundResId: Int
    ) {
        useBackgroundDrawable = true
        this.unselectedBackgroundResId = unselectedBackgroundResId
        this.selectedBackgroundResId = selectedBackgroundResId
        tabLayout?.apply {
            var i = 0
            val limit = tabCount
            while (i <= limit) {
                getTabAt(i)?.let { tab ->
                    val textView =
                        tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
                    TintUtil.clearTint(textView)
                    if (tab.isSelected) {
                        textView?.setBackgroundResource(this@FancySecondaryTabBar.selectedBackgroundResId)
                    } else {
                        textView?.setBackgroundResource(
                            this@FancySecondaryTabBar.unselectedBackgroundResId
                        )
                    }
                }
                i++
            }
        }
    }
}
