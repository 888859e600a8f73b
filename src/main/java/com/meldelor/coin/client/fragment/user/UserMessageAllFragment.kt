/*
 * Shows one tab of the user's messages as a paged RecyclerView, with the tab type taken from the
 * fragment arguments. initView reads the tab, registers three row layouts chosen by each item's
 * subType, and hooks up load-more and pull-to-refresh. initData subscribes to the view model's
 * list-result and marked-item streams, then asks for the first page. Paging is keyed by lastId,
 * where "0" means the first page: requestData sends it, and handleResponse replaces or appends
 * items and stores the next cursor. Tapping a row marks it read locally, then switches tab, opens
 * a screen or sends a mark request.
 */
package com.meldelor.coin.client.fragment.user

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.activity.user.UserNotificationsActivity
import com.meldelor.coin.client.adapter.user.UserMessageCommentItemViewHolder
import com.meldelor.coin.client.adapter.user.UserMessageInteractiveItemViewHolder
import com.meldelor.coin.client.adapter.user.UserMessageOrderItemViewHolder
import com.meldelor.coin.client.bean.user.UserMessageInteractiveBean
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.client.databinding.FragmentUserMessageAllBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.viewmodel.user.UserMessageViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.notifyItemChanged
import com.meldelor.coin.recyclerviewx.registerMatchedItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserMessageAllFragment : BasePage2Fragment<UserMessageViewModel, FragmentUserMessageAllBinding>() {

    private var tabPageType: Int = 0
    /**
     * This is the cursor for the next page. A value of "0" marks a first-page request, which
     * handleResponse uses to decide whether to clear the list.
     */
    private var lastId: String = "0"
    private val dataSource = DataSource()

    companion object {
        fun newInstance(context: Context, tabPageType: Int): UserMessageAllFragment {
            val fragment = UserMessageAllFragment()
            val bundle = Bundle()
            bundle.putInt("tabPageType", tabPageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyLoad() {
    }

    override fun initData() {
        // Both observers use the fragment's lifecycle, so they stay registered when the view is
        // recreated.
        viewModel.notifyListResult.observe(this) {
            handleResponse(it)
        }
        viewModel.markedMessageItem.observe(this) {
            handleItemJump(it)
        }
        // This runs after both observers are attached, so the first page's result reaches
        // handleResponse. tabPageType is read in initView, so if this ran before initView the
        // request would go out with tab 0.
        requestData(true)
    }

    override fun initView() {
        readTabType()
        setupRecyclerView()
        binding.recyclerView.setOnPageLoadCallback { onLoadMore(it) }
        binding.refreshView.setOnRefreshListener { onRefresh(it) }
    }

    private fun onLoadMore(page: Int){
        requestData(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        requestData(true)
    }

    private fun requestData(refresh: Boolean) {
        if (refresh) {
            lastId = "0"
        }
        viewModel.getMessageNotifityList(tabPageType, lastId)
    }

    private fun handleResponse(response: Response<UserMessageInteractiveBean>) {
        // The refresh indicator is stopped on every response, whether it succeeded or not.
        binding.refreshView.finishRefresh()
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) {
            // Example: a refresh sends "0" and the reply carries lastId "k1", so the old items are
            // cleared and "k1" is stored. The next load-more sends "k1", which is not "0", so its
            // items are appended. A reply with no lastId stores "0" again, so the page after it
            // replaces the list.
            if (lastId == "0") {
                dataSource.clearItems()
            }
            lastId = response.data?.lastId ?: "0"
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                dataSource.addItems(response.data?.list!!)
            }
            binding.recyclerView.setLoadingState(response.data?.isEnd == true, true)
        } else {
            // A failed reply, or one without data, is reported as the end of the list, the same as
            // isEnd being true.
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun handleItemJump(bean: UserMessageInteractiveItemBean?) {
        // 打开识别结果页
        if (bean?.subType == 103) {
            // Sub type 103, one of the comment notices, opens the recognition result with the jump
            // params' uniqUri. Every other item opens product detail unless its businessType is
            // exactly 0, in which case nothing opens.
            CoinRecognitionResultActivity.startFromOfficial(
                hostActivity,
                bean.jumpParams?.uniqUri,
                jumpParams = bean.jumpParams
            )
        } else {
            // 打开商品详情页
            if (bean == null || bean.businessType == null || bean.businessType != 0) {
                ProductsDetailActivity.start(hostActivity, bean?.uri, bean?.commentId, bean?.replyId)
            }
        }
    }

    private fun readTabType() {
        arguments?.let {
            // If the arguments or the key are missing, the tab type stays 0.
            tabPageType = it.getInt("tabPageType", 0)
        }
    }

    /**
     * Each row layout is chosen by a subType test on the item: 101 to 103 for comments, 200 for
     * interactive notices, and 300 to 399 for orders. The ranges do not overlap, so at most one
     * test matches any item.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.bindDataSource(dataSource)
        context?.let {
            binding.recyclerView.setLinearLayoutManager(it)
        }
        binding.recyclerView.setRefreshEnabled(true)
        binding.recyclerView.showEmptyPosts()
        binding.recyclerView.showLoadEndPosts()
        // 评论通知
        binding.recyclerView.registerMatchedItemType(
            UserMessageInteractiveItemBean::class.java,
            UserMessageCommentItemViewHolder::class.java,
            R.layout.user_meaage_comment_item_layout,
            {
                isCommentSubType(it as UserMessageInteractiveItemBean)
            }, {
                bindCommentItem(it)
            }
        )
        // 交互通知
        binding.recyclerView.registerMatchedItemType(
            UserMessageInteractiveItemBean::class.java,
            UserMessageInteractiveItemViewHolder::class.java,
            R.layout.user_meaage_interactive_item_layout,
            {
                isInteractiveSubType(it as UserMessageInteractiveItemBean)
            }, {
                bindInteractiveItem(it)
            }
        )
        binding.recyclerView.registerMatchedItemType(
            UserMessageInteractiveItemBean::class.java,
            UserMessageOrderItemViewHolder::class.java,
            R.layout.item_msg_order_list,
            {
                isOrderSubType(it as UserMessageInteractiveItemBean)
            }, {
                bindOrderItem(it)
            }
        )
    }

    private fun isOrderSubType(it: UserMessageInteractiveItemBean): Boolean {
        return it.subType in 300..399
    }

    private fun bindOrderItem(viewHolder: UserMessageOrderItemViewHolder) {
        viewHolder.parseData(viewHolder.data)
        // The read flag flips only from 0 to 1, and only that row is redrawn. The tab switch
        // happens only when the host is a UserMessageActivity.
        viewHolder.itemView.setOnSafeClick { view ->
            if (viewHolder.data?.isRead == 0) {
                viewHolder.data?.isRead = 1
                binding.recyclerView.notifyItemChanged(viewHolder.layoutPosition)
            }
            (activity as? UserMessageActivity)?.selectTab(3)
        }
    }

    private fun isCommentSubType(it: UserMessageInteractiveItemBean): Boolean {
        return it.subType == 101
                    || it.subType == 102
                    || it.subType == 103
    }

    private fun bindCommentItem(viewHolder: UserMessageCommentItemViewHolder) {
        viewHolder.parseData(viewHolder.data)
        viewHolder.itemView.setOnSafeClick { view ->
            if (viewHolder.data?.isRead == 0) {
                viewHolder.data?.isRead = 1
                binding.recyclerView.notifyItemChanged(viewHolder.layoutPosition)
            }
            // The click itself never navigates. handleItemJump runs when the view model's
            // markedMessageItem emits, and the code here does not undo the local isRead change
            // whatever that request returns.
            viewModel.getMessageMark(viewHolder.data)
        }
    }

    private fun isInteractiveSubType(it: UserMessageInteractiveItemBean): Boolean {
        return it.subType == 200
    }

    private fun bindInteractiveItem(viewHolder: UserMessageInteractiveItemViewHolder) {
        viewHolder.parseData(viewHolder.data)
        viewHolder.itemView.setOnSafeClick { view ->
            if (viewHolder.data?.isRead == 0) {
                viewHolder.data?.isRead = 1
                binding.recyclerView.notifyItemChanged(viewHolder.layoutPosition)
            }
            // Interactive notices always open the notifications screen, after the same read mark
            // as the other rows.
            UserNotificationsActivity.start(hostActivity)
        }
    }
}
