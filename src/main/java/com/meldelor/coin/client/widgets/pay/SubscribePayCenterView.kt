/*
 * Shows the subscription plans of a GoogleSubscribeProductBean in one of two layouts. When the
 * product has only a yearly plan, it shows a single trial offer with a price line. Otherwise it
 * shows a two-column grid of selectable plans. The view reads margins, the grid's activity, button
 * text, remind-switch visibility and the report source from the listener, so
 * setOnSubscribePayCenterViewListener should be called before bindProduct. selectedPosition is the
 * shared state: the bind paths set it, grid taps overwrite it, and item binding compares against
 * it to mark the chosen plan.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewSubscribePayCenterBinding
import com.meldelor.coin.client.util.pay.sub.SubscriberUiUtil
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManagerWithOrientation

class SubscribePayCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout directly into this view, so the binding's views are children of this
     * ConstraintLayout.
     */
    private val binding: ViewSubscribePayCenterBinding =
        ViewSubscribePayCenterBinding.bind(inflate(context, R.layout.view_subscribe_pay_center, this))
    private val itemDataSource: DataSource = DataSource()
    /**
     * Stays -1 until a product is bound; the grid path then clamps it to 0 or higher, while the
     * trial path can leave it at -1.
     */
    private var selectedPosition = -1
    private var listener: OnSubscribePayCenterViewListener? = null
    /**
     * Kept so that a repeated bind removes the previous decoration instead of stacking a second
     * set of offsets.
     */
    private var planDecoration: RecyclerView.ItemDecoration? = null

    init {
        initListeners()
    }

    val currentSelectPosition: Int
        get() = selectedPosition

    /**
     * A null bean returns early and leaves whatever was shown before.
     */
    fun bindProduct(bean: GoogleSubscribeProductBean?) {
        bean ?: return

        if (SubscriberUiUtil.hasOnlyYearlyPlan(bean)) {
            bindTrialSubscription(bean)
            return
        }

        binding.llSubContentBottom.setTopMargin(
            listener?.getBottomInset(true) ?: 0
        )
        binding.rvSubscriber.visibility = VISIBLE
        binding.llSubContentBottom.visibility = VISIBLE
        binding.tvTryFree.visibility = GONE

        itemDataSource.clearItems()
        // Both a null list and a list with no free-year plan give -1, which is clamped to 0 below;
        // for example, the list [monthly, free-year] gives 1.
        val freeYearSubOf = bean.basePlanIdList?.indexOfFirst { it.isFreeYearSub() } ?: -1
        selectedPosition = freeYearSubOf
        if (selectedPosition < 0) {
            selectedPosition = 0
        }
        // The non-null assertion rests on this isNotEmpty check.
        if (ObjectUtils.isNotEmpty(bean.basePlanIdList)) {
            itemDataSource.addItems(bean.basePlanIdList!!)
        }
        // initRecyclerView only sets up the grid when a listener exists, because it needs the
        // listener's activity.
        initRecyclerView(bean)
        binding.rvSubscriber.refreshAdapter()

        // Resolves to null when the list is null or empty, and the price text and button logic
        // below then take their fallback branches.
        val subscribePlanBean = bean.basePlanIdList?.getOrNull(selectedPosition)
        SubscriberUiUtil.bindPriceText(productId = bean.productId, bean = subscribePlanBean, tvSubPrice = binding.tvTryFree)

        val pid = "1003"
        AppReportManager.appReportVisit(
            pid, listener?.reportSource
        )

        // A non-empty continueText from the listener wins; "Try for free" is used only for a
        // free-year plan that has a non-empty offerId.
        val continueText: String? = listener?.continueText
        if (ObjectUtils.isNotEmpty(continueText)){
            binding.tvSubscriberContinue.text = continueText
        }else if (ObjectUtils.isNotEmpty(subscribePlanBean?.offerId) && subscribePlanBean != null && subscribePlanBean.isFreeYearSub()) {
            binding.tvSubscriberContinue.text = context.getString(R.string.Try_For_Free)
        }else{
            binding.tvSubscriberContinue.text = context.getString(R.string.Continue_1)
        }

        // The remind switch uses the same free-year offer test and additionally needs the listener
        // to enable it.
        if (ObjectUtils.isNotEmpty(subscribePlanBean?.offerId) && subscribePlanBean != null && subscribePlanBean.isFreeYearSub()) {
            binding.remindSwitch.visibility = if (listener?.isRemindEnabled == true) {
                VISIBLE
            } else {
                GONE
            }
        } else {
            binding.remindSwitch.isVisible = false
        }
    }

    private fun bindTrialSubscription(bean: GoogleSubscribeProductBean) {
        // Picks the first plan whose type is 1, 4 or 9. The ?: 0 only covers a null list; when no
        // plan matches, indexOfFirst leaves -1 and every getOrNull below yields null.
        selectedPosition = bean.basePlanIdList?.indexOfFirst {
            val type = it.type
            type == 1 || type == 4 || type == 9
        } ?: 0
        binding.llSubContentBottom.setTopMargin(
            listener?.getBottomInset(false) ?: 0
        )

        binding.remindSwitch.visibility = GONE
        binding.tvTryFree.visibility = VISIBLE
        // The literal price is shown first and is replaced below whenever the price bean supplies
        // a formatted normal price.
        binding.tvTryFree.text = String.format(context.getString(R.string.Just_format_year), "$39.99")

        val subscribePlanBean = GooglePriceFormatUtil.getPriceBean(
            bean.productId,
            bean.basePlanIdList?.getOrNull(selectedPosition)?.basePlanId
        )
        val normalPriceFormattedPrice = subscribePlanBean?.subNormalPrice?.formattedPrice
        if (ObjectUtils.isNotEmpty(normalPriceFormattedPrice)) {
            binding.tvTryFree.text = String.format(context.getString(R.string.Just_format_year), normalPriceFormattedPrice)
        }

        binding.remindSwitch.isVisible = false
        binding.tvSubscriberContinue.text = context.getString(R.string.Continue_1)

        bean.basePlanIdList?.getOrNull(selectedPosition)
        val pid = "1001"
        AppReportManager.appReportVisit(
            pid, listener?.reportSource
        )
        // Replaces the continue handler set in initListeners. The plan is looked up at click time,
        // and the click is reported as 7-day free, 3-day free or other before onContinue is
        // called.
        binding.tvSubscriberContinue.setOnSafeClickWithInterval(1500L) {
            val reportBean: GoogleSubscribeBasePlanBean? =
                bean.basePlanIdList?.getOrNull(selectedPosition)
            if (reportBean != null && reportBean.is7DaysFree()) {
                AppReportManager.appReportClick("1002", listener?.reportSource)
            } else if (reportBean != null && reportBean.is3DaysFree()) {
                AppReportManager.appReportClick("1011", listener?.reportSource)
            }else {
                AppReportManager.appReportClick("1010", listener?.reportSource)
            }
            listener?.onContinue()
        }
    }

    /**
     * Applies the same three-way text choice as bindProduct, for a plan picked later in the grid.
     */
    private fun updateContinueText(bean: GoogleSubscribeBasePlanBean?) {
        val continueText: String? = listener?.continueText
        if (ObjectUtils.isNotEmpty(continueText)){
            binding.tvSubscriberContinue.text = continueText
        }else if (ObjectUtils.isNotEmpty(bean?.offerId) && bean != null && bean.isFreeYearSub()) {
            binding.tvSubscriberContinue.text = context.getString(R.string.Try_For_Free)
        }else{
            binding.tvSubscriberContinue.text = context.getString(R.string.Continue_1)
        }
    }

    private fun initRecyclerView(bean: GoogleSubscribeProductBean?) {
        listener?.activity?.let {
            // The layout manager is set again on every bind, together with the decoration, data
            // source and item type below.
            binding.rvSubscriber.setGridLayoutManagerWithOrientation(it, 2, 1)
            planDecoration?.let { old -> binding.rvSubscriber.removeItemDecoration(old) }
            binding.rvSubscriber.addItemDecoration(object: RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Even adapter positions form the left column with a 24dp left inset; odd
                    // positions get 12dp on the left and 24dp on the right. For example, position
                    // 3 gets 12dp and 24dp.
                    if (parent.getChildAdapterPosition(view)%2 == 0){
                        outRect.left = 24.dp
                    }else{
                        outRect.left = 12.dp
                        outRect.right = 24.dp
                    }
                }
            }.also { decoration -> planDecoration = decoration })
            binding.rvSubscriber.bindDataSource(itemDataSource)
            binding.rvSubscriber
                .registerItemType(
                GoogleSubscribeBasePlanBean::class.java,
                SubscriberUiUtil.HorizontalItemViewHolder::class.java,
                R.layout.item_subscriber_vip_horizontal
            ) { viewHolder ->
                val isSelected = selectedPosition == viewHolder.layoutPosition
                viewHolder.bindData(
                    isSelected,
                    bean?.productId,
                    viewHolder.data?.iconText
                )
                // A tap selects the plan, refreshes every item to move the highlight, rebinds the
                // price and button text, reports the click and then immediately calls onContinue,
                // so one tap both selects and proceeds.
                viewHolder.itemView.setOnSafeClick {
                    selectedPosition = viewHolder.layoutPosition
                    binding.rvSubscriber.refreshAdapter()
                    val subscribeBasePlanBean: GoogleSubscribeBasePlanBean? =
                        bean?.basePlanIdList?.getOrNull(selectedPosition)
                    binding.tvTryFree.isVisible = false
                    SubscriberUiUtil.bindPriceText(
                        productId = bean?.productId,
                        bean = subscribeBasePlanBean,
                        tvSubPrice = binding.tvTryFree
                    )

                    updateContinueText(subscribeBasePlanBean)

                    // The report uses the tapped holder's own data, while the price text uses the
                    // plan at selectedPosition.
                    val data = viewHolder.data
                    if (data != null && data.is7DaysFree()){
                        AppReportManager.appReportClick("1004", listener?.reportSource)
                    }else if (data != null && data.is3DaysFree()){
                        AppReportManager.appReportClick("1012", listener?.reportSource)
                    }else{
                        AppReportManager.appReportClick("1005", listener?.reportSource)
                    }

                    listener?.onContinue()
                }
            }
        }
    }

    private fun initListeners() {
        // Each link is capped at a third of the screen width after subtracting 40dp; for example,
        // a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px.
        val panelWidth = (ScreenUtils.getAppScreenWidth() - 40.dp) / 3
        binding.tvTems.maxWidth = panelWidth
        binding.tvPravicy.maxWidth = panelWidth
        binding.tvTems.setOnSafeClick {
            val url: String? = UrlConstants.termsOfUseUrl
            JumpPageUtil.openWebPage(listener?.activity, url)
        }
        binding.tvPravicy.setOnSafeClick {
            val url: String? = UrlConstants.privacyPolicyUrl
            JumpPageUtil.openWebPage(listener?.activity, url)
        }
        // The handler reads isChecked rather than the callback arguments. Switching on without
        // notification permission starts a permission request whose second callback opens the
        // notification settings. "1" is reported whatever the permission outcome is.
        binding.fancySwitch.setOnCheckedChangeListener { _, _ ->
            if (binding.fancySwitch.isChecked) {
                if (!WPTPermission.hasNotificationPermission(listener?.activity)) {
                    WPTPermission.requestNotification(listener?.activity, { }) { permissions, _ ->
                        NotificationsUtil.openNotificationSettings(listener?.activity)
                    }
                }
                //打开了开关
                listener?.reportNotifySwitch("1")
            } else {
                listener?.reportNotifySwitch("0")
            }
        }
        // This is the default continue action; bindTrialSubscription overrides it for the trial
        // layout.
        binding.tvSubscriberContinue.setOnSafeClickWithInterval(1500L) {
            listener?.onContinue()
        }
    }

    /**
     * Call this before bindProduct, because binding reads the listener immediately.
     */
    fun setOnSubscribePayCenterViewListener(onSubscribePayCenterViewListener: OnSubscribePayCenterViewListener) {
        listener = onSubscribePayCenterViewListener
    }

    /**
     * Host callbacks that supply the activity, texts, flags and insets and receive the continue
     * and report events.
     */
    interface OnSubscribePayCenterViewListener {
        val activity: AppCompatActivity

        val continueText: String?

        val reportSource: String?

        val isRemindEnabled: Boolean

        fun onContinue()

        /**
         * Receives true for the plan-grid layout and false for the trial layout; the result
         * becomes the top margin of the bottom content, and 0 is used when there is no listener.
         */
        fun getBottomInset(isPlanListShown: Boolean): Int

        /**
         * Receives "1" when the switch is turned on and "0" when it is turned off.
         */
        fun reportNotifySwitch(enabled: String?)
    }
}
