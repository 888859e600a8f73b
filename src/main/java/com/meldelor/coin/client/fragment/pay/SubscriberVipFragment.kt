/*
 * Shows a subscription purchase screen and runs its purchase and restore flows through the billing
 * helper. initView reads the fragment arguments and takes the product from the host activity.
 * initData relies on those values: it filters the product's base plans, shows either a single
 * yearly price or a two-column plan grid, and picks a default plan into selectedIndex.
 * startPurchase registers the shared listener before launching billing; the listener picks the
 * offer token for selectedIndex and hands a finished purchase to the view model. The view model's
 * LiveData then triggers the success report, a toast and closing the host activity.
 */
package com.meldelor.coin.client.fragment.pay

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.databinding.FragmentSubscriberVipBinding
import com.meldelor.coin.client.dialog.recognition.LoginTipsDialog
import com.meldelor.coin.client.util.pay.sub.SubscriberUiUtil
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManagerWithOrientation
import org.json.JSONObject

class SubscriberVipFragment : BaseFragment<CoinPayViewModel, FragmentSubscriberVipBinding>() {

    /**
     * Taken from the host activity in initView; initData may replace its basePlanIdList, and the
     * listener, grid and price text all read plans from that list by selectedIndex.
     */
    private var subscribeProduct: GoogleSubscribeProductBean? = null
    /**
     * Set by the listener before the view model call, so the purchase observer in initData can
     * read the product id from its JSON for reporting.
     */
    private var purchase: Purchase? = null

    private var reportSource: String? = null
    private var scrollbarType:String? = null

    private val dataSource = DataSource()
    /**
     * Index into subscribeProduct.basePlanIdList; -1 means nothing is selected, and startPurchase
     * then skips launching billing.
     */
    private var selectedIndex = -1

    /**
     * Lazy, so startPurchase and restorePurchases register one and the same listener instance.
     */
    private val listener by lazy { createListener() }

    /**
     * Chooses which top view showTopViewForSubType shows and, in bindProductView, the bottom
     * margin; initView reads it from arguments with 1 as default.
     */
    private var subType = 1
    private var fromSubGuide: Boolean? = false;

