/*
 * Builds the user-centre screen: a header with avatar, nickname, balance and badges sits above a
 * ViewPager of four tab pages that is driven by a FancyTabWidget. initData subscribes to the view
 * model's LiveData results and to Messenger events. Those events repaint the badges, reload user
 * info or switch tabs. initView wires the click handlers and builds the pages, and onResume
 * redraws the header for the current login state and requests banners. The tab listener, the
 * Messenger handlers and refreshCurrentPage all reach pages through pagerAdapter by index 0 to 3,
 * so the order of the tab list is a shared contract.
 */
package com.meldelor.coin.client.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.community.ContributionRankingListActivity
import com.meldelor.coin.client.activity.transaction.AddedAddressActivityV2
import com.meldelor.coin.client.activity.transaction.EmailGuideActivity
import com.meldelor.coin.client.activity.user.EditUserInfoActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.bean.user.RedeemCodeBean
import com.meldelor.coin.client.bean.user.RedeemEntryStatusBean
import com.meldelor.coin.client.databinding.FragmentMyV2Binding
import com.meldelor.coin.client.dialog.pay.RedemptionCodeDialog
import com.meldelor.coin.client.fragment.catalog.wishlist.WishListFragment
import com.meldelor.coin.client.fragment.transaction.SellerCollectListFragment
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.client.util.GoogleUtil
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.resource.ResourceBitsUtils
import com.meldelor.coin.client.util.transaction.RedPointUtils
import com.meldelor.coin.client.viewmodel.CoinRecognitionUserCenterViewModel
import com.meldelor.coin.client.viewmodel.MainActivityViewModel
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.google.login.AnonymousLoginUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.login.bean.UpdateUserInfo
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

/**
 * The type parameters fix the view model and the binding class. The same viewModel is later cast
 * to ResourceBitsViewModel for the banner helper.
 */
class MyFragmentV2: BaseFragment<CoinRecognitionUserCenterViewModel,FragmentMyV2Binding>() {



    /**
     * Assigned in initView and null before that, so every lookup through it uses ?. and does
     * nothing until the pages exist.
     */
    private var pagerAdapter : BaseVpFragmentAdapter? = null

    /**
     * Taken from hostActivity's ViewModelProvider, so it is the activity-scoped instance shared
     * with the host and its download progress LiveData. It stays null if hostActivity is null when
     * initView runs.
     */
    private var mainViewModel: MainActivityViewModel? = null


    /**
     * Built on first use in onResume rather than at construction, because createResourceBitsUtils
     * reads viewLifecycleOwner, which exists only after the view is created.
     */
    private val resourceBitsUtils: ResourceBitsUtils by lazy {
        createResourceBitsUtils()
    }

