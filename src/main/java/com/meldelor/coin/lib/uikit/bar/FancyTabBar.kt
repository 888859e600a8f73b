/*
 * Fills in FancyTabWidget for a plain text tab bar and passes TabLayout's gravity and mode
 * settings through. Binding writes each item's label into its custom view. Horizontal padding is
 * set only when both margin values are zero or more: the bar margin goes on the outer edges and
 * half the item margin on each inner edge.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyTabWidget

open class FancyTabBar : FancyTabWidget {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutResId(): Int = R.layout.fancy_tab_bar

    override fun getDefaultTabCustomViewLayout(): Int = R.layout.fancy_item_tab_bar

    /**
     * Both setters forward to the inner TabLayout and do nothing while it is null.
     */
    fun setTabGravity(gravity: Int) {
        tabLayout?.let { it.tabGravity = gravity }
    }

    fun setTabMode(mode: Int) {
        tabLayout?.let { it.tabMode = mode }
    }

    override fun onBindTabView(index: Int, tabItem: TabItem, tab: TabLayout.Tab) {
        val itemMargins = fancyTabItemMargins
        val barMargins = fancyTabMargins

        // With a negative margin, the padding from the inflated tab layout is kept. For example,
        // item 12 and bar 20 give the first tab 20 start and 6 end, so neighbouring tabs sit 12
        // apart.
        if ((itemMargins >= 0) && (barMargins >= 0)) {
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

        tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)?.setText(tabItem.label)
    }
}