    private fun createListener(): GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
        return object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {

            /**
             * An already-owned subscription is treated as something to restore rather than buy
             * again.
             */
            override fun onAlreadyOwned() {
                super.onAlreadyOwned()
                restorePurchases()
            }

            override fun getAccountId(): String? {
                return null
            }

            /**
             * The field is stored first because the purchase observer in initData reads it once
             * the view model responds.
             */
            override fun onSubscriptionPurchased(purchase: Purchase) {
                this@SubscriberVipFragment.purchase = purchase
                viewModel.googleProductBuyBySub(purchase)
            }

            /**
             * Two passes over the offers of the selected plan. For a plan with basePlanId "yearly"
             * and a null offerId, the first pass returns an offer whose basePlanId is "yearly" and
             * whose offerId is also null; the second pass returns the first "yearly" offer of any
             * kind. It returns null when nothing is selected, the list is null or no basePlanId
             * matches.
             */
            override fun getSubscriptionToken(list: List<ProductDetails.SubscriptionOfferDetails>?): String? {
                val basePlan = subscribeProduct?.basePlanIdList?.getOrNull(selectedIndex)

                // 优先 basePlanId + offerId 同时匹配
                if (basePlan != null && list != null) {
                    for (item in list) {
                        if (item.basePlanId == basePlan.basePlanId &&
                            item.offerId == basePlan.offerId) {
                            return item.offerToken
                        }
                    }
                }

                // 至少有 basePlanId 匹配
                if (basePlan != null && list != null) {
                    for (item in list) {
                        if (item.basePlanId == basePlan.basePlanId) {
                            return item.offerToken
                        }
                    }
                }
                return null
            }

            override fun getProductType(): String {
                return BillingClient.ProductType.SUBS
            }

            /**
             * The !! throws if hostActivity is null when the billing helper asks for it.
             */
            override fun getActivity(): AppCompatActivity {
                return hostActivity!!
            }
        }
    }

    /**
     * Each known subType makes one top view visible; values outside 1 to 6 show none of them.
     */
    private fun showTopViewForSubType() {
        when (subType) {
            1, 6 -> {
                binding.topView1.visibility = View.VISIBLE
                binding.centerView.updateState(subType, null,subscribeProduct)
            }
            2, 3 -> {
                binding.topView2.visibility = View.VISIBLE
                binding.topView2.bindSubType(subType)
                // In this branch the value always equals subType. The result comes back through
                // subscriptionListLiveData, which initData observes.
                var type = if (subType == 2) 2 else 3
                viewModel.getSubscriptionList(type,scrollbarType)
            }
            4 -> {
                binding.topView3.visibility = View.VISIBLE
                binding.centerView.updateState(subType, null)
            }
            5 -> {
                binding.topView4.visibility = View.VISIBLE
                binding.flTopWhiteRoundedLine.visibility = View.GONE
                binding.bgBottomCommon.visibility = View.GONE
                binding.bgBottomFromTop4.visibility = View.VISIBLE
                binding.centerView.updateState(subType, null, subscribeProduct)
            }
        }
    }

    /**
     * Sets up the two-column plan grid; initData calls it after the data source is filled.
     */
    private fun initRecyclerView() {
        binding.rvSubscriber.setGridLayoutManagerWithOrientation(
            hostActivity!!,
            2,
            RecyclerView.VERTICAL
        )

        binding.rvSubscriber.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 在第一列添加左边距
                val position = parent.getChildAdapterPosition(view)
                // Even adapter positions form the left column and get a 24dp left inset; odd ones
                // get 12dp left and 24dp right. A position of -1 gives -1 % 2 == -1, so it takes
                // the else branch.
                if (position % 2 == 0) {  // 第一列
                    outRect.left = 24.dpToPx()
                } else {
                    outRect.left = 12.dpToPx()
                    outRect.right = 24.dpToPx()
                }
            }
        })

        binding.rvSubscriber.bindDataSource(dataSource)
        binding.rvSubscriber.registerItemType(
            GoogleSubscribeBasePlanBean::class.java,
            SubscriberUiUtil.HorizontalItemViewHolder::class.java,
            R.layout.item_subscriber_vip_horizontal
        ) { holder: SubscriberUiUtil.HorizontalItemViewHolder ->
            val isSelected = selectedIndex == holder.layoutPosition
            holder.bindData(isSelected, subscribeProduct?.productId,
                holder.data?.iconText)

            holder.itemView.setOnSafeClick {

                // A single tap both selects the plan and, at the end of this handler, starts the
                // purchase.
                selectedIndex = holder.layoutPosition
                // Redraws every item so the previously selected one loses its highlight.
                binding.rvSubscriber.refreshAdapter()

                val basePlanBean = subscribeProduct?.basePlanIdList?.getOrNull(selectedIndex)

                binding.tvTryFree.visibility = View.GONE
                SubscriberUiUtil.bindPriceText(subscribeProduct?.productId,basePlanBean, binding.tvTryFree);
                // The button reads "Try For Free" only when the plan has a non-empty offerId and
                // is a free yearly subscription.
                if (ObjectUtils.isNotEmpty(basePlanBean?.offerId) == true && basePlanBean?.isFreeYearSub() == true) {
                    binding.tvSubscriberContinue.text = getString(R.string.Try_For_Free);
                } else {
                    binding.tvSubscriberContinue.text =
                        getString(R.string.Continue_1);
                }
                //支付上报
                if (holder.data?.is7DaysFree() == true) {
                    AppReportManager.appReportClick("1004", reportSource)
                } else if (holder.data?.is3DaysFree() == true) {
                    AppReportManager.appReportClick("1012", reportSource)
                } else {
                    AppReportManager.appReportClick("1005", reportSource)
                }
                startPurchase()
            }
        }
    }

    /**
     * Used when the product has only a yearly plan. It shows one price line instead of the grid
     * and selects the first plan whose type is 1, 4 or 9. indexOfFirst gives -1 when none matches;
     * the 0 fallback applies only when the list itself is null.
     */
    private fun bindProductView(bean: GoogleSubscribeProductBean) {
        selectedIndex = bean.basePlanIdList?.indexOfFirst { basePlan ->
            basePlan.type?.let { type ->
                type == 1 || type == 4 || type == 9
            } ?: false
        } ?: 0

        // The content is placed 44dp from the top for subType 5 and 100dp otherwise.
        binding.llSubContentBottom.setTopMargin((if (subType == 5) 44 else 100).dpToPx())

        binding.remindSwitch.visibility = View.GONE
        binding.tvTryFree.visibility=View.VISIBLE
        // A fixed price is shown first and is replaced below only when the price lookup returns a
        // formatted price.
        var defaultText = getString(R.string.Just_format_year).format("$39.99")
        binding.tvTryFree.text=defaultText ;

        val productId = bean.productId
        val basePlanId =
            bean.basePlanIdList?.get(selectedIndex)?.basePlanId

        var priceBean = GooglePriceFormatUtil.getPriceBean(
            productId,
            basePlanId
        )

        val price = priceBean?.subNormalPrice?.formattedPrice
        // An empty or missing formatted price keeps the default text.
        if (ObjectUtils.isNotEmpty(price)) {
            defaultText = getString(R.string.Just_format_year).format(price)
            binding.tvTryFree.text = defaultText ;
        }

        binding.remindSwitch.visibility = View.GONE
        binding.tvSubscriberContinue.text = getString(R.string.Continue_1)

        val basePlanBean =
            subscribeProduct?.basePlanIdList?.getOrNull(selectedIndex)

        //支付上报
        AppReportManager.appReportOther("1001", reportSource)

        // Same trial-length split as the grid items, with report codes 1002, 1011 and 1010,
        // followed by the purchase.
        binding.tvSubscriberContinue.setOnSafeClickWithInterval(1500L) {
            //支付上报
            if (bean.basePlanIdList?.getOrNull(selectedIndex)
                    ?.is7DaysFree() == true
            ) {
                AppReportManager.appReportClick("1002", reportSource)
            } else if (bean.basePlanIdList?.getOrNull(selectedIndex)
                    ?.is3DaysFree() == true
            ) {
                AppReportManager.appReportClick("1011", reportSource)
            } else {
                AppReportManager.appReportClick("1010", reportSource)
            }

            startPurchase()
        }
    }

    /**
     * Always sends the 1024 report, even when the guard below stops the purchase.
     */
    private fun startPurchase() {
        // 订阅上报
        AppReportManager.appReportClick(
            "1024",
            reportSource,
            null,
            subscribeProduct?.basePlanIdList?.getOrNull(selectedIndex)?.basePlanId
        )

        // The listener is set before the launch so that billing callbacks reach this fragment's
        // selection and view model.
        if (selectedIndex != -1 && subscribeProduct != null) {
            (hostActivity as? SubscriberOpenVipActivity)?.markPurchased()
            GoogleBillingUtil.getInstance().setListener(listener)
            GoogleBillingUtil.getInstance().launchPurchaseById(subscribeProduct?.productId)
        }
    }

    /**
     * 订阅恢复
     */
    @SuppressLint("StringFormatInvalid")
    fun restorePurchases() {
        // Any exception here or in the callback is swallowed by runCatching; showLoading is paired
        // with dismissLoading inside the restore callback.
        runCatching {
            showLoading()
            GoogleBillingUtil.getInstance().setListener(listener)
            GoogleBillingStateUtil.restoreSubscribe {
                runCatching {
                    dismissLoading()
                    // On success it shows a toast, shows the login tips unless opened from the
                    // subscription guide, and finishes the host after 200ms. On failure it shows
                    // only a toast.
                    if (GoogleBillingStateUtil.isSubscribed()) {
                        FancyToast.show(
                            ContextHolder.application,
                            getString(R.string.app_purchase_dy_restored)
                        )
                       if( fromSubGuide != true ){
                           LoginTipsDialog.showDelayed();
                       }
                        runDelayedUntilDestroy(200L) {
                            hostActivity?.finish()
                        }
                    } else {
                        FancyToast.show(
                            ContextHolder.application,
                            getString(R.string.app_purchase_dy_failed)
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun initData() {
        WPTLogger.error("tag","是否有免费资格 = " + GooglePriceFormatUtil.isFreeTrialAvailable());

        // 1.用户没有免费资格，订阅列表去除免费试用具体版本
        if (GooglePriceFormatUtil.isFreeTrialAvailable() == false){
            // Keeps only plans whose offerId is null, so offer entries are dropped. For example, a
            // yearly base plan plus a yearly trial offer leaves just the base plan.
            subscribeProduct?.basePlanIdList = subscribeProduct?.basePlanIdList?.filterTo(ArrayList()) {
                it.offerId == null }
        }
        // 2.如果过滤后basePlanIdList为空，用默认年订阅兜底
        if (subscribeProduct?.basePlanIdList.isNullOrEmpty()) {
            // Used only when the list is null or empty, whether that comes from the filter or from
            // the product itself, and only when a default yearly plan exists.
            if (subscribeProduct?.defaultYearSubscription != null) {
                subscribeProduct?.basePlanIdList = arrayListOf(subscribeProduct!!.defaultYearSubscription!!)
            }
        }


        // Runs after filtering so the top and center views get the filtered product.
        showTopViewForSubType()

        subscribeProduct?.let { bean ->
            if (SubscriberUiUtil.hasOnlyYearlyPlan(bean)) {
                bindProductView(bean)
            }else{
                binding.rvSubscriber.visibility = View.VISIBLE;
                binding.llSubContentBottom.visibility = View.VISIBLE;
                binding.tvTryFree.visibility = View.GONE;

                // Cleared first so a repeated initData does not duplicate grid items.
                dataSource.clearItems()
                //寻找免费年订阅项为默认项
                selectedIndex =
                    bean.basePlanIdList?.indexOfFirst { basePlan -> basePlan.isFreeYearSub() }
                        ?: -1

                //找不到年订阅默认选中第一条
                if (selectedIndex < 0) {
                    // indexOfFirst gives -1 when there is no free yearly plan, and a null list
                    // also ends here, so the first row is selected.
                    selectedIndex = 0;
                }
                if (ObjectUtils.isNotEmpty(bean.basePlanIdList)) {
                    dataSource.addItems(bean.basePlanIdList!!)
                }
                // The item type is registered after the data is added, and the refresh below draws
                // the default selection.
                initRecyclerView()
                binding.rvSubscriber.refreshAdapter()

                val basePlanBean = subscribeProduct?.basePlanIdList?.getOrNull(selectedIndex)
                //年订阅价格
                SubscriberUiUtil.bindPriceText(subscribeProduct?.productId,basePlanBean, binding.tvTryFree);

                //支付上报
                AppReportManager.appReportOther("1003", reportSource)

                // The reminder switch is shown only for a free yearly plan with a non-empty
                // offerId, the same case in which the button reads "Try For Free".
                if (basePlanBean?.isFreeYearSub() == true) {
                    if (ObjectUtils.isNotEmpty(basePlanBean.offerId)) {
                        binding.tvSubscriberContinue.text = getString(R.string.Try_For_Free);
                        binding.remindSwitch.visibility = View.VISIBLE
                    } else {
                        binding.tvSubscriberContinue.text =
                            getString(R.string.Continue_1);
                        binding.remindSwitch.visibility = View.GONE
                    }
                } else {
                    binding.tvSubscriberContinue.text =
                        getString(R.string.Continue_1);
                    binding.remindSwitch.visibility = View.GONE
                }
            }
        }
        // Uses the fragment as lifecycle owner, as the observer below does.
        viewModel.googleProductBuyBySubLiveData.observe(this) {
            // The product id comes from the stored purchase's original JSON; it is an empty string
            // when no purchase has been stored.
            val productID =
                purchase?.originalJson?.let { json -> JSONObject(json).optString("productId") } ?: ""
            //支付上报
            AppReportManager.appReportClick(
                "1027",
                reportSource,
                null,
                productID,
                it?.orderId
            )

            // When not opened from the subscription guide, the login tips are shown before the
            // host activity is closed.
            FancyToast.show(ContextHolder.application, getString(R.string.Success))
            if( fromSubGuide != true){
                LoginTipsDialog.showDelayed();
            }
            hostActivity?.finish()
        }
        // Receives the list requested for subType 2 or 3 in showTopViewForSubType and passes it to
        // both top and center views.
        viewModel.subscriptionListLiveData.observe(this) {
            binding.topView2.setData(it?.list);
            binding.centerView.updateState(subType, it)
        }
    }

    override fun initView() {
        // Falls back to 1 when arguments are null or have no "subType".
        subType = arguments?.getInt("subType", 1) ?: 1;
        scrollbarType = arguments?.getString("scrollbarType");
        // Stays null when arguments are null; the checks against it use != true, so null behaves
        // like false.
        fromSubGuide = arguments?.getBoolean("fromSubGuide");
        reportSource = getSourceId()
        subscribeProduct = (hostActivity as? SubscriberOpenVipActivity)?.productBean
        // Each link gets a third of the screen width after a 40dp margin. For example, on a
        // 1080px-wide screen at density 3, (1080 - 120) / 3 = 320px.
        val maxLinkTextWeight =
            (ScreenUtils.getAppScreenWidth() - (40.dpToPx())) / 3
        binding.tvTems.maxWidth = maxLinkTextWeight
        binding.tvPravicy.maxWidth = maxLinkTextWeight

        binding.tvTems.setOnSafeClick {
            JumpPageUtil.instance.openWebPage(
                hostActivity,
                UrlConstants.termsOfUseUrl
            )
        }
        binding.tvPravicy.setOnSafeClick {
            JumpPageUtil.instance.openWebPage(
                hostActivity,
                UrlConstants.privacyPolicyUrl
            )
        }
        // The server notice is set to "1" right away, even while the notification permission
        // request or the settings page is still open.
        binding.fancySwitch.setOnCheckedChangeListener { _, _ ->
            when (binding.fancySwitch.isChecked) {
                true -> {
                    if (!WPTPermission.hasNotificationPermission(hostActivity)) {
                        WPTPermission.requestNotification(hostActivity, {

                        }, { permission, doNotPrompt ->
                            NotificationsUtil.openNotificationSettings(hostActivity)
                        })
                    }
                    viewModel.tryExpireNotice("1")
                }

                else -> {
                    viewModel.tryExpireNotice("0")
                }
            }
        }

        // Starts the purchase for whatever selectedIndex holds; the 1500ms interval limits
        // repeated taps.
        binding.tvSubscriberContinue.setOnSafeClickWithInterval(1500L) {
            startPurchase()
        }
    }

    override fun onDestroy() {
        // An exception from release is swallowed so that super.onDestroy still runs.
        runCatching {
            binding.topView1.release();
        }
        super.onDestroy()
    }
}
