/*
 * Shows recognition history as a single Coin tab inside a view pager, with a subscription banner
 * above it. The banner is hidden while subscribed. Its visibility is set once in initView and
 * updated on each subscribe change for as long as the view lives. Its content comes from the view
 * model's history data, and onResume requests the subscribe config each time the page resumes.
 * Outside callers reach the Coin page through the adapter's cached fragment at index 0, for batch
 * selection and to end its refresh.
 */
package com.meldelor.coin.client.fragment

import android.graphics.Color
import androidx.core.view.isVisible
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.bean.RecognitionSubscribeBean
import com.meldelor.coin.client.databinding.FragmentRecognitionHistoryLayoutBinding
import com.meldelor.coin.client.fragment.coin.CoinRecognitionHistoryFragment
import com.meldelor.coin.client.helper.recognitionhistory.BatchSelectHelper
import com.meldelor.coin.client.util.subscriber.HistorySubscriberUtils
import com.meldelor.coin.client.viewmodel.RecognitionHistoryViewModel
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.uikit.base.FancyTabWidget

open class RecognitionHistoryFragment :
    BasePage2Fragment<RecognitionHistoryViewModel, FragmentRecognitionHistoryLayoutBinding>() {
    private var pagerAdapter: BaseVpFragmentAdapter? = null

    /**
     * A single page, so index 0 is the one the cached-fragment lookups below depend on.
     */
    private var fragments = arrayListOf(CoinRecognitionHistoryFragment())

    override fun initData() {
        // Each emitted entity rebuilds the banner content.
        viewModel.getHistoryData().observe(this) { entity ->
            showSubscribeBanner(entity)
        }
    }

    override fun initView() {
        val tabItems = arrayListOf(FancyTabWidget.TabItem.ofTitle(getString(R.string.Coin)))
        binding.viewPager.apply {
            pagerAdapter = BaseVpFragmentAdapter(
                childFragmentManager,
                fragments,
                arrayListOf(
                    getString(R.string.Coin)
                )
            )
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }

        with(binding.fancyTabBar) {
            setTabs(tabItems)
            setBackgroundResources(R.drawable.bg_transparent, R.drawable.bg_gradient_10111a_1a4cbc_14_radius)
            setTextColorsWithRefresh(
                Color.parseColor("#040A23"),
                Color.parseColor("#ffffff"), true
            )
            setUpWithViewPager(binding.viewPager)
        }
        observeBillingState()
    }

    override fun lazyLoad() {
    }

    /**
     * Null when the adapter is not built yet, when page 0 is not cached, or when that page is not
     * a CoinRecognitionHistoryFragment.
     */
    val batchSelectHelper : BatchSelectHelper?
        get() {
            val frg = pagerAdapter?.getCachedFragment(0) as? CoinRecognitionHistoryFragment
            return frg?.getBatchSelectHelper()
        }

    fun refreshCoinTab() {
        // runCatching swallows any exception, so an early call does nothing.
        runCatching {
            (pagerAdapter?.getCachedFragment(0) as? CoinRecognitionHistoryFragment)?.finishRefreshing()
        }
    }

    private fun setBannerVisible(subscribed: Boolean) {
        binding.historyBanner.isVisible = !subscribed
    }

    private fun observeBillingState() {
        setBannerVisible(GoogleBillingStateUtil.isSubscribed())
        // Bound to viewLifecycleOwner so it stops with the view; it reads isSubscribed again
        // rather than taking a value from the callback.
        GoogleBillingStateUtil.bindSubscribeChangeListener(viewLifecycleOwner) {
            setBannerVisible(GoogleBillingStateUtil.isSubscribed())
        }
    }

    private fun showSubscribeBanner(entity: RecognitionSubscribeBean) {
        // Without a host activity the banner is left unchanged.
        val activity = hostActivity ?: return
        HistorySubscriberUtils.showBanner(activity, binding.historyBanner, entity)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getSubscribeConfig()
    }
}
