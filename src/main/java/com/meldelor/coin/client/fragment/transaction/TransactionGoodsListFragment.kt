/*
 * Shows a two-column grid of sale goods for one tab scene and, once those goods run out, appends
 * recommended goods under a full-width title row. initView builds the grid, the spacing decoration
 * and the adapter over the shared items list; initData binds four view model results to their
 * handlers; lazyLoad requests the first page. Goods pages go through requestGoods until a result
 * reports isEnd, after which loadRecommendMoreData starts paging through requestRecommendGoods.
 * onLoadMore picks between the two by checking whether a title item is already in items. The page
 * and recommendPage cursors are taken from each response and sent back with the next request.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsRecommendedTitleBean
import com.meldelor.coin.client.databinding.FragmentTransactionGoodsListBinding
import com.meldelor.coin.client.util.report.list.PostListReportHelper
import com.meldelor.coin.client.viewmodel.transaction.products.TransactionGoodsListViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 交易中心-钱币商品列表
 *
 */
class TransactionGoodsListFragment : BasePage2Fragment<TransactionGoodsListViewModel, FragmentTransactionGoodsListBinding>() {

    /**
     * Created only when hostActivity is non-null; every later call is a safe call, so without a
     * host activity nothing is bound or loaded into a view.
     */
    private var adapter: TransactionGoodsListAdapter? = null
    /**
     * Read from the arguments set by newInstance and passed with every goods and recommend
     * request.
     */
    private var tabScene: String? = null
    /**
     * Goods cursor: set to "0" on refresh, otherwise the page value from the last goods response,
     * or null if that response had no readable data.
     */
    private var page: String? = null
    /**
     * Recommend cursor, kept the same way as page but updated only by the two recommend result
     * handlers.
     */
    private var recommendPage: String? = null
    /**
     * Backing list handed to the adapter and to setNewData; the decoration and onItemClick index
     * it directly by adapter position.
     */
    private val items = arrayListOf<MultiItemEntity>()

