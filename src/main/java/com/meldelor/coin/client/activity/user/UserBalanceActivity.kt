/*
 * Shows the user's balance screen: an account header with total, withdrawable and pending amounts,
 * plus a paged bill list. `initView` wires clicks, the list adapter, pull-to-refresh, load-more
 * and the collapsing title bar. `initData` observes three view-model streams, and each one writes
 * into the shared fields `totalBalance`, `withdrawMinMoney`, `bills` and `pageNum`. `loadBills`
 * builds every bill request from `pageNum`, and the withdraw click later reads the two cached
 * amounts.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.BillDetailActivity
import com.meldelor.coin.client.activity.transaction.TradeWithdrawActivity
import com.meldelor.coin.client.activity.transaction.products.PublishProductsActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.BillBean
import com.meldelor.coin.client.databinding.ActivityUserBalanceBinding
import com.meldelor.coin.client.viewmodel.user.UserBalanceViewModel
import com.meldelor.coin.extensions.parseDoubleOrZero
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrInvisible
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import kotlin.collections.ArrayList

class UserBalanceActivity : BaseActivity<UserBalanceViewModel, ActivityUserBalanceBinding>() {

    companion object {
        /**
         * 打开余额页
         */
        fun start(context: Context?) {
            // A null context is ignored, so nothing is started and no error is raised.
            if (context != null) {
                context.startActivity(Intent(context, UserBalanceActivity::class.java))
            }
        }
    }

    /**
     * 总余额
     */
    private var totalBalance: String? = null

    /**
     * 提现金额 最小值
     */
    private var withdrawMinMoney: String? = null

    /**
     * 账单列表适配器
     */
    private var adapter: BaseSimpleAdapter<BillBean, BaseViewHolder>? = null

    /**
     * 账单列表数据
     */
    private val bills: MutableList<BillBean> = ArrayList()

    /**
     * 加载更多时，使用的分页页码
     */
    private var pageNum: Int? = 1
    /**
     * Only sets up views and listeners; data requests are issued later, from `initData`.
     */
    override fun initView() {
        setActivityTitle(getString(R.string.Balance))
        setTranslucentViewSpan(binding.viewStatusBar)
        setTranslucentViewSpan(binding.viewTitleSpan)
        binding.tvSaleCoin.setOnSafeClick { openPublishProducts(it) }
        binding.ivOperationRight.setOnSafeClick { openBalanceIntro(it) }
        binding.tvWithdraw.setOnSafeClick { onWithdrawClick(it) }
        binding.recyclerView.setLinearLayoutManager(context2)
        // The adapter starts from a copy of `bills`, which is still empty here; rows only appear
        // after the `billList` observer calls `setNewData`.
        adapter = object : BaseSimpleAdapter<BillBean, BaseViewHolder>(context2, R.layout.item_balance_list_view, bills.toList()) {
            override fun convertItem(helper: BaseViewHolder, item: BillBean) {
                helper.setText(R.id.item_balance_title, item.title)
                helper.setText(R.id.item_balance_des, item.desc)
                helper.setText(R.id.item_balance_time, item.time)
                (helper.getView<View>(R.id.item_balance_icon) as android.widget.ImageView).loadUrl(item.image)

                // `balanceType` "income" picks the gold colour and "+"; any other value, including
                // null, picks the dark colour and "-".
                val symbol: String = when (item.balanceType) {
                    "income" -> {
                        helper.setTextColor(R.id.item_balance_money, android.graphics.Color.parseColor("#C2996C"))
                        "+"
                    }
                    else -> {
                        helper.setTextColor(R.id.item_balance_money, android.graphics.Color.parseColor("#040A23"))
                        "-"
                    }
                }
                // For example, an income bill with money 12.5 shows "+$12.5", and any other type
                // shows "-$12.5".
                helper.setText(R.id.item_balance_money, "$symbol"+"$"+"${item.money}")

                // With BaseViewHolder, `setGone(id, true)` makes the view visible, so the tip row
                // shows only when `subTitle` is non-empty.
                helper.setGone(R.id.item_balance_tip, ObjectUtils.isNotEmpty(item.subTitle))
                helper.setText(R.id.item_balance_tip, item.subTitle)

            }
        }
        binding.recyclerView.adapter = adapter

        adapter?.attachEmptyView(binding.recyclerView)
        adapter?.setEmptyImageAndTip(R.drawable.ic_empty_transaction, getString(R.string.Your_account_has_no_records))
        // Passing false keeps `pageNum` at the value taken from the last page response, so the
        // request continues from there.
        adapter?.enableLoadMore(binding.recyclerView) {
            loadBills(loadMore = false)
        }
        // Passing true resets `pageNum` to 1, and the header is reloaded as well; both observers
        // call `finishRefresh` to stop the spinner.
        binding.refreshView.setOnRefreshListener {
            loadBills(loadMore = true)
            viewModel.getAccountInfo()
        }
        // The id is read from `bills` by adapter position; a position outside `bills` gives a null
        // item, so a null id is passed on.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = bills.getOrNull(position)
            BillDetailActivity.launch(context2, item?.id)
        }

        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            var ratio = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
            if (ratio > 1f) ratio = 1f
            binding.clTitleBar.setBackgroundColor(
                ColorUtil.withAlpha(
                    ratio,
                    Color.parseColor("#ffffff")
                )
            )
            // The ratio reaches exactly 1.0 only when the bar is fully collapsed; only then do the
            // icons and title switch to dark, since the background is solid white.
            if (ratio == 1.0f) {
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back)
                binding.ivOperationRight.setImageResource(R.drawable.ic_tips_yiwen_back)
                binding.tvActivityTitle.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back_white)
                binding.ivOperationRight.setImageResource(R.drawable.ic_tips_yiwen_white)
                binding.tvActivityTitle.setTextColor(Color.parseColor("#ffffff"))
            }
        }
        binding.tvShippingHelper.setOnSafeClick {
            JumpPageUtil.openWebPage(this, "https://www.coinapp.example/introduce/help")
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false, getColor(R.color.white))
    }

    override fun initData() {
        // Null emissions are skipped, so the last header and the cached amounts stay as they were.
        viewModel.accountInfoData.observe(this) { bean ->
            if (bean == null) return@observe
            binding.tvBalanceTips.setVisibleOrInvisible(ObjectUtils.isNotEmpty(bean.headTip))
            binding.tvBalanceTips.text = bean.headTip
            binding.tvBalance.text = "$" + (bean.totalBalance ?: "-")
            binding.tvWithdrawBalance.text = "$" + (bean.balance ?: "-")
            binding.tvPendingSettlementBalance.text = "$" + (bean.waitSettleBalance ?: "-")
            // The string is cached for the withdraw check in `onWithdrawClick`.
            totalBalance = bean.totalBalance.toString()
            withdrawMinMoney = bean.withdrawMinMoney
        }
        // Both requests start before the `billList` observers are attached; LiveData hands the
        // latest value to an observer once it is added while the screen is active.
        showLoading()
        viewModel.getAccountInfo()
        loadBills(loadMore = true)
        // First-page results replace the whole list.
        viewModel.billList.observe(this) { response ->
            binding.refreshView.finishRefresh()
            if (response.isSuccess) {
                val page = response.data
                if (page != null) {
                    pageNum = page.page
                    bills.clear()
                    if (ObjectUtils.isNotEmpty(page.list)) bills.addAll(page.list!!)
                    // With no bills, the sell button is shown in place of the withdraw container.
                    if (bills.isEmpty()) {
                        binding.tvSaleCoin.visibility = View.VISIBLE
                        binding.llWithdrawContainer.visibility = View.GONE
                    } else {
                        binding.tvSaleCoin.visibility = View.GONE
                        binding.llWithdrawContainer.visibility = View.VISIBLE
                    }
                    adapter?.setNewData(bills)
                    // A null `isEnd` counts as "more pages", so load-more stays enabled.
                    if (page.isEnd == true) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
                }
            } else {
                // A failed response marks the load-more footer as failed; the current rows are
                // kept.
                adapter?.loadMoreFail()
            }
        }

        // Later pages are appended to the adapter, not to `bills`, and `pageNum` again follows the
        // response.
        viewModel.billListMore.observe(this) { response ->
            binding.refreshView.finishRefresh()
            if (response.isSuccess) {
                val page = response.data
                if (page != null) {
                    pageNum = page.page
                    if (ObjectUtils.isNotEmpty(page.list)) adapter?.addData(page.list!!)
                    if (page.isEnd == true) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }

        // On this message both the header and the first page of bills are reloaded, the same as a
        // pull-to-refresh.
        Messenger.getInstance().observe(this, 10019, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getAccountInfo()
                loadBills(loadMore = true)
            }
        })
    }


    /**
     * 打开销售页
     */
    private fun openPublishProducts(view: View) {
        PublishProductsActivity.startActivity(context2)
    }

    /**
     * 打开余额介绍
     */
    private fun openBalanceIntro(view: View) {
        JumpPageUtil.openWebPage(context2, "https://www.coinapp.example/introduce/balance")
    }

    /**
     * 提现
     */
    private fun onWithdrawClick(view: View) {

        // A missing value on either side counts as 0.00. For example, a total of "50" with a
        // minimum of "100" gives 50 < 100, which shows the toast with "$100". A null minimum lets
        // any non-negative total through.
        if ((totalBalance?.parseDoubleOrZero() ?: 0.00) < (withdrawMinMoney?.parseDoubleOrZero() ?: 0.00)) {
            FancyToast.show(this@UserBalanceActivity, "${getString(R.string.Insufficient_Balance)} $${withdrawMinMoney}")
        } else {
            TradeWithdrawActivity.start(context2)
        }
    }


    /**
     * 加载数据
     */
    private fun loadBills(loadMore: Boolean) {
        // When true, the request restarts from page 1; otherwise it uses the current `pageNum`,
        // with a page size of 10 either way.
        if (loadMore) pageNum = 1
        viewModel.getBillList(loadMore, pageNum, 10)
    }

}
