/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. Both paths call the
 * view model's getList with a refresh flag and the page token held in nextPage. Results come back
 * on two LiveData streams: the primary one replaces the list and the secondary one appends to it.
 * Each successful response stores the returned page as the next token and uses isEnd to set
 * whether more pages can load. ItemViewHolder turns each record's state and optType into a status
 * label, colors and a signed amount.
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
import com.meldelor.coin.client.bean.withdraw.WithdrawItemBean
import com.meldelor.coin.client.bean.withdraw.WithdrawListBean
import com.meldelor.coin.client.databinding.FragmentInviteRecordsBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.viewmodel.withdraw.WithdrawRecordsViewModel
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

class WithdrawRecordsFragment : BasePage2Fragment<WithdrawRecordsViewModel, FragmentInviteRecordsBinding>() {
private var dataSource = DataSource()

/**
 * Starts at "1" and is reset to "1" on every refresh; after each successful response it holds
 * whatever page the server returned, which may be null.
 */
private var nextPage: String? = "1"

override fun initData() {
    // Primary results go to the refresh handler and secondary results to the load-more handler;
    // values that are not a Response are ignored.
    viewModel.getPrimaryList().observe(this) { (it as? Response<*>)?.let { r -> onRefreshResult(r) } }
    viewModel.getSecondaryList().observe(this) { (it as? Response<*>)?.let { r -> onLoadMoreResult(r) } }
}

private fun onRefreshResult(response: Response<*>) {
    val data = response.data as? WithdrawListBean
    // Called before the success check, so the pull indicator stops on both success and failure.
    binding.refreshView.finishRefresh()
    if (response.isSuccess) {
        nextPage = data?.page
        // The list is cleared only on success, so a failed refresh leaves the old rows on screen.
        dataSource.clearItems()
        if (ObjectUtils.isNotEmpty(data?.withdrawList)) {
            dataSource.addItems(data!!.withdrawList!!)
        }
        // More pages stay loadable unless isEnd is exactly true; a null bean or null isEnd counts
        // as not ended.
        binding.recyclerView.setLoadingState(data?.isEnd == true, true)
    } else {
        // A failed request is treated like the last page, which stops paging until the next
        // refresh.
        binding.recyclerView.setLoadingState(true, true)
    }
}

private fun onLoadMoreResult(response: Response<*>) {
    val data = response.data as? WithdrawListBean
    binding.refreshView.finishRefresh()
    if (response.isSuccess) {
        // Unlike the refresh handler, existing rows are kept and new ones are appended after them.
        nextPage = data?.page
        if (ObjectUtils.isNotEmpty(data?.withdrawList)) {
            dataSource.addItems(data!!.withdrawList!!)
        }
        binding.recyclerView.setLoadingState(data?.isEnd == true, true)
    } else {
        binding.recyclerView.setLoadingState(true, true)
    }
}

override fun initView() {
    binding.recyclerView.setLinearLayoutManagerWithOrientation(hostActivity!!, RecyclerView.VERTICAL)
    binding.recyclerView.bindDataSource(dataSource)
    binding.recyclerView.setRefreshEnabled(true)
    binding.recyclerView.showEmptyPosts()
    binding.recyclerView.showLoadingPosts()
    binding.recyclerView.showLoadEndPosts()
    // Maps WithdrawItemBean rows to ItemViewHolder with the record layout; the callback binds each
    // holder through bindData.
    binding.recyclerView.registerItemType(
        WithdrawItemBean::class.java,
        ItemViewHolder::class.java,
        R.layout.item_withdraw_records
    ) { vh ->
        vh.bindData()
    }

    binding.refreshView.setOnRefreshListener { refreshLayout ->
        loadRecords(true)
    }

    // The callback's page argument is not used; the page requested is always the stored nextPage.
    binding.recyclerView.setOnPageLoadCallback { page ->
        loadRecords(false)
    }
}

override fun lazyLoad() {
    loadRecords(true)
}

/**
 * A refresh resets the token to "1" before requesting; load-more sends the token from the last
 * successful response.
 */
private fun loadRecords(isRefresh: Boolean) {
    if (isRefresh) {
        nextPage = "1"
    }

    viewModel.getList(isRefresh, nextPage)
}

class ItemViewHolder(itemView: View) : ViewHolderX<WithdrawItemBean>(itemView) {
    val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
    val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    val tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)
    val tvState = itemView.findViewById<TextView>(R.id.tvState)

    fun bindData() {
        tvTitle.text = data?.title
        tvDesc.text = nullToEmpty(data?.date).toString()
        // States 1, 2 and 3 map to the in-progress, success and failed labels, each with its own
        // color; any other value, including a missing item, clears the label.
        if (data?.state == 1) {
            tvState.text = tvState.context?.getString(R.string.In_progress)
            tvState.setTextColor(Color.parseColor("#656979"))
        } else if (data?.state == 2) {
            tvState.text = tvState.context?.getString(R.string.Success)
            tvState.setTextColor(Color.parseColor("#CA0E2D"))
        } else if (data?.state == 3) {
            tvState.text = tvState.context?.getString(R.string.Failed)
            tvState.setTextColor(Color.parseColor("#9AA0B1"))
        } else {
            tvState.text = ""
        }
        // optType 1 gets a plus sign and the lighter accent color; every other value, including
        // null, gets a minus sign. The unit is placed straight before the money, so unit "$" with
        // money 5 shows "+$5", drawn bold at 20dp because the size span's second argument marks
        // the size as dip.
        if (data?.optType == 1) {
            tvPrice.text = SpannableStringBuilder().apply {
                append(
                    "+${data?.unit}${data?.money}".applySpans(
                        ForegroundColorSpan(Color.parseColor("#BE7C53")),
                        AbsoluteSizeSpan(20, true),
                        StyleSpan(Typeface.BOLD)
                    )
                )
            }
        } else {
            tvPrice.text = SpannableStringBuilder().apply {
                append(
                    "-${data?.unit}${data?.money}".applySpans(
                        ForegroundColorSpan(Color.parseColor("#040A23")),
                        AbsoluteSizeSpan(20, true),
                        StyleSpan(Typeface.BOLD)
                    )
                )
            }
        }
    }
}
}
