/*
 * A FancyTabBar whose tabs use the scrollable filter-bar layout as their custom view. Each tab is
 * bound first by the parent's onBindTabView.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.uikit.bar.FancyTabBar
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.widget.FancyImageView

class FilterTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FancyTabBar(context, attrs) {


    /**
     * Leaves all tab binding to the parent class, which fills the custom view made from the layout
     * below.
     */
    override fun onBindTabView(position: Int, tabItem: FancyTabWidget.TabItem, tab: TabLayout.Tab) {
        super.onBindTabView(position, tabItem, tab)
        tab.customView?.apply {
            findViewById<FancyImageView>(R.id.fancyInternalTabItemImageView)
        }
    }

    /**
     * Each tab's custom view is inflated from this layout.
     */
    override fun getDefaultTabCustomViewLayout(): Int {
        return R.layout.fancy_item_scrollable_filter_bar
    }

}
