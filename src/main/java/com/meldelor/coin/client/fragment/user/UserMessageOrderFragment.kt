/*
 * Shows order messages for one tab type in a list driven by a BaseSimpleAdapter subclass, paged by
 * a lastId cursor through UserMessageViewModel. newInstance stores the tab type in the arguments,
 * onCreate reads it back, and initView wires the list, which also sends the first request. Each
 * result either replaces the shared messages list (when lastId was "0") or appends to the adapter.
 * It then updates the adapter's load-more state and stores the response's lastId for the next
 * page. isLoadingMore stops a second load-more request from going out while one is pending, and
 * tapping a row opens the order detail screen for its orderUri.
 */
package com.meldelor.coin.client.fragment.user

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.client.databinding.FragmentUserMessageOrderBinding
import com.meldelor.coin.client.viewmodel.user.UserMessageViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback

/**
 * 订单消息
 */
class UserMessageOrderFragment() :
    BasePage2Fragment<UserMessageViewModel, FragmentUserMessageOrderBinding>() {


    /**
     * Read from the "tab_type" argument in onCreate; getInt gives 0 when the key is absent.
     */
    private var tabType = 0
    /**
     * "0" requests the first page and tells the observer to replace the list rather than append.
     */
    private var lastId = "0"
    /**
     * Set when a load-more request is sent and cleared by every result, success or failure.
     */
    private var isLoadingMore = false
    /**
     * Shared with the adapter; the first-page branch clears and refills it before calling
     * setNewData.
     */
    private val messages = mutableListOf<UserMessageInteractiveItemBean>()
    /**
     * Lazy because it needs the host activity: requireActivity throws if the fragment is not
     * attached, and the cast expects an AppCompatActivity host.
     */
    private val adapter: MessageOrderAdapter by lazy {
        MessageOrderAdapter(requireActivity() as AppCompatActivity,
            R.layout.item_msg_order_list,
            messages)
    }


    companion object {
        /**
         * Stores the type under "tab_type", the key onCreate reads.
         */
        fun newInstance(type: Int) = UserMessageOrderFragment().apply {
            this.arguments = Bundle().apply {
                putInt("tab_type", type)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            this.tabType = bundle.getInt("tab_type")
        }
    }

    override fun initData() {
        viewModel.notifyListResult.observe(this) { it ->
            isLoadingMore = false
            binding.userMsgOrderRefresh.finishRefresh()
            if (it.isSuccess) {
                it.data?.apply {
                    list?.apply {
                        // lastId is the cursor sent with the request, because it is only
                        // overwritten further down. For example, a refresh sends "0", 10 items
                        // arrive with lastId "88", messages is replaced by them, and the next
                        // scroll sends "88" so addData appends.
                        if (this@UserMessageOrderFragment.lastId == "0") {
                            messages.clear()
                            messages.addAll(this)
                            adapter.setNewData(messages)
                        } else {
                            adapter.addData(this)
                        }
                    }
                    // A null isEnd counts as more pages available.
                    if (isEnd == true) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // A response without lastId sets the cursor back to "0".
                    this@UserMessageOrderFragment.lastId = this.lastId ?: "0"
                }
            } else {
                // A failed result reports load-more failure for refreshes too.
                adapter.loadMoreFail()
            }
        }
    }

    override fun initView() {
        initRecyclerView()
        // This callback and the adapter's enableLoadMore both call loadMessages(false);
        // isLoadingMore drops the extra call while a request is pending.
        binding.userMsgOrderRv.setOnPageLoadCallback {
            loadMessages(false)
        }
        binding.userMsgOrderRefresh.setOnRefreshListener {
            loadMessages(true)
        }
    }

    /**
     * Left empty because initRecyclerView already sends the first request during view setup.
     */
    override fun lazyLoad() {}

    private fun initRecyclerView() {
        binding.userMsgOrderRv.apply {
            setLinearLayoutManagerWithOrientation(requireActivity(), RecyclerView.VERTICAL)
            setHasFixedSize(true)
            adapter = this@UserMessageOrderFragment.adapter
        }
        // The empty view shows whenever the adapter holds no items.
        adapter.setEmptyView(R.layout.item_rv_adapter_empty, binding.userMsgOrderRv)
        // The first page is requested as soon as the list is wired.
        loadMessages(true)
        binding.userMsgOrderRefresh.setOnRefreshListener {
            loadMessages(true)
        }
        adapter.enableLoadMore(binding.userMsgOrderRv) { loadMessages(false) }
    }


    private fun loadMessages(isRefresh: Boolean) {
        // A refresh always sends and leaves isLoadingMore alone; a load-more call returns early
        // while a previous one is still waiting for its result.
        if (isRefresh) {
            lastId = "0"
        } else {
            if (isLoadingMore) return
            isLoadingMore = true
        }
        viewModel.getMessageNotifityList(tabType, lastId)
    }


    private inner class MessageOrderAdapter(private val context: AppCompatActivity,
                                            layoutId: Int,
                                            data: MutableList<UserMessageInteractiveItemBean>,
    ) : BaseSimpleAdapter<UserMessageInteractiveItemBean, BaseViewHolder>(context,
        layoutId,
        data) {
        /**
         * Binds one row: time, seller avatar and name, goods image and title, status text and
         * button label. The visibility of both seller views depends on whether the seller nickname
         * is non-empty.
         */
        override fun convertItem(helper: BaseViewHolder, item: UserMessageInteractiveItemBean) {
            helper.setText(R.id.item_msg_order_time, item.formatTime)
            // Glide loads are tied to the host activity passed to the adapter.
            Glide.with(context).load(item.sellerInfo?.headImgUrl)
                .into(helper.getView<ImageView>(R.id.item_msg_order_seller_icon))
            helper.setText(R.id.item_msg_order_seller_name, item.sellerInfo?.nickname)
            Glide.with(context).load(item.goodsCoverImg)
                .into(helper.getView<ImageView>(R.id.item_msg_order_goods_icon))
            helper.setText(R.id.item_msg_order_status_des, item.title)
            helper.setText(R.id.item_msg_order_goods_title, item.goodsTitle)
            helper.setText(R.id.item_msg_order_btn, item.linkDesc)
            helper.setGone(R.id.item_msg_order_seller_icon, ObjectUtils.isNotEmpty(item.sellerInfo?.nickname))
            helper.setGone(R.id.item_msg_order_seller_name, ObjectUtils.isNotEmpty(item.sellerInfo?.nickname))
            // A tap on the row opens order details for this item's orderUri.
            helper.itemView.setOnSafeClick {
                OrderDetailActivity.startActivity(context, item.orderUri)
            }
        }
    }

}
