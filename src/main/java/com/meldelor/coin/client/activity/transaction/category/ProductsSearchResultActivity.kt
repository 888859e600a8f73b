/*
 * Shows a two-column grid of goods for sale that match a keyword, an optional level-3 category and
 * the region, price and sort choices from a filter dialog. Every reload goes through loadGoods,
 * which reads the current search text and sends all filter fields and the page token to the view
 * model. The two observers in initData then either replace the list or append to it, and set the
 * adapter's load-more state. Focusing the search box hands control back to the search history
 * page. A keyword is recorded only when its refresh returns goods, and the history is saved in
 * onPause.
 */
package com.meldelor.coin.client.activity.transaction.category

import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel3Bean
import com.meldelor.coin.client.dialog.transaction.FilterRegionsDialog
import com.meldelor.coin.client.helper.search.ProductsSearchHistoryHelper
import com.meldelor.coin.client.viewmodel.transaction.ProductsSearchViewModel
import com.meldelor.coin.extensions.toPx
import com.meldelor.coin.extensions.parseDoubleOrZero
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.client.databinding.ActivityProductsSearchResultBinding

/**
 * 商品搜索结果页
 * @see start
 */
class ProductsSearchResultActivity : BaseActivity<ProductsSearchViewModel, ActivityProductsSearchResultBinding>() {
    companion object {
        /**
         * A null context returns without launching anything; the two extra keys must match the
         * ones read in initView.
         */
        fun start(context: Context?, goodsCategory: GoodsCategoryLevel3Bean? = null, keyWord: String? = "") {
            context?: return
            val intent = Intent(context, ProductsSearchResultActivity::class.java)
                .putExtra("goodsCategoryLevel3Bean", goodsCategory)
                .putExtra("keyWord", keyWord)
            context.startActivity(intent)
        }
    }

    private var goodsCategory: GoodsCategoryLevel3Bean? = null
    /**
     * Page token taken from the last successful response; a refresh resets it to "0", and each
     * load-more sends it unchanged.
     */
    private var nextPage: String? = null
    private var filterDialog: FilterRegionsDialog? = null
    /**
     * The same list instance is given to the adapter and read by the item click handler, so it
     * must stay in step with what is shown.
     */
    private val goodsList = arrayListOf<SaleGoodsBean>()
    private val goodsAdapter by lazy { TransactionGoodsListAdapter(this, goodsList) }
    /**
     * Price bounds are integer strings in hundredths of the entered amount; an empty string means
     * no bound.
     */
    private var minPrice: String? = ""
    private var maxPrice: String? = ""
    private var regionFilter: String? = ""
    private var sortFilter: String? = ""
    private var searchKeyword: String? = ""

    override fun initView() {
        searchKeyword = intent?.getStringExtra("keyWord")
        goodsCategory = intent?.getParcelableExtra("goodsCategoryLevel3Bean")
        binding.searchView.setBackClickListener {
            // 直接销毁当前页面返回上一页
            finish()
        }
            .setTagText(goodsCategory?.name ?: "") {
                // 点击了标签的删除
                goodsCategory = null
                // With the category cleared, later requests send a null secCategory, so results
                // are no longer limited to that category.
                loadGoods(true)
            }
            .setSearchText(searchKeyword)
            .setSearchButtonText(getString(R.string.Filter))
            .setSearchButtonStyle(Color.parseColor("#FF032E96"), true)
            .setSearchClickListener {
                // 显示自定义的过滤弹窗
                showFilterDialog()
            }
            .setFocusChangeListener {
                // Focusing the search box does not filter in place: it reopens the search page
                // with the current category and the last keyword read, then closes this page.
                if (it) {
                    // 隐藏键盘
                    KeyboardUtil.hideSoftInput(this)
                    // 直接销毁当前页面重启搜索页
                    ProductsSearchHistoryActivity.start(this, goodsCategory, searchKeyword)
                    finish()
                }
            }
            .setClearListener {
                // 重新加载搜索结果
                loadGoods(true)
            }
        // The adapter, load-more and refresh listeners are attached before the first refresh
        // request is sent.
        initRecyclerView()
        loadGoods(true)
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // 刷新结果
        viewModel.getRefreshResult().observe(this) {
            val data = it.data as? RecommendGoodsBean
            // Each observer stops the pull-to-refresh indicator, whichever kind of request
            // finished.
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                this.nextPage = data?.page
                // The list is cleared and refilled in place rather than replaced, so the click
                // handler's positions match the refreshed data.
                goodsList.clear()
                data?.list?.let { successList ->
                    goodsList.addAll(successList)
                }
                goodsAdapter.setNewData(goodsList)

                // 有结果时记录搜索关键字
                if (goodsList.isNotEmpty()) {
                    // Only a refresh that returns at least one item records the keyword; the
                    // stored history is written later, in onPause.
                    ProductsSearchHistoryHelper.addKeyword(searchKeyword)
                }

                if (data?.isEnd == true) {
                    // 没有更多数据
                    goodsAdapter.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreComplete()
                }
            } else {
                // A failed refresh leaves the old items on screen and only marks load-more as
                // failed.
                goodsAdapter.loadMoreFail()
            }
        }