    override fun initView() {
        tabScene = arguments?.getString("tabScene")

        hostActivity?.apply {
            // Two spans per row; getSpanSize lets the title row take both.
            binding.recyclerView.setGridLayoutManager(this, 2)
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // NO_POSITION (-1) is returned for views no longer bound to an item, and those
                    // get no offsets.
                    val position = parent.getChildAdapterPosition(view)
                    if (position > -1) {
                        val protocol = items.getOrNull(position)
                        // 推荐标题占满整行，不加间距
                        if (protocol?.itemType == 200) {
                            return
                        }
                        val layoutParams: GridLayoutManager.LayoutParams =
                            view.layoutParams as GridLayoutManager.LayoutParams
                        // Span index 1 is the right column and 0 the left; outer edges get 16dp
                        // and inner edges 4dp each, so columns sit 8dp apart.
                        val spanIndex = layoutParams.spanIndex
                        if (spanIndex == 1) {//right
                            // When the list opens with a title at position 0, the first goods row
                            // (positions 1 and 2) gets 16dp; otherwise the first row (positions 0
                            // and 1) gets 6dp; every other row gets 16dp.
                            if (startsWithRecommendTitle() && (position == 1 || position == 2)) {
                                outRect.top = 16.dp()
                            } else if (position == 0 || position == 1) {
                                outRect.top = 6.dp()
                            } else {
                                outRect.top = 16.dp()
                            }
                            outRect.left = 4.dp()
                            outRect.right = 16.dp()
                        } else {//left
                            if (startsWithRecommendTitle() && (position == 1 || position == 2)) {
                                outRect.top = 16.dp()
                            } else if (position == 0 || position == 1) {
                                outRect.top = 6.dp()
                            } else {
                                outRect.top = 16.dp()
                            }
                            outRect.left = 16.dp()
                            outRect.right = 4.dp()
                        }
                    }
                }
            })

            // The adapter receives the same items instance the fragment mutates.
            adapter = TransactionGoodsListAdapter(this, items)
            adapter?.setHeaderFooterEmpty(true, true)
            binding.recyclerView.adapter = adapter
        }

        // Reaching the end of the list triggers onLoadMore, which chooses the goods or recommend
        // request.
        adapter?.enableLoadMore(binding.recyclerView) {
            onLoadMore()
        }

        binding.refreshView.setOnRefreshListener { onRefresh(it) }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter?.setSpanSizeLookup { gridLayoutManager, i ->
            getSpanSize(gridLayoutManager, i)
        }
        //交易中心 不显示卖家信息
        adapter?.setShowSeller(false)
    }

    override fun initData() {
        // Observers are tied to this fragment's lifecycle and route each response to its handler
        // below.
        viewModel.saleGoodsIndexData.observe(this) {
            onRefreshResult(it)
        }
        viewModel.saleGoodsListData.observe(this) {
            onLoadMoreResult(it)
        }
        viewModel.recommendMoreGoodsWithTitleData.observe(this){
            onRecommendWithTitleLoadMoreResult(it)
        }
        viewModel.recommendMoreGoodsData.observe(this){
            onRecommendMoreLoadMoreResult(it)
        }

        // 搭建帖子列表埋点
        hostActivity?.let { PostListReportHelper(it, binding.recyclerView).attachListeners() }
    }

    override fun lazyLoad() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh restarts paging from "0"; load-more sends the cursor returned by the previous
        // goods response. The empty strings fill the other request parameters.
        if (isRefresh)page = "0"
        FirebaseAnalyticsUtil.reportFirstProcess("post_list_load")
        viewModel.requestGoods(
            isRefresh,
            page,
            "",
            "",
            "",
            tabScene,
            ""
        )
    }

    /**
     * Any Throwable thrown by autoRefresh is swallowed, so a caller gets no signal when it fails.
     */
    fun autoRefresh() {
        try {
            binding.refreshView.autoRefresh()
        } catch (e: Throwable) {
            // ignore
        }
    }

    private fun loadRecommendMoreData(isRefresh: Boolean) {
        // Passing isRefresh true restarts recommend paging from "0", which both goods result
        // handlers do when goods reach isEnd.
        if (isRefresh)recommendPage = "0"
        viewModel.requestRecommendGoods(
            isRefresh,
            recommendPage,
            tabScene
        )

        FirebaseAnalyticsUtil.reportFirstProcess("post_list_load")
    }

    private fun getSpanSize(
        gridLayoutManager: GridLayoutManager?,
        position: Int
    ): Int {
        // Items with itemType 200 span both columns; all other items, and a null item, take one
        // span.
        val recommendBean = adapter?.getItem(position)
        if (recommendBean?.itemType == 200){
            return 2
        }else{
            return 1
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only SaleGoodsBean items respond; the cast fails for the title row, so tapping it does
        // nothing.
        val protocol = items.getOrNull(position) as? SaleGoodsBean
        protocol?.let {
            // The same codes, "53" for recommended and "51" for goods, are the ones the result
            // handlers pass to appReportClick for each list.
            if (it.isRecommendGoods == true) {
                ReportConfigUtil.config = "53"
            }else{
                ReportConfigUtil.config = "51"
            }
            ProductsDetailActivity.start(hostActivity, it.uri, salePrice = it.salePrice)

            FirebaseAnalyticsUtil.reportFirstProcess("post_page_show")
        }

    }

    private fun onRefresh() {
        loadData(true)
    }

    /**
     * Listener adapter for the refresh layout; the layout argument is not used.
     */
    private fun onRefresh(it: RefreshLayout) {
        onRefresh()
    }

    private fun onLoadMore() {
        // A title in items means the recommend section has started, so the next page comes from
        // recommend paging; until then goods paging continues.
        val currentTitle = findRecommendTitle()
        if (currentTitle != null) {
            loadRecommendMoreData(false)
        } else {
            loadData(false)
        }
    }

    /**
     * Refresh result: on success the list is rebuilt from this response alone.
     */
    private fun onRefreshResult(it: Response<*>?) {
        it?.let {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                val recommendGoodsBean= it.data as? RecommendGoodsBean
                page = recommendGoodsBean?.page
                // Clearing and refilling items before setNewData(items) keeps the adapter and the
                // fragment on one list instance.
                items.clear()
                if (ObjectUtils.isNotEmpty(recommendGoodsBean?.list)) {
                    AppReportManager.appReportClick("300011","51")
                    recommendGoodsBean?.list?.forEach {
                        it.apply {
                            isRecommendGoods = false
                        }
                    }
                    items.addAll(recommendGoodsBean!!.list!!)
                }
                adapter?.setNewData(items)
                // When goods are already exhausted, goods load-more stops and the first recommend
                // page is requested right away.
                if (recommendGoodsBean?.isEnd == true) {
                    adapter?.loadMoreEnd()
                    loadRecommendMoreData(true)//刷新出钱币商品第一页之后，就要跟上推荐商品
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                // On failure the current items stay and the adapter shows its load-more failure
                // state.
                adapter?.loadMoreFail()
            }
        }
    }

    private fun onLoadMoreResult(it: Response<*>?) {
        it?.let {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                // The cursor is replaced before the list is checked, so a response without a list
                // still advances or clears page.
                page = (it.data as? RecommendGoodsBean)?.page
                if (ObjectUtils.isNotEmpty((it.data as? RecommendGoodsBean)?.list)) {
                    AppReportManager.appReportClick("300011","51")
                    (it.data as? RecommendGoodsBean)?.list?.forEach {
                        it.apply {
                            isRecommendGoods = false
                        }
                    }
                    adapter?.addData((it.data as? RecommendGoodsBean)!!.list!!)
                }
                if ((it.data as? RecommendGoodsBean)?.isEnd == true) {
                    adapter?.loadMoreEnd()
                    // The last goods page hands paging over to recommendations, starting them from
                    // "0".
                    loadRecommendMoreData(true)//钱币商品加载完后跟上推荐
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
    }

    //推荐商品带标题的加载结果
    private fun onRecommendWithTitleLoadMoreResult(it: Response<*>?) {
        it?.let {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                recommendPage = (it.data as? RecommendGoodsBean)?.page
                // The title is added even if the recommend list is empty; its argument is true
                // only when items is empty at that moment, for example when the goods list
                // returned nothing at all.
                adapter?.addData(SaleGoodsRecommendedTitleBean(ObjectUtils.isEmpty(items)))
                if (ObjectUtils.isNotEmpty((it.data as? RecommendGoodsBean)?.list)) {
                    AppReportManager.appReportClick("300011","53")
                    (it.data as? RecommendGoodsBean)?.list?.forEach {
                        it.apply {
                            isRecommendGoods = true
                        }
                    }
                    adapter?.addData((it.data as? RecommendGoodsBean)!!.list!!)
                }
                // The recommend isEnd ends load-more completely, since no further source follows.
                if ((it.data as? RecommendGoodsBean)?.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
    }

    //钱币商品列表页面加载完推荐之后的数据
    private fun onRecommendMoreLoadMoreResult(it: Response<*>?) {
        // Handles recommend pages that arrive without a title, appending them after those already
        // shown.
        it?.let {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                recommendPage = (it.data as? RecommendGoodsBean)?.page
                if (ObjectUtils.isNotEmpty((it.data as? RecommendGoodsBean)?.list)) {
                    AppReportManager.appReportClick("300011","53")
                    (it.data as? RecommendGoodsBean)?.list?.forEach {
                        it.apply {
                            isRecommendGoods = true
                        }
                    }
                    adapter?.addData((it.data as? RecommendGoodsBean)!!.list!!)
                }
                if ((it.data as? RecommendGoodsBean)?.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
    }

    /**
     * Used by the decoration to shift the first-row top spacing when the title row sits at
     * position 0.
     */
    private fun startsWithRecommendTitle(): Boolean {
        val firstItem = items.getOrNull(0)
        return firstItem is SaleGoodsRecommendedTitleBean
    }


    /**
     * Returns the first title item or null; onLoadMore checks only whether one exists.
     */
    private fun findRecommendTitle(): SaleGoodsRecommendedTitleBean? {
        return items.find { it is SaleGoodsRecommendedTitleBean } as? SaleGoodsRecommendedTitleBean
    }

    companion object {
        /**
         * Stores scene under the "tabScene" key that initView reads; a null scene is stored as
         * null.
         */
        fun newInstance(scene: String?): TransactionGoodsListFragment {
            return TransactionGoodsListFragment().apply {
                arguments = Bundle().apply {
                    putString("tabScene", scene)
                }
            }
        }
    }

}
