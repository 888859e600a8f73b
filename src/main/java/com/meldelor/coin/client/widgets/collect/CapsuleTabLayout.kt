/*
 * Gives a FancyTabBar a capsule look. At construction, the tab strip gets a rounded, translucent
 * background and a different indicator drawable. Each tab's custom view comes from a
 * collect-specific layout. A selected tab gets a rounded left-to-right gradient, and an unselected
 * tab is cleared back to transparent.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.uikit.bar.FancyTabBar
import com.meldelor.coin.lib.uikit.base.FancyTabWidget

class CapsuleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FancyTabBar(context, attrs) {

    init {
        val drawable = GradientDrawable().apply {
            cornerRadius = dpToPx(22).toFloat()
            setColor(Color.parseColor("#0D000000"))
        }
        // tabLayout is nullable, so if it is null the background and indicator are not set.
        tabLayout?.apply { background = drawable }
        tabLayout?.setSelectedTabIndicator(R.drawable.fancy_bg_tab_indicator_tran)
    }

    override fun getDefaultTabCustomViewLayout(): Int {
        // Each tab's custom view is inflated from this layout; the select and unselect handlers
        // below change that view's background.
        return R.layout.item_collect_tab
    }

    override fun onTabSelected(tabItem: FancyTabWidget.TabItem, tab: TabLayout.Tab) {
        super.onTabSelected(tabItem, tab)
        // Makes a new gradient drawable each time a tab is selected, with the same 22dp radius as
        // the strip so it fits inside the capsule.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#10111A"), Color.parseColor("#1A4CBC"))
        ).apply {
            cornerRadius = dpToPx(22).toFloat()
        }
        tab.customView?.background = drawable
    }

    override fun onTabUnselected(tabItem: FancyTabWidget.TabItem, tab: TabLayout.Tab) {
        super.onTabUnselected(tabItem, tab)
        // A fully transparent color removes the gradient set when the tab was selected.
        tab.customView?.setBackgroundColor(Color.parseColor("#00000000"))
    }

}
