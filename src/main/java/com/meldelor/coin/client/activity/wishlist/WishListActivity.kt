/*
 * Shows a two-page swipeable screen. A ViewPager2 uses a state adapter that creates
 * ShopCollectListFragment for page 0 and WishListFragment for page 1, and a FancyTabWidget is
 * bound to the same pager so its tab titles come from string resources in the same order.
 * initStatusBar makes the status bar light and applies edge-to-edge layout. initView sets up the
 * pager and tabs, and initData does nothing.
 */
package com.meldelor.coin.client.activity.wishlist

import android.graphics.Color
import android.graphics.Typeface

import androidx.fragment.app.Fragment

import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityWishListBinding
import com.meldelor.coin.client.fragment.catalog.wishlist.WishListFragment
import com.meldelor.coin.client.fragment.transaction.ShopCollectListFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class WishListActivity : BaseActivity<BaseViewModel, ActivityWishListBinding>() {

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this,false)
    }

    private var pagerAdapter: BaseVp2PagerStateActivityAdapter? = null

    companion object {}

    override fun initView() {
        setActivityTitle("")
        // getItemCount returns 2, so createFragment only ever sees positions 0 and 1, and the else
        // branch always serves position 1.
        pagerAdapter = object : BaseVp2PagerStateActivityAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        ShopCollectListFragment()
                    }

                    else -> {
                        WishListFragment()
                    }
                }
            }
        }
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        binding.viewPage2.offscreenPageLimit = 2
        // The adapter is set before setUpWithViewPager2 below, so the pager already has its pages
        // when the tab widget attaches to it.
        binding.viewPage2.adapter = pagerAdapter
        binding.fancyTabBar.also {
            it.setTabMode(1)
            it.setTextColors(Color.parseColor("#656979"), Color.parseColor("#040a23"))
            it.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
            // Titles must follow the createFragment order: index 0 is labelled Product for
            // ShopCollectListFragment, and the other index is labelled Catalog for
            // WishListFragment.
            it.setUpWithViewPager2(binding.viewPage2, object : FancyTabWidget.ViewPager2PageTitleGenerator {
                override fun getPageTitle(index: Int): String? {
                    return when (index) {
                        0 -> getString(R.string.Product)
                        else -> getString(R.string.Catalog)
                    }
                }
            })
        }
    }

    override fun initData() {

    }
}
