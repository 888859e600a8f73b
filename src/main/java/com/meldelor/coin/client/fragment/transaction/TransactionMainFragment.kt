/*
 * Hosts the marketplace home screen: a search bar, a message icon with a red dot, a create-post
 * button, a banner, and a tab bar whose pages each show a goods list. Tags arrive from the view
 * model's recommendTagData and rebuild the pager and tab bar. The create-post button triggers
 * viewModel.checkOrder, and its reply comes back through checkOrderData. That reply decides
 * whether to show an overdue-order dialog, show an auction-limit dialog, or go to publishing,
 * offering a stored draft first when one exists. The companion dialogs open the target screens
 * only when the user confirms.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.activity.transaction.category.GoodsCategoryActivity
import com.meldelor.coin.client.activity.transaction.category.ProductsSearchHistoryActivity
import com.meldelor.coin.client.activity.transaction.products.PublishGoodsListActivity
import com.meldelor.coin.client.activity.transaction.products.PublishProductsActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.adapter.BaseVp2PagerStateFragmentAdapter
import com.meldelor.coin.client.bean.transation.CheckOrderBean
import com.meldelor.coin.client.bean.transation.GoodsManageDetailBean
import com.meldelor.coin.client.bean.transation.RecommendTagListBean
import com.meldelor.coin.client.bean.transation.TabTagBean
import com.meldelor.coin.client.databinding.FragmentTransactionMainBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.util.resource.ResourceBitsUtils
import com.meldelor.coin.client.util.transaction.RedPointUtils
import com.meldelor.coin.client.viewmodel.transaction.products.TransactionMainViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class TransactionMainFragment : BaseFragment<TransactionMainViewModel, FragmentTransactionMainBinding>() {

    /**
     * Stays null until the first tag list loads, and is replaced by a new adapter on every load;
     * reloadCurrentTab reads it to find the visible page.
     */
    private var pagerAdapter: BaseVp2PagerStateFragmentAdapter? = null

    /**
     * Set in initView only when a host activity exists; while it is null, tapping the message icon
     * without a valid token does nothing.
     */
    private var googleLoginUtil: GoogleLoginUtil? = null

    /**
     * Gives page count, page titles and each page's tabScene; every lookup uses getOrNull, so a
     * position past the end yields a null tag rather than an exception.
     */
    private var tagList: List<TabTagBean>? = null

    private var firstLoad: Boolean = true

    /**
     * Lazy so viewLifecycleOwner is first read in onResume, after the view exists; reading it
     * before the view is created throws IllegalStateException.
     */
    private val resourceBitsUtilsLazy = lazy {
        ResourceBitsUtils(viewLifecycleOwner, viewModel)
    }

    private val onClassifyClick: (View) -> Unit = singleClick@{ view: View ->
        // 分类
        AppReportManager.appReportClick("300035", null, "trade")
        GoodsCategoryActivity.start(hostActivity)
    }

    /**
     * With a valid token the message screen opens directly; otherwise sign-in runs first and its
     * result goes to onGoogleLoginResult.
     */
    private val onMessageClick: (View) -> Unit = singleClick@{ view: View ->
        // 消息
        if (LoginUtil.isTokenValid()) {
            UserMessageActivity.start(activity)
        } else {
            googleLoginUtil?.signIn {
              onGoogleLoginResult(it)
            }
        }
    }
    private fun onGoogleLoginResult(res:Boolean) {
        if (res) {
            UserMessageActivity.start(activity)
        } else {
            FancyToast.show(hostActivity, getString(R.string.login_failed))
        }
    }
    /**
     * With a valid token this only starts the check; the dialog or publish screen that follows is
     * chosen later in handleCheckOrderResponse, once checkOrderData emits.
     */
    private val onCreatePostClick: (View) -> Unit = singleClick@{ view: View ->
        // checkOrder
        if (LoginUtil.isTokenValid()) {
            viewModel.checkOrder()
        } else {
            hostActivity?.let { activity ->
                GoogleLoginUtil(activity).signIn(){}
            }
        }
    }

    private val onSearchClick: (View) -> Unit = singleClick@{ view: View ->
        // 搜索
        ProductsSearchHistoryActivity.start(hostActivity)
    }

    /**
     * Elements that are not ResourceBean are dropped; for example [bean, "x", bean] gives the
     * banner two items.
     */
    private fun onBlindBoxBannerUpdate(list: List<*>) {
        binding.blindBoxBanner.setItems(list.filterIsInstance<ResourceBean>(),"trade")
    }

    private fun refreshMessageRedPoint() {
        if (RedPointUtils.hasMessageRedPoint()) {
            binding.messageRedPoint.setPointStyle(PointStyle.DOT_SMALL)
        } else {
            binding.messageRedPoint.setPointStyle(PointStyle.NONE)
        }
    }

    /**
     * Public entry point for refreshing the visible tab. It is a no-op before tags load, because
     * pagerAdapter is null then, and also when the current page is not a
     * TransactionGoodsListFragment. runCatching swallows any exception, such as one from reading
     * binding while no view exists.
     */
    fun reloadCurrentTab() {
        runCatching {
            val fragment: TransactionGoodsListFragment? =
                pagerAdapter?.findFragment(binding.viewPager.currentItem) as? TransactionGoodsListFragment
            fragment?.autoRefresh()
        }
    }

    /**
     * A success response with a non-empty waitDeliveryOrderUri shows the overdue-order dialog and
     * stops there. Code 120010 shows the auction-limit dialog. Every other response, including a
     * success with no URI, goes on to the draft check and then to publishing.
     */
    private fun handleCheckOrderResponse(res: Response<*>) {
        if (res.isSuccess) {
            // ObjectUtils.isNotEmpty is false for both null and an empty string, so a blank URI
            // falls through to publishing.
            if (ObjectUtils.isNotEmpty((res.data as? CheckOrderBean)?.waitDeliveryOrderUri)) {
                hostActivity?.let { activity ->
                    showOverdueOrderDialog(activity, (res.data as? CheckOrderBean)?.waitDeliveryOrderUri)
                }
                // Returning here keeps a pending order from also opening the publish flow.
                return
            }
        }
        // 拍卖数量已达上限
        if (res.code == 120010) {
            hostActivity?.let { activity ->
                showAuctionLimitDialog(activity)
            }
        } else {
            ReportConfigUtil.config = "51"
            // A draft saved under this key turns the plain publish launch into a Yes/No prompt; No
            // removes the draft, and Yes passes it to the publish screen.
            val bean = LocalStore.getDefault().getParcelable(
                "sp_products_draft_bean", GoodsManageDetailBean::class.java
            )
            if (ObjectUtils.isNotEmpty(bean)) {
                hostActivity?.let { activity ->
                    CommonTextDialog(activity)
                        .setTitleText(getString(R.string.You_have_an_item_that_s_not_fully_edited_Continue_))
                        .setLeftButton(getString(R.string.No), clickListener = {
                            clearDraftAndPublish()
                        }).setRightButton(getString(R.string.Yes), {
                            publishWithDraft(bean)
                        }).show()
                }
            } else {
                PublishProductsActivity.startActivity(hostActivity)
            }
        }
    }

    /**
     * Removing the key before launching means the next publish attempt will not ask about this
     * draft again.
     */
    private fun clearDraftAndPublish() {
        LocalStore.getDefault().removeKey("sp_products_draft_bean")
        PublishProductsActivity.startActivity(hostActivity)
    }

    private fun publishWithDraft(bean: GoodsManageDetailBean?) {
        PublishProductsActivity.startActivity(hostActivity, null, null, null, null, false, bean, false)
    }

    /**
     * A null result leaves the current tabs and adapter as they are.
     */
    private fun onRecommendTagsLoaded(bean: RecommendTagListBean?) {
        if (bean == null) {
            return
        }
        tagList = bean.tagListV2
        // Comparing with true treats a null flag as hidden.
        binding.tvClassify.setVisibleOrGone(bean.isShowCategory == true)
        // Rebuilt on each load, so a second emission replaces the pager and tab bar with the new
        // tag list.
        setupViewPager()
    }

    private fun getResourceBitsUtils() = resourceBitsUtilsLazy.value

    private fun setupViewPager() {
        pagerAdapter = object : BaseVp2PagerStateFragmentAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // A tag without a tabScene still gets a page, created with a null scene.
                val tag = tagList?.getOrNull(position)
                return TransactionGoodsListFragment.newInstance(tag?.tabScene)
            }

            override fun getItemCount(): Int {
                return tagList?.size ?: 0
            }
        }

        binding.fancyTabBar.setTabItemMaxWidth(Int.MAX_VALUE)
        // Keeps every tab's page alive, with a floor of 1 because ViewPager2 rejects 0. For
        // example, 5 tags give 5, and a null or empty list gives 1.
        binding.viewPager.offscreenPageLimit = (tagList?.size ?: 1).coerceAtLeast(1)
        binding.viewPager.adapter = pagerAdapter
        binding.fancyTabBar.setUpWithViewPager2(binding.viewPager, object : FancyTabWidget.ViewPager2PageTitleGenerator {
            override fun getPageTitle(position: Int): String {
                // A missing tag or name gives an empty title instead of null.
                return tagList?.getOrNull(position)?.name.orEmpty()
            }
        })
        binding.fancyTabBar.setTextColors(Color.parseColor("#656979"), Color.parseColor("#FFFFFF"))
        binding.fancyTabBar.setBackgroundResources(R.drawable.tab_transaction_unselect, R.drawable.tab_transaction_select)
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)

        // The category listener is attached only here, so the category button does nothing until
        // tags have loaded.
        binding.tvClassify.setOnSafeClick {
            onClassifyClick.invoke(it)
        }
        // Fires for each tab selection and sends the selected tag's tabScene, which may be null,
        // with the click report.
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            override fun onItemSelected(item: FancyTabWidget.TabItem, index: Int) {
                val tab = tagList?.getOrNull(index)
                val tabScene = tab?.tabScene
                AppReportManager.appReportClick(
                    "300034",
                    null,
                    "trade",
                    null,
                    null,
                    mutableMapOf<String, Any?>("tabScene" to tabScene)
                )
            }
        })
    }

    /**
     * The red point is set once now and again each time message 10016 arrives, while the fragment
     * lives.
     */
    override fun initData() {
        refreshMessageRedPoint()
        Messenger.getInstance().observe(
            this, 10016,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    refreshMessageRedPoint()
                }
            }
        )
        // A value that is not a RecommendTagListBean is cast to null and ignored by
        // onRecommendTagsLoaded.
        viewModel.recommendTagData.observe(this) {
            onRecommendTagsLoaded(
                it as? RecommendTagListBean
            )
        }
        // The request is sent after the observer above is registered, so the result has an
        // observer when it arrives.
        viewModel.getRecommendTagList()
        // This observer is bound to the fragment's own lifecycle, as the others are, so it stays
        // registered while the view is destroyed and recreated.
        viewModel.checkOrderData.observe(this) {
            handleCheckOrderResponse(it)
        }
    }

    override fun initView() {

        FirebaseAnalyticsUtil.reportFirstProcess("tran_page_show")

        // Creating this here, rather than as a field initializer, ties it to the activity the
        // fragment is attached to.
        hostActivity?.let { activity -> googleLoginUtil = GoogleLoginUtil(activity) }
        // Pads the layout by the status bar height so the top bar is not drawn under it.
        setStatusBarSpanHeight(binding.statusBarSpan)

        binding.ivMessage.setOnSafeClick(onMessageClick)
        binding.llCreatePost.setOnSafeClick(onCreatePostClick)
        binding.editText.setOnSafeClick(onSearchClick)
    }

    /**
     * Covers visits made by showing and hiding this fragment; onResume covers returns from other
     * screens. The banner is refreshed only in onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AppReportManager.appReportVisit("300010", "51")
        }
    }

    override fun onResume() {
        super.onResume()
        // The isHidden check stops a hidden fragment from reporting a visit or loading the banner
        // when its activity resumes.
        if (!isHidden) {
            AppReportManager.appReportVisit("300010", "51")
            // Runs on every visible resume, so the banner list is fetched again each time the
            // screen comes back.
            getResourceBitsUtils().request(false,"trade") {
                onBlindBoxBannerUpdate(it)
            }
        }
    }

    /**
     * Holds the dialog helpers that other screens can call with their own activity; each one acts
     * only when its right-hand button is pressed.
     */
    companion object {
        private fun openOrderDetail(context: AppCompatActivity, orderId: String?) {
            OrderDetailActivity.startActivity(context, orderId)
        }

        private fun openPublishGoodsList(context: AppCompatActivity) {
            PublishGoodsListActivity.start(context)
        }
        /**
         * Sets the shared report config before launching, so the subscription screen sees the
         * caller's reportSource.
         */
        private fun openVipSubscription(reportSource: String?, activity: AppCompatActivity) {
            ReportConfigUtil.config = reportSource
            SubscriberOpenVipActivity.start(activity, 5)
        }
        /**
         * Called from handleCheckOrderResponse with the waitDeliveryOrderUri value passed as
         * orderId.
         */
        fun showOverdueOrderDialog(context: AppCompatActivity, orderId: String?) {
            CommonTextDialog(context)
                .setTitleText(context.getString(R.string.You_have_an_overdue_order_Please_process_first))
                .setLeftButton(context.getString(R.string.Cancel))
                .setRightButton(context.getString(R.string.OK), {
                    openOrderDetail(context, orderId)
                }).show()
        }

        /**
         * Confirming opens the list of published goods; Cancel just closes the dialog.
         */
        fun showAuctionLimitDialog(context: AppCompatActivity) {
            CommonTextDialog(context)
                .setTitleText(context.getString(R.string.Auction_limit_reached_Please_manage_your_items))
                .setLeftButton(context.getString(R.string.Cancel))
                .setRightButton(context.getString(R.string.OK), {
                    openPublishGoodsList(context)
                }).show()
        }

        /**
         * Not called in this fragment; reportSource is stored in ReportConfigUtil.config only when
         * the user taps Subscribe.
         */
        fun showSubscribeDialog(
            context: AppCompatActivity,
            reportSource: String?,
        ) {
            CommonTextDialog(context)
                .setTitleText(context.getString(R.string.Subscribe_to_the_annual_membership_non_trial_to_sell_coins))
                .setLeftButton(context.getString(R.string.Cancel))
                .setRightButton(context.getString(R.string.Subscribe), {
                    openVipSubscription(reportSource, context)
                }).show()
        }
    }

}
