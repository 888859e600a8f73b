/*
 * Shows a paged wish list of goods, fetched through the view model and added to a single
 * DataSource. The page field acts as a cursor: loadFirstPage resets it to "1", each response
 * replaces it with the page the server returns, and the page-load callback sends it back. Two
 * observers handle results, and only the one on wishListLiveData clears items and hides the
 * skeleton that initView shows. Pull-to-refresh and message 10037 both restart from page one.
 */
package com.meldelor.coin.client.fragment.catalog.wishlist

import android.os.Bundle

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.catalog.wishlist.WishListCoinsetItemViewHolder
import com.meldelor.coin.client.bean.catalog.wishlist.WishGoodBean
import com.meldelor.coin.client.bean.catalog.wishlist.WishShopListBean
import com.meldelor.coin.client.databinding.FragmentCoinWishlistLayoutBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.catalog.CoinWishListViewModel
import com.meldelor.coin.extensions.click
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton

class ShopCollectListFragment :
    BasePage2Fragment<CoinWishListViewModel, FragmentCoinWishlistLayoutBinding>() {

    private var skeleton: Skeleton? = null
    private var dataSource = DataSource()
    /**
     * Holds the next page to request. It becomes null when a more-list response has no page, and
     * fetchWishList then receives that null as it is.
     */
    private var page: String? = "1"

    override fun initView() {
        binding.rvWishList.setLinearLayoutManagerWithOrientation(hostActivity!!, 1)
        binding.rvWishList.bindDataSource(dataSource)
        binding.rvWishList.setRefreshEnabled(true)
        binding.rvWishList.showEmptyPosts()
        binding.rvWishList.showLoadEndPosts()
        binding.rvWishList.showLoadingPosts()
        // The skeleton below uses this same row layout, so its placeholders match the real rows.
        binding.rvWishList.registerItemType(
            WishGoodBean::class.java,
            WishListCoinsetItemViewHolder::class.java,
            R.layout.coin_wishlist_coinset_item_layout,
            { holder: WishListCoinsetItemViewHolder ->
                holder.parseData(holder.data, onFindSameClick = null)

                holder.itemView.click {
                    // This shared value is overwritten on every row click, just before the detail
                    // screen opens.
                    ReportConfigUtil.config = "59"
                    ProductsDetailActivity.start(
                        activity,
                        holder.data?.goodsUri,
                        salePrice = holder.data?.price
                    )
                }
            })
        loadFirstPage()
        binding.refreshView.setOnRefreshListener { loadFirstPage() }
        // The stored cursor is sent here, so the previous response must have updated it before the
        // next page is requested.
        binding.rvWishList.setOnPageLoadCallback {
            viewModel.fetchWishList(page)
        }
        // Ten placeholder rows show until the first wishListLiveData result calls showOriginal.
        val skeleton = binding.rvWishList.applySkeleton(
            R.layout.coin_wishlist_coinset_item_layout,
            10
        )
        skeleton.showSkeleton()
        this.skeleton = skeleton
    }

    private fun loadFirstPage() {
        page = "1"
        viewModel.fetchWishList(page)
    }

    override fun lazyLoad() {

    }

    override fun initData() {
        viewModel.wishListLiveData.observe(this) {
            // The skeleton is hidden on every result, including failures, so a failed first load
            // also removes it.
            skeleton?.showOriginal()
            binding.refreshView.finishRefresh()
            val isSuccess = it.isSuccess
            // Empty data is handled like a failure: the existing items stay and the list gets the
            // end-of-list loading state.
            if (isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                // The page is checked before it is overwritten below, so a response to a page-one
                // request replaces the list instead of appending to it.
                if (page == "1") {
                    dataSource.clearItems()
                }
                // A missing page falls back to "1" here, while the observer below stores null
                // instead.
                page = (it.data as WishShopListBean?)?.page ?: "1"
                if (ObjectUtils.isNotEmpty((it.data as WishShopListBean?)?.list)) {
                    dataSource.addItems((it.data as WishShopListBean?)?.list!!)
                }
                // The first argument is true only when isEnd is exactly true, so a null isEnd
                // leaves more pages loadable.
                binding.rvWishList.setLoadingState((it.data as WishShopListBean?)?.isEnd == true, true)
            } else {
                binding.rvWishList.setLoadingState(true, true)
            }
        }

        // This observer neither hides the skeleton nor clears items. A success with null data sets
        // page to null and leaves loading open.
        viewModel.moreWishListLiveData.observe(this) {
            binding.refreshView.finishRefresh()
            val isSuccess = it.isSuccess
            if (isSuccess) {
                page = (it.data as WishShopListBean?)?.page
                if (ObjectUtils.isNotEmpty((it.data as WishShopListBean?)?.list)) {
                    // The non-null assertion follows the isNotEmpty check, which has already ruled
                    // out a null list.
                    dataSource.addItems((it.data!! as WishShopListBean).list!!)
                }
                binding.rvWishList.setLoadingState((it.data as WishShopListBean?)?.isEnd == true, true)
            } else {
                binding.rvWishList.setLoadingState(true, true)
            }
        }

        val messenger = Messenger.getInstance()
        // Message 10037 reloads the list from page one; the subscription follows the fragment's
        // lifecycle.
        messenger.observe(this, 10037, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                loadFirstPage()
            }
        })

    }
}
