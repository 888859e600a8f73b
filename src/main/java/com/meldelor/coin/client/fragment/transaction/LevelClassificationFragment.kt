/*
 * Shows a two-column, paged list of sale goods, filtered by second category, region, price range
 * and sort code, using the view model's recommend search. The filters are read from the fragment
 * arguments when the view is set up. updateFilters can replace them later and also writes them
 * back into the arguments. A refresh or the first lazy load asks for page "0", and its result
 * arrives through the refresh observer, which replaces the list. Scrolling to the end sends the
 * stored page token, and that result arrives through the load-more observer, which appends to the
 * list.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.databinding.FragmentLevelClassificationBinding
import com.meldelor.coin.client.viewmodel.transaction.ProductsSearchViewModel
import com.meldelor.coin.extensions.px
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LevelClassificationFragment :
    BasePage2Fragment<ProductsSearchViewModel, FragmentLevelClassificationBinding>() {

    companion object {
        /**
         * Puts the five filters in a Bundle under the same keys that initView and updateFilters
         * use, so they stay with the fragment's arguments.
         */
        fun newInstance(
            secCategory: String?,
            regionCode: String?,
            minPrice: String?,
            maxPrice: String?,
            sortCode: String?,
        ): LevelClassificationFragment {
            val fragment = LevelClassificationFragment()
            val bundle = Bundle()
            bundle.putString("minPrice", minPrice)
            bundle.putString("maxPrice", maxPrice)
            bundle.putString("regionCode", regionCode)             //地域编码
            bundle.putString("sortCode", sortCode)             //排序编码
            bundle.putString("secCategory", secCategory)             //二级分类
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in initView only when a host activity exists, so every use goes through a safe call
     * and does nothing before then.
     */
    private var adapter: TransactionGoodsListAdapter? = null
    /**
     * The page token from the last successful response. A refresh resets it to "0", and the next
     * load-more request sends it as it is.
     */
    private var page: String? = null
    private var minPrice: String? = null
    private var maxPrice: String? = null
    /**
     * Set by lazyLoad. Before that, updateFilters only stores the filters, and the first load uses
     * them.
     */
    private var hasLoaded = false
    /**
     * Holds the items shown by the adapter, and onItemClick looks up tapped positions in it.
     */
    private val goodsList = ArrayList<SaleGoodsBean>()
    private var sortCode: String? = null
    private var regionCode: String? = null
    private var secCategory: String? = null

    /**
     * A null response returns before the refresh spinner is stopped. Otherwise the spinner stops
     * whether the call succeeds or fails. On success the list is replaced and isEnd picks the
     * load-more footer state. If data isn't a RecommendGoodsBean, page becomes null and the list
     * is cleared.
     */
    private fun handleFirstPage(response: Response<*>?) {
        if (response == null) return
        val data = response.data as? RecommendGoodsBean
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = data?.page
            goodsList.clear()
            data?.list?.let { goodsList.addAll(it) }
            adapter?.setNewData(goodsList)
            if (data?.isEnd == true) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
        } else {
            adapter?.loadMoreFail()
        }
    }

    /**
     * Works like handleFirstPage, except the new items are appended through the adapter and
     * goodsList is not cleared first.
     */
    private fun handleNextPage(response: Response<*>?) {
        if (response == null) return
        val data = response.data as? RecommendGoodsBean
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = data?.page
            data?.list?.let { adapter?.addData(it) }
            if (data?.isEnd == true) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
        } else {
            adapter?.loadMoreFail()
        }
    }

    private fun onLoadMore() {
        loadProducts(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        loadProducts(true)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A position outside goodsList gives null, and the click is ignored.
        val saleGoodsBean =
            goodsList.getOrNull(position) as? SaleGoodsBean ?: return
        ProductsDetailActivity.start(
            context = hostActivity,
            uri = saleGoodsBean.uri,
            salePrice = saleGoodsBean.salePrice
        )
    }

    /**
     * Only a refresh resets page. A load-more sends whatever token the last response stored. The
     * keyword is always passed empty, so the results depend only on the filters.
     */
    private fun loadProducts(refresh: Boolean) {
        if (refresh) {
            page = "0"
        }
        // Arguments in order: refresh, region, keyword, max price, min price, sort, page, second
        // category (the order ProductsSearchResultActivity uses too).
        viewModel.recommendSearch(
            refresh,
            regionCode,
            "",
            maxPrice,
            minPrice,
            sortCode,
            page,
            secCategory
        )
    }


    override fun initData() {
        // Refresh and load-more results come through separate streams, so each handler knows
        // whether to replace or append without checking which request was made.
        viewModel.getRefreshResult().observe(this) {
            handleFirstPage(it)
        }
        viewModel.getLoadMoreResult().observe(this) {
            handleNextPage(it)
        }

    }

    override fun initView() {
        minPrice = arguments?.getString("minPrice")
        maxPrice = arguments?.getString("maxPrice")
        //排序编码
        sortCode = arguments?.getString("sortCode")
        //地域编码
        regionCode = arguments?.getString("regionCode")
        //二级分类
        secCategory = arguments?.getString("secCategory")
        // Without a host activity, the adapter, grid, decoration and listeners are never set up,
        // and all later adapter calls do nothing.
        val context = hostActivity ?: return
        adapter = TransactionGoodsListAdapter(context, goodsList)
        binding.recyclerView.setGridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Returns -1 (RecyclerView.NO_POSITION) for a view that has no adapter position,
                // and such views get no offsets.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition > -1) {
                    val layoutParams =
                        view.layoutParams as GridLayoutManager.LayoutParams
                    // Despite its name, this holds the column index: 0 for the left column and 1
                    // for the right one in the two-span grid.
                    val spanSize = layoutParams.spanIndex
                    if (spanSize == 1) {
                        // Span index 1 (right column) gets a small left and wide right inset, and
                        // index 0 gets the mirror of that; with two columns the gap between
                        // neighbours is 8px-equivalent while both outer edges get 16.
                        if (itemPosition == 0 || itemPosition == 1) {
                            // Positions 0 and 1 make up the first row, which gets the smaller top
                            // inset of 6. Every later row gets 16.
                            outRect.top = 6.px
                        } else {
                            outRect.top = 16.px
                        }
                        outRect.left = 4.px
                        outRect.right = 16.px
                    } else {
                        if (itemPosition == 0 || itemPosition == 1) {
                            outRect.top = 6.px
                        } else {
                            outRect.top = 16.px
                        }
                        // The left column is the mirror of the right: a 16 outer edge and a 4
                        // inner edge, so the two 4s add up to the 8 gap between columns.
                        outRect.left = 16.px
                        outRect.right = 4.px
                    }
                }
            }
        })
        // Called when the list scrolls to its end, and asks for the next page using the stored
        // token.
        adapter?.enableLoadMore(binding.recyclerView) {
            onLoadMore()
        }
        binding.refreshView.setOnRefreshListener {
            onRefresh(it)
        }
        adapter?.attachEmptyView(binding.recyclerView)
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun lazyLoad() {
        // The first load when the page becomes visible. From here on, updateFilters reloads right
        // away.
        hasLoaded = true
        loadProducts(true)
    }

    /**
     * Replaces all five filters at once, and a null argument clears that filter. Writing them back
     * into arguments means initView picks them up if the view is created again. After lazyLoad has
     * run, the list reloads from page "0".
     */
    fun updateFilters(
        secCategory: String?,
        regionCode: String?,
        minPrice: String?,
        maxPrice: String?,
        sortCode: String?,
    ) {
        this.secCategory = secCategory
        this.regionCode = regionCode
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.sortCode = sortCode
        arguments?.apply {
            putString("secCategory", secCategory)
            putString("regionCode", regionCode)
            putString("minPrice", minPrice)
            putString("maxPrice", maxPrice)
            putString("sortCode", sortCode)
        }
        if (hasLoaded) {
            loadProducts(true)
        }

    }

}
