/*
 * Shows the user's favourite sellers as a paged list with pull-to-refresh and load-more, where
 * tapping a row opens that seller's shop and the row's more button offers a Remove action. Data
 * comes back from the view model through three observed results: refresh, load more and cancel.
 * Refresh and load more both update the shared page cursor and set the adapter's footer state.
 * Cancel removes the matching row. lazyLoad, the pull gesture and three Messenger events all
 * reload from page 1, and loadMore sends whatever cursor the last successful response left.
 */
package com.meldelor.coin.client.fragment.transaction

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.user.SellerShopActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.SellerFavoriteItemBean
import com.meldelor.coin.client.bean.transation.SellerFavoriteListBean
import com.meldelor.coin.client.databinding.FragmentSellerCollectListBinding
import com.meldelor.coin.client.viewmodel.transaction.SellerCollectListViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class SellerCollectListFragment : BasePage2Fragment<SellerCollectListViewModel, FragmentSellerCollectListBinding>() {

    /**
     * Rows from the last refresh, handed to the adapter when it is built and on every refresh;
     * openShop reads it by position and the cancel observer searches it by shopUri.
     */
    private val items = mutableListOf<SellerFavoriteItemBean>()
    private var adapter: BaseSimpleAdapter<SellerFavoriteItemBean, BaseViewHolder>? = null
    /**
     * Cursor for the next request, overwritten by every successful response, so it becomes null
     * when the response has no page or its data is not a SellerFavoriteListBean.
     */
    private var page: String? = "1"

    override fun initData() {
        // A null response is ignored; otherwise the refresh spinner stops before success is
        // checked, so it stops on failure too.
        viewModel.getRefreshResult().observe(this) { response ->
            if (response == null) return@observe
            // Data of any other type casts to null, so a successful refresh then clears the list
            // and adds nothing.
            val data = response.data as? SellerFavoriteListBean

            binding.refreshView.finishRefresh()
            val adp = adapter
            if (response.isSuccess) {
                page = data?.page
                items.clear()
                data?.list?.let { items.addAll(it) }
                adp?.setNewData(items)
                // A null isEnd counts as not ended, so the footer stays ready for another load.
                if (data?.isEnd == true) {
                    adp?.loadMoreEnd()
                } else {
                    adp?.loadMoreComplete()
                }
            } else {
                adp?.loadMoreFail()
            }
        }

        // Same flow as refresh, except rows are appended through the adapter and items is not
        // cleared first.
        viewModel.getLoadMoreResult().observe(this) { response ->
            if (response == null) return@observe
            val data = response.data as? SellerFavoriteListBean
            binding.refreshView.finishRefresh()
            val adp = adapter
            if (response.isSuccess) {
                page = data?.page
                data?.list?.let {
                    adp?.addData(it)
                }
                if (data?.isEnd == true) {
                    adp?.loadMoreEnd()
                } else {
                    adp?.loadMoreComplete()
                }
            } else {
                adp?.loadMoreFail()
            }
        }

        // Drop the seller whose favorite was cancelled from the list
        viewModel.getCancelResult().observe(this) { shopUri ->
            val index = items.indexOfFirst { it.shopUri == shopUri }
            // indexOfFirst gives -1 when no row has that shopUri, and runCatching keeps anything
            // remove throws from escaping the observer.
            kotlin.runCatching { adapter?.remove(index) }
        }

        // This event, 10055 and 10003 each reload the list from page 1.
        Messenger.getInstance().observe(this, 10046, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                refresh()
            }
        })

        Messenger.getInstance().observe(this, 10055, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                refresh()
            }
        })

        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                refresh()
            }
        })
    }

    override fun initView() {
        // All adapter setup depends on hostActivity; when it is null no adapter is created, and
        // the safe call on the load-more line then does nothing.
        hostActivity?.let { ctx ->
            binding.recyclerView.setLinearLayoutManager(ctx)
            val adp = object : BaseSimpleAdapter<SellerFavoriteItemBean, BaseViewHolder>(
                ctx,
                R.layout.item_seller_collect_list,
                items
            ) {
                override fun convertItem(helper: BaseViewHolder, item: SellerFavoriteItemBean) {
                    helper.getView<ImageView>(R.id.iv_image)?.loadUrlWithPlaceholder(
                        item.headImgUrl,
                        R.drawable.ic_common_gray_rotundity
                    )
                    // Only a count of exactly 1 takes the singular string, so a null goodsNum
                    // falls into the plural branch.
                    if (item.goodsNum?.toInt() == 1) {
                        helper.setText(R.id.tv_des, item.nickname)
                            .setText(R.id.tv_sub_title, mContext.getString(R.string._1_item, item.goodsNum.toString()))
                    } else {
                        helper.setText(R.id.tv_des, item.nickname)
                            .setText(R.id.tv_sub_title, mContext.getString(R.string._1_items, item.goodsNum.toString()))
                    }
                    // In the bottom sheet, Remove is position 0, and only that position asks the
                    // view model to cancel the favourite; the removal itself happens when
                    // getCancelResult fires.
                    helper.getView<View>(R.id.iv_more)?.setOnSafeClick { view ->
                        BottomItemDialog(
                            ctx,
                            arrayOf<CharSequence>(ctx.getString(R.string.Remove))
                        ).setCancelText(ctx.getString(R.string.Cancel))
                            .setItemTextColor(0, Color.parseColor("#FFCA0E2D"))
                            .setOnItemClickListener(object :
                                BottomItemDialog.OnItemClickListener {
                                override fun onItemClick(pos: Int) {
                                    if (pos == 0) {
                                        viewModel.cancelShopFavorite(item.shopUri)
                                    }
                                }
                            }).show()
                    }
                }
            }
            val emptyView = LayoutInflater.from(hostActivity!!).inflate(
                R.layout.empty_set_detail_list, binding.recyclerView, false
            ).apply {
                findViewById<TextView>(R.id.tvTip)?.text = ctx.getString(R.string.No_information_available_at_the_moment)
                findViewById<TextView>(R.id.tvAddCoinNow)?.text = ctx.getString(R.string.Add)
                // The empty view's button sends the user to MainActivity tab 4.
                findViewById<View>(R.id.llAddCoin)?.setOnSafeClick {
                    MainActivity.openTab(
                        hostActivity,
                        4
                    )
                }
            }
            adp.setEmptyView(emptyView)
            adapter = adp
            // The shop opens only after the click animation finishes.
            adp.setOnItemClickListener { adapter1, view1, position ->
                AnimationUtil.playClickAnimation(view1) {
                    openShop(position)
                }
            }
            binding.recyclerView.adapter = adapter
        }
        binding.refreshView.setOnRefreshListener { refresh() }
        // Load-more is enabled only after the adapter exists, so this line has to stay after the
        // hostActivity block.
        adapter?.enableLoadMore(binding.recyclerView) { loadMore() }
    }

    override fun lazyLoad() {
        refresh()
    }

    fun finishRefresh() {
        // Any exception from reaching the binding or its refresh view is dropped, so this is
        // harmless to call at any time.
        kotlin.runCatching { binding.refreshView.finishRefresh() }
    }

    private fun openShop(position: Int) {
        // A position outside items returns without opening anything.
        val itemBean = items.getOrNull(position) ?: return
        SellerShopActivity.start(hostActivity, itemBean.shopUri)
    }

    private fun loadMore() {
        // Sends the cursor from the last successful response, which is null if that response
        // carried none.
        viewModel.loadSellerFavoriteList(page)
    }

    private fun refresh() {
        page = "1"
        viewModel.loadSellerFavoriteList(page)
    }

}
