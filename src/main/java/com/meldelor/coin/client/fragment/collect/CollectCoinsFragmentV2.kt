/*
 * Hosts a three-page pager of coin collection lists (All, Custom sets, Official sets) with a
 * styled tab bar bound to it. initView builds the pages and styles the tabs, initData subscribes
 * to the messenger, and lazyLoad does nothing. Later messages reuse the binding to move the tab
 * bar back to its first page.
 */
package com.meldelor.coin.client.fragment.collect

import android.graphics.Color
import android.os.Bundle
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentCollectCoinsV2Binding
import com.meldelor.coin.client.fragment.catalog.CatalogCollectionProgressListFragment
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class CollectCoinsFragmentV2 : BasePage2Fragment<BaseViewModel, FragmentCollectCoinsV2Binding>() {
    override fun initView() {
        // Pages and titles are paired by position, so both lists must keep the same length and
        // order; the first two pages are created with "-1".
        binding.viewPager.adapter = BaseVpFragmentAdapter(
            childFragmentManager, arrayListOf(
                CollectionAllFragment.newInstance("-1"),
                CustomSetsFragment.newInstance("-1"),
                CatalogCollectionProgressListFragment(),
            ), arrayListOf(
                getString(R.string.All),
                getString(R.string.Custom_sets),
                getString(R.string.Official_sets),
            )
        )
        binding.coinsTabBar.setUpWithViewPager(binding.viewPager)
        // Backgrounds and text colors are each passed as a pair of values.
        binding.coinsTabBar.setBackgroundResources(
            R.drawable.bg_transparent,
            R.drawable.bg_gradient_10111a_1a4cbc_14_radius,
        )
        binding.coinsTabBar.setTextColorsWithRefresh(
            Color.parseColor("#040A23"), Color.parseColor("#ffffff"), true
        )

    }

    override fun initData() {
        registerMessageObserver()
    }

    /**
     * Left empty: this fragment loads nothing itself, and its pages are the child fragments.
     */
    override fun lazyLoad() {}

    private fun registerMessageObserver() {
        // Message 10032 switches back to the first tab
        Messenger.getInstance().observe(this, 10032, object : Observer() {
            // Registered against the fragment, so the observer stays when the view is recreated;
            // the binding is kept across views.
            override fun onReceive(bundle: Bundle) {
                // Index 0 is the All page, following the list order in initView.
                binding.coinsTabBar.selectTab(0)
            }

        })
    }
}
