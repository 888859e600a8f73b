/*
 * Fills in the hooks of FancyTabWidget for a bottom navigation bar. It names the bar layout and
 * the per-tab layout, and takes background and text colours from BottomTabBarColor for the current
 * light or dark mode. The selection indicator is hidden by making it transparent. When a tab is
 * bound, its custom view gets the item's label and an icon through updateIconSource.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.color.BottomTabBarColor
import com.meldelor.coin.lib.uikit.widget.FancyImageView

/**
 * Bottom navigation tab bar with an icon and a label per tab.
 */
open class FancyBottomTabBar : FancyTabWidget {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutResId(): Int = R.layout.fancy_bottom_tab_bar

    override fun getDefaultTabCustomViewLayout(): Int = R.layout.fancy_item_bottom_tab_bar

    override fun getDefaultBackgroundColor(): Int =
        BottomTabBarColor.backgroundColor(context, isLight())

    override fun getDefaultTextColor(): Int =
        BottomTabBarColor.textDefaultColor(context, isLight())

    override fun getDefaultSelectedTextColor(): Int =
        BottomTabBarColor.textSelectedColor(context, isLight())

    override fun getDefaultIndicatorColor(): Int = Color.TRANSPARENT

    /**
     * Both view lookups are null-safe, so a custom view without these ids gets no text.
     * updateIconSource still receives the item, possibly with a null view.
     */
    override fun onBindTabView(index: Int, tabItem: TabItem, tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)?.text =
            tabItem.label
        updateIconSource(
            tab.customView?.findViewById<FancyImageView>(R.id.fancyInternalTabItemImageView),
            tabItem
        )
    }
}
