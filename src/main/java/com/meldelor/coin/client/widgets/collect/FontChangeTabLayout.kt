/*
 * Enlarges the selected tab's label to 28 and shrinks a tab's label back to 20 when it loses
 * selection, after the tab bar's own handling has run.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.uikit.bar.FancyTabBar
import com.meldelor.coin.lib.uikit.base.FancyTabWidget

class FontChangeTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FancyTabBar(context, attrs) {

    override fun onTabSelected(tabItem: FancyTabWidget.TabItem, tab: TabLayout.Tab) {
        // The base handler runs first, so the size set below is the last change made to the label.
        super.onTabSelected(tabItem, tab)
        // The label is found by id inside the tab's custom view; if the tab has no custom view or
        // no such TextView, the size is left alone.
        val contentTv = tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        // The one-argument setTextSize is in sp, so the label still scales with the user's font
        // setting.
        contentTv?.setTextSize(28f)
    }

    override fun onTabUnselected(tabItem: FancyTabWidget.TabItem, tab: TabLayout.Tab) {
        super.onTabUnselected(tabItem, tab)
        val contentTv = tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        contentTv?.setTextSize(20f)
    }
}
