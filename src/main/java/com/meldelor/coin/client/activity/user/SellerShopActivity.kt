/*
 * Shows a seller's shop: a header with avatar, nickname, level badge and sales summary, a
 * two-column paged grid of that shop's goods, and a favorite button. initView reads the shop uri
 * from the intent and wires the grid, pull-to-refresh, load-more, item clicks and the favorite
 * button. initData observes the view model's LiveData and starts the first load. A refresh resets
 * the page cursor to "0" and also refetches shop info, while load-more sends whatever page the
 * last response returned. shopInfo keeps the latest shop data, and its favorite flag decides
 * whether a tap adds or cancels the favorite.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.bean.transation.ShopInfoBean
import com.meldelor.coin.client.databinding.ActivitySellerShopBinding
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.user.SellerShopViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

/**
 * Seller page
 */
class SellerShopActivity :
    BaseActivity<SellerShopViewModel, ActivitySellerShopBinding>() {

    /**
     * Read from the "shopUri" extra that start puts in the intent; it is null if the extra is
     * missing and is passed unchanged to every view model request.
     */
    private var shopUri: String? = null

    /**
     * Null until the first shop info arrives; toggleFavorite treats null as not favorited, so a
     * tap before then sends an add request.
     */
    private var shopInfo: ShopInfoBean? = null

    /**
     * Paging cursor: set to "0" on refresh, replaced by the page value of each successful
     * response, and sent with the next load-more request.
     */
    private var page: String? = null

    private var goodsAdapter: TransactionGoodsListAdapter? = null

    /**
     * Refresh results clear and refill this list in place; item clicks look items up here by
     * adapter position.
     */
    private val goodsList: MutableList<SaleGoodsBean> = mutableListOf()

    /**
     * Lazy, so the controller is only built the first time a favorite is added, when the view
     * model already exists.
     */
    private val notificationController: NotificationDialogController by lazy {
        NotificationDialogController(
            this,
            this,
            viewModel
        )
    }

    override fun initView() {

        shopUri = intent?.getStringExtra("shopUri")

        setActivityTitle(getString(R.string.Shop))
        setTranslucentViewSpan(binding.viewStatusBar)

        // Two spans per row; the item decoration below relies on the span index being 0 or 1.
        binding.recyclerView.setGridLayoutManager(this, 2)
        goodsAdapter = TransactionGoodsListAdapter(this, goodsList)
        goodsAdapter?.setShowSeller(false)
        binding.recyclerView.adapter = goodsAdapter
        // Every item gets 16dp on top. The left column (span 0) gets 16dp outer and 4dp inner
        // padding, and the right column mirrors it, so the gap between columns is 8dp.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition returns -1 for views no longer bound to the adapter, and
                // those keep zero offsets.
                if (position > -1) {
                    // This cast only holds because a GridLayoutManager was set above.
                    val lp = view.layoutParams as GridLayoutManager.LayoutParams
                    val spanIndex = lp.spanIndex
                    if (spanIndex == 1) {
                        if (position == 0 || (position == 1)) {
                            outRect.top = 16.dp
                        } else {
                            outRect.top = 16.dp
                        }
                        outRect.left = 4.dp
                        outRect.right = 16.dp
                    } else {
                        if (position == 0 || (position == 1)) {
                            outRect.top = 16.dp
                        } else {
                            outRect.top = 16.dp
                        }
                        outRect.left = 16.dp
                        outRect.right = 4.dp
                    }
                }
            }
        })

        // Pull-to-refresh resets paging and reloads the shop header as well as the goods.
        binding.refreshView.setOnRefreshListener {
            requestGoods(true)
        }

        goodsAdapter?.enableLoadMore(binding.recyclerView) {
            requestGoods(false)
        }

        // getOrNull returns null for a position outside the list, so no activity opens in that
        // case.
        goodsAdapter?.setOnItemClickListener { _, _, position ->
            val item = goodsList.getOrNull(position)
            if (item is SaleGoodsBean) {
                ProductsDetailActivity.start(
                    context = getContext2(),
                    uri = item.uri,
                    salePrice = item.salePrice
                )
            }
        }

        binding.ivCollectSeller.setOnSafeClick { _ ->
            AnimationUtil.playClickAnimation(binding.ivCollectSeller) {
                toggleFavorite()
            }
        }

    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base status bar setup, so the edge-to-edge settings are applied last.
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {

        viewModel.shopInfo.observe(this) { value ->
            val bean = value as? ShopInfoBean
            if (bean != null) {
                shopInfo = bean

                binding.ivCollectSeller.visibility = View.VISIBLE
                // Only a favorite flag of 1 shows the selected icon; null or any other value shows
                // the unselected one.
                updateCollectIcon(shopInfo?.isFavorite != null && shopInfo?.isFavorite == 1)

                if (ObjectUtils.isNotEmpty(bean.headImgUrl)) {
                    binding.ivHeader.loadUrlWithPlaceholder(
                        bean.headImgUrl,
                        R.drawable.ic_common_gray_rotundity
                    )
                } else {
                    binding.ivHeader.loadResourceNoMemoryCache(R.drawable.ic_common_gray_rotundity)
                }
                binding.tvUserName.text = bean.nickname
                // Level strings "1" to "3" choose a badge; any other value, or null, hides it.
                when (bean.shopLevel) {
                    "1" -> {
                        binding.ivSellerLevelGreat.setVisibleOrGone(true)
                        binding.ivSellerLevelGreat.setImageResource(R.drawable.ic_seller_level_fine)
                    }

                    "2" -> {
                        binding.ivSellerLevelGreat.setVisibleOrGone(true)
                        binding.ivSellerLevelGreat.setImageResource(R.drawable.ic_seller_level_good)
                    }

                    "3" -> {
                        binding.ivSellerLevelGreat.setVisibleOrGone(true)
                        binding.ivSellerLevelGreat.setImageResource(R.drawable.ic_seller_level_great)
                    }

                    else -> {
                        binding.ivSellerLevelGreat.setVisibleOrGone(false)
                    }
                }

                // Null or non-numeric counts become 0. For example, totalSales "12" with
                // avgDeliveryTime "0" shows only the sold text, and totalSales "0" hides the whole
                // line.
                val soldNum = bean.totalSales?.toIntOrNull() ?: 0
                val avgDeliveryTime = bean.avgDeliveryTime?.toIntOrNull() ?: 0
                binding.tvSoldNum.setVisibleOrGone(soldNum > 0)

                val str = buildString {
                    // Uses the raw totalSales string, not the parsed number, with "0" used when it
                    // is null.
                    append(getContext2().getString(R.string.Sold_orders, bean.totalSales ?: "0"))
                    if(avgDeliveryTime > 0){
                        append(" | ")
                        append(getContext2().getString(R.string.Usually_ships_in_1_day, bean.avgDeliveryTime))
                    }
                }
                binding.tvSoldNum.text = str
            }
        }

        viewModel.refreshGoodsList.observe(this) { it ->
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                // Replaces the whole list on success; on failure the old items stay and only the
                // load-more state is set to failed.
                goodsList.clear()
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    goodsList.addAll(it.data?.list!!)
                }
                goodsAdapter?.setNewData(goodsList)
                // isEnd true stops further load-more calls; otherwise the adapter can ask for the
                // next page.
                if (it.data?.isEnd == true) {
                    goodsAdapter?.loadMoreEnd()
                } else {
                    goodsAdapter?.loadMoreComplete()
                }
            } else {
                goodsAdapter?.loadMoreFail()
            }
        }

        // Load-more results are appended to the end through the adapter rather than replacing the
        // list.
        viewModel.loadMoreGoodsList.observe(this) { it ->
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    goodsAdapter?.addData(it.data?.list!!)
                }
                if (it.data?.isEnd == true) {
                    goodsAdapter?.loadMoreEnd()
                } else {
                    goodsAdapter?.loadMoreComplete()
                }
            } else {
                goodsAdapter?.loadMoreFail()
            }
        }

        // Stores the new flag, redraws the icon, and dispatches message 10046 with an empty bundle
        // through Messenger.
        viewModel.favoriteState.observe(this) { favorite ->
            shopInfo?.isFavorite = favorite
            updateCollectIcon(shopInfo?.isFavorite != null && shopInfo?.isFavorite == 1)
            Messenger.getInstance().dispatch(10046, Bundle())
        }

        // First load: resets paging and fetches both shop info and the first page of goods.
        requestGoods(true)
    }

    private fun toggleFavorite() {

        val favorite = shopInfo?.isFavorite

        // Only a known flag of 1 cancels the favorite; null shop info or any other flag sends an
        // add request.
        if (shopInfo != null && favorite != null && favorite == 1) {
            viewModel.cancelShopFavorite(shopUri)
        } else {
            viewModel.addShopFavorite(shopUri)
            // The notification controller is given the "shopFavorite" scene only after an add
            // request, never after a cancel.
            notificationController.setScene("shopFavorite")
        }

    }

    /**
     * Only refresh requests reset page and refetch shop info; load-more reuses the stored page.
     */
    private fun requestGoods(refresh: Boolean) {
        if (refresh) {
            page = "0"
            viewModel.getShopInfo(shopUri)
        }
        viewModel.loadGoodsList(refresh, shopUri, page)
    }

    private fun updateCollectIcon(isCollected: Boolean) {
        if (isCollected) {
            binding.ivCollectSeller.setImageResource(R.drawable.ic_collect_select)
        } else {
            binding.ivCollectSeller.setImageResource(R.drawable.ic_collect_not_select)
        }
    }

    companion object {
        /**
         * Does nothing when context is null. FLAG_ACTIVITY_CLEAR_TOP means that if this activity
         * is already in the task, the activities above it are cleared instead of a new copy being
         * stacked on top.
         */
        fun start(context: Context?, shopUri: String?) {
            context?.let {
                val intent = Intent(it, SellerShopActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("shopUri", shopUri)
                it.startActivity(intent)
            }
        }
    }
}
