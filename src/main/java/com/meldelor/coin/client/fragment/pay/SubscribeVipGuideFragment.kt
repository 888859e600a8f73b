/*
 * Shows a subscription offer screen with a three-page auto-scrolling banner, a list of the
 * product's base plans, and a continue button whose label and trial note follow the selected plan.
 * initView takes the product from the host activity, trims its plans when no free trial is
 * available, and builds the list. Tapping a row or the button calls submitSubscribe, which sets
 * the shared listener on the billing singleton and launches the purchase. The listener picks the
 * offer token for the selected plan, and a completed purchase goes to the view model; initData
 * observes the result, reports it and closes the host. An already-owned product runs
 * restorePurchases instead.
 */
package com.meldelor.coin.client.fragment.pay

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberVipGuideActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.FragmentSubscriberVipGuideBinding
import com.meldelor.coin.client.util.pay.sub.SubscriberUiUtil
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.visibleOrGone
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.uikit.banner.FancyBanner
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import org.json.JSONObject

class SubscribeVipGuideFragment : BaseFragment<CoinPayViewModel, FragmentSubscriberVipGuideBinding>() {

    /**
     * Set from the host activity in initView, where its basePlanIdList may be replaced. The
     * listener and submitSubscribe read the chosen plan from it by selectedPlanIndex.
     */
    private var product: GoogleSubscribeProductBean? = null
    private var reportSource: String? = null
    /**
     * Copy of the product's plans that backs the list adapter. Its positions match
     * product.basePlanIdList because initSubList copies the list after any filtering.
     */
    private var basePlanList: ArrayList<GoogleSubscribeBasePlanBean> = arrayListOf()
    /**
     * Starts at -1, so submitSubscribe does nothing before initSubList runs. initSubList always
     * sets it to 0 or more, even for an empty list, which is why readers use getOrNull.
     */
    private var selectedPlanIndex: Int = -1
    /**
     * Kept so initData can read the productId from this purchase's JSON when the verification
     * result arrives.
     */
    private var purchase: Purchase? = null

    /**
     * Created once and set on the billing singleton before both a purchase and a restore, so both
     * flows call back into this object.
     */
    private val listener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
            override fun onAlreadyOwned() {
                super.onAlreadyOwned()
                // Handle already subscribed
                restorePurchases()
            }

            override fun getAccountId(): String? = null

            override fun getProductType(): String = BillingClient.ProductType.SUBS

            override fun getActivity(): AppCompatActivity = hostActivity!!

            override fun onSubscriptionPurchased(purchase: Purchase) {
                this@SubscribeVipGuideFragment.purchase = purchase
                // Subscription purchased successfully, pass it on for verification
                viewModel.googleProductBuyBySub(purchase)
            }

