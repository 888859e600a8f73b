/*
 * Hosts a three-page profile screen where appraisals, recognition history and the wish list share
 * a view pager that a fancy tab bar follows. initView wires the back and settings buttons, builds
 * the pager adapter from the fragment list and matching titles, styles the tab bar and links it to
 * the pager. A messenger observer for event 10027 switches to the history tab.
 */
package com.meldelor.coin.client.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentMyBinding
import com.meldelor.coin.client.fragment.catalog.wishlist.WishListFragment
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class MyFragment : BaseFragment<BaseViewModel, FragmentMyBinding>() {

    /**
     * Order must match the title list below; index 1 is the history page that the 10027 handler
     * selects.
     */
    private var fragments = arrayListOf(
        CoinAppraisalListFragment(),
        RecognitionHistoryFragment(),
        WishListFragment()
    )

    private var pagerAdapter: BaseVpFragmentAdapter? = null
    override fun initData() {

    }

    override fun initView() {
        binding.ivBack.setOnSafeClick { activity?.finish() }
        binding.ivSetting.setOnSafeClick { WptRouterUtil.newRouter("/client/CoinUserCenterActivity").navigate(hostActivity) }
        binding.viewPager.apply {
            // With three pages, a limit of 3 keeps every page alive when the user switches tabs.
            offscreenPageLimit = 3
            pagerAdapter = BaseVpFragmentAdapter(
                childFragmentManager,
                fragments,
                arrayListOf(
                    getString(R.string.Appraisal),
                    getString(R.string.History),
                    getString(R.string.Wishlist)
                )
            )
            adapter = pagerAdapter
        }

        binding.fancyTabBar.apply {
            setTabMode(1)
            setTextColors(Color.parseColor("#656979"), Color.parseColor("#040A23"))
            setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
            setUpWithViewPager(binding.viewPager)
        }
        Messenger.getInstance().observe(this, 10027, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                // Removing the sticky event first stops it from being delivered again, so a later
                // observer does not jump back to history.
                Messenger.getInstance().removeSticky(10027)
                binding.fancyTabBar.selectTab(1)
            }
        })
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            override fun onItemSelected(mTabItem: FancyTabWidget.TabItem, position: Int) { }
        })

    }


}
