/*
 * Shows a paged list of reward records with pull-to-refresh. lazyLoad and a pull on refreshView
 * both call requestData with isRefresh true, which resets page to "1". The list's page-load
 * callback calls it with false and reuses the stored page. The view model answers on two LiveData
 * streams: the primary one replaces the items in dataSource and the secondary one appends to them.
 * Each answer stores the page value it carries for the next request and passes its end flag to
 * setLoadingState, while ItemViewHolder renders one RewardItemBean with a signed, styled amount.
 */
package com.meldelor.coin.client.fragment.withdraw

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.withdraw.RewardItemBean
import com.meldelor.coin.client.bean.withdraw.RewardListBean
import com.meldelor.coin.client.databinding.FragmentInviteRecordsBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.withdraw.InviteRecordsViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.nullToEmpty
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.scwang.smart.refresh.layout.api.RefreshLayout

class InviteRecordsFragment :
    BasePage2Fragment<InviteRecordsViewModel, FragmentInviteRecordsBinding>() {

    /**
     * Item list bound to recyclerView in initView; only refresh results clear it.
     */
    private val dataSource = DataSource()
    /**
     * Page token sent with the next request. Each successful response replaces it with its own
     * page, so it becomes null when that response has no data or no page.
     */
    private var page: String? = "1"

    override fun initData() {

        // The fragment is the lifecycle owner of both observers, and values that are not a
        // Response are ignored.
        viewModel.getPrimaryList().observe(this) {
            (it as? Response<*>)?.let { r -> onRefreshResult(r) }
        }
        viewModel.getSecondaryList().observe(this) {
            (it as? Response<*>)?.let { r -> onLoadMoreResult(r) }
        }
    }

    private fun onRefreshResult(response: Response<*>) {
        // A payload of another type becomes null, so page is set to null and the list stays empty
        // after clearing.
        val data = response.data as? RewardListBean
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = data?.page
            // Clearing runs even when rewardList is empty, so an empty refresh result empties the
            // list.
            dataSource.clearItems()
            if (ObjectUtils.isNotEmpty(data?.rewardList)) {
                // isNotEmpty has already ruled out a null or empty list here, and null entries are
                // dropped before adding.
                dataSource.addItems(data!!.rewardList!!.filterNotNull())
            }

            // A missing end flag counts as false.
            binding.recyclerView.setLoadingState(
                data?.isEnd ?: false,
                true
            )
        } else {
            // A failed request passes true, the same first value a last page produces.
            binding.recyclerView.setLoadingState(true,  true)
        }
    }

    private fun onLoadMoreResult(response: Response<*>) {
        val data = response.data as? RewardListBean
        // The refresh indicator is finished here too, whichever request produced the answer.
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = data?.page
            // Unlike onRefreshResult, existing items stay and the new ones are appended.
            if (ObjectUtils.isNotEmpty(data?.rewardList)) {
                dataSource.addItems(data!!.rewardList!!.filterNotNull())
            }

            binding.recyclerView.setLoadingState(
                data?.isEnd ?: false,
                true
            )
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    override fun initView() {
        // hostActivity must be non-null when initView runs, or the double bang throws.
        binding.recyclerView.setLinearLayoutManagerWithOrientation(
            hostActivity!!,
            RecyclerView.VERTICAL
        )
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)
        binding.recyclerView.showEmptyPosts()
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.showLoadingPosts()
        // RewardItemBean rows use ItemViewHolder with the item_invite_records layout, and the
        // block hands each holder to bindItem.
        binding.recyclerView.registerItemType(
            RewardItemBean::class.java,
            ItemViewHolder::class.java,
            R.layout.item_invite_records
        ) {
            bindItem(it)
        }
        binding.refreshView.setOnRefreshListener {
            onRefresh(it)
        }
        binding.recyclerView.setOnPageLoadCallback {
            // The callback value is converted to Int, but onLoadMore ignores it and relies on the
            // stored page.
            onLoadMore(it.toInt())
        }
    }

    private fun bindItem(viewHolder: ItemViewHolder) {
        viewHolder.bindData()
    }

    private fun onRefresh(it: RefreshLayout) {
        requestData(true)
    }

    private fun onLoadMore(i: Int) {
        requestData(false)
    }

    /**
     * Example: a refresh sends page "1"; if its response carries page "2", the next load-more
     * sends "2".
     */
    private fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            page = "1"
        }
        viewModel.getList(isRefresh, page)
    }

    override fun lazyLoad() {
        requestData(true)
    }

    class ItemViewHolder(itemView: View) : ViewHolderX<RewardItemBean>(itemView) {

        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)

        fun bindData() {
            tvTitle.text = data?.title
            // nullToEmpty keeps a missing date or type text from showing in tvDesc.
            tvDesc.text = "${nullToEmpty(data?.date)} ${nullToEmpty(data?.rewardTypeText)}"
            data?.let {
                // An optType of 1 gets a plus sign: unit "$" and money "5" give "+$5". Any other
                // optType, and null data, fall through to the minus form below with different
                // color but the same size and bold style.
                if (it.optType == 1) {
                    tvPrice.text = SpannableStringBuilder().append(
                        "+${data?.unit}${
                            data?.money
                        }".applySpans(
                            ForegroundColorSpan(Color.parseColor("#BE7C53")),
                            AbsoluteSizeSpan(20, true),
                            StyleSpan(Typeface.BOLD)
                        )
                    )
                    // The early return keeps the minus text from overwriting the plus text.
                    return
                }
            }
            tvPrice.text = SpannableStringBuilder().append(
                "-${data?.unit}${data?.money}".applySpans(
                    ForegroundColorSpan(Color.parseColor("#040A23")),
                    AbsoluteSizeSpan(20, true),
                    StyleSpan(Typeface.BOLD)
                )
            )
        }
    }
}
