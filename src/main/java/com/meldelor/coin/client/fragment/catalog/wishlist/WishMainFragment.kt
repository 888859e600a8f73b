/*
 * Shows a two-page pager with ShopCollectListFragment under the Product title and WishListFragment
 * under the Catalog title. Only initView does any work: it fills the pager, binds coinsTabBar to
 * it and styles the tabs.
 */
package com.meldelor.coin.client.fragment.catalog.wishlist

import android.graphics.Color
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentWishMainLayoutBinding
import com.meldelor.coin.client.fragment.transaction.ShopCollectListFragment
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class WishMainFragment : BasePage2Fragment<BaseViewModel, FragmentWishMainLayoutBinding>() {
    override fun initData() {

    }

    override fun lazyLoad() {
    }

    override fun initView() {
        binding.run {
            // Fragments and titles are matched by list position, so both lists must keep the same
            // length and order.
            viewPager.adapter = BaseVpFragmentAdapter(
                childFragmentManager,
                arrayListOf(
                    ShopCollectListFragment(),
                    WishListFragment()
                ), arrayListOf(getString(R.string.Product), getString(R.string.Catalog))
            )
            // The tab bar is bound to the pager before its backgrounds and text colours are set.
            coinsTabBar.setUpWithViewPager(viewPager)
            coinsTabBar.setBackgroundResources(R.drawable.bg_transparent, R.drawable.bg_gradient_10111a_1a4cbc_14_radius)

            coinsTabBar.setTextColorsWithRefresh(
                Color.parseColor("#040A23"), Color.parseColor("#ffffff"), true
            )
        }
    }

    private fun initListeners() {
    }

}
