package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewHomeBottomTabBarBinding
import com.meldelor.coin.lib.uikit.bar.FancyBottomTabBar

/**
 * Bottom tab bar of the main screen: the uikit bottom tab bar with the home layouts
 * (view_home_layout_bottom_tab_bar for the bar, view_home_bottom_tab_bar for each tab).
 */
class HomeFancyTabBar : FancyBottomTabBar {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutResId(): Int = R.layout.view_home_layout_bottom_tab_bar

    override fun getDefaultTabCustomViewLayout(): Int = R.layout.view_home_bottom_tab_bar

    override fun onBindTabView(index: Int, tabItem: TabItem, tab: TabLayout.Tab) {
        val itemView = tab.customView ?: return
        val itemBinding = ViewHomeBottomTabBarBinding.bind(itemView)
        itemBinding.fancyInternalTabItemTextView.text = tabItem.label
        updateIconSource(itemBinding.fancyInternalTabItemImageView, tabItem)
    }
}
