/*
 * Shows a payment-success screen: a header view sits above a two-column grid of recommended goods
 * that loads page by page from the view model. initData sends the first request with refresh=true
 * and observes two LiveData streams. goodsPrimary replaces the list, for the first page and for
 * pull-to-refresh, while goodsSecondary appends more items. The shared `page` field links requests
 * and responses: each response writes its page value into it, and loadRecommend sends that value
 * with the next request. A messenger event with id 10012 calls the header's setPaymentStatus with
 * the order uri passed to start.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.databinding.ActivityPaySuccessBinding
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.transaction.PaySuccessViewModel
import com.meldelor.coin.client.widgets.transaction.PaySuccessHeaderView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PaySuccessActivity : BaseActivity<PaySuccessViewModel, ActivityPaySuccessBinding>() {
    /**
     * Read from the "orderUri" extra in initView and used only when the 10012 message arrives.
     */
    private var orderUri: String? = null
    private var headerView: PaySuccessHeaderView? = null

    /**
     * Starts at "1" and is reset to "1" on refresh; otherwise it holds whatever page value the
     * last successful response carried, and load-more sends that value back unchanged.
     */
    private var page: String? = "1"
    /**
     * This list instance is given to the adapter when the adapter is built, and setRecommendData
     * clears and refills it in place.
     */
    private val goodsList = mutableListOf<SaleGoodsBean>()
    /**
     * Lazy, so the adapter is first built in initView, when it gets its header and load-more
     * listener.
     */
    private val goodsAdapter by lazy { createGoodsAdapter() }
    private val notificationDialogController by lazy { createNotificationDialogController() }

    private fun createNotificationDialogController(): NotificationDialogController {
        return NotificationDialogController(this, this, viewModel)
    }

    private fun createGoodsAdapter() = TransactionGoodsListAdapter(context2, goodsList)

    /**
     * Handles a first-page or refresh response by replacing the grid contents and setting the
     * load-more state from isEnd.
     */
    private fun setRecommendData(response: Response<*>) {
        // Stops the pull-to-refresh spinner on both success and failure.
        binding.paySuccessRecommendRefreshView.finishRefresh()
        if (response.isSuccess) {
            // If data is null, the list, page and load-more state are all left as they were.
            val recommendGoodsBean = response.data as RecommendGoodsBean?
            recommendGoodsBean?.let {
                this.page = it.page

                // The list is cleared even when the new list is empty, so a refresh that returns
                // nothing empties the grid.
                this.goodsList.clear()

                if (ObjectUtils.isNotEmpty(it.list)) {
                    AppReportManager.appReportOther("300011", "52")
                    this.goodsList.addAll(it.list!!)
                }
                this.goodsAdapter.setNewData(this.goodsList)

                // A null isEnd counts as not ended, so loadMoreComplete lets another page be
                // requested.
                if (it.isEnd == true) {
                    goodsAdapter.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreComplete()
                }
            }
        } else {
            // On failure, items already shown stay and the adapter shows its load-more failure
            // state.
            goodsAdapter.loadMoreFail()
        }
    }

    /**
     * Handles a load-more response by appending. An empty list adds nothing but still updates page
     * and the end state.
     */
    private fun appendRecommendData(response: Response<*>) {
        binding.paySuccessRecommendRefreshView.finishRefresh()
        if (response.isSuccess) {
            val recommendGoodsBean = response.data as RecommendGoodsBean?
            recommendGoodsBean?.let {
                this.page = it.page
                if (ObjectUtils.isNotEmpty(it.list)) {
                    AppReportManager.appReportOther("300011", "52")
                    this.goodsAdapter.addData(it.list!!)
                }
                if (it.isEnd == true) {
                    goodsAdapter.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreComplete()
                }
            }
        } else {
            goodsAdapter.loadMoreFail()
        }
    }

    /**
     * Passed to enableLoadMore and called by the adapter when the grid scrolls to its end.
     */
    private val onLoadMore: () -> Unit = {
        loadRecommend(false)
    }

    private val onRefresh: (RefreshLayout) -> Unit = {
        loadRecommend(true)
    }

    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull returns null for an index past the end of goodsList, so such a click does
        // nothing.
        val saleGoodsBean = goodsList.getOrNull(position) as? SaleGoodsBean
        if (saleGoodsBean != null) {
            // The shared report config is set before the product detail screen opens.
            ReportConfigUtil.config = "52"
            ProductsDetailActivity.start(context2, saleGoodsBean.uri)
            FirebaseAnalyticsUtil.reportFirstProcess("post_page_show")
        }
    }

    /**
     * The refresh flag goes to the view model together with the current page and a page size of
     * 10.
     */
    private fun loadRecommend(refresh: Boolean) {
        if (refresh) {
            page = "1"
        }
        FirebaseAnalyticsUtil.reportFirstProcess("post_list_load")
        viewModel.getCommendGoodsList(refresh, page, 10)
    }


    override fun initView() {
        AppReportManager.appReportOther("300010", "52")
        FirebaseAnalyticsUtil.reportFirstProcess("paysuc_page_show")

        setActivityTitle(getString(R.string.Payment_successful))

        this.orderUri = intent?.getStringExtra("orderUri")

        // Two spans: each goods item takes one column.
        binding.paySuccessRecommendRv.setGridLayoutManager(this, 2)

        binding.paySuccessRecommendRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Views with no adapter position (-1), such as views being removed, get no
                // offsets.
                val index = parent.getChildAdapterPosition(view)
                if (index > -1) {
                    val lp = view.layoutParams as GridLayoutManager.LayoutParams
                    val spanIndex = lp.spanIndex
                    // Position 0 is the header view, which gets no top spacing
                    if (index == 0) {
                        outRect.top = 0
                    } else {
                        // Span 1 is the right column, with 4dp on its inner left side and 16dp on
                        // its outer right side. The left column mirrors this, so the gutter
                        // between columns is 4+4=8dp.
                        if (spanIndex == 1) {
                            outRect.top = 16.dp
                            outRect.left = 4.dp
                            outRect.right = 16.dp
                        } else {
                            outRect.top = 16.dp
                            outRect.left = 16.dp
                            outRect.right = 4.dp
                        }
                    }
                }
            }
        })

        // The header is matched to the parent's width and sized to its content.
        headerView = PaySuccessHeaderView(context2).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        goodsAdapter.setHeaderView(headerView)
        binding.paySuccessRecommendRv.adapter = goodsAdapter
        // Binds the load-more callback to this RecyclerView.
        goodsAdapter.enableLoadMore(binding.paySuccessRecommendRv, onLoadMore)

        binding.paySuccessRecommendRefreshView.setOnRefreshListener(onRefresh)

        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick)
        notificationDialogController.setScene("buyGoods")
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // The request goes out before the observers are added. LiveData still hands the latest
        // value to an observer once the activity is active.
        loadRecommend(true)

        viewModel.goodsPrimary.observe(this) {
            setRecommendData(it)
        }
        viewModel.goodsSecondary.observe(this) {
            appendRecommendData(it)
        }

        // Tied to this activity's lifecycle; the bundle contents are not used.
        Messenger.getInstance().observe(this, 10012, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                headerView?.setPaymentStatus(orderUri, true)
            }
        })
    }

    /**
     * After the default back handling, this opens MainActivity with 0 and finishes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MainActivity.launch(context2, 0)
        finish()
    }

    override fun isBindEnglish() = true

    companion object {
        /**
         * Does nothing for a null context. A null orderUri is still put into the intent.
         */
        fun start(context: Context?, orderUri: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("orderUri", orderUri)
            context.startActivity(intent)
        }
    }
}
