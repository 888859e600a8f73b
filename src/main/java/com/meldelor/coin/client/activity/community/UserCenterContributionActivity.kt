/*
 * Lists the user's contribution records with pull-to-refresh and paged load-more. Both gestures go
 * through loadContributions, which resets page to "1" only on refresh and then asks the ViewModel
 * for that page. Replies arrive on two LiveData streams: scoreList replaces the shared items list
 * and contributeList appends to the adapter. Both streams store the returned page for the next
 * request and signal whether more pages remain. The first load is a refresh started at the end of
 * initData, after both observers are registered.
 */
package com.meldelor.coin.client.activity.community

import com.meldelor.coin.client.bean.community.ContributeListBean
import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.community.ContributeItemBean
import com.meldelor.coin.client.databinding.ActivityUserCenterContributionBinding
import com.meldelor.coin.client.viewmodel.community.UserCenterContributionViewModel
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class UserCenterContributionActivity :
    BaseActivity<UserCenterContributionViewModel, ActivityUserCenterContributionBinding>() {
    private var adapter: BaseSimpleAdapter<ContributeItemBean, BaseViewHolder>? = null
    private val items = mutableListOf<ContributeItemBean>()
    /**
     * Kept as a string and sent as is. It is set to "1" on refresh and otherwise overwritten by
     * the page each reply carries; a reply with a null page keeps the previous value.
     */
    private var page = "1"

    private fun loadContributions(isRefresh: Boolean) {
        if (isRefresh) {
            page = "1"
        }
        viewModel.getUserScoreList(isRefresh, page)
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Contribution_Records))
        binding.recyclerView.setLinearLayoutManager(context2)

        adapter = object : BaseSimpleAdapter<ContributeItemBean, BaseViewHolder>(
            context2,
            R.layout.item_contribute_layout,
            items
        ) {
            override fun convertItem(helper: BaseViewHolder, item: ContributeItemBean) {
                helper.getView<ImageView>(R.id.ivContribute).loadUrlWithPlaceholder(
                    item.img,
                    R.drawable.ic_common_gray_rotundity
                )
                helper.setText(R.id.tvTitle, item.title)
                helper.setText(R.id.tvDes, item.contributionTypeText)
                helper.setText(R.id.tvPrice, item.score)
                helper.setText(R.id.tvContributeState, item.statusText)
            }
        }
        binding.recyclerView.adapter = adapter
        adapter?.attachEmptyView(binding.recyclerView)
        // Load-more requests the stored page without resetting it. For example, if the last reply
        // carried "2", this sends "2".
        adapter?.enableLoadMore(binding.recyclerView) {
            loadContributions(false)
        }

        binding.refreshView.setOnRefreshListener {
            loadContributions(true)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // Every reply stops the refresh spinner, even when it is not a ContributeListBean. In that
        // case the safe cast yields null and the list is left alone.
        viewModel.scoreList.observe(this) { res ->
            binding.refreshView.finishRefresh()
            (res as? ContributeListBean)?.let {
                page = it.page ?: page
                // Clearing before refilling means a refresh showing page "1" drops rows from
                // earlier pages.
                items.clear()
                if (ObjectUtils.isNotEmpty(it.list)) {
                    items.addAll(it.list!!)
                }
                adapter?.setNewData(items)
                // A null isEnd counts as more pages remaining, so load-more stays enabled.
                if (it.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }
        }
        viewModel.contributeList.observe(this) { res ->
            binding.refreshView.finishRefresh()
            (res as? ContributeListBean)?.let {
                page = it.page ?: page
                if (ObjectUtils.isNotEmpty(it.list)) {
                    adapter?.addData(it.list!!)
                }
                if (it.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }
        }
        loadContributions(true)
    }

    companion object {
        /**
         * Launches with no extras and does nothing for a null activity.
         */
        fun start(activity: AppCompatActivity?) {
            if (activity == null) return
            Intent(activity, UserCenterContributionActivity::class.java).also {
                activity.startActivity(it)
            }
        }
    }
}
