/*
 * Shows the user's coin appraisal history as a paged list with pull-to-refresh, a header card that
 * leads to the expert appraisal service, an empty-state header, and a skeleton placeholder until
 * the first response arrives. initView registers the RecyclerView item types and the paging
 * callback, initData subscribes to the view model's first-page and next-page results and to two
 * messenger events, and lazyLoad sends the first request. Both result observers write into the
 * shared dataSource and the page cursor: first-page results replace the items, while page results
 * append to them. The isVip flag, kept in sync with the billing state, decides whether tapping a
 * finished appraisal opens its details or a subscribe dialog.
 */
package com.meldelor.coin.client.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.adapter.CoinAppraisalAdapterViewHolder
import com.meldelor.coin.client.adapter.TextBtnEmptyViewHolder
import com.meldelor.coin.client.bean.CoinAppraisalHistoryBean
import com.meldelor.coin.client.bean.CoinAppraisalHistoryDataBean
import com.meldelor.coin.client.databinding.FragmentCoinAppraisalHistoryLayoutBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.AppraisalListViewModel
import com.meldelor.coin.client.widgets.ExpertAppraisalView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.Header
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.registerLayoutType
import com.meldelor.coin.recyclerviewx.setFooterVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.recyclerviewx.setStatus
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.createSkeleton
import androidx.recyclerview.widget.RecyclerView

class CoinAppraisalListFragment : BasePage2Fragment<AppraisalListViewModel, FragmentCoinAppraisalHistoryLayoutBinding>() {
    /**
     * Set by applyVipState and read at tap time in the item click handler, so a finished,
     * subscription-gated appraisal opens only while this is true.
     */
    private var isVip: Boolean = false
    /**
     * Holds the most recently bound header holder, replaced each time the header layout binds.
     */
    private var itemHeader: ItemHeader? = null
    private var initialized2: Boolean? = null
    /**
     * Placeholder shown at the end of initView and hidden by the first first-page result, whether
     * or not that result succeeded.
     */
    private var skeleton: Skeleton? = null
    /**
     * The single list behind the RecyclerView; first-page results clear it before adding items,
     * and page results only append.
     */
    private val dataSource = DataSource()
    /**
     * Cursor sent back to requestAppraisalListData. Reloads reset it to 1, and each successful
     * response replaces it with the response's page value.
     */
    private var page: Int? = 1

    /**
     * Applies the current subscription state once right away, then again on every change while the
     * view lifecycle is active.
     */
    private fun observeVipState() {
        applyVipState(GoogleBillingStateUtil.isSubscribed())
        GoogleBillingStateUtil.bindSubscribeChangeListener(viewLifecycleOwner) {
            applyVipState(GoogleBillingStateUtil.isSubscribed())
        }
    }

    private fun applyVipState(isSubscribed: Boolean) {
        isVip = isSubscribed
        binding.rvAppraisal.refreshAdapter()
    }

