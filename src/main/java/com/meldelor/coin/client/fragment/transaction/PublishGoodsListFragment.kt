/*
 * Shows a paged, pull-to-refresh list of published goods for one list type and lets each row be
 * edited, repriced, taken down, deleted or put back on sale. initView builds the adapter over the
 * shared goods list and routes row and row-child clicks to activities, dialogs or view-model
 * calls. requestGoods drives loading, with a refresh resetting page to "0" before the request.
 * initData observes the view model: one list stream replaces goods, the other appends rows to the
 * adapter, and the status streams remove a row by position. Messenger events 10020 and 10036
 * trigger a full reload.
 */
package com.meldelor.coin.client.fragment.transaction

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.EmailGuideActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.activity.transaction.products.PublishGoodsListActivity
import com.meldelor.coin.client.activity.transaction.products.PublishProductsActivity
import com.meldelor.coin.client.adapter.transaction.PublishGoodsListAdapter
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.databinding.FragmentPublishGoodsListBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.transaction.ProductsSellPriceDialog
import com.meldelor.coin.client.util.transaction.RedPointUtils
import com.meldelor.coin.client.viewmodel.transaction.products.PublishGoodsListViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class PublishGoodsListFragment : BasePage2Fragment<PublishGoodsListViewModel, FragmentPublishGoodsListBinding>() {

    /**
     * Read from the "type" argument; "1" gives the Remove menu and the bindVerify check on relist,
     * and any other value (including null) gives the Delete menu and the downState check.
     */
    private var type: String? = null
    private var adapter: PublishGoodsListAdapter? = null
    /**
     * Backing list handed to the adapter; click handlers look rows up by adapter position with
     * getOrNull, so a position past the end yields null rather than throwing.
     */
    private val goods: ArrayList<SaleGoodsBean> = ArrayList()
    /**
     * Paging cursor taken from the last successful list response and sent with the next request;
     * null is sent as an empty string.
     */
    private var page: String? = null

    override fun initView() {
        type = arguments?.getString("type")
        // The adapter exists only if hostActivity is non-null at this point; otherwise every
        // adapter?. call below does nothing.
        hostActivity?.let {
            binding.recyclerView.setLinearLayoutManager(it)
            adapter = PublishGoodsListAdapter(it, goods, type)
            binding.recyclerView.adapter = adapter
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvEdit -> {
                    val bean = goods.getOrNull(position)
                    // A missing row passes null uri and uniqUri to the publish screen.
                    PublishProductsActivity.startActivity(hostActivity, bean?.uri, uniqUri = bean?.uniqUri)
                }
                R.id.tvDrop -> {
                    val bean = goods.getOrNull(position)
                    // The confirm callback re-reads goods at the position when the price is
                    // submitted instead of using the captured bean, and null price or postage
                    // become empty strings.
                    ProductsSellPriceDialog(
                        hostActivity!!,
                        bean?.uri,
                        bean?.uniqUri,
                        bean?.salePrice,
                        bean?.postage,
                        bean?.category,
                        freeServiceAmount = bean?.isFreeServiceAmount
                    ) { sellPrice: String?, postage: String? ->
                        viewModel.goodsManageReductionPrice(goods.getOrNull(position)?.uri.orEmpty(),position,sellPrice.orEmpty(),postage.orEmpty())
                    }.show()
                }
                R.id.tvMore -> {
                    // Both branches show a one-item menu; the item goes to showConfirm with
                    // isDelete false (take down) for type "1" and true (delete) otherwise.
                    if(type == "1"){
                        BottomItemDialog(hostActivity!!, arrayOf<CharSequence>(getString(R.string.Remove)))
                            .setCancelText(getString(R.string.Cancel))
                            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                                override fun onItemClick(which: Int) {
                                    if (which == 0) {
                                        showConfirm(position, false, getString(R.string.Are_you_sure_you_want_to_unlist_this_item_))
                                    }
                                }
                            })
                            .show()
                    }else {
                        BottomItemDialog(hostActivity!!, arrayOf<CharSequence>(getString(R.string.Delete)))
                            .setCancelText(getString(R.string.Cancel))
                            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                                override fun onItemClick(which: Int) {
                                    if (which == 0) {
                                        showConfirm(position, true, getString(R.string.Are_you_sure_you_want_to_delete_this_item_))
                                    }
                                }
                            })
                            .show()
                    }
                }
                R.id.tvRelist -> {
                    val goodsBean = goods.getOrNull(position)
                    if(type == "1"){
                        // For type "1", goods with bindVerify true go to the email guide instead
                        // of being put back up directly.
                        if(goodsBean?.bindVerify == true){
                            EmailGuideActivity.start(requireActivity(), goodsBean.uri)
                        }else{
                            viewModel.goodsManageUp(goodsBean?.uri.orEmpty(), position)
                        }
                    }else{
                        // Other types: downState "0" relists through the view model, "1" reopens
                        // the publish screen as a relist, and any other value or a missing row
                        // does nothing.
                        if (goodsBean?.downState == "0") {
                            viewModel.goodsManageUp(goodsBean.uri.orEmpty(), position)
                        } else if (goodsBean?.downState == "1") {
                            //下架商品的话，复用发布界面，直接跳转到发布界面
                            PublishProductsActivity.startActivity(hostActivity, goodsBean.uri, uniqUri = goodsBean.uniqUri, fromPostRelist = true)
                        }
                    }

                }
            }
        }
        // Loading more keeps the current page cursor; only a refresh resets it.
        adapter?.enableLoadMore(binding.recyclerView) { requestGoods(false) }
        binding.refreshView.setOnRefreshListener { requestGoods(true) }
        adapter?.attachEmptyView(binding.recyclerView)
        adapter?.setEmptyImageAndTip(
            R.drawable.ic_no_empty_collect,
            getString(R.string.There_are_currently_no_records_available)
        )
        // Row taps open the detail screen; a missing row passes a null uri.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val goodsBean = goods.getOrNull(position)
            ProductsDetailActivity.start(hostActivity, goodsBean?.uri)
        }
        
        // 如果是下架列表，显示下架提示并设置点击事件
        if (type == "1") {
            // The tip shows only for type "1" and only while RedPointUtils reports a posted red
            // point.
            binding.llDiscontinuedTip.visibility = if (RedPointUtils.hasPostedRedPoint()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Safe casts make the tab switch and red-point hiding no-ops when the host is not
            // PublishGoodsListActivity; the red point is updated before the tip is hidden.
            binding.llDiscontinuedTip.setOnSafeClick {
                // 更新红点状态
                RedPointUtils.updateRedPoint()
                
                // 自动切换到下架Tab
                (activity as? PublishGoodsListActivity)?.selectTab(1)
                
                // 隐藏主列表的红点
                (activity as? PublishGoodsListActivity)?.hideRedPoint()
                
                // 隐藏下架列表的提示
                hideDiscontinuedTip()
            }
        } else {
            // 其他列表类型，隐藏下架提示
            binding.llDiscontinuedTip.visibility = View.GONE
        }
    }

    /**
     * The first lazy load is a refresh, so it starts from page "0".
     */
    override fun lazyLoad() {
        requestGoods(true)
    }

    override fun initData() {
        // Replace path: ends the refresh, stores the new cursor, clears and refills goods, then
        // hands the list to setNewData; the hard casts to PublishGoodsListActivity throw if the
        // host is any other activity.
        viewModel.getGoodsListSuccess().observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = (it.data as RecommendGoodsBean?)?.page
                goods.clear()
                if (ObjectUtils.isNotEmpty((it.data as RecommendGoodsBean?)?.list)) {
                    // The non-null assertions hold because isNotEmpty has already rejected a null
                    // or empty list.
                    goods.addAll((it.data as RecommendGoodsBean?)!!.list!!)
                }
                // The host tab title is set to Unlisted when the response has bindVerify true, and
                // to On sale otherwise.
                if ((it.data as RecommendGoodsBean?)?.bindVerify == true) {
                    (activity as PublishGoodsListActivity).updateTabTitle(getString(R.string.Unlisted))
                } else {
                    (activity as PublishGoodsListActivity).updateTabTitle(getString(R.string.On_sale))
                }
                adapter?.setNewData(goods)
                // isEnd true stops further load-more calls; anything else, including null, leaves
                // load-more enabled.
                if ((it.data as RecommendGoodsBean?)?.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                // An unsuccessful result keeps the current rows and cursor and marks the load-more
                // as failed.
                adapter?.loadMoreFail()
            }
        }

        // Append path: same handling as above, but new rows go to the adapter with addData and
        // goods is not cleared.
        viewModel.getGoodsListFailure().observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = (it.data as RecommendGoodsBean?)?.page
                if ((it.data as RecommendGoodsBean?)?.bindVerify == true) {
                    (activity as PublishGoodsListActivity).updateTabTitle(getString(R.string.Unlisted))
                } else {
                    (activity as PublishGoodsListActivity).updateTabTitle(getString(R.string.On_sale))
                }
                if (ObjectUtils.isNotEmpty((it.data as RecommendGoodsBean?)?.list)) {
                    adapter?.addData((it.data as RecommendGoodsBean?)!!.list!!)
                }
                if ((it.data as RecommendGoodsBean?)?.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }

        // The down, up and delete streams carry the row position; null is ignored, otherwise that
        // row is removed from the adapter.
        viewModel.getDownStatus().observe(this) {
            it?.let { it1 -> adapter?.remove(it1) }
        }
        viewModel.getUpStatus().observe(this) {
            it?.let { it1 -> adapter?.remove(it1) }
        }
        // A price change reloads from the first page instead of patching the single row.
        viewModel.getReductionPriceResult().observe(this) { it ->
            it ?: return@observe
            requestGoods(true)
        }

        viewModel.getDeleteStatus().observe(this) {
            it?.let { it1 -> adapter?.remove(it1) }
        }

        // Either Messenger event reloads the list from the first page while this fragment is
        // observing.
        Messenger.getInstance().observe(this, 10020, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                requestGoods(true)
            }
        })

        Messenger.getInstance().observe(this, 10036, object : Observer() {
            override fun onReceive(bundle: Bundle) { // 重新加載列表
                requestGoods(true)
            }
        })

    }
    
    /**
     * 隐藏下架提示
     */
    fun hideDiscontinuedTip() {
        // Also called from the tip click handler after the host activity has switched tabs.
        binding.llDiscontinuedTip.visibility = View.GONE
    }

    /**
     * re true starts over at page "0", re false continues from the stored cursor; null page or
     * type is sent as an empty string.
     */
    private fun requestGoods(re: Boolean) {
        if (re) {
            page = "0"
        }
        viewModel.getSaleGoodsManageList(re, page.orEmpty(), type.orEmpty())
    }

    /**
     * The uri is looked up when Submit is pressed, so a position that no longer exists sends an
     * empty uri; nothing is shown without a hostActivity.
     */
    private fun showConfirm(position: Int, isDelete: Boolean, txt: String) {
        hostActivity?.let {
            val dialog = CommonTextDialog(it)
            dialog.setTitleText(txt)
            dialog.setLeftButton(getString(R.string.Cancel))
            dialog.setRightButton(getString(R.string.Submit)) {
                if (isDelete) {
                    viewModel.goodsManageDel(goods.getOrNull(position)?.uri.orEmpty(), position)
                } else {
                    viewModel.goodsManageDown(goods.getOrNull(position)?.uri.orEmpty(), position)
                }
            }
            dialog.show()
        }
    }

    companion object {
        /**
         * Stores type under the "type" key that initView reads back.
         */
        fun newInstance(type: String): PublishGoodsListFragment {
            val fragment = PublishGoodsListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