        viewModel.getLoadMoreResult().observe(this) {
            val data = it.data as? RecommendGoodsBean
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                // Advancing the token means the next scroll to the end asks for the following
                // page.
                nextPage = data?.page
                data?.list?.let { successList ->
                    goodsAdapter.addData(successList)
                }

                if (data?.isEnd == true) {
                    // 没有更多数据
                    goodsAdapter.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreComplete()
                }
            } else {
                goodsAdapter.loadMoreFail()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Writes out the keywords collected by addKeyword each time the page leaves the
        // foreground.
        ProductsSearchHistoryHelper.saveHistory()
    }

    private fun initRecyclerView() {
        binding.rvResult.setGridLayoutManager(this, 2)
        binding.rvResult.setHasFixedSize(true)
        // 分割线间距为16
        binding.rvResult.addItemDecoration(GridSpaceItemDecoration(16.toPx(), true))
        goodsAdapter.setShowSeller(false)
        binding.rvResult.adapter = goodsAdapter
        // Reaching the end of the list calls loadGoods without refresh, which reuses the stored
        // nextPage.
        goodsAdapter.enableLoadMore(binding.rvResult) { loadGoods() }
        binding.refreshView.setOnRefreshListener { loadGoods(true) }
        goodsAdapter.attachEmptyView(binding.rvResult)
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsUri = goodsList.getOrNull(position)?.uri
            // 跳转到详情页
            ProductsDetailActivity.start(this, goodsUri)
        }
    }

    private fun showFilterDialog() {
        // The typed text is captured here so a confirmed filter searches for what is currently in
        // the box.
        searchKeyword = binding.searchView.getSearchText()
        // The dialog is created once and reused; its listeners are set again each time it opens.
        if (filterDialog == null) {
            filterDialog = FilterRegionsDialog(this)
        }
        filterDialog?.resetFilterCount()
        filterDialog?.show()
        filterDialog?.setOnFilterConfirmListener { filterRegions, fromPrice, toPrice, sort ->
            regionFilter = filterRegions
            // Example: "12.5" becomes 1250.0, rint keeps it at 1250, and the stored value is
            // "1250". rint rounds halves to even, so 0.125 gives 12.5, which rounds to 12.
            minPrice = if (ObjectUtils.isEmpty(fromPrice)) "" else fromPrice?.parseDoubleOrZero()
                ?.times(100)?.let { Math.rint(it) }?.toInt().toString()
            maxPrice = if (ObjectUtils.isEmpty(toPrice)) "" else toPrice?.parseDoubleOrZero()
                ?.times(100)?.let { Math.rint(it) }?.toInt()?.toString()
            sortFilter = sort
            loadGoods(true)
        }
        filterDialog?.setOnCountListener { count ->
            val filterLabel = getString(R.string.Filter)
            binding.searchView.setSearchButtonText(
                if (count == 0) filterLabel else "$filterLabel·$count"
            )
        }
    }

    /**
     * 2次加载：
     * 1. 加载更多
     * 2. 刷新
     */
    private fun loadGoods(refresh: Boolean = false) {
        // Resetting the token makes a refresh request start again from the first page.
        if (refresh) nextPage = "0"
        // The keyword is read again on every load, so edits or a clear in the search box take
        // effect on the next request.
        searchKeyword = binding.searchView.getSearchText()
        // The category is sent as its secCategory field, which is null when no category tag is
        // set.
        viewModel.recommendSearch(
            refresh,
            regionFilter,
            searchKeyword,
            maxPrice,
            minPrice,
            sortFilter,
            nextPage,
            goodsCategory?.secCategory,
        )
    }
}
