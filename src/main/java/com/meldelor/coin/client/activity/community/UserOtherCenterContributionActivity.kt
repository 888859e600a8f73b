/*
 * Shows another user's contribution page: a collapsing header with the user's name, avatar and
 * total score, above a list of contribution items with pull-to-refresh and load-more. initView
 * wires the header fade, the adapter and the refresh listener. initData registers the view-model
 * observers and then triggers the first load. loadContributions is the one path to the view model,
 * for both refresh and load-more. The shared `page` string links each response to the next
 * request, and `contributionItems` backs the adapter.
 */
package com.meldelor.coin.client.activity.community

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.community.ContributeItemBean
import com.meldelor.coin.client.databinding.ActivityUserOtherCenterContributionBinding
import com.meldelor.coin.client.viewmodel.community.UserOtherCenterContributionViewModel
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class UserOtherCenterContributionActivity :
    BaseActivity<UserOtherCenterContributionViewModel, ActivityUserOtherCenterContributionBinding>() {

    /**
     * Read from the "uri" extra in initView and passed to every view-model request; it may be
     * null.
     */
    private var userUri: String? = null
    private var contributionAdapter: BaseSimpleAdapter<ContributeItemBean, BaseViewHolder>? = null
    private val contributionItems = mutableListOf<ContributeItemBean>()
    /**
     * Holds the page value from the last list response; refresh resets it to "1".
     */
    private var page: String? = "1"

    companion object {
        /**
         * Does nothing when the activity is null; a null uri is still put into the intent as the
         * "uri" extra.
         */
        fun start(activity: AppCompatActivity?, uri: String?) {
            if (activity == null) return
            activity.startActivity(
                Intent(activity, UserOtherCenterContributionActivity::class.java).apply {
                    putExtra("uri", uri)
                }
            )
        }
    }

    override fun initView() {
        setActivityTitle("")
        userUri = intent?.getStringExtra("uri")
        setTranslucentViewSpan(binding.viewStatusBar)
        setTranslucentViewSpan(binding.viewTitleSpan)

        // Fade the title bar in as the header collapses
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, scrollY ->
            val ratio = (-scrollY / layout.totalScrollRange.toFloat()).coerceAtMost(1f)
            // The ratio comes from the AppBarLayout offset, which is zero or negative. With
            // totalScrollRange 300 and offset -150 the ratio is 0.5, so the bar is half-opaque
            // white; it is capped at 1 once fully collapsed.
            binding.clTitleBar.setBackgroundColor(
                ColorUtil.withAlpha(
                    ratio,
                    Color.parseColor("#ffffff")
                )
            )
            // The title text is black only at full collapse and fully transparent otherwise; the
            // back icon is the same in both branches.
            if (ratio == 1f) {
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back)
                binding.tvUserTitle.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back)
                binding.tvUserTitle.setTextColor(Color.parseColor("#00000000"))
            }
        })

        binding.recyclerView.apply {
            setLinearLayoutManager(context2)
            // The adapter is built over `contributionItems`, so the refresh observer's clear and
            // addAll act on its data list.
            contributionAdapter = object :
                BaseSimpleAdapter<ContributeItemBean, BaseViewHolder>(
                    context2,
                    R.layout.item_contribute_layout_other,
                    contributionItems
                ) {
                override fun convertItem(helper: BaseViewHolder, item: ContributeItemBean) {
                    helper.getView<ImageView>(R.id.ivContribute).loadUrlWithPlaceholder(
                        item.img,
                        R.drawable.ic_common_gray_rotundity
                    )
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setText(R.id.tvDes, item.contributionTypeText)
                }
            }
            setAdapter(contributionAdapter)
            contributionAdapter?.attachEmptyView(binding.recyclerView)
            // Load-more passes false, so `page` keeps the value from the last response and the
            // user info is not requested again.
            contributionAdapter?.enableLoadMore(binding.recyclerView) {
                loadContributions(refreshUserInfo = false)
            }
        }

        binding.refreshView.setOnRefreshListener { loadContributions(refreshUserInfo = true) }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {

        // Each header field is null-safe, so a null result leaves the views with null text and
        // image URL.
        viewModel.getUserScoreInfo().observe(this) {
            binding.tvUserTitle.text = it?.nickname
            binding.tvUserName.text = it?.nickname
            binding.ivUserHeader.loadUrl(it?.headImgUrl)
            binding.tvContributionValue.text = it?.totalScore
        }
        viewModel.getOwnScoreList().observe(this) {
            // Stops the refresh spinner on every emission, including a null one, before any data
            // is applied.
            binding.refreshView.finishRefresh()
            it?.let {
                page = it.page
                // 下拉刷新
                contributionItems.clear()
                if (ObjectUtils.isNotEmpty(it.list)) {
                    contributionItems.addAll(it.list!!)
                }
                // Resets the adapter to the rebuilt list. An empty or null `list` leaves it empty,
                // which shows the attached empty view.
                contributionAdapter?.setNewData(contributionItems)
                if (it.isEnd == true) {
                    contributionAdapter?.loadMoreEnd()
                } else {
                    contributionAdapter?.loadMoreComplete()
                }
            }
        }
        viewModel.getOtherScoreList().observe(this) {
            binding.refreshView.finishRefresh()
            it?.let {
                page = it.page
                if (ObjectUtils.isNotEmpty(it.list)) {
                    // Appends to the existing rows rather than replacing them.
                    contributionAdapter?.addData(it.list!!)
                }
                if (it.isEnd == true) {
                    contributionAdapter?.loadMoreEnd()
                } else {
                    contributionAdapter?.loadMoreComplete()
                }
            }
        }

        // First load after the observers are registered, so the first responses reach them.
        loadContributions(refreshUserInfo = true)
    }

    /**
     * On refresh, `page` becomes "1" and the user info is fetched again before the list request.
     * Otherwise the list request reuses the `page` stored from the previous response.
     */
    private fun loadContributions(refreshUserInfo: Boolean) {
        if (refreshUserInfo) {
            page = "1"
            viewModel.getUserScoreInfo(userUri)
        }
        viewModel.getOtherUserScoreList(userUri, refreshUserInfo, page)
    }
}
