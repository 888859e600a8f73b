/*
 * Shows a paged, pull-to-refresh list of wish-listed goods held in a DataSource that the
 * RecyclerView is bound to. Loading starts in reloadFirstPage, which resets the page to "1" and
 * asks the view model for data. First-page and next-page responses arrive on separate LiveData
 * streams, and only the first-page path clears old items. The page string from each response is
 * stored and sent back on the next page-load callback. Removing an item and pre-ordering go
 * through view models whose results return to onRemoveGood and onPreOrderResult, and messenger
 * event 10037 triggers a full reload.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.SettlementActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.TextBtnEmptyViewHolder
import com.meldelor.coin.client.adapter.catalog.wishlist.WishListCoinsetItemViewHolder
import com.meldelor.coin.client.bean.catalog.wishlist.WishGoodBean
import com.meldelor.coin.client.bean.catalog.wishlist.WishShopListBean
import com.meldelor.coin.client.databinding.FragmentCoinWishlistLayoutBinding
import com.meldelor.coin.client.dialog.collect.CatalogCollectSearchDialog
import com.meldelor.coin.client.dialog.transaction.InternationalShippingDialog
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.catalog.CoinWishListViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.PreOrderViewModel
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ShopCollectListFragment : BasePage2Fragment<CoinWishListViewModel, FragmentCoinWishlistLayoutBinding>() {

    /**
     * Placeholder rows laid over the list; onWishListLoaded switches back to the real rows whether
     * the load succeeds or fails.
     */
    private var skeleton: Skeleton? = null
    private var preOrderViewModel: PreOrderViewModel? = null
    /**
     * Kept between onGoodsSelected and the asynchronous pre-order result, so onPreOrderResult
     * knows which goods to settle or ship.
     */
    private var selectedGoodsUri: String? = null
    private var searchDialog: CatalogCollectSearchDialog? = null
    private val dataSource: DataSource = DataSource()
    /**
     * Page token echoed back to the server; the value "1" tells onWishListLoaded to clear existing
     * items before adding new ones.
     */
    private var page: String? = "1"

    /**
     * Looks up the first WishGoodBean whose goodsUri matches. An index of -1 (item already gone or
     * never loaded) does nothing. If removal, refresh or the toast throws, runCatching swallows it
     * and later steps in the block are skipped.
     */
    private fun onRemoveGood(s: String) {
        val index = dataSource.getItems().indexOfFirst { (it as? WishGoodBean)?.goodsUri == s }
        if (index >= 0) {
            kotlin.runCatching {
                dataSource.removeItemAt(index)
                binding.rvWishList.refreshAdapter()
                FancyToast.show(hostActivity, getString(R.string.Success))
            }
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        reloadFirstPage()
    }

    fun finishRefreshing() {
        kotlin.runCatching {
            binding.refreshView.finishRefresh()
        }
    }

    /**
     * Handles the first-page stream. For example, after a pull-to-refresh sets page to "1", the
     * old list is cleared and page then takes the server's value, defaulting to "1". A failed
     * response or empty data marks loading as ended, so no further page requests fire.
     */
    private fun onWishListLoaded(response: Response<WishShopListBean>) {
        skeleton?.showOriginal()
        binding.refreshView.finishRefresh()
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) {
            if (page == "1") {
                dataSource.clearItems()
            }
            page = response.data?.page ?: "1"
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                dataSource.addItems(response.data?.list!!)
            }
            // A missing isEnd counts as not ended, so paging continues.
            binding.rvWishList.setLoadingState(response.data?.isEnd ?: false, true)
        } else {
            binding.rvWishList.setLoadingState(true, true)
        }
    }

    /**
     * Next-page handler: items are only appended. Page is taken from the response as it is and can
     * become null, and that null is passed to the next fetch.
     */
    private fun onWishListLoadedMore(response: Response<WishShopListBean>) {
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = response.data?.page
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                dataSource.addItems(response.data?.list!!)
            }
            binding.rvWishList.setLoadingState(response.data?.isEnd ?: false, true)
        } else {
            binding.rvWishList.setLoadingState(true, true)
        }
    }

    /**
     * Resetting page before fetching makes the matching response in onWishListLoaded replace the
     * list instead of appending to it.
     */
    private fun reloadFirstPage() {
        page = "1"
        viewModel.fetchWishList(page)
    }

    /**
     * 监听 ViewModel 是否有请求数据返回
     * */
    override fun initData() {
        viewModel.wishListLiveData.observe(this, ::onWishListLoaded)
        viewModel.moreWishListLiveData.observe(this, ::onWishListLoadedMore)
        viewModel.removeGoodLiveData.observe(this) {
            onRemoveGood(it)
        }
        // Any event with this code, whatever its bundle holds, reloads the list from page one.
        Messenger.getInstance().observe(this, 10037, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                reloadFirstPage()
            }
        })
        // Registers only if initView has already set preOrderViewModel; while it is still null,
        // the safe call observes nothing.
        preOrderViewModel?.responseLiveData?.observe(this, ::onPreOrderResult)
    }

    /**
     * 初始化视图
     * */
    override fun initView() {
        hostActivity?.let {
            // Scoped to the host activity, so it is shared with anything else in that activity
            // that uses the same class.
            preOrderViewModel = ViewModelProvider(it)[PreOrderViewModel::class.java]
        }
        binding.rvWishList.setLinearLayoutManagerWithOrientation(hostActivity!!, 1)
        binding.rvWishList.bindDataSource(dataSource)
        binding.rvWishList.setRefreshEnabled(true)
        // Header type -2 supplies the empty-list view; its Add button opens MainActivity with 4.
        binding.rvWishList.addHeaderType(-2, TextBtnEmptyViewHolder::class.java, R.layout.empty_set_detail_list) { holder ->
            holder.tvTip?.text = getString(R.string.No_information_available_at_the_moment)
            holder.tvAddCoinNow?.text = getString(R.string.Add)
            holder.llAddCoin?.setOnClick {
                AnimationUtil.playClickAnimation(holder.llAddCoin!!) {
                    ShockUtil.vibrate(hostActivity)
                    val activity = hostActivity!!
                    MainActivity.launch(activity, 4)
                }
            }
        }
        binding.rvWishList.showLoadEndPosts()
        binding.rvWishList.showLoadingPosts()
        binding.rvWishList.registerItemType(WishGoodBean::class.java, WishListCoinsetItemViewHolder::class.java, R.layout.coin_wishlist_coinset_item_layout) { holder ->
            holder.parseData(holder.data, { goodsUri -> onGoodsSelected(goodsUri) }, { goodUri, price -> showSearchDialog(goodUri, price) })
            holder.itemView.setOnClick {
                AnimationUtil.playClickAnimation(holder.itemView) {
                    // Report tag set just before opening the product detail page.
                    ReportConfigUtil.config = "59"
                    ProductsDetailActivity.start(activity, holder.data?.goodsUri, salePrice = holder.data?.price)
                }
            }

            holder.ivMore.setOnClick {
                val ss = arrayOf<CharSequence>(getString(R.string.Remove_Item))
                hostActivity?.let { it1 ->
                    BottomItemDialog(it1, ss).setCancelText(getString(R.string.Cancel)).setItemTextColor(0, Color.parseColor("#FFCA0E2D")).setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            when (position) {
                                0 -> {
                                    // The uri is read from the item at the holder's layout
                                    // position at click time; if that position is out of range,
                                    // removeGood receives null.
                                    viewModel.removeGood((dataSource.getItems().getOrNull(holder.layoutPosition) as? WishGoodBean)?.goodsUri)
                                }
                            }
                        }
                    }).show()
                }
            }
        }
        reloadFirstPage()
        binding.refreshView.setOnRefreshListener {
            onRefresh(it)
        }

        // Called when the list needs another page; it reuses whatever page token the last response
        // stored.
        binding.rvWishList.setOnPageLoadCallback {
            viewModel.fetchWishList(page)
        }
        // Covers the list with 10 placeholder rows built from the item layout until the first
        // response calls showOriginal.
        skeleton = binding.rvWishList.applySkeleton(R.layout.coin_wishlist_coinset_item_layout, 10)
        skeleton!!.showSkeleton()
    }

    /**
     * Stores the uri before the request so the asynchronous result can refer back to it.
     */
    private fun onGoodsSelected(goodsUri: String?) {
        selectedGoodsUri = goodsUri
        preOrderViewModel?.getPreOrderInfo(goodsUri)
    }

    /** The holder hands over the goods title and uniqUri, which the dialog searches by. */
    private fun showSearchDialog(title: String?, keyword: String?){
        hostActivity?.let { it ->
            searchDialog = CatalogCollectSearchDialog(it)
            // The dialog is kept in a field so onResume can refresh its notification status later.
            searchDialog?.setTitleAndKeyword(title, keyword)?.show()
        }
    }

    override fun lazyLoad() {
    }

    private fun initListeners() {

    }

    override fun onResume() {
        super.onResume()
        // The visit is reported only while the fragment is not hidden.
        if (!isHidden) {
            AppReportManager.appReportVisit("300016");
        }
        // Runs on every resume, but only once a search dialog has been created.
        searchDialog?.updateNotificationStatus()
    }

    /**
     * Success opens settlement for the remembered goods. Code 130011 shows the international
     * shipping dialog, with an empty string if no uri was stored. A null result or any other
     * failure is ignored.
     */
    private fun onPreOrderResult(result: Response<*>?) {
        if (result?.isSuccess == true) {
            SettlementActivity.start(hostActivity, selectedGoodsUri)
        } else if (result?.code == 130011) {
            hostActivity?.let {
                InternationalShippingDialog(it, selectedGoodsUri ?: "").show()
            }
        }
    }

}
