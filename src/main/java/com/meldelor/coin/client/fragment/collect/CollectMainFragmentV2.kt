/*
 * Drives the collection home screen: a dashboard of total value, cost and profit above a tabbed
 * pager of collection lists. The dashboard in CollectMainViewModel's collectionDashboardLiveData
 * feeds everything. Each emission hides the skeleton, rebuilds the pager only when the trends flag
 * changes, redraws the masked or visible figures and rewrites the tab counts. Messenger events,
 * onResume and becoming unhidden all request a fresh dashboard. The nullable showTrends field is
 * shared state that selectTab and the tab listener use to map logical tab indexes onto real
 * positions, while a second view model polls batch import status between onResume and onPause.
 */
package com.meldelor.coin.client.fragment.collect

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogSearchCenterActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchResultActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.recognition.BatchTaskMainActivity
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.bean.collect.CollectionDashboardBean
import com.meldelor.coin.client.bean.recognize.ImportTaskStatusBean
import com.meldelor.coin.client.databinding.FragmentCollectMainV2Binding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.recognition.LoginTrendsTipsDialog
import com.meldelor.coin.client.fragment.catalog.CatalogCollectionProgressListFragment
import com.meldelor.coin.client.listener.IAutoRefreshListener
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.viewmodel.collect.CollectMainViewModel
import com.meldelor.coin.client.viewmodel.recognition.BatchVerifyViewModel
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadAsGif
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class CollectMainFragmentV2 : BaseFragment<CollectMainViewModel, FragmentCollectMainV2Binding>() {

    /**
     * Replaced together with pagerAdapter whenever the tab set is rebuilt, since the adapter is
     * constructed over this same list.
     */
    private var tabFragments: ArrayList<Fragment>? = null
    private var pagerAdapter: BaseVpFragmentAdapter? = null
    /**
     * Tri-state: null until the first dashboard arrives, then whether the current pager has the
     * trends tab at position 0.
     */
    private var showTrends: Boolean? = null
    private var batchVerifyViewModel: BatchVerifyViewModel? = null
    /**
     * Pending 200 ms login check after a tab switch; it is cancelled before a new one is posted,
     * so only the latest switch gets checked.
     */
    private var tabSwitchCancelable: Cancelable? = null

    /**
     * Falls back to a count of 0 when there is no dashboard or no collectCount; for example,
     * collectCount 12 gives the "All" string followed by "(12)".
     */
    private fun buildAllTabTitle(): String {
        val value = viewModel.collectionDashboardLiveData.value?.collectCount ?: 0
        return "${getString(R.string.All_all)}($value)"
    }

    private fun buildCompleteSetsTabTitle(): String {
        val value = viewModel.collectionDashboardLiveData.value?.setsCount ?: 0
        return "${getString(R.string.Complete_Sets)}($value)"
    }

    /**
     * eyeClose both picks masked or real figures and persists that choice in LocalStore, so later
     * dashboard emissions and the eye toggle read the same flag.
     */
    private fun updateDashboardValues(eyeClose: Boolean, info: CollectionDashboardBean) {
        if (eyeClose){
            binding.ivValueEyeIcon.setImageResource(R.drawable.ic_eye_close)
            LocalStore.getDefault().putBool("sp_collect_dashboard_price_eye_close",true)
            binding.tvValueAmount.text = SpannableStringBuilder().apply {
                // The masked total keeps the 32 dp size of the real amount, so the text height
                // does not jump when toggling.
                append(applySpans("****", AbsoluteSizeSpan(32, true)))
            }
            binding.tvCostValue.text = "****"
            binding.tvProfitValue.text = "****"
            binding.tvProfitValue.setTextColor(Color.parseColor("#040A23"))
        }else{
            binding.ivValueEyeIcon.setImageResource(R.drawable.ic_eye_open)
            LocalStore.getDefault().putBool("sp_collect_dashboard_price_eye_close",false)
            binding.tvValueAmount.text = SpannableStringBuilder().apply {
                // The currency unit is drawn at 24 dp and the amount at 32 dp inside one
                // spannable.
                append(applySpans("${info.currencyUnit}", AbsoluteSizeSpan(24, true)))
                append(applySpans("${info.totalValue}", AbsoluteSizeSpan(32, true)))
            }
            // An empty cost shows "--"; otherwise the currency unit is prefixed, with a null unit
            // or cost replaced by an empty string.
            if (ObjectUtils.isNotEmpty(info.cost)){
                binding.tvCostValue.text = "${info.currencyUnit ?: ""}${info.cost ?: ""}"
            }else{
                binding.tvCostValue.text = "--"
            }

            if (ObjectUtils.isNotEmpty(info.profit)){
                // profitChange picks the sign and colour: "1" adds "+", "-1" adds "-", "0" adds
                // nothing. Any other value leaves the previous text and colour untouched. For
                // example, unit "$", profit "5" and change "-1" show "-$5".
                when(info.profitChange){
                    "1" -> {
                        binding.tvProfitValue.text = "+${info.currencyUnit ?: ""}${info.profit}"
                        binding.tvProfitValue.setTextColor(Color.parseColor("#098562"))
                    }
                    "0" -> {
                        binding.tvProfitValue.text = "${info.currencyUnit ?: ""}${info.profit}"
                        binding.tvProfitValue.setTextColor(Color.parseColor("#040A23"))
                    }
                    "-1" -> {
                        binding.tvProfitValue.text = "-${info.currencyUnit ?: ""}${info.profit}"
                        binding.tvProfitValue.setTextColor(Color.parseColor("#D9001B"))
                    }
                    else -> {}
                }
            }else{
                binding.tvProfitValue.text = "--"
            }
        }
    }

    /**
     * isFirst means no pager exists yet. On a refresh the pager is rebuilt only when the trends
     * flag flips, so repeated emissions with the same flag keep the existing fragments and
     * selection.
     */
    private fun setupViewPagerTabs(isFirst: Boolean, isTrendsVisible: Boolean) {
        if (isFirst) {
            // First load
            if (isTrendsVisible) {
                showTrends = true
                // With trends the positions are trends 0, complete sets 1 and all 2; without
                // trends they are complete sets 0 and all 1. selectTab, the tab listener and the
                // tab-text updates all rely on this layout.
                tabFragments = arrayListOf(
                    TrendsMainFragment(),
                    CatalogCollectionProgressListFragment(),
                    CollectionAllFragment.newInstance("-1")
                )
                pagerAdapter =
                    BaseVpFragmentAdapter(
                        childFragmentManager,
                        tabFragments!!,
                        arrayListOf(
                            getString(R.string.app_my_sc_trends),
                            buildCompleteSetsTabTitle(),
                            buildAllTabTitle()
                        )
                    )
                binding.viewPager.adapter = pagerAdapter
                updateSubscriptionTab()
            } else {
                showTrends = false
                tabFragments = arrayListOf(
                    CatalogCollectionProgressListFragment(),
                    CollectionAllFragment.newInstance("-1")
                )
                pagerAdapter =
                    BaseVpFragmentAdapter(
                        childFragmentManager,
                        tabFragments!!,
                        arrayListOf(
                            buildCompleteSetsTabTitle(),
                            buildAllTabTitle()
                        )
                    )
                binding.viewPager.adapter = pagerAdapter
                updateSubscriptionTab()
            }
        } else {
            // Refresh state
            if (isTrendsVisible && showTrends == false) {
                // The old list is emptied and the old adapter notified before a fresh adapter is
                // installed, so the pager drops the previous fragments first.
                tabFragments?.clear()
                pagerAdapter?.notifyDataSetChanged()
                showTrends = true
                tabFragments = arrayListOf(
                    TrendsMainFragment(),
                    CatalogCollectionProgressListFragment(),
                    CollectionAllFragment.newInstance("-1")
                )
                pagerAdapter = BaseVpFragmentAdapter(
                    childFragmentManager,
                    tabFragments!!,
                    arrayListOf(
                        getString(R.string.app_my_sc_trends),
                        buildCompleteSetsTabTitle(),
                        buildAllTabTitle()
                    )
                )
                binding.viewPager.adapter = pagerAdapter
                updateSubscriptionTab()
            } else if (!isTrendsVisible && showTrends == true) {
                tabFragments?.clear()
                pagerAdapter?.notifyDataSetChanged()
                showTrends = false
                tabFragments = arrayListOf(
                    CatalogCollectionProgressListFragment(),
                    CollectionAllFragment.newInstance("-1")
                )
                pagerAdapter =
                    BaseVpFragmentAdapter(
                        childFragmentManager,
                        tabFragments!!,
                        arrayListOf(
                            buildCompleteSetsTabTitle(),
                            buildAllTabTitle()
                        )
                    )
                binding.viewPager.adapter = pagerAdapter
                updateSubscriptionTab()
            }
        }
    }

    /**
     * Runs after every rebuild to choose the starting tab from the latest dashboard's subscription
     * flag and the login state.
     */
    private fun updateSubscriptionTab() {
        val subscribed = viewModel.collectionDashboardLiveData.value?.isSubscribed == true
        if (subscribed && LoginUtil.isLoggedIn()) {
            selectTab(2)
        } else {
            selectTab(0)
        }
    }

    /** Refresh the visibility of the batch import icon based on the config store */
    fun refreshBatchImportIcon() {
        // Any exception while reading the config or touching the views is swallowed here.
        kotlin.runCatching {
            if (CoinConfigStore.isOpenBatchImportOfFiles) {
                binding.ivBatchImport.visibility = View.VISIBLE
            } else {
                binding.ivBatchImport.visibility = View.GONE
                // Hiding the entry also hides its animated badge, which the polling observer could
                // otherwise leave visible.
                binding.ivBatchImportGif.visibility = View.GONE
            }
        }
    }

    /**
     * Messenger codes 10001, 10060, 10003 and 10031 only trigger a dashboard reload.
     */
    override fun initData() {
        // Reload the dashboard on these messenger events
        Messenger.getInstance().observe(this, 10001, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getCollectionDashboard()
            }
        })
        Messenger.getInstance().observe(this, 10060, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getCollectionDashboard()
            }
        })

        // This event reloads the dashboard and also returns to the logical first tab.
        Messenger.getInstance().observe(this, 10055, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getCollectionDashboard()
                selectTab(0)
            }
        })

        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getCollectionDashboard()
            }
        })

        Messenger.getInstance().observe(this, 10031, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getCollectionDashboard()
            }
        })

        // This event switches to the logical second tab without reloading.
        Messenger.getInstance().observe(this, 10032, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                selectTab(1)
            }
        })

        // Null emissions are ignored. The first non-null one builds the tabs and every later one
        // goes down the refresh path.
        viewModel.collectionDashboardLiveData.observe(this) { info ->
            info ?: return@observe
            binding.skeletonLayout.hideSkeleton()
            binding.skeletonLayout.visibility = View.GONE
            if (showTrends == null){
                setupViewPagerTabs(true, info.showTrends ?: false)
            }else{
                setupViewPagerTabs(false, info.showTrends ?: false)
            }
            updateDashboardValues(LocalStore.getDefault().getBool("sp_collect_dashboard_price_eye_close",false), info)
            // Tab text indexes shift by one when trends occupies position 0. This must run after
            // setupViewPagerTabs so that showTrends matches the pager currently installed.
            if (showTrends == true){
                binding.fancyTabBar.setTabText(1, buildCompleteSetsTabTitle())
                binding.fancyTabBar.setTabText(2, buildAllTabTitle())
            }else{
                binding.fancyTabBar.setTabText(0, buildCompleteSetsTabTitle())
                binding.fancyTabBar.setTabText(1, buildAllTabTitle())
            }

            // Show the remaining-count banner when both its texts are present
            if (ObjectUtils.isNotEmpty(info.bannerText) && ObjectUtils.isNotEmpty(info.bannerTextReplaceText)){
                binding.cvCollectRemainingCount.visibility = View.VISIBLE
                // setColorSpan highlights bannerTextReplaceText inside bannerText. The click
                // listener is set again on every emission.
                val sb = SpannableStringBuilder(info.bannerText)
                binding.tvCollectRemainingCount.text = sb.setColorSpan(info.bannerText, info.bannerTextReplaceText, Color.parseColor("#FFFF9924"), true)
                binding.tvCollectRemainingCount.setOnSafeClick {
                    // The report config value is set before the purchase screen is launched with
                    // argument 2.
                    ReportConfigUtil.config = "23"
                    SubscriberOpenVipActivity.start(context, 2)
                }
            }else{
                binding.cvCollectRemainingCount.visibility = View.GONE
            }
        }

        // Observe the status of batch import tasks
        batchVerifyViewModel?.pollingStatus?.observe(this) { taskData ->
            if (CoinConfigStore.isOpenBatchImportOfFiles){
                if ((taskData as? ImportTaskStatusBean)?.taskInfo?.status == "10") {
                    binding.ivBatchImportGif.visibility = View.VISIBLE
                }else{
                    binding.ivBatchImportGif.visibility = View.GONE
                }
            }
        }

        // Initialize GIF Animation
        binding.ivBatchImportGif.loadAsGif(R.drawable.ic_gif_batch_import)
    }

    /**
     * Maps a logical index onto a real tab position. With trends, 0 goes to 1 and 1 goes to 2;
     * without trends, 0 goes to 0 and 1 goes to 1. Any other index selects nothing.
     */
    fun selectTab(index: Int) {
        if (showTrends == true) {
            when (index) {
                0 -> {
                    binding.fancyTabBar.selectTab(1)
                }
                1 -> {
                    binding.fancyTabBar.selectTab(2)
                }
            }
        } else {
            when (index) {
                0 -> {
                    binding.fancyTabBar.selectTab(0)
                }
                1 -> {
                    binding.fancyTabBar.selectTab(1)
                }
            }
        }
    }

    override fun initView() {

        setStatusBarSpanHeight(binding.statusBarSpan)

        // Initialize BatchVerifyViewModel
        batchVerifyViewModel = ViewModelProvider(this).get(BatchVerifyViewModel::class.java)

        binding.skeletonLayout.showSkeleton()

        // A limit of 4 is above the largest tab count of 3, so every page stays alive rather than
        // being destroyed when off screen.
        binding.viewPager.offscreenPageLimit = 4
        binding.fancyTabBar.setTabMode(0)

        val normalColor = Color.parseColor("#656979")
        val selectedColor = Color.parseColor("#040A23")
        binding.fancyTabBar.setTextColors(normalColor, selectedColor)

        val normalStyle = Typeface.NORMAL
        val selectedStyle = Typeface.BOLD
        binding.fancyTabBar.setTextTypefaces(normalStyle, selectedStyle, true)
        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            override fun onItemSelected(tabItem: FancyTabWidget.TabItem, index: Int) {
                // Tell the "All" fragment whether its tab is the selected one
                if (showTrends == true){
                    // The All fragment is told whether its tab is selected, looked up at position
                    // 2 or 1 depending on the current tab set.
                    val all = pagerAdapter?.getCachedFragment(2) as? CollectionAllFragment
                    all?.setSelectMode(index == 2)
                }else{
                    val all = pagerAdapter?.getCachedFragment(1) as? CollectionAllFragment
                    all?.setSelectMode(index == 1)
                }

                // Add vibration feedback when switching tabs
                ShockUtil.vibrate(hostActivity)
                // Rapid switches cancel earlier checks. After 200 ms, if the selected label is the
                // trends string and the user is not logged in, a dialog appears whose callback
                // moves to logical tab 0.
                tabSwitchCancelable?.cancel()
                tabSwitchCancelable = binding.fancyTabBar.postDelayedTask(200) {
                    val selectedTabItem = binding.fancyTabBar.getSelectedTabItem()
                    if (selectedTabItem?.label == getString(R.string.app_my_sc_trends) && !LoginUtil.isLoggedIn()) {
                        hostActivity?.let {
                            LoginTrendsTipsDialog(it) { selectTab(0) }.show()
                        }
                    }
                }
            }
        })

        binding.ivSearch.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.ivSearch){
                CatalogSearchCenterActivity.start(hostActivity, CatalogSearchResultActivity.getSceneCollection())
            }
        }

        // Set the entry event of the batch import icon
        binding.ivBatchImport.setOnSafeClick {
            BatchTaskMainActivity.launch(hostActivity)
        }

        binding.viewValueEyeIcon.setOnSafeClick {
            // Inverts the stored flag. Before the first dashboard arrives this returns early, and
            // the flag stays unchanged because only updateDashboardValues persists it.
            val eyeClose = !LocalStore.getDefault().getBool("sp_collect_dashboard_price_eye_close",false)
            val dataInfo = viewModel.collectionDashboardLiveData.value ?: return@setOnSafeClick
            updateDashboardValues(eyeClose,dataInfo)
        }

        binding.viewProfitIcon.setOnSafeClick {
            // hostActivity is force-unwrapped, so this throws if no host activity is attached.
            val dialog = CommonTextDialog(hostActivity!!).apply {
                setTitleText(getString(R.string.app_my_sc_how_profit_is_calculated))
                setContentText(getString(R.string.app_my_sc_profit_value_cost_n_if_you_don_t_enter_a_purchase_price_cost_is_based))
                setCloseVisible(false)
                // The left button gets empty text and only the OK button is shown.
                setLeftButton("")
                setRightButton(getString(R.string.OK))
                showRightButton()
            }
            dialog.show()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The dashboard is reloaded each time the fragment becomes visible again through hide and
        // show.
        if (!hidden) {
            viewModel.getCollectionDashboard()
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while the fragment is paused and restarts in onResume.
        batchVerifyViewModel?.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        refreshBatchImportIcon()
        // Polling is resumed and restarted, then the dashboard reload runs on every resume.
        batchVerifyViewModel?.resumePolling()
        batchVerifyViewModel?.startStatusPolling()
        viewModel.getCollectionDashboard()
    }

    /**Refresh the currently displayed Fragment*/
    fun refreshCurrentFragment() {
        kotlin.runCatching {
            // Only the page currently shown is refreshed, and only if it implements
            // IAutoRefreshListener; failures are swallowed.
            val currentFragment = pagerAdapter?.getCachedFragment(binding.viewPager.currentItem)
            (currentFragment as? IAutoRefreshListener)?.onAutoRefresh()
        }
    }

    fun collapseAppBar(){
        // The collapse is skipped once y has reached -totalScrollRange. For example, with a range
        // of 300, y at -120 triggers an animated collapse, while y at -300 does nothing.
        if (binding.appBarLayout.y > -binding.appBarLayout.totalScrollRange){
            binding.appBarLayout.setExpanded(false, true)
        }
    }
}
