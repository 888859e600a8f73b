/*
 * Shows a two-column grid of sale goods with paged loading, where a refresh and each later page go
 * through requestGoods to the view model. Results come back through two LiveData observers:
 * handleRefreshResponse replaces goodsList, and handleLoadMoreResponse appends to the adapter.
 * Both store the returned page cursor in nextPage for the next request. initView must run before
 * results arrive, because every adapter call is null-safe and does nothing until the adapter
 * exists.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsRecommendedTitleBean
import com.meldelor.coin.client.databinding.FragmentHomeGoodsListBinding
import com.meldelor.coin.client.util.report.list.PostListReportHelper
import com.meldelor.coin.client.viewmodel.transaction.products.TransactionGoodsListViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class HomeGoodsListFragment : BasePage2Fragment<TransactionGoodsListViewModel, FragmentHomeGoodsListBinding>() {

    companion object {

    }

    /**
     * Paging cursor taken from each successful response and sent with the next request. It is
     * reset to "0" on refresh, and a null value is sent as an empty string.
     */
    private var nextPage: String? = null
    /**
     * Backing list handed to the adapter; the item decoration, click handler and title check read
     * positions from it directly.
     */
    private val goodsList = java.util.ArrayList<MultiItemEntity>()
    /**
     * Category sent with every request; it is never reassigned in this class.
     */
    private var category = "boxCoin"
    private var adapter: TransactionGoodsListAdapter? = null

    override fun initView() {
        // If hostActivity is null the adapter is never created, so every later adapter?. call is
        // skipped and no grid is set up.
        hostActivity?.let { activity ->
            binding.recyclerView.setGridLayoutManager(activity, 2)
            adapter = TransactionGoodsListAdapter(activity, goodsList).apply {
                setCanOpenShop(canOpenShop = true)
            }
            binding.recyclerView.adapter = adapter
            // Spaces the two-column grid: outer edges get 16dp and inner edges 4dp, giving an 8dp
            // gap between the columns.
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // getChildAdapterPosition returns -1 for a view with no adapter position; such
                    // views keep zero offsets.
                    val position = parent.getChildAdapterPosition(view)
                    if (position > -1) {
                        if (goodsList.getOrNull(position) is MultiItemEntity) {
                            if ((goodsList.getOrNull(position) as MultiItemEntity).itemType == 200) {
                                // 副标题不用处理
                                return
                            }
                        }
                        // spanIndex 1 is the right column, so its inner edge is on the left.
                        if ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex == 1) {
                            // When goodsList starts with a SaleGoodsRecommendedTitleBean,
                            // positions 1 and 2 get a 16dp top offset. Otherwise positions 0 and 1
                            // get 20dp, and every later cell gets 16dp.
                            if (isFirstItemTitleBean() && (position == 1 || position == 2)) {
                                outRect.top = 16.dp
                            } else if (position == 0 || position == 1) {
                                outRect.top = 20.dp
                            } else {
                                outRect.top = 16.dp
                            }
                            outRect.left = 4.dp
                            outRect.right = 16.dp
                        } else {
                            if (isFirstItemTitleBean() && (position == 1 || position == 2)) {
                                outRect.top = 16.dp
                            } else if (position == 0 || position == 1) {
                                outRect.top = 20.dp
                            } else {
                                outRect.top = 16.dp
                            }
                            outRect.left = 16.dp
                            outRect.right = 4.dp
                        }
                    }
                }
            })
        }

        // Reaching the list end requests the page stored in nextPage, without resetting it.
        adapter?.enableLoadMore(binding.recyclerView) {
            loadNextPage()
        }

        adapter?.attachEmptyView(binding.recyclerView)
        adapter?.setEmptyImageAndTip(R.drawable.ic_no_empty_collect, getString(R.string.There_are_currently_no_records_available))
        adapter?.setOnItemClickListener { adapter, _, i -> onGoodsItemClick(adapter, i) }
        adapter?.setSpanSizeLookup { gridLayoutManager, i ->
            getGoodsSpanSize(gridLayoutManager, i)
        }
    }

    override fun initData() {
        // The view model posts refresh results and next-page results to separate LiveData, so each
        // has its own handler.
        viewModel.saleGoodsIndexData.observe(this@HomeGoodsListFragment, ::handleRefreshResponse)
        viewModel.saleGoodsListData.observe(this@HomeGoodsListFragment, ::handleLoadMoreResponse)

        hostActivity?.let {
            PostListReportHelper(it, binding.recyclerView).attachListeners()
        }
    }

    override fun lazyLoad() {
        requestGoods(clean = true)
    }

    private fun isFirstItemTitleBean() = goodsList.getOrNull(0) is SaleGoodsRecommendedTitleBean

    private fun loadNextPage() {
        requestGoods(clean = false)
    }

    // Items of type 200 span the full row
    private fun getGoodsSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int {
        // Any other type, or no item at i, takes one of the two spans.
        return when (adapter?.getItem(i)?.itemType) {
            200 -> 2
            else -> 1
        }
    }

    private fun handleLoadMoreResponse(response: Response<RecommendGoodsBean?>) {
        if (response.isSuccess) {
            nextPage = response.data?.page
            // Empty or missing lists add nothing, but the load-more state below is still updated.
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                adapter?.addData(response.data?.list!!)
            }
            // Only an explicit true stops further paging; a null or false isEnd keeps load-more
            // enabled.
            if (response.data?.isEnd == true) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
        } else {
            adapter?.loadMoreFail()
        }
    }

    private fun handleRefreshResponse(response: Response<RecommendGoodsBean?>) {
        if (response.isSuccess) {
            nextPage = response.data?.page
            // The list is cleared only on success, so a failed refresh keeps the old items and
            // only marks load-more as failed.
            goodsList.clear()
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                goodsList.addAll(response.data?.list!!)
            }
            adapter?.setNewData(goodsList)
            if (response.data?.isEnd == true) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
        } else {
            adapter?.loadMoreFail()
        }
    }

    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, i: Int) {
        // Only SaleGoodsBean rows open the detail page; other item types, such as the recommended
        // title, ignore the click.
        val saleGoodsBean = goodsList.getOrNull(i) as? SaleGoodsBean
        saleGoodsBean?.let {
            // The report config is set before the detail activity starts.
            ReportConfigUtil.config = "50"
            ProductsDetailActivity.start(hostActivity,
                it.uri, salePrice = it.salePrice)
            FirebaseAnalyticsUtil.reportFirstProcess("post_page_show")
        }
    }

    private fun requestGoods(clean: Boolean) {
        if (clean) {
            // A refresh always restarts from page "0", whatever cursor the previous response left.
            nextPage = "0"
        }
        AppReportManager.appReportOther("300011", "50")
        FirebaseAnalyticsUtil.reportFirstProcess("post_list_load")
        // The clean flag goes to the view model along with the cursor and the category.
        viewModel.getSaleGoodsIndex(clean, nextPage.orEmpty(), "", category)
    }
}
