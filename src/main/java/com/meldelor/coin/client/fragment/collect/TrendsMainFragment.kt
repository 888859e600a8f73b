/*
 * Shows a paged list of tracked items, with a header for the chart and slot counts and a footer
 * for adding tracking, fed by a view model's LiveData streams. initView builds the adapter with
 * its header, empty and footer views, a skeleton, and the refresh and load-more hooks. initData
 * subscribes to the view-model streams and messenger events, then starts the first load. Every
 * load goes through loadData, which keeps pageCursor for paging: first-page results replace items
 * and later pages are appended. Adding a tracking or expanding slots first opens the VIP page and
 * continues only in its result callback.
 */
package com.meldelor.coin.client.fragment.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.TrendsPayVipActivity
import com.meldelor.coin.client.adapter.collect.trends.TrendsListAdapter
import com.meldelor.coin.client.bean.collect.trends.TrackingListBean
import com.meldelor.coin.client.bean.collect.trends.TrendsItemBean
import com.meldelor.coin.client.databinding.FragmentTrendsMainBinding
import com.meldelor.coin.client.dialog.collect.Trends.TrendsSelectItemTrackDialog
import com.meldelor.coin.client.listener.IAutoRefreshListener
import com.meldelor.coin.client.viewmodel.collect.trends.TrendsMainViewModel
import com.meldelor.coin.client.widgets.collect.trends.TrendsListFooterView
import com.meldelor.coin.client.widgets.collect.trends.TrendsListHeaderView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton

/**
 * Implements IAutoRefreshListener so a host can start a pull-to-refresh through onAutoRefresh.
 */
