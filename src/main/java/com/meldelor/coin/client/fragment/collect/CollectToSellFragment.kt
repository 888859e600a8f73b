/*
 * Shows a paged, searchable list of items to sell and opens a detail or edit screen when an item's
 * sell button is tapped. Each request goes through the view model, which answers on one of two
 * observed results: the first replaces the whole list and the second appends to it. Both update
 * the shared page cursor and the load-more state. A Messenger message with id 10022 and the
 * pull-to-refresh gesture both reload from page 1.
 */
package com.meldelor.coin.client.fragment.collect

import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.collect.CollectSellEditActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.collect.CollectToSellListAdapter
import com.meldelor.coin.client.bean.collect.CollectListBean
import com.meldelor.coin.client.databinding.FragmentCollectToSellListBinding
import com.meldelor.coin.client.viewmodel.collect.CollectToSellViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class CollectToSellFragment : BaseFragment<CollectToSellViewModel, FragmentCollectToSellListBinding>() {

    /**
     * Zero versus any other value picks the boolean flag sent with every request and the report
     * config set on a tap; it is set from the arguments in onCreate and can be changed later by
     * search.
     */
    private var position = 0
    private var keyWord: String? = null
    /**
     * The adapter is built on this same list, and clicks look items up here by index, so the
     * replacing handler clears and refills it rather than swapping in a new list.
     */
    private val items: ArrayList<CollectListBean> = ArrayList()
    private val adapter: CollectToSellListAdapter by lazy { createAdapter() }
    /**
     * The cursor is a string, reset to "1" on every refresh; a response keeps the old value when
     * its page is null.
     */
    private var page = "1"

    companion object {
        /**
         * getInt in onCreate falls back to 0 when the key is missing, so a fragment made without
         * this factory behaves as position 0.
         */
        fun newInstance(position: Int): CollectToSellFragment {
            val fragment = CollectToSellFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("position")
        }
    }

    override fun initData() {
        // Stops the refresh spinner on both success and failure; when data is null, the list and
        // the load-more state are left unchanged.
        viewModel.getSellListResult().observe(this) { response ->
            binding.refreshView.finishRefresh()
            if (response.isSuccess) {
                val r = response.data
                if (r != null) {
                    page = r.page ?: page
                    items.clear()
                    if (ObjectUtils.isNotEmpty(r.list)) {
                        // The non-null assertion holds because isNotEmpty has just ruled out a
                        // null list.
                        items.addAll(r.list!!)
                    }
                    adapter.setNewData(items)
                    //结束加载更多
                    if (r.isEnd == true) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                }
            } else {
                adapter.loadMoreFail()
            }
        }
        // Appends instead of clearing, so the rows already loaded stay in place.
        viewModel.getSellListFallback().observe(this) { response ->
            binding.refreshView.finishRefresh()
            if (response.isSuccess) {
                val r = response.data
                if (r != null) {
                    page = r.page ?: page
                    if (ObjectUtils.isNotEmpty(r.list)) {
                        adapter.addData(r.list!!)
                    }
                    //结束加载更多
                    if (r.isEnd == true) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                }
            } else {
                adapter.loadMoreFail()
            }
        }

        Messenger.getInstance().observe(
            this, 10022,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    WPTLogger.debug("CollectToSellFragment", "onMessageReceive: one key sell success")
                    requestPage(true)
                }
            }
        )
    }

    override fun initView() {
        // The layout manager, divider and adapter are attached only when hostActivity is non-null.
        hostActivity?.let { activity ->
            binding.recyclerView.apply {
                setLinearLayoutManager(activity)
                addItemDecoration(
                    RvDividerItemDecoration(16.dp, 0)
                )
                // The qualified this is needed because inside apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@CollectToSellFragment.adapter
            }
        }
        adapter.attachEmptyView(binding.recyclerView)

        // 请求页面数据
        requestPage(true)

        // 增加加载更多列表的功能
        adapter.enableLoadMore(binding.recyclerView) {
            requestPage(false)
        }
        binding.refreshView.setOnRefreshListener {
            requestPage(true)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.collectSellBtn) {
                // getOrNull gives null for an out-of-range index; a null bean has no goodsUri, so
                // the edit screen opens with a null uri.
                val bean = items.getOrNull(position)
                // For example, position 0 sets "56" and position 1 sets "57".
                ReportConfigUtil.config = if (this.position == 0) "56" else "57"
                if (ObjectUtils.isNotEmpty(bean?.goodsUri)) {
                    ProductsDetailActivity.start(hostActivity, bean?.goodsUri)
                } else {
                    CollectSellEditActivity.start(hostActivity, bean?.uri)
                }
            }
        }
    }

    /**
     * Creates the list adapter backed by [items].
     */
    private fun createAdapter(): CollectToSellListAdapter {
        return CollectToSellListAdapter(
            hostActivity!!,
            items
        )
    }

    fun search(position: Int, keyWord: String?) {
        this.keyWord = keyWord
        this.position = position
        WPTLogger.debug("CollectToSellFragment", "searchData: keyWord = ${this.keyWord}")
        requestPage(true)
    }

    /**
     * Requests a page of the sell list; a refresh starts again from page 1.
     */
    private fun requestPage(isRefresh: Boolean) {
        // For example, after two load-mores the page may be "3"; a refresh sends "1" again, and
        // the replacing handler then clears the items.
        if (isRefresh) {
            page = "1"
        }
        // The two calls differ only in the last flag, true for position 0 and false otherwise.
        if (position == 0) {
            viewModel.getOneKeySellList(isRefresh, keyWord.orEmpty(), page, true)
        } else {
            viewModel.getOneKeySellList(isRefresh, keyWord.orEmpty(), page, false)
        }

    }
}