    /**
     * The LiveData observers use the fragment as owner. The as? casts turn a value of the wrong
     * type into null, and each handler treats null as no data. The entry-status request and the
     * first badge paint happen after the observers are registered.
     */
    override fun initData() {
        viewModel.getUpdateUserInfoResult().observe(this) { updateUserInfo ->
            onUserInfoUpdated(updateUserInfo as? UpdateUserInfo)
        }
        viewModel.getRedeemCodeResult().observe(this) { redeemCodeBean ->
            onRedeemCodeResult(redeemCodeBean as? RedeemCodeBean)
        }
        viewModel.getRedeemEntryStatus().observe(this) { redeemEntryStatusBean ->
            updateRedemptionEntry(redeemEntryStatusBean as? RedeemEntryStatusBean)
        }
        viewModel.redeemEntryStatus()
        updateRedPoints()
        // These observers are bound to the fragment, so they stay registered when the view is
        // recreated; the binding is kept across views.
        Messenger.getInstance().observe(this,
            10016,
                    object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    updateRedPoints()
                }
            })
        Messenger.getInstance().observe(this,
            10055,
            object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    RedPointUtils.updateRedPoint()
                }
            })
        Messenger.getInstance().observe(this,
            10003,
            object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    // Repeats the logged-in header refresh from onResume, then updateUserInfo
                    // fetches fresh data, which arrives in onUserInfoUpdated.
                    FissionUtil.setAvatarWithPendant(binding.ivUserHead, R.mipmap.util_ic_launcher_circle)
                    binding.tvUserName.text = UserInfoStore.getUserInfo()?.nickname
                    binding.myTabHeaderView.visibility = View.VISIBLE
                    viewModel.updateUserInfo()
                    RedPointUtils.updateRedPoint()
                }
            }
        )
        Messenger.getInstance().observe(this,
            10020,
            object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    // The result comes back through getUpdateUserInfoResult to onUserInfoUpdated.
                    viewModel.updateUserInfo()
                }
            }
        )
        Messenger.getInstance().observe(this,
            10027,
            object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    // The event is sticky, so it is cleared here first; otherwise a later
                    // observer, such as a new instance of this fragment, would receive it again
                    // and jump back to this tab.
                    Messenger.getInstance().removeSticky(10027)
                    binding.fancyTabBar.selectTab(0)
                }
            }
        )
        Messenger.getInstance().observe(this,
            10040,
            object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    // Cleared before acting so the sticky event switches to the appraisal tab only
                    // once and does not reload it again after the fragment is recreated.
                    Messenger.getInstance().removeSticky(10040)
                    // Index 1 is CoinAppraisalListFragment in the list built in initView. If that
                    // page has not been created, the cast yields null and no reload happens.
                    binding.fancyTabBar.selectTab(1)
                    (pagerAdapter?.getCachedFragment(1) as? CoinAppraisalListFragment)?.reloadFirstPage()
                }
            }
        )
        Messenger.getInstance().observe(this,
            10045,
            object : Observer(){
                override fun onReceive(bundle: Bundle) {
                    // Same clear-then-select pattern as the two handlers above, here targeting
                    // index 2, the WishListFragment page.
                    Messenger.getInstance().removeSticky(10045)
                    binding.fancyTabBar.selectTab(2)
                }
            }
        )
    }

    /**
     * Sets up the header clicks, the four-page pager and the tab bar. pagerAdapter is assigned
     * here, and the Messenger handlers from initData depend on it to reach cached pages.
     */
    override fun initView() {

        hostActivity?.let { act ->
            mainViewModel = ViewModelProvider(act).get(MainActivityViewModel::class.java)
        }
        // Each progress value goes to onGeminiNanoProgress.
        mainViewModel?.getDownloadProgressLiveData()?.observe(this) { progress ->
            onGeminiNanoProgress(progress)
        }

        setStatusBarSpanHeight(binding.viewStatusBar)

        binding.ivSetting.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.ivSetting) {
                WptRouterUtil.newRouter("/client/CoinUserCenterActivity").navigate(hostActivity)
            }
        }
        binding.ivMessage.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.ivMessage){
                UserMessageActivity.start(hostActivity)
            }
        }
        binding.ivUserHead.setOnSafeClick {
            // A valid token opens profile editing; otherwise Google sign-in starts. Its result
            // callback is empty, so the header is not updated here but by onResume or event 10003.
            if (LoginUtil.isTokenValid()){
                EditUserInfoActivity.start(hostActivity)
            }else{
                hostActivity?.let { fragmentActivity ->
                    GoogleLoginUtil(fragmentActivity).signIn { isSignSuccess->
                    }
                }
            }
        }

        binding.tvUserName.setOnSafeClick {
            // Forwards to the avatar's handler so the name and the avatar share the same login
            // check.
            binding.ivUserHead.performClick()
        }


        // A limit of 4 is more than the page count minus one, so the ViewPager keeps all four
        // pages once they have been created.
        binding.viewPager.offscreenPageLimit = 4

        // Pages and titles are matched by position. These indices are the ones used by
        // refreshCurrentPage, the tab listener and the tab-switching Messenger handlers.
        val tabFragment = arrayListOf(RecognitionHistoryFragment(), CoinAppraisalListFragment(), WishListFragment(),SellerCollectListFragment())
        val tabTitles = arrayListOf(getString(R.string.History), getString(R.string.Appraisal), getString(R.string.Wishlist),getString(R.string.Follow))
        pagerAdapter = BaseVpFragmentAdapter(childFragmentManager, tabFragment, tabTitles)
        binding.viewPager.adapter = pagerAdapter

        binding.fancyTabBar.setTabMode(0)
        binding.fancyTabBar.setTextColors(Color.parseColor("#656979"), Color.parseColor("#040A23"))
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener(){
            override fun onItemSelected(tabItem: FancyTabWidget.TabItem, index: Int) {
                // Batch selection is only available while the history tab is shown
                val fragment = pagerAdapter?.getCachedFragment(0) as? RecognitionHistoryFragment
                // If the history page has not been created yet, the cast gives null and the call
                // is skipped.
                fragment?.batchSelectHelper?.setDialogVisible(index == 0)
                ShockUtil.vibrate(hostActivity)
            }
        })

        // Opens the code dialog; the entered code goes to viewModel.redeemCode, and its outcome
        // comes back to onRedeemCodeResult.
        binding.ivRedemptionCode.setOnSafeClick {
            submitRedemptionCode()
        }

        binding.ivContributionValue.setOnSafeClick {
            ContributionRankingListActivity.start(hostActivity)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible triggers a refresh; hiding does nothing extra.
        if (!hidden) {
            RedPointUtils.updateRedPoint()
        }
    }

    override fun onResume() {
        super.onResume()
        GoogleBillingStateUtil.refreshSubscribeStatus()
        // With a valid token, the stored avatar and nickname are shown at once and updateUserInfo
        // fetches fresh data. Without one, the default icon, a Log in label and a hidden tab
        // header are shown.
        if (LoginUtil.isTokenValid()) {
            FissionUtil.setAvatarWithPendant(binding.ivUserHead, R.mipmap.util_ic_launcher_circle)
            binding.tvUserName.text = UserInfoStore.getUserInfo()?.nickname
            binding.myTabHeaderView.visibility = View.VISIBLE
            viewModel.updateUserInfo()
        } else {
            binding.ivUserHead.setHeadImgRes(R.mipmap.util_ic_launcher_circle)
            binding.tvUserName.text = getString(R.string.Log_in)
            binding.myTabHeaderView.visibility = View.GONE
        }
        // Banners are requested only while the fragment is visible. The false flag and the mine
        // key are passed through to ResourceBitsUtils, and the returned list fills blindBoxBanner.
        if (!isHidden) {
            resourceBitsUtils.request(false, "mine") { banners ->
                binding.blindBoxBanner.setItems(banners, "mine")
            }
        }
    }

    private fun onUserInfoUpdated(updateUserInfo: UpdateUserInfo?) {
        // ObjectUtils.isNotEmpty is false for null, so a failed cast in initData leaves the header
        // untouched. Otherwise the data is stored and then sets the tab list, the relist notice
        // and the tip visibility. The click lambdas capture this updateUserInfo and are replaced
        // on each update.
        if (ObjectUtils.isNotEmpty(updateUserInfo)) {
            AnonymousLoginUtil.updateStoredUserInfo(updateUserInfo)
            FissionUtil.setAvatarWithPendant(binding.ivUserHead, R.mipmap.util_ic_launcher_circle)
            binding.myTabHeaderView.setTabListVisible(updateUserInfo?.hasTrdGoods)
            binding.tvRelistGoods.visibility = if (updateUserInfo?.topNoticeShow == true) View.VISIBLE else View.GONE
            binding.tvRelistBtn.setOnSafeClick {
                EmailGuideActivity.start(requireActivity(), updateUserInfo?.goodsUri)
            }
            binding.relistTipRoot.visibility =
                if (ObjectUtils.isNotEmpty(updateUserInfo?.topNoticeText)) View.VISIBLE else View.GONE
            binding.relistTip.text = updateUserInfo?.topNoticeText ?: null
            binding.relistTipRoot.setOnSafeClick {
                // The tap opens the address screen only when an order URI is present; otherwise it
                // does nothing.
                if (ObjectUtils.isNotEmpty(updateUserInfo?.emptyAddressOrderUri)) {
                    AddedAddressActivityV2.start(hostActivity, updateUserInfo?.emptyAddressOrderUri)
                }
            }
        }
    }

    private fun onRedeemCodeResult(redeemCodeBean: RedeemCodeBean?) {
        // Null results are dropped. The message toast is scheduled 200 ms later, while the type
        // action runs at once. Type 1 opens the redeem page only with a non-empty rewardCode, and
        // type 2 opens ApplyAppraisalActivity only when alreadyClaimed is true. Any other type
        // only shows the message.
        redeemCodeBean ?: return
        runDelayedUntilDestroy(200) {
            showRedeemMessage(redeemCodeBean)
        }
        when (redeemCodeBean.type) {
            1 -> {
                if (ObjectUtils.isNotEmpty(redeemCodeBean.rewardCode)) {
                    GoogleUtil.openRedeemPage(hostActivity, redeemCodeBean.rewardCode)
                }
            }

            2 -> {
                if (redeemCodeBean.alreadyClaimed == true) {
                    ApplyAppraisalActivity.start(hostActivity, null, null, true)
                }
            }
        }
    }

    private fun showRedeemMessage(redeemCodeBean: RedeemCodeBean) {
        // Uses ContextHolder.application rather than the host activity as the toast context.
        FancyToast.show(ContextHolder.application, redeemCodeBean.message)

    }

    private fun updateRedemptionEntry(redeemEntryStatusBean: RedeemEntryStatusBean?) {
        // Only an explicit true shows the button; a null bean or a null showEntry hides it.
        binding.ivRedemptionCode.setVisibleOrGone(redeemEntryStatusBean?.showEntry == true)
    }

    private fun submitRedemptionCode() {
        // Returns early without a host activity. Otherwise the dialog's callback sends the code,
        // with a null code turned into an empty string by orEmpty.
        hostActivity ?: return
        RedemptionCodeDialog(hostActivity!!) { code ->
            viewModel.redeemCode(code.orEmpty())
        }.show()
    }

    /**
     * Acts on the page at the pager's current index: page 0 gets refreshCoinTab and the others get
     * finishRefresh. runCatching discards any exception, and a page not yet created gives null and
     * is skipped.
     */
    fun refreshCurrentPage() {
        runCatching {
            when (binding.viewPager.currentItem) {
                0 -> (pagerAdapter?.getCachedFragment(0) as? RecognitionHistoryFragment)?.refreshCoinTab()
                1 -> (pagerAdapter?.getCachedFragment(1) as? CoinAppraisalListFragment)?.finishRefresh()
                2 -> (pagerAdapter?.getCachedFragment(2) as? WishListFragment)?.finishRefresh()
                3 -> (pagerAdapter?.getCachedFragment(3) as? SellerCollectListFragment)?.finishRefresh()
            }
        }
    }

    private fun onGeminiNanoProgress(progress: Int?) {
        // For example, 42 shows the panel with the bar at 42 and the text 42%, and 100 hides the
        // panel. Null changes nothing, so the last state stays on screen.
        when (progress) {
            100 -> {
                binding.llGeminiNano.visibility = View.GONE
            }
            null -> {}
            else -> {
                binding.llGeminiNano.visibility = View.VISIBLE
                binding.progressBarGeminiNano.progress = progress
                binding.tvGeminiNanoProgress.text = "$progress%"
            }

        }
    }

    private fun createResourceBitsUtils(): ResourceBitsUtils {
        // The as cast throws ClassCastException if the view model is not a ResourceBitsViewModel.
        return ResourceBitsUtils(viewLifecycleOwner, viewModel as ResourceBitsViewModel)
    }

    /**
     * Each badge is either a small dot or nothing. The balance and the pending-order counts are
     * copied from RedPointUtils' current values, so calling this again simply repaints from the
     * latest data.
     */
    private fun updateRedPoints() {
        if (RedPointUtils.hasMessageRedPoint()) {
            binding.messageRedPoint.setPointStyle(PointStyle.DOT_SMALL)
        } else {
            binding.messageRedPoint.setPointStyle(PointStyle.NONE)
        }

        if (RedPointUtils.hasContributionRedPoint()) {
            binding.contributionValueRedPoint.setPointStyle(PointStyle.DOT_SMALL)
        } else {
            binding.contributionValueRedPoint.setPointStyle(PointStyle.NONE)
        }
        binding.myTabHeaderView.updateBalance(
            RedPointUtils.getWaitSettleBalance(),
            RedPointUtils.shouldShowRedPoint()
        )
        binding.myTabHeaderView.updateCounts(
            RedPointUtils.getSoldPendingOrderCount(),
            RedPointUtils.getPurchasesPendingOrderCount()
        )
    }
}