    /**
     * The first-page and page observers share one cursor and one list, so their order of arrival
     * decides what the list shows.
     */
    override fun initData() {
        observeVipState()
        viewModel.listResult.observe(
            this
        ) {
            // The skeleton is hidden and the refresh indicator stopped before the success check,
            // so a failed first load also ends both.
            skeleton?.hide()
            binding.refreshView.finishRefresh()
                if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                    // Clearing happens only on a successful, non-empty result, so a failed reload
                    // leaves the previous items on screen.
                    dataSource.clearItems()
                    // A response with no page value, for example, resets the cursor to 1 instead
                    // of leaving it stale.
                    page = (it.data as? CoinAppraisalHistoryDataBean)?.page ?: 1
                    if (ObjectUtils.isNotEmpty((it.data as? CoinAppraisalHistoryDataBean)?.items)) {
                        dataSource.addItems((it.data as? CoinAppraisalHistoryDataBean)?.items!!)
                    }
                    // A missing isEnd counts as false, so paging stays enabled.
                    binding.rvAppraisal.setLoadingState((it.data as? CoinAppraisalHistoryDataBean)?.isEnd ?: false, true)
                } else {
                    // A failed or empty response marks the list as ended, which stops further page
                    // loads until the next reload.
                    binding.rvAppraisal.setLoadingState(true, true)
                }

        }
        // Unlike the first-page observer, this one neither clears the list nor touches the
        // skeleton.
        viewModel.pageResult.observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                // No fallback is applied here, so a response without a page value leaves the
                // cursor null for the next request.
                page = (it.data as? CoinAppraisalHistoryDataBean)?.page
                // Items are added only when the page response carries a non-empty items list.
                if (ObjectUtils.isNotEmpty((it.data as? CoinAppraisalHistoryDataBean)?.items)) {
                    dataSource.addItems((it.data as? CoinAppraisalHistoryDataBean)?.items!!)
                }
                binding.rvAppraisal.setLoadingState((it.data as? CoinAppraisalHistoryDataBean)?.isEnd ?: false, true)
            } else {
                binding.rvAppraisal.setLoadingState(true, true)
            }
        }

        // Either messenger event triggers a full reload; both observers are registered against
        // this fragment as lifecycle owner.
        Messenger.getInstance().observe(this, 10055, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                reloadFirstPage()
            }
        })
        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                reloadFirstPage()
            }
        })
    }

    /**
     * 重新加载第一页数据
     */
    fun reloadFirstPage() {
        // Any exception thrown while resetting or requesting is discarded, so callers outside the
        // fragment get no error back.
        runCatching {
            page = 1
            // This passes true, while the paging callback passes false with the stored cursor;
            // that flag is the only difference between the two calls.
            viewModel.requestAppraisalListData(page, true)
        }
    }

    override fun initView() {
        initialized2 = true
        AppReportManager.appReportVisit("13")
        binding.refreshView.setOnRefreshListener {
            reloadFirstPage()
        }
        // Throws if the fragment has no host activity when the view is set up.
        binding.rvAppraisal.setLinearLayoutManagerWithOrientation(hostActivity!!, RecyclerView.VERTICAL)
        binding.rvAppraisal.bindDataSource(dataSource)
        binding.rvAppraisal.setRefreshEnabled(true)
        binding.rvAppraisal.setFooterVisible(true)
        binding.rvAppraisal.setRefreshEnabled(true)
        // Header type -2 shows the empty-state layout. Its button plays the click animation,
        // vibrates, sets report config "1005", and then opens ApplyAppraisalActivity.
        binding.rvAppraisal.addHeaderType(
            -2, TextBtnEmptyViewHolder::class.java, R.layout.empty_set_detail_list
        ) { holder ->
            holder.tvTip?.text = getString(R.string.No_information_available_at_the_moment)
            holder.tvAddCoinNow?.text = getString(R.string.Expert_Service)
            holder.llAddCoin?.setOnSafeClick {
                AnimationUtil.playClickAnimation(holder.llAddCoin!!) {
                    ShockUtil.vibrate(hostActivity)
                    ReportConfigUtil.config = "1005"
                    ApplyAppraisalActivity.start(hostActivity, null, null, true)
                }
            }
        }
        binding.rvAppraisal.showLoadEndPosts()
        binding.rvAppraisal.showLoadingPosts()
        binding.rvAppraisal.setStatus(5)
        // Requests whatever page value the last successful response left in the cursor.
        binding.rvAppraisal.setOnPageLoadCallback {
            viewModel.requestAppraisalListData(page, false)
        }
        binding.rvAppraisal.registerItemType(
            CoinAppraisalHistoryBean::class.java,
            CoinAppraisalAdapterViewHolder::class.java,
            R.layout.item_coin_appraisal
        ) { holder ->
            holder.parseData(holder.data)
            holder.tvSellIt?.visibility = View.GONE

            holder.tvSellIt?.setOnSafeClick {
                viewModel.threadApplyCheck(holder.data?.uri, holder.data?.imgs, holder.data?.isCoin)
            }

            holder.itemView.setOnSafeClick {
                AnimationUtil.playClickAnimation(holder.itemView) {
                    // For example, state 20 with needSubscribe 1 and no subscription shows the
                    // dialog, and state 20 with needSubscribe 0 opens the details even without a
                    // subscription. Any other state shows the processing toast, and a null uri
                    // does nothing.
                    when {
                        // 状态不为 20 (鉴定结果未出)
                        holder.data?.state != 20 -> {
                            FancyToast.show(context, getString(R.string.processing_please_wait))
                        }
                        // 状态为 20, 鉴定结果已出
                        else -> {
                            if (isVip || holder.data?.needSubscribe != 1) {
                                // 允许直接进入
                                holder.data?.uri?.let { uri ->
                                    AppraisalResultDetailsActivity.start(
                                        context,
                                        uri
                                    )
                                }
                            } else {
                                // 不是 VIP，也需要订阅，阻断进入并弹窗
                                showSubscribeDialog()
                            }
                        }
                    }
                }
            }
        }
        // The header binds the expert appraisal card and routes its taps by the stored user's
        // teacher flag.
        binding.rvAppraisal.registerLayoutType(
            ItemHeader::class.java,
            R.layout.item_header_appraisal
        ) { header ->
            header.layoutExpertAppraisalView.updateData()
            header.layoutExpertAppraisalView.setOnSafeClick {
                AnimationUtil.playClickAnimation(header.layoutExpertAppraisalView) {
                    val userInfoBean = UserInfoStore.getUserInfo()
                    // Teacher users go to the appraiser web list. Everyone else gets the same
                    // apply flow as the empty-state button.
                    if (userInfoBean?.isTeacher == true) {
                        JumpPageUtil.openWebPage(hostActivity, UrlConstants.appraiserIdentListUrl)
                    } else {
                        // 专家鉴定服务
                        ReportConfigUtil.config = "1005"
                        ApplyAppraisalActivity.start(hostActivity, null, null, true)
                    }
                }
            }
            itemHeader = header
        }
        // The skeleton mimics ten rows of the appraisal item layout over the list.
        skeleton = binding.rvAppraisal.createSkeleton(R.layout.item_coin_appraisal, 10)
        skeleton?.show()
    }

    /**
     * The first request waits for lazyLoad instead of being sent from initView or initData.
     */
    override fun lazyLoad() {
        reloadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        // The visit is reported only while the fragment is shown, not when it is resumed in a
        // hidden state.
        if (!isHidden) {
            AppReportManager.appReportVisit("1021", "32")
        }
    }

    /**
     * Lets other code stop the refresh indicator; an exception raised while accessing the binding
     * is discarded.
     */
    fun finishRefresh() {
        runCatching {
            binding.refreshView.finishRefresh()
        }
    }

    private fun showSubscribeDialog() {
        // No dialog is shown if the fragment has no host activity. The right button sets report
        // config "10007" before opening the subscription page.
        hostActivity?.let { activity ->
            val dialog = CommonTextDialog(activity)
            dialog.setTitleText(getString(R.string.Subscription_expired_Please_subscribe_to_access_the_full_report))
            dialog.setLeftButton(getString(R.string.Cancel))
            dialog.setRightButton(getString(R.string.Check_Now)) {
                ReportConfigUtil.config = "10007"
                SubscriberOpenVipActivity.start(hostActivity, 1)
            }
            dialog.show()
        }
    }

    /**
     * Binds Status items into an optional image and tip text; either view may be missing from the
     * layout, in which case its update is skipped.
     */
    class CoinAppraisalEmptyPostViewHolder(itemView: View) : ViewHolderX<Status>(itemView) {
        private val ivEmpty: ImageView? = itemView.findViewById(R.id.ivEmpty)
        private val tvTip: TextView? = itemView.findViewById(R.id.tvTip)

        fun setEmptyViewUi(@DrawableRes resId: Int, text: String?) {
            ivEmpty?.setImageResource(resId)
            tvTip?.text = text
        }
    }

    /**
     * Holds the expert appraisal card view for the header row registered in initView.
     */
    class ItemHeader(itemView: View) : ViewHolderX<Header>(itemView) {
        val layoutExpertAppraisalView =
            itemView.findViewById<ExpertAppraisalView>(R.id.layoutExpertAppraisalView)

    }
}
