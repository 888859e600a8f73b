/*
 * Shows the user's notification messages in a paged list with pull-to-refresh, using lastId as a
 * cursor where "0" means the first page. loadData sends the cursor and page size to the view
 * model. The notifyList observer passes each response to onNotificationsLoaded, which clears the
 * list for a first page, stores the next cursor, appends the items and sets the end-of-list state.
 * Tapping a row routes by its subType to an appraisal detail screen, the balance screen or a jump
 * URL.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.adapter.user.UserMessageNotificationItemViewHolder
import com.meldelor.coin.client.bean.user.UserMessageInteractiveBean
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.client.databinding.ActivityUserNotificationBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.viewmodel.user.UserNotificationViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserNotificationsActivity :
    BaseActivity<UserNotificationViewModel, ActivityUserNotificationBinding>() {

    companion object {
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, UserNotificationsActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Holds every loaded row across pages; it is emptied only when a first-page response arrives.
     */
    private val dataSource = DataSource()
    private var lastId: String = "0"
    /**
     * Sent with every load, for both refresh and paging.
     */
    private var pageSize = 2

    private fun onNotificationsLoaded(response: Response<UserMessageInteractiveBean>) {
        // The refresh spinner stops for every response, whether it succeeded or not.
        binding.refreshView.finishRefresh()

        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) {
            // This check runs before lastId is overwritten, so it sees the cursor the request was
            // sent with. After a refresh that cursor is "0", so old rows are replaced rather than
            // added to.
            if (lastId == "0") {
                dataSource.clearItems()
            }

            // A missing lastId sets the cursor back to "0", so the next page load is handled as a
            // first page and clears the list.
            lastId = response.data?.lastId ?: "0"
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                response.data?.list?.let { list ->
                    dataSource.addItems(list)
                }
            }

            binding.recyclerView.setLoadingState(
                response.data?.isEnd == true, true
            )
        } else {
            // A failure or an empty body marks loading as ended and leaves the existing rows
            // untouched.
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.setLinearLayoutManager(this@UserNotificationsActivity)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)
        binding.recyclerView.showEmptyPosts()
        binding.recyclerView.showLoadEndPosts()

        binding.recyclerView.registerItemType(
            UserMessageInteractiveItemBean::class.java,
            UserMessageNotificationItemViewHolder::class.java,
            R.layout.user_meaage_notification_item_layout
        ) { holder ->
            bindItemView(holder)
        }
    }

    private fun bindItemView(viewHolder: UserMessageNotificationItemViewHolder) {
        // Runs on each bind, so the click listener is attached again for whatever data the
        // recycled holder now carries.
        viewHolder.parseData(viewHolder.data)
        viewHolder.itemView.setOnSafeClick {
            onItemClick(viewHolder, it)
        }
    }

    private fun onItemClick(holder: UserMessageNotificationItemViewHolder, view: View?) {
        // 201 opens the appraisal details with the item's uri, and 202 or 203 pass linkUrl to the
        // jump handler; both happen only when linkDesc is non-empty. 210 always opens the balance
        // screen, and any other subtype does nothing.
        if (holder.data?.subType == 201) {
            if (ObjectUtils.isNotEmpty(holder.data?.linkDesc)) {
                AppraisalResultDetailsActivity.start(this@UserNotificationsActivity,holder.data?.uri)
            }
        } else if (holder.data?.subType == 210) {
            UserBalanceActivity.start(this@UserNotificationsActivity)
        } else if (holder.data?.subType == 202 ||
            holder.data?.subType == 203
        ) {
            if (ObjectUtils.isNotEmpty(holder.data?.linkDesc)) {
                MainJumpPageUtil.handleJumpUrl(this@UserNotificationsActivity, holder.data?.linkUrl)
            }

        }
    }

    /**
     * The page index is ignored; paging relies only on the stored lastId.
     */
    private fun onLoadMore(i: Int) {
        loadData(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        loadData(true)
    }

    private fun loadData(isReload: Boolean) {
        if (isReload) {
            lastId = "0"
        }

        viewModel.getMessageNotifityList(pageSize, lastId)

    }

    override fun initView() {
        setActivityTitle(getString(R.string.Notification))

        initRecyclerView()
        binding.recyclerView.setOnPageLoadCallback {
            onLoadMore(it)
        }

        binding.refreshView.setOnRefreshListener { onRefresh(it) }
        loadData(true)

    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.notifyList.observe(this@UserNotificationsActivity) {
            onNotificationsLoaded(it)
        }
    }
}