            /**
             * Makes two passes over the product's offers for the selected plan. The first pass
             * needs both the base plan id and the offer id to match. For a plan with basePlanId
             * "yearly" and offerId "trial", the "yearly"/"trial" entry wins over a plain "yearly"
             * entry. A plan with a null offerId matches only entries whose offerId is also null.
             */
            override fun getSubscriptionToken(subscriptionOfferDetailsList: List<ProductDetails.SubscriptionOfferDetails>?): String? {
                val basePlan =
                    product?.basePlanIdList?.getOrNull(selectedPlanIndex)
                if (basePlan != null && subscriptionOfferDetailsList != null) {
                    for (offerDetails in subscriptionOfferDetailsList) {
                        if (offerDetails.basePlanId == basePlan.basePlanId && offerDetails.offerId == basePlan.offerId) {
                            return offerDetails.offerToken
                        }
                    }
                }
                // Fallback when no exact pair exists: the first offer with the same base plan id
                // is used. Null is returned only when the index is out of range, the list is null,
                // or no entry shares the base plan id.
                if (basePlan != null && subscriptionOfferDetailsList != null) {
                    for (offerDetails in subscriptionOfferDetailsList) {
                        if (offerDetails.basePlanId == basePlan.basePlanId) {
                            return offerDetails.offerToken
                        }
                    }
                }
                return null
            }
        }
    }

    /**
     * Has a fixed three pages; this count must stay equal to the setCount(3) given to
     * dotIndicatorView in initTopBanner.
     */
    class BannerPagerAdapter : RecyclerView.Adapter<BannerPagerAdapter.BannerViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_subscriber_guide_banner,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = 3

        override fun onBindViewHolder(
            holder: BannerViewHolder,
            position: Int
        ) {
            // Every branch sets padding, image and text, because a recycled holder keeps whatever
            // its previous position set.
            when (position) {
                0 -> {
                    holder.imageView.setPadding(32.dp, 0, 32.dp, 0)
                    holder.imageView.setImageResource(R.drawable.bg_new_guide_center_2)
                    holder.textView.text =
                        holder.textView.context.getString(R.string._3D_COLLECTION_EXPORT)
                }

                1 -> {
                    holder.imageView.setPadding(32.dp, 0, 32.dp, 0)
                    holder.imageView.setImageResource(R.drawable.bg_new_guide_center_3)
                    holder.textView.text =
                        holder.textView.context.getString(R.string.ADVANTAGES)
                }

                2 -> {
                    // The third page clears the 32dp side padding that the first two pages apply,
                    // and shows its text on two lines.
                    holder.imageView.setPadding(0, 0, 0, 0)
                    holder.imageView.setImageResource(R.drawable.bg_new_guide_top_4)
                    holder.textView.text =
                        holder.textView.context.getString(R.string.Join_A_Family_Of)
                    holder.textView.append("\n")
                    holder.textView.append(
                        holder.textView.context.getString(R.string.One_Million_Users)
                    )
                }
            }

        }

        class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView = view.findViewById<ImageView>(R.id.ivBanner)
            val textView = view.findViewById<TextView>(R.id.tvBannerContent)
        }
    }


    override fun initView() {
        // Null when another activity hosts the fragment; the plan list then stays empty and
        // submitSubscribe returns early.
        product = (hostActivity as? SubscriberVipGuideActivity)?.productBean
        reportSource = getSourceId()
        initTopBanner()
        binding.tvTems.setOnSafeClick {
            JumpPageUtil.openWebPage(
                hostActivity, UrlConstants.termsOfUseUrl
            )
        }
        binding.tvPravicy.setOnSafeClick {
            JumpPageUtil.openWebPage(
                hostActivity, UrlConstants.privacyPolicyUrl
            )
        }
        // Checking the switch requests notification permission if it is missing, and the request's
        // second callback opens the system notification settings. The preference is sent as "1" or
        // "0" without waiting for the permission answer.
        binding.fancySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.fancySwitch.isChecked) {
                if (!WPTPermission.hasNotificationPermission(hostActivity)) {
                    WPTPermission.requestNotification(hostActivity, {

                    }, { _, _ ->
                        NotificationsUtil.openNotificationSettings(hostActivity)
                    })
                }
                viewModel.tryExpireNotice("1")
            } else {
                viewModel.tryExpireNotice("0")
            }
        }
        // The 1500 ms interval drops repeated taps, so a burst of taps starts only one purchase
        // launch.
        binding.tvSubscriberContinue.setOnSafeClickWithInterval(1500) { v ->
            submitSubscribe()
        }
        // When a free trial is available, every plan is offered and the reminder switch is shown.
        // Otherwise only plans without an offer id are kept.
        if (GooglePriceFormatUtil.isFreeTrialAvailable()) {
            binding.remindSwitch.isVisible = true
            initSubList()
        } else {
            product?.basePlanIdList = product?.basePlanIdList?.filter {
                it.offerId == null
            }?.toMutableList()
            // If the filter leaves nothing, the default yearly plan becomes the only entry, so the
            // list is not empty whenever a default exists.
            if (ObjectUtils.isEmpty(product?.basePlanIdList) && product?.defaultYearSubscription != null) {
                product?.basePlanIdList = arrayListOf(product!!.defaultYearSubscription!!)
            }
            binding.remindSwitch.isVisible = false
            initSubList()
        }
    }

    /**
     * Observed with the fragment as owner. Each result reports the purchase and finishes the host
     * activity.
     */
    override fun initData() {
        // purchase flow
        viewModel.googleProductBuyBySubLiveData.observe(this) { data ->
            val orderTxt = purchase?.originalJson
            // With no stored purchase, the productId is reported as an empty string; otherwise it
            // is read from the purchase's original JSON.
            val productId = if (orderTxt == null) {
                ""
            } else {
                JSONObject(orderTxt).optString("productId")
            }
            // Report purchase success
            AppReportManager.appReportClick(
                "1027",
                reportSource,
                null,
                productId,
                data?.orderId,
                null
            )
            hostActivity?.finish()
        }
    }

    /**
     * Called by the continue button, and by a row tap after the row has updated selectedPlanIndex.
     */
    private fun submitSubscribe() {
        val basePlan =
            product?.basePlanIdList?.getOrNull(selectedPlanIndex)
        // The click is reported before the guard, so it is sent even when nothing can be bought.
        // basePlanId is null when the index is out of range.
        AppReportManager.appReportClick(
            "1024",
            reportSource,
            null,
            basePlan?.basePlanId,
            null,
            null
        )
        // Returns without launching when no index has been set yet or the host activity supplied
        // no product.
        if (selectedPlanIndex == -1 || product == null) return
        (hostActivity as? SubscriberVipGuideActivity)?.markFromSubGuide()
        // The listener must be set before the launch, because the billing flow calls back into it
        // for the activity, the product type and the offer token.
        GoogleBillingUtil.getInstance().setListener(listener)
        GoogleBillingUtil.getInstance().launchPurchaseById(product?.productId)
    }

    private fun initTopBanner() {
        // The banner's own indicator is hidden; dotIndicatorView follows onBannerChanged instead.
        binding.fancyBanner.setIndicatorSize(0.dp)
        binding.fancyBanner.setIndicatorEnable(false)
        binding.fancyBanner.setOnBannerClickListener(object :
            FancyBanner.OnBannerClickListener {
            override fun onBannerClick(position: Int) {

            }

        })
        binding.fancyBanner.setInfinityScroll(true)
        binding.fancyBanner.setAutoPlayInterval(3000)
        binding.fancyBanner.setCustomAdapter(BannerPagerAdapter())
        binding.fancyBanner.setAutoPlay(true)
        binding.fancyBanner.setOnBannerChangedListener(object :
            FancyBanner.OnBannerChangedListener {
            override fun onBannerChanged(position: Int) {
                binding.dotIndicatorView.selectDot(position)
            }
        })
        // Initialize indicator
        binding.dotIndicatorView.setNormalSize(6.dp, 6.dp)
        binding.dotIndicatorView.setSelectedSize(16.dp, 6.dp)
        binding.dotIndicatorView.setDotMargin(6.dp)
        binding.dotIndicatorView.setCornerRadius(4.dp.toFloat())
        binding.dotIndicatorView.setCount(3)
    }

    /**
     * Rebuilds the list from product.basePlanIdList, so it must run after initView has finished
     * any filtering of that list.
     */
    private fun initSubList() {
        basePlanList.clear()
        // Preselects the first plan for which isFreeYearSub is true. A null list gives 0, and -1
        // from indexOfFirst is turned into 0 below. If only the second of three plans passes
        // isFreeYearSub, the index is 1.
        selectedPlanIndex =
            product?.basePlanIdList?.indexOfFirst { it.isFreeYearSub() } ?: 0
        if (selectedPlanIndex == -1) {
            selectedPlanIndex = 0
        }
        if (ObjectUtils.isNotEmpty(product?.basePlanIdList)) {
            basePlanList.addAll(product!!.basePlanIdList!!)
        }
        // Runs before the adapter is attached, so the button already matches the preselected plan
        // on first display.
        updateButtonState()
        hostActivity?.let { activity ->
            binding.rvSubList.setLinearLayoutManager(activity)
            binding.rvSubList.adapter = object : BaseSimpleAdapter<GoogleSubscribeBasePlanBean, BaseViewHolder>(
                activity,
                R.layout.item_subscriber_vip_free_guide,
                basePlanList
            ) {
                override fun convertItem(
                    helper: BaseViewHolder,
                    item: GoogleSubscribeBasePlanBean
                ) {
                    val clFreeGuideContent =
                        helper.getView<WPTShapeConstraintLayout>(R.id.clFreeGuideContent)
                    val ivChecked = helper.getView<ImageView>(R.id.ivChecked)

                    val tvSubVipGuideTitle = helper.getView<TextView>(R.id.tvSubVipGuideTitle)
                    val tvFreeFlag = helper.getView<TextView>(R.id.tvFreeFlag)
                    val priceBean = GooglePriceFormatUtil.getPriceBean(
                        product?.productId,
                        item.basePlanId,
                        item.offerId,
                    )
                    // Types 1 and 8 start from fixed literal prices and switch to the formatted
                    // price once the price helper returns one for this plan and offer.
                    when (item.type) {
                        3 -> {
                            tvSubVipGuideTitle.text = mContext.getString(R.string.WEEKLY)
                        }

                        2 -> {
                            tvSubVipGuideTitle.text = mContext.getString(R.string.MONTHLY)

                        }

                        1 -> {
                            tvSubVipGuideTitle.text =
                                tvSubVipGuideTitle.context?.getString(
                                    R.string.Just_format_year,
                                    "\$39.99"
                                )
                            if (ObjectUtils.isNotEmpty(priceBean?.subNormalPrice?.formattedPrice)) {
                                val s = tvSubVipGuideTitle.context
                                tvSubVipGuideTitle.text = s?.getString(
                                    R.string.Just_format_year,
                                    priceBean?.subNormalPrice?.formattedPrice.toString()
                                )
                            }

                        }

                        8 -> {
                            tvSubVipGuideTitle.text = "\$1.99"
                            if (ObjectUtils.isNotEmpty(priceBean?.subIntroPrice?.formattedPrice)) {
                                tvSubVipGuideTitle.text =
                                    priceBean?.subIntroPrice?.formattedPrice
                            }
                        }

                        4, 9 -> {
                            tvSubVipGuideTitle.text = mContext?.getString(R.string.Free)
                        }
                    }
                    // The free flag shows only for a plan that has an offer id and also passes
                    // isFreeYearSub.
                    tvFreeFlag.visibleOrGone(ObjectUtils.isNotEmpty(item.offerId) && item.isFreeYearSub())
                    // The highlight comes from selectedPlanIndex on each bind, so
                    // notifyDataSetChanged below redraws both the old and the new selection.
                    if (helper.layoutPosition == selectedPlanIndex) {
                        clFreeGuideContent.isSelected = true
                        tvSubVipGuideTitle.setTextColor(Color.parseColor("#FFB872"))
                        ivChecked.setImageResource(R.drawable.ic_subscriber_select_ok)
                    } else {
                        clFreeGuideContent.isSelected = false
                        tvSubVipGuideTitle.setTextColor(Color.parseColor("#FFFFFF"))
                        ivChecked.setImageResource(R.drawable.ic_subscriber_unselect)
                    }
                    // Selecting a row also starts the purchase at once, after the rows and the
                    // button have been refreshed for the new index.
                    clFreeGuideContent.setOnSafeClickWithInterval(1500) {
                        selectedPlanIndex = helper.layoutPosition
                        notifyDataSetChanged()
                        updateButtonState()
                        submitSubscribe()
                    }
                }
            }
        }
    }


    private fun updateButtonState() {
        // Returns with no change when the index is outside basePlanList, for example when the list
        // is empty and the index is 0.
        val basePlanBean =
            basePlanList.getOrNull(selectedPlanIndex) ?: return
        val priceBean =
            GooglePriceFormatUtil.getPriceBean(
                product?.productId,
                basePlanBean.basePlanId,
                basePlanBean.offerId,
            )
        // For types 1 and 4, an offer id switches the button to the free-trial label and fills the
        // note through the seven-day or three-day helper; without an offer id the note is hidden.
        // Any other type leaves the button and note as they were.
        when (basePlanBean.type) {
            1 -> {
                if (ObjectUtils.isNotEmpty(basePlanBean.offerId)) {
                    binding.tvSubscriberContinue.text =
                        getString(R.string.Try_For_Free)
                    SubscriberUiUtil.setSevenDayTrialText(binding.tvTryFreeTips, priceBean)
                } else {
                    binding.tvTryFreeTips.visibility = View.GONE
                    binding.tvSubscriberContinue.text = getString(R.string.Continue_1)
                }
            }

            4 -> {
                if (ObjectUtils.isNotEmpty(basePlanBean.offerId)) {
                    binding.tvSubscriberContinue.text =
                        getString(R.string.Try_For_Free)
                    SubscriberUiUtil.setThreeDayTrialText(binding.tvTryFreeTips, priceBean)
                } else {
                    binding.tvTryFreeTips.visibility = View.GONE
                    binding.tvSubscriberContinue.text = getString(R.string.Continue_1)
                }
            }

            // Type 8 always uses the intro-price note with the plain continue label.
            8 -> {
                SubscriberUiUtil.setFirstMonthIntroText(binding.tvTryFreeTips, priceBean)
                binding.tvSubscriberContinue.text = getString(R.string.Continue_1)
            }
        }
    }

    /**
     * Initialize Google Billing and restore purchase status
     */
    fun restorePurchases() {
        // runCatching swallows exceptions, both while starting the restore and inside its
        // callback, so a failure shows no error to the user.
        runCatching {
            showLoading()
            GoogleBillingUtil.getInstance().setListener(listener)
            // The callback dismisses the loading shown above and shows the restored or failed
            // toast according to isSubscribed. The toast uses the application context.
            GoogleBillingStateUtil.restoreSubscribe {
                runCatching {
                    dismissLoading()
                    if (GoogleBillingStateUtil.isSubscribed()) {
                        FancyToast.show(
                            ContextHolder.application,
                            getString(R.string.app_purchase_dy_restored)
                        )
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
}
