/*
 * Builds a two-tab pager: OfficialSeriesFragment with search turned off, titled Catalog_, then
 * CatalogPopularFragment, titled Official_Set. The tab bar is linked to the pager first, and the
 * adapter is built from the child fragment manager and set last. lazyLoad and initData are empty,
 * so all work happens in initView.
 */
package com.meldelor.coin.client.fragment.catalog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentCatalogFragmentBinding
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CatalogOfficialFragment :
    BasePage2Fragment<BaseViewModel, FragmentCatalogFragmentBinding>() {

    /**
     * Assigned only in initView and kept as a field after the pager is set up.
     */
    private var pagerAdapter: BaseVpFragmentAdapter? = null

    override fun lazyLoad() {

    }

    override fun initData() {
    }

    override fun initView() {
        binding.fancyTabBar.setTabMode(0)
        binding.fancyTabBar.setTextColors(
            Color.parseColor("#656979"),
            Color.parseColor("#040A23")
        )
        binding.fancyTabBar.setTextTypefaces(
            Typeface.NORMAL,
            Typeface.BOLD,
            true
        )
        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)
        // With a limit of 2 and only two pages, both pages stay created once the pager has laid
        // them out instead of being destroyed when swiped away.
        binding.viewPager.setOffscreenPageLimit(2)

        // Fragments and titles are matched by index, so adding a page means adding its title at
        // the same position.
        val fragmentList = ArrayList<Fragment>()
        val officialFragment = OfficialSeriesFragment()
        val bundle = Bundle()
        bundle.putBoolean("isShowSearch", false)
        officialFragment.setArguments(bundle)
        fragmentList.add(officialFragment)
        fragmentList.add(CatalogPopularFragment())
        val titleList = ArrayList<String>()
        titleList.add(getString(R.string.Catalog_))
        titleList.add(getString(R.string.Official_Set))

        pagerAdapter = BaseVpFragmentAdapter(
            childFragmentManager,
            fragmentList,
            titleList
        )
        binding.viewPager.setAdapter(pagerAdapter)
    }

}
