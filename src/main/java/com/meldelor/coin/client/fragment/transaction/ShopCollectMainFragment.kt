/*
 * Hosts two favourites tabs, Items and Sellers, as ViewPager pages. The pager and the tab bar are
 * linked so that each follows the other.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Color
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentShopCollectMainBinding
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.base.FancyTabWidget

class ShopCollectMainFragment :
    BaseFragment<BaseViewModel, FragmentShopCollectMainBinding>() {

    private var pagerAdapter: BaseVpFragmentAdapter? = null

    override fun initData() {

    }

    override fun initView() {
        // Two tabs, and the pager adapter gets one page and one title for each, in the same order.
        val tabs = arrayListOf(
            FancyTabWidget.TabItem.ofTitle(getString(R.string.Items)),
            FancyTabWidget.TabItem.ofTitle(getString(R.string.Sellers))
        )
        // Pages and titles are matched by index, so both lists and the tabs list must stay in the
        // same order.
        pagerAdapter = BaseVpFragmentAdapter(
            childFragmentManager,
            arrayListOf(
                ShopCollectListFragment(),
                SellerCollectListFragment()
            ),
            arrayListOf(getString(R.string.Items), getString(R.string.Sellers))
        )
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pagerAdapter
        binding.fancyTabBar.setTabs(tabs)
        binding.fancyTabBar.setBackgroundResources(
            R.drawable.bg_transparent,
            R.drawable.bg_gradient_10111a_1a4cbc_14_radius
        )
        binding.fancyTabBar.setTextColorsWithRefresh(
            Color.parseColor("#040A23"), Color.parseColor("#ffffff"), true
        )
        // Linked last, after the pager has its adapter and the bar has its tabs and styling.
        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)
    }
}
