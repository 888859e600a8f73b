/*
 * Shows the base plans of one subscription product, lets the user pick one, and starts a Google
 * Play purchase for the chosen plan. initData takes the product from a SubscriberOpenVipActivity
 * host, fills the shared DataSource with its basePlanIdList and preselects the first type-6 plan,
 * or index 0 if there is none. Two matched item types draw the rows: type 6 uses
 * FreeItemViewHolder, and types 5 and 7 use WeeklyItemViewHolder. Each row is highlighted when its
 * layout position equals selectedPosition. Continue passes the plan's basePlanId to
 * GoogleBillingUtil and reports a click event. A completed in-app purchase goes to the view model,
 * whose result shows a toast and closes the host activity.
 */
package com.meldelor.coin.client.fragment.pay

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.client.databinding.FragmentSubscriberVipV2Binding
import com.meldelor.coin.client.util.pay.GoogleBillingUtil
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.highlight
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.extensions.setOnThrottledClick
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerMatchedItemType
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.ViewHolderX

@Deprecated("Deprecated")
class SubscriberVipFragmentV2 :
    BaseFragment<CoinPayViewModel, FragmentSubscriberVipV2Binding>() {
    /**
     * Stays null unless the host is a SubscriberOpenVipActivity that returns a product; while it
     * is null, purchaseSelectedPlan and refreshSelection return at once.
     */
    private var selectedProduct: GoogleSubscribeProductBean? = null

    /**
     * Holds the base plan beans in basePlanIdList order, so adapter positions and list indexes are
     * the same numbers.
     */
    private val dataSource = DataSource()
    /**
     * -1 means no selection, and purchaseSelectedPlan ignores taps until initData sets a real
     * index.
     */
    private var selectedPosition = -1

    /**
     * Built on first use and then reused, so every purchase hands GoogleBillingUtil the same
     * listener object.
     */
    private val listenerLazy by lazy { createListener() }

    override fun initView() {
        val description = hostActivity?.getString(R.string.No_subscription_VIP_only_No_ads)
        val highlightText = hostActivity?.getString(R.string.No_subscription)
        // The full description and the substring to colour both come from string resources, and
        // the substring is passed to the highlight extension.
        binding.tvDes1.text = SpannableStringBuilder(description)
            .highlight(
                description,
                highlightText,
                Color.parseColor("#FFEEAD")
            )
        initRecyclerViews()
        binding.tvTems.setOnClick { JumpPageUtil.openWebPage(hostActivity, UrlConstants.termsOfUseUrl) }
        binding.tvPravicy.setOnClick { JumpPageUtil.openWebPage(hostActivity, UrlConstants.privacyPolicyUrl) }
        binding.tvRestore.setOnClick { }
    }

    override fun initData() {
        // The safe cast means any other host leaves the list hidden or shown as the layout sets
        // it, and Continue gets no handler.
        selectedProduct = (hostActivity as? SubscriberOpenVipActivity)?.getSubscribeProduct()
        if (selectedProduct != null) {
            binding.rvSubscriber.visibility = View.VISIBLE
            binding.llSubContentBottom.visibility = View.VISIBLE

            dataSource.clearItems()
            // Example: plan types [5, 6, 7] give pos 1. A list with no type 6 gives -1, and a null
            // list gives -1 through the elvis, so the next line falls back to the first row.
            var pos = selectedProduct?.basePlanIdList?.indexOfFirst { it.type == 6 } ?: -1
            if (pos < 0) pos = 0
            selectedPosition = pos

            // The !! only runs after this check confirms a non-empty list; an empty list leaves
            // the adapter with no rows, and selectedPosition 0 then matches nothing.
            if (ObjectUtils.isNotEmpty(selectedProduct?.basePlanIdList)) {
                dataSource.addItems(selectedProduct?.basePlanIdList!!)
            }
            // Refreshes after the items are replaced so each row rebinds against the new
            // selectedPosition.
            binding.rvSubscriber.refreshAdapter()

            // Continue is bound only when a product exists, and it goes through
            // setOnThrottledClick with a 1500L window.
            binding.tvSubscriberContinue.setOnThrottledClick(1500L) {
                purchaseSelectedPlan()
            }

            refreshSelection()
        }

        // observe
        viewModel.googleProductBuyLiveData.observe(this) { bean ->
            FancyToast.showIconToast(ContextHolder.getContext(), R.drawable.ic_toast_success, bean?.msg)
            hostActivity?.finish()
        }
    }

    private fun initRecyclerViews() {
        // The !! throws if the fragment has no host activity at this point.
        binding.rvSubscriber.setLinearLayoutManager(hostActivity!!)
        binding.rvSubscriber.addItemDecoration(
            RvDividerItemDecoration(
                8.dpToPx(),
                Color.parseColor("#00000000")
            )
        )
        // The data source is bound before the item types are registered against it.
        binding.rvSubscriber.bindDataSource(dataSource)

        // The predicate picks the view holder by plan type: only type 6 goes to
        // FreeItemViewHolder.
        binding.rvSubscriber.registerMatchedItemType(
            GoogleSubscribeBasePlanBean::class.java,
            FreeItemViewHolder::class.java,
            R.layout.item_subscriber_vip_free_v2,
            { (it as GoogleSubscribeBasePlanBean).type == 6 }
        ) { viewHolder ->
            viewHolder.bindData(selectedPosition == viewHolder.layoutPosition)
            viewHolder.itemView.setOnClick {
                // Stores the tapped position and then refreshes the whole adapter, so the row that
                // was checked before is redrawn unchecked.
                selectedPosition = viewHolder.layoutPosition
                binding.rvSubscriber.refreshAdapter()
                refreshSelection()
            }
        }

        // Types 5 and 7 share one layout, and WeeklyItemViewHolder sets their texts by type.
        binding.rvSubscriber.registerMatchedItemType(
            GoogleSubscribeBasePlanBean::class.java,
            WeeklyItemViewHolder::class.java,
            R.layout.item_subscriber_vip_weekly_v2,
            { (it as GoogleSubscribeBasePlanBean).type == 5 || it.type == 7 }
        ) { viewHolder ->
            viewHolder.bindData(selectedPosition == viewHolder.layoutPosition)
            viewHolder.itemView.setOnClick {
                selectedPosition = viewHolder.layoutPosition
                binding.rvSubscriber.refreshAdapter()
                refreshSelection()
            }
        }
    }

    private fun refreshSelection() {
        if (selectedProduct == null) return
        val selectedBean = selectedProduct?.basePlanIdList?.getOrNull(selectedPosition)
    }

    private fun purchaseSelectedPlan() {
        // selectedPosition indexes basePlanIdList directly, so it stays valid only while
        // dataSource holds that same list in the same order; getOrNull turns a stale index into a
        // no-op purchase.
        if (selectedPosition == -1 || selectedProduct == null) return
        val selectedBean = selectedProduct?.basePlanIdList?.getOrNull(selectedPosition)
        // The plan's basePlanId is what goes to startPurchase as the offer token.
        val offerToken = selectedBean?.basePlanId
        // A null or empty id skips billing, but the click report below still runs.
        if (ObjectUtils.isNotEmpty(offerToken)) {
            // The listener is set before the purchase starts so that billing callbacks reach this
            // fragment.
            GoogleBillingUtil.getInstance().setListener(getBillingListener())
            GoogleBillingUtil.getInstance().startPurchase(offerToken)
        }
        // Reports one click code for each plan type; a type other than 5, 6 or 7, or no bean,
        // reports nothing.
        when(selectedBean?.type){
            5 -> {
                AppReportManager.appReportClick("1017", getSourceId())
            }
            6 -> {
                AppReportManager.appReportClick("1015", getSourceId())
            }
            7 -> {
                AppReportManager.appReportClick("1016", getSourceId())
            }
        }
    }

    private fun getBillingListener(): GoogleBillingUtil.OnOnGoogleBillingListener = listenerLazy

    private fun createListener() = object : GoogleBillingUtil.OnOnGoogleBillingListener {
        // The !! throws if billing asks for the activity after the fragment has left its host.
        override fun getActivity(): AppCompatActivity = hostActivity!!
        // The product type is always INAPP, and so the work happens in onInAppPurchased rather
        // than in onSubscriptionPurchased.
        override fun getProductType(): String = BillingClient.ProductType.INAPP
        override fun getOfferToken(productDetailsList: List<*>): String? = null
        override fun getAccountId(): String? = null
        override fun onInAppPurchased(purchase: Purchase) {
            // Verification runs through the view model; its result is observed in initData, which
            // shows a toast and finishes the host activity.
            viewModel.googleProductBuy(purchase)
        }

        // Has an empty body, so only in-app purchase results reach the view model.
        override fun onSubscriptionPurchased(purchase: Purchase) {}
    }

    /**
     * Draws a type-6 plan row: its checked state sets the colours, the selected flag and the check
     * icon.
     */
    class FreeItemViewHolder(itemView: View) : ViewHolderX<GoogleSubscribeBasePlanBean>(itemView) {
        private val clSubContent: WPTShapeConstraintLayout = itemView.findViewById(R.id.clSubContent)
        private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvTitleDes: TextView = itemView.findViewById(R.id.tvTitleDes)
        private val ivChecked: ImageView = itemView.findViewById(R.id.ivChecked)

        fun bindData(checked: Boolean) {
            // Checked rows use the blue colour for price, title and description, and unchecked
            // rows use the translucent black.
            val priceColor = "#032E96".toColorInt()
            val priceColor1 = "#cc000000".toColorInt()
            if (checked) {
                clSubContent.isSelected = true
                tvPrice.setTextColor(priceColor)
                tvTitle.setTextColor(priceColor)
                tvTitleDes.setTextColor(priceColor)
                ivChecked.setImageResource(R.drawable.ic_subscriber_select)
            } else {
                clSubContent.isSelected = false
                tvPrice.setTextColor(priceColor1)
                tvTitle.setTextColor(priceColor1)
                tvTitleDes.setTextColor(priceColor1)
                ivChecked.setImageResource(R.drawable.ic_subscriber_unselect)
            }
            // The 3-day check runs first, then the 7-day check; any other plan, or no data, shows
            // the one-year pass text.
            if (data?.is3DaysFree() == true) {
                tvPrice.text = tvPrice.context.resources.getString(R.string._3_DAY_FREE_TRIAL)
            } else if (data?.is7DaysFree() == true) {
                tvPrice.text = tvPrice.context.resources.getString(R.string._7_DAY_FREE_TRIAL)
            } else {
                tvPrice.text = tvPrice.context.resources.getString(R.string._1_Year_Pass)
            }
        }
    }

    /**
     * Draws type-5 and type-7 rows; the unchecked billed line uses a lighter black than the title
     * and price.
     */
    class WeeklyItemViewHolder(itemView: View) : ViewHolderX<GoogleSubscribeBasePlanBean>(itemView) {
        private val clSubContent: WPTShapeConstraintLayout = itemView.findViewById(R.id.clSubContent)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        private val tvBilledTitle: TextView = itemView.findViewById(R.id.tvBilledTitle)
        private val ivChecked: ImageView = itemView.findViewById(R.id.ivChecked)

        fun bindData(checked: Boolean) {
            if (checked) {
                clSubContent.isSelected = true
                tvPrice.setTextColor("#032E96".toColorInt())
                tvTitle.setTextColor("#032E96".toColorInt())
                tvBilledTitle.setTextColor("#032E96".toColorInt())
                ivChecked.setImageResource(R.drawable.ic_subscriber_select)
            } else {
                clSubContent.isSelected = false
                tvPrice.setTextColor("#000000".toColorInt())
                tvTitle.setTextColor("#000000".toColorInt())
                tvBilledTitle.setTextColor("#cc000000".toColorInt())
                ivChecked.setImageResource(R.drawable.ic_subscriber_unselect)
            }
            // Type 5 shows the weekly labels and type 7 the monthly ones. The prices are fixed
            // strings here and are not read from billing product details.
            if (data?.type == 5) {
                tvTitle.text = tvTitle.context.getString(R.string.WEEKLY)
                tvBilledTitle.text = tvBilledTitle.context.getString(R.string._1_Week_Pass)
                tvPrice.text = "$2.99"
            } else if (data?.type == 7) {
                tvTitle.text = tvTitle.context.getString(R.string.MONTHLY)
                tvBilledTitle.text = tvBilledTitle.context.getString(R.string._1_Month_Pass)
                tvPrice.text = "$5.99"
            }
        }
    }
}
