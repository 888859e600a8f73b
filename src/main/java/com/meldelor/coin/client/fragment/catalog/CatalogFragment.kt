/*
 * Builds the catalog screen in initView, since initData is empty. Setup sizes a status-bar spacer
 * and fills a two-page pager through the child fragment manager: OfficialSeriesFragment with
 * search turned off, then CatalogCollectionFragment. It links the tab bar to the pager and opens
 * on the first tab. Click handlers cover back (finish the host), search (open the search center
 * for the catalog scene), the user name (start Google sign-in when no valid token exists) and the
 * avatar (open the user's details). The name and avatar are hidden at setup and hidden again when
 * sign-in calls back.
 */
package com.meldelor.coin.client.fragment.catalog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MyDetailsActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchCenterActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchResultActivity
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentCatalogBinding
import com.meldelor.coin.client.viewmodel.collect.CollectSetInfoViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.util.LoginUtil

class CatalogFragment : BaseFragment<CollectSetInfoViewModel, FragmentCatalogBinding>() {
    override fun initData() {
    }

    override fun initView() {
        val statusBar: View = binding.statusBarSpan
        setStatusBarSpanHeight(statusBar)

        // The fragment list and the title list are paired by index: 0 is Official_Series and 1 is
        // My_Collection.
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val officialFragment = OfficialSeriesFragment()
        val bundle = Bundle()
        // Only the official series page receives arguments, namely isShowSearch = false. The
        // collection page is created with none.
        bundle.putBoolean("isShowSearch", false)
        officialFragment.setArguments(bundle)
        fragmentList.add(officialFragment)
        fragmentList.add(CatalogCollectionFragment())
        val titleList: ArrayList<String> = ArrayList()
        titleList.add(getString(R.string.Official_Series))
        titleList.add(getString(R.string.My_Collection))

        // Using childFragmentManager nests the pages inside this fragment's lifecycle rather than
        // the activity's.
        val pagerAdapter = BaseVpFragmentAdapter(
            childFragmentManager,
            fragmentList,
            titleList
        )

        binding.viewPager.setAdapter(pagerAdapter)
        binding.fancyTabBar.setTabMode(1)
        binding.fancyTabBar.setTextColors(
            Color.parseColor("#656979"),
            Color.parseColor("#ffffff")
        )
        binding.fancyTabBar.setTextTypefaces(
            Typeface.NORMAL,
            Typeface.BOLD,
            true
        )
        // The tab bar is linked after the pager has its adapter. selectTab(0) then starts on the
        // official series page.
        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)
        binding.fancyTabBar.selectTab(0)

        binding.ivBack.setOnSafeClick { handleBackClick(it) }
        binding.wclSearch.setOnSafeClick { handleSearchClick(it) }
        // isVisible = false makes both views GONE. Their click listeners fire only once something
        // makes the views visible again.
        hideUserInfo()
        binding.tvUserName.setOnSafeClick { handleUserNameClick(it) }
        binding.ivUserHead.setOnSafeClick { handleUserHeadClick(it) }
    }

    private fun handleBackClick(view: View) {
        getHostActivity()?.finish()
    }

    private fun handleSearchClick(view: View) {
        CatalogSearchCenterActivity.start(getHostActivity(), CatalogSearchResultActivity.getSceneCatalog())
    }

    private fun hideUserInfo() {
        binding.tvUserName.isVisible = false
        binding.ivUserHead.isVisible = false
    }

    private fun handleUserNameClick(view: View) {
        // With a valid token the click does nothing. Sign-in is started only when there is none.
        if (LoginUtil.isTokenValid()) {
            return
        }

        // Without a host activity no sign-in begins. The callback hides the user info whatever the
        // success value is.
        getHostActivity()?.let { host ->
            GoogleLoginUtil(host).signIn { success ->
                hideUserInfo()
            }
        }
    }

    private fun handleUserHeadClick(view: View) {
        MyDetailsActivity.start(getHostActivity())
    }
}
