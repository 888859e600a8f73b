/*
 * Shows a paged list of message notifications for one tab. It requests pages through
 * UserMessageViewModel and fills a recycler view backed by a DataSource. Each request sends
 * tabPageType and lastId. The observer in initData clears the list when lastId was "0", appends
 * the returned items, and stores the response's lastId as the cursor for the next page.
 * Pull-to-refresh and lazyLoad reset lastId to "0" to start over, while the page-load callback
 * continues from the stored cursor. Tapping a row routes by its subType to an activity or a jump
 * URL.
 */
package com.meldelor.coin.client.fragment.user

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.activity.user.UserBalanceActivity
import com.meldelor.coin.client.adapter.user.UserMessageNotificationItemViewHolder
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.client.databinding.FragmentUserMessageNotificationBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.viewmodel.user.UserMessageViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled

class UserMessageNotificationFragment :
    BasePage2Fragment<UserMessageViewModel, FragmentUserMessageNotificationBinding>() {

    /**
     * Backs the recycler view; only the notifyListResult observer clears it or adds items to it.
     */
    private val dataSource = DataSource()

    /**
     * Set from the "tabPageType" argument (default 0) and sent with every request.
     */
    private var tabPageType = 0

    /**
     * Paging cursor: "0" marks the next response as a first page, and each successful response
     * replaces it with its own lastId, or "0" when the response has none.
     */
    private var lastId = "0"


    companion object {}

    override fun initData() {
        // Every result stops the refresh spinner; a failed result or one without data ends loading
        // and leaves the items already shown untouched.
        viewModel.notifyListResult.observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                // lastId still holds the value sent with the request here. For example, a refresh
                // sends "0", the response with lastId "57" clears and refills the list, and the
                // next page load sends "57".
                if (lastId == "0") {//重新请求第一页数据,则先清空原数据
                    dataSource.clearItems()
                }
                lastId = it.data?.lastId ?: "0"
                if (ObjectUtils.isNotEmpty(it.data?.list)) {//页签列表数据
                    dataSource.addItems(it.data?.list!!)
                }
                // A null isEnd counts as not ended.
                binding.recyclerView.setLoadingState(it.data?.isEnd == true, true)
            } else {//请求页数据失败
                binding.recyclerView.setLoadingState(true, true)
            }

        }
    }

    override fun initView() {
        // Arguments are read first so tabPageType is set before the callbacks registered below can
        // send a request.
        readArguments()
        setupRecyclerView()
        binding.recyclerView.setOnPageLoadCallback { loadData(false) }
        binding.refreshView.setOnRefreshListener { loadData(true) }
    }

    private fun readArguments() {
        tabPageType = arguments?.getInt("tabPageType", 0) ?: 0
    }

    private fun setupRecyclerView() {
        context?.let { binding.recyclerView.setLinearLayoutManager(it) }
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)
        binding.recyclerView.showEmptyPosts()//设置列表无数据提示
        binding.recyclerView.showLoadEndPosts()//设置列表底部无更多数据
        binding.recyclerView.registerItemType(
            UserMessageInteractiveItemBean::class.java,
            UserMessageNotificationItemViewHolder::class.java,
            R.layout.user_meaage_notification_item_layout
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data)
            viewHolder.itemView.setOnSafeClick {
                // subType 201 opens appraisal details with the item's uri, 210 opens the balance
                // screen, and 202 or 203 hand linkUrl to MainJumpPageUtil; 201, 202 and 203 act
                // only when linkDesc is non-empty, and any other subType does nothing.
                if (viewHolder.data?.subType == 201) {
                    if (ObjectUtils.isNotEmpty(viewHolder.data?.linkDesc)) {
                        AppraisalResultDetailsActivity.start(
                            hostActivity,
                            viewHolder.data?.uri
                        )
                    }
                } else if (viewHolder.data?.subType == 210) {
                    UserBalanceActivity.start(hostActivity)
                } else if (viewHolder.data?.subType == 202 || viewHolder.data?.subType == 203) {
                    if (ObjectUtils.isNotEmpty(viewHolder.data?.linkDesc)) {
                        //跳转地址解析
                        MainJumpPageUtil.handleJumpUrl(hostActivity, viewHolder.data?.linkUrl)
                    }
                }
            }
        }
    }


    /**
     * 数据请求
     */
    private fun loadData(isFirstPage: Boolean) {
        // Resetting the cursor makes the observer clear the list when this response arrives.
        if (isFirstPage) {
            lastId = "0"
        }
        viewModel.getMessageNotifityList(tabPageType, lastId)
    }

    /**
     * The first load is always a first-page request.
     */
    override fun lazyLoad() {
        loadData(true)
    }
}
