/*
 * Shows a paged, pull-to-refresh list of price judgment entries for a type passed in through the
 * fragment arguments. initView reads the type, builds the adapter over the items list, and wires
 * up item clicks, refresh and load-more; it then calls loadData(true). loadData asks
 * RulingListViewModel for a page. The answer arrives on primaryList for a first page or on
 * secondaryList for a following page, and initData observes both. The page field carries state
 * between calls: it is reset to "1" on refresh and otherwise taken from each response.
 */
package com.meldelor.coin.client.fragment.community

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.community.RulingDetailActivity
import com.meldelor.coin.client.activity.community.RulingResultActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.community.JudgmentItemBean
import com.meldelor.coin.client.bean.community.PriceJudgmentBean
import com.meldelor.coin.client.databinding.FragmentRulingListBinding
import com.meldelor.coin.client.viewmodel.community.RulingListViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class RulingListFragment :
    BasePage2Fragment<RulingListViewModel, FragmentRulingListBinding>() {

    companion object {
        /**
         * Stores the type under the "type" key, which initView reads back into rulingType. If the
         * key is absent, rulingType stays null and is passed on as null.
         */
        fun newInstance(type: String): RulingListFragment = RulingListFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    private var rulingType: String? = null
    /**
     * Backs both the adapter and the click handler, which looks up positions here with getOrNull
     * so an out-of-range position is ignored.
     */
    private val items = mutableListOf<JudgmentItemBean>()
    private var adapter: BaseSimpleAdapter<JudgmentItemBean, BaseViewHolder>? = null
    /**
     * Page string sent with the next request. It starts at "1" and is reset to "1" by
     * loadData(true); otherwise it takes whatever the last response reported, with no local
     * increment.
     */
    private var page: String? = "1"

    override fun initData() {
        viewModel.primaryList.observe(this) { result ->
            val bean = result as? PriceJudgmentBean
            // The refresh indicator is stopped even when the result is not a PriceJudgmentBean, so
            // an unexpected result does not leave it spinning.
            binding.refreshView.finishRefresh()
            if (bean != null) {
                page = bean.page
                // The list is cleared before refilling so that a first page replaces the rows
                // instead of appending. Null entries are dropped, and a null or empty list leaves
                // no rows.
                items.clear()
                if (ObjectUtils.isNotEmpty(bean.list)) {
                    items.addAll(bean.list!!.filterNotNull())
                }
                adapter?.setNewData(items)
                // Paging stops only when isEnd is exactly true; false or null keeps load-more
                // active.
                if (bean.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }
        }
        // Later pages are appended to the adapter without clearing, and the same end-of-data rule
        // applies.
        viewModel.secondaryList.observe(this) { result ->
            val bean = result as? PriceJudgmentBean
            binding.refreshView.finishRefresh()
            if (bean != null) {
                page = bean.page
                if (ObjectUtils.isNotEmpty(bean.list)) {
                    adapter?.addData(bean.list!!.filterNotNull())
                }
                if (bean.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }
        }
    }

    override fun initView() {
        arguments?.let {
            rulingType = it.getString("type")
        }

        // The adapter is only created while a host activity exists. If there is none, adapter
        // stays null and every later adapter?. call, including the load-more setup, is skipped,
        // although loadData still runs.
        hostActivity?.let {
            binding.recyclerView.setLinearLayoutManagerWithOrientation(it, RecyclerView.VERTICAL)
            adapter = object : BaseSimpleAdapter<JudgmentItemBean, BaseViewHolder>(
                it,
                R.layout.item_ruling_list,
                items
            ) {
                override fun convertItem(helper: BaseViewHolder, item: JudgmentItemBean) {
                    helper.getView<ImageView>(R.id.ivUserHeader)
                        .loadUrlWithPlaceholder(item.headImgUrl, R.drawable.ic_common_gray_rotundity)
                    helper.getView<ImageView>(R.id.ivCover)
                        .loadUrlWithPlaceholder(item.img, R.drawable.ic_common_loading)
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setText(R.id.tvTime, "${it.getString(R.string.Sale_Date)}: ${item.transactionTime}")
                    helper.setText(R.id.tvUser, item.nickname)
                    // Only the price value gets the color and bold spans; the label and ": " stay
                    // unstyled.
                    helper.setText(
                        R.id.tvPrice,
                        SpannableStringBuilder().append(it.getString(R.string.Realized_Price))
                            .append(": ").append(
                                item.price.toString().applySpans(
                                    ForegroundColorSpan(Color.parseColor("#040A23")),
                                    StyleSpan(Typeface.BOLD)
                                )
                            )
                    )
                    // judgmentResult 0, 1 and 2 map to the pending, approved and rejected labels,
                    // each with its own text color. Any other value sets nothing on tvStatus.
                    when (item.judgmentResult) {
                        0 -> {
                            helper.setText(R.id.tvStatus, it.getString(R.string.Pending_Review))
                            helper.setTextColor(R.id.tvStatus, Color.parseColor("#032E96"))
                        }

                        1 -> {
                            helper.setText(R.id.tvStatus, it.getString(R.string.Approved))
                            helper.setTextColor(R.id.tvStatus, Color.parseColor("#C38242"))
                        }

                        2 -> {
                            helper.setText(R.id.tvStatus, it.getString(R.string.Rejected))
                            helper.setTextColor(R.id.tvStatus, Color.parseColor("#032E96"))
                        }
                    }
                }
            }
            binding.recyclerView.adapter = adapter
        }
        adapter?.apply {
            attachEmptyView(binding.recyclerView)
            setEmptyImageAndTip(
                R.drawable.ic_empty_transaction,
                getString(R.string.Your_account_has_no_records)
            )
            // Routing depends only on whether judgmentResult is 0. A value of 0 opens
            // RulingDetailActivity; every other value opens RulingResultActivity. Both receive the
            // item's uri.
            setOnItemClickListener { _, _, position ->
                val item = items.getOrNull(position)
                if (item != null) {
                    if (item.judgmentResult == 0) {
                        RulingDetailActivity.start(hostActivity, item.uri)
                    } else {
                        RulingResultActivity.start(hostActivity, item.uri)
                    }
                }
            }
        }

        loadData(true)

        binding.refreshView.setOnRefreshListener {
            loadData(true)
        }
        // Load-more always passes false, so it sends the stored page unchanged. For example, after
        // a response whose page is "2", the next scroll request sends "2".
        adapter?.enableLoadMore(binding.recyclerView) {
            loadData(false)
        }
    }

    /**
     * When true, page is reset to "1" before the request so a refresh starts over; the flag, page
     * and rulingType are then all passed to getPriceJudgmentList.
     */
    private fun loadData(isPrimary: Boolean) {
        if (isPrimary) {
            page = "1"
        }
        viewModel.getPriceJudgmentList(isPrimary, page, rulingType)
    }

    override fun lazyLoad() {

    }
}