class TrendsMainFragment : BasePage2Fragment<TrendsMainViewModel, FragmentTrendsMainBinding>(),
        IAutoRefreshListener {

    private var skeleton: Skeleton? = null
    private var listAdapter: TrendsListAdapter? = null
    private var headerView: TrendsListHeaderView? = null
    private var footerView: TrendsListFooterView? = null
    private var emptyView: View? = null
    /**
     * Cursor sent with each list request. It is the empty string for a first-page load and is then
     * replaced by the page value of each successful response, which may be null.
     */
    private var pageCursor: String? = ""

    /**
     * Passed to the adapter at construction and again on each first-page result;
     * handleTrackingList clears and refills it.
     */
    private val items = ArrayList<TrendsItemBean>()

    override fun lazyLoad() {}

    override fun initView() {
        // All adapter and header, footer and empty view setup happens only when hostActivity is
        // non-null. Otherwise listAdapter, headerView and footerView stay null, and the later safe
        // calls on them do nothing.
        hostActivity?.let {
            binding.recyclerView.setLinearLayoutManager(
                    hostActivity!!
            )
            listAdapter = TrendsListAdapter(hostActivity!!,
                    items,
                    object : TrendsListAdapter.OnTrendsListAdapterListener {
                        // The uri is added only after the VIP page reports back; the
                        // addTrackingResult observer then reloads from the first page.
                        override fun onUriSelected(uri: String) {
                            // An expired tracking is added again only in the result callback of
                            // the VIP page.
                            TrendsPayVipActivity.startForResult(hostActivity) {
                                viewModel.addTracking(uri)
                            }
                        }
                    })
            headerView = TrendsListHeaderView(hostActivity!!).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            listAdapter?.setHeaderView(headerView)

            val emptyLayout = LayoutInflater.from(hostActivity).inflate(
                    R.layout.item_trends_list_empty, binding.recyclerView, false
            )
            // Only this inner content view is shown or hidden by handleTrackingList; the adapter
            // holds the whole inflated emptyLayout.
            emptyView = emptyLayout.findViewById(R.id.llEmptyTrendsContent)
            emptyLayout.findViewById<View>(R.id.tvTrendsAddTracking)?.setOnSafeClick {
                TrendsPayVipActivity.startForResult(hostActivity) {
                    showTrackDialog()
                }
            }
            listAdapter?.setEmptyView(emptyLayout)

            footerView = TrendsListFooterView(hostActivity!!).apply {
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            listAdapter?.setFooterView(footerView)
            listAdapter?.setHeaderFooterEmpty(true, true)
            binding.recyclerView.adapter = listAdapter
        }

        // Shows ten placeholder rows of the item layout until a first-page response arrives; only
        // handleTrackingList hides it.
        skeleton = binding.recyclerView.applySkeleton(R.layout.item_trends_items, 10)
        skeleton?.show()

        binding.refreshView.setOnRefreshListener {
            loadData(true)
        }

        // Load-more requests always use the stored cursor, because loadData(false) does not reset
        // it.
        listAdapter?.enableLoadMore(binding.recyclerView) {
            loadData(false)
        }
        footerView?.setOnTrendsListFooterViewListener(object : TrendsListFooterView.OnTrendsListFooterViewListener {
            // This path opens the selection dialog directly, while the empty view button and
            // onDilationClick go through the VIP page first.
            override fun onAddTrackingClick() {
                hostActivity?.apply {
                    TrendsSelectItemTrackDialog(hostActivity!!).show()
                }
            }

            override fun onDilationClick() {
                TrendsPayVipActivity.startForResult(hostActivity) {
                    showTrackDialog()
                }
            }
        })
    }

    override fun initData() {
        // Separate streams keep replacing (first page) apart from appending (next page).
        viewModel.firstPageList.observe(this) { response ->
            handleTrackingList(response)
        }

        viewModel.nextPageList.observe(this) { response ->
            handleMoreTrackingList(response)
        }

        viewModel.trackingChart.observe(this) { bean ->
            if (bean == null) return@observe
            headerView?.setData(bean.valueHistory?.toMutableList(), bean.isSubscribed)
        }

        // Any non-null add result triggers a reset load, which refreshes the chart, the slot
        // counts and the list together.
        viewModel.addTrackingResult.observe(this) {
            if (it == null) return@observe
            loadData(true)
        }

        registerMessengerObservers()
        loadData(true)
    }

    /**
     * Each of these messages triggers the same reset load as a pull-to-refresh.
     */
    private fun registerMessengerObservers() {
        Messenger.getInstance().observe(this, 10059, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                loadData(true)
            }
        })
        Messenger.getInstance().observe(this, 10060, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                loadData(true)
            }
        })

        Messenger.getInstance().observe(this, 10061, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                loadData(true)
            }
        })

        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                loadData(true)
            }
        })

        // Like the other messages, this one is tied to the fragment's own lifecycle rather than
        // the view's, so it stays registered across view recreation.
        Messenger.getInstance().observe(this, 10001, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                loadData(true)
            }
        })
    }

    override fun onAutoRefresh() {
        // runCatching drops any exception from reaching binding or from autoRefresh, so when the
        // call fails it does nothing.
        runCatching { binding.refreshView.autoRefresh() }
    }

    /**
     * With isReset true, the cursor becomes "" and the chart is requested as well. With false,
     * only the list is requested, using the cursor from the last response.
     */
    private fun loadData(isReset: Boolean) {
        if (isReset) {
            pageCursor = ""
            viewModel.getTrackingChart()
        }
        viewModel.getTrackingList(isReset, pageCursor)
    }

    private fun handleTrackingList(response: Response<TrackingListBean?>) {
        skeleton?.hide()
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            val data = response.data
            // Counts arrive as strings, and missing or non-numeric values become 0. For example,
            // usedSlots "3" and totalSlots "10" give the header 3 of 10.
            val totalSlots = data?.totalSlots?.toIntOrNull() ?: 0
            val usedSlots = data?.usedSlots?.toIntOrNull() ?: 0
            val availableSlots = data?.availableSlots?.toIntOrNull() ?: 0
            headerView?.setTrackedCount(usedSlots, totalSlots)
            footerView?.updateVisibility(availableSlots, totalSlots, data?.isSubscribed)

            // The empty content is shown only for a subscriber with 0 total slots. A
            // non-subscriber with 0 slots gets it hidden.
            val isEmpty = (totalSlots == 0 && data?.isSubscribed == true)
            if (isEmpty) {
                emptyView?.visibility = android.view.View.VISIBLE
            } else {
                emptyView?.visibility = android.view.View.GONE
            }

            // Only subscribers get the tracked items listed
            if (data?.isSubscribed != true) data?.list?.clear()
            // The cursor is stored even for non-subscribers, whose list was just cleared.
            pageCursor = data?.page
            // items is always cleared first, so a null or empty response list leaves the list
            // empty rather than keeping old rows.
            items.clear()
            if (ObjectUtils.isNotEmpty(data?.list)) {
                items.addAll(data?.list!!)
            }
            listAdapter?.setNewData(items)
            // A missing data object or isEnd value counts as not ended, so load-more stays
            // enabled.
            if (data?.isEnd == true) {
                listAdapter?.loadMoreEnd(true)
            } else {
                listAdapter?.loadMoreComplete()
            }
        } else {
            // On failure the current items stay as they are. The skeleton and refresh indicator
            // were already stopped above.
            listAdapter?.loadMoreFail()
        }
    }

    private fun handleMoreTrackingList(response: Response<TrackingListBean?>) {
        // Unlike the first-page handler, this one does not touch the skeleton, the header, the
        // footer or the empty view.
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            val data = response.data
            // The rule that only subscribers get items listed also applies to appended pages.
            if (data?.isSubscribed != true) data?.list?.clear()
            pageCursor = data?.page
            if (ObjectUtils.isNotEmpty(data?.list)) {
                // The rows are appended after the ones already shown. The cursor was updated
                // above, so the next load-more continues from this page.
                listAdapter?.addData(data?.list!!)
            }
            if (data?.isEnd == true) {
                listAdapter?.loadMoreEnd(true)
            } else {
                listAdapter?.loadMoreComplete()
            }
        } else {
            listAdapter?.loadMoreFail()
        }
    }

    private fun showTrackDialog() {
        // Used as the continuation of the VIP page result callback.
        TrendsSelectItemTrackDialog(hostActivity!!).show()
    }

    /**
     * Reports when the fragment becomes visible again. onResume covers the case where it resumes
     * while already shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            AppReportManager.appReportClick(
                "12534", extendParams = mutableMapOf<String, Any?>(
                    "region" to "treads"
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not report on resume; the report is sent later by onHiddenChanged
        // when it is shown.
        if (isHidden) return
        AppReportManager.appReportClick(
            "12534", extendParams = mutableMapOf<String, Any?>(
                "region" to "treads"
            )
        )
    }
}
