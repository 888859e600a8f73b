/*
 * Shows a paged, pull-to-refresh list of orders, either bought or sold, and sends taps on each
 * order to the matching screen. onCreate reads the order status and source from the arguments.
 * initView builds the adapter and starts the first load. requestData sends the page, a size of 10
 * and the status to the view model, and the results come back through the observers in initData.
 * Refresh results replace purchasedList, load-more results are appended through the adapter, and
 * page carries the page number between calls. Several Messenger codes trigger a new first-page
 * request, and one of them also replaces the order source first.
 */
package com.meldelor.coin.client.fragment.transaction

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.BuyerOrderItemBean
import com.meldelor.coin.client.activity.suggest.FeedbackListActivity
import com.meldelor.coin.client.activity.transaction.AddedAddressActivityV2
import com.meldelor.coin.client.activity.transaction.LogisticsActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.activity.transaction.blindbox.ConfirmOrderActivity
import com.meldelor.coin.client.activity.user.SellerShopActivity
import com.meldelor.coin.client.adapter.transaction.PurchasedOrSoldAdapter
import com.meldelor.coin.client.bean.transation.PurchasedBean
import com.meldelor.coin.client.bean.transation.PurchasedRequestBean
import com.meldelor.coin.client.bean.transation.PurchasedResponseBean
import com.meldelor.coin.client.databinding.FragmentPurchasesOrSoldBinding
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.viewmodel.transaction.PurchasesOrSoldViewModel
import com.meldelor.coin.client.widgets.transaction.products.ItemGoodsOrBlindBoxView
import com.meldelor.coin.extensions.toDp
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class PurchasesOrSoldFragment : BasePage2Fragment<PurchasesOrSoldViewModel,FragmentPurchasesOrSoldBinding>() {


    /**
     * Set from the arguments in onCreate and replaced when message 10014 arrives. requestData only
     * checks whether it equals "purchased_order".
     */
    private var orderSource: String? = null
    /**
     * The "all" default only holds when there are no arguments. With arguments, the bundle's value
     * replaces it, even a null one.
     */
    private var orderStatus: String? = "all"
    /**
     * Reset to 1 on every refresh and otherwise overwritten with the page reported by each
     * response. Nothing here increments it, so a load-more sends the last reported value.
     */
    private var page: Int? = 1
    /**
     * Passed to the adapter when it is built, and cleared and refilled on each refresh. Click
     * handlers look up orders here by position, and getOrNull gives null for an out-of-range
     * position, so the chosen screen then gets a null uri.
     */
    private val purchasedList = mutableListOf<PurchasedBean>()
    /**
     * Stays null if hostActivity is null during initView. In that case every adapter?. call below
     * does nothing.
     */
    private var adapter: PurchasedOrSoldAdapter? = null

    companion object {
        /**
         * The second parameter is stored as the order status and the first as the order source.
         * Both keys are always written, so onCreate finds them.
         */
        fun newInstance(orderSource: String?,type: String): PurchasesOrSoldFragment {
            return PurchasesOrSoldFragment().apply {
                arguments = Bundle().apply {
                    putString("order_status", type)
                    putString("order_source", orderSource)
                }
            }
        }
    }

    override fun initView() {
        // The adapter receives the current orderSource value. Reassigning the field later, as
        // message 10014 does, does not change what the adapter holds.
        hostActivity?.let { adapter = PurchasedOrSoldAdapter(it,purchasedList,orderSource) }
        binding.purchasesOrSoldRv.setLinearLayoutManagerWithOrientation(requireActivity(), 1)
        binding.purchasesOrSoldRv.setHasFixedSize(true)
        binding.purchasesOrSoldRv.adapter = adapter
        binding.purchasesOrSoldRv.addItemDecoration(
            RvDividerItemDecoration(
                8.toDp(), ContextCompat.getColor(
                    binding.purchasesOrSoldRv.context,
                    R.color.color_f8f9fa
                )
            )
        )
        adapter?.setEmptyView(R.layout.view_purchased_empty,binding.purchasesOrSoldRv)

        // The first load starts as soon as the view is set up and requests page 1.
        requestData(true)
        binding.purchasedRefreshView.setOnRefreshListener {
            requestData(true)
        }
        // Load-more passes false, so page keeps the value from the last response instead of
        // resetting to 1.
        adapter?.enableLoadMore(binding.purchasesOrSoldRv) {
            requestData(false)
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val purchasedBean = purchasedList.getOrNull(position)
            // fillAddress must be exactly true. False, null or a missing order opens the order
            // detail screen.
            if (purchasedBean?.fillAddress == true){
                AddedAddressActivityV2.start(hostActivity,purchasedBean?.uri)
            }else{
                OrderDetailActivity.start(hostActivity, purchasedBean?.uri)
            }
        }
        adapter?.setChildClickListener(object : ItemGoodsOrBlindBoxView.ItemChildClickListener {
            override fun onSellerInfoClick(position: Int) {
                val bean = purchasedList.getOrNull(position)
               val shopUri =  bean?.sellerInfo?.shopUri
                // ObjectUtils.isEmpty treats null and an empty string alike, so both fall back to
                // the order detail screen.
                if (ObjectUtils.isEmpty(shopUri)){
                    OrderDetailActivity.start(hostActivity, bean?.uri)
                }else{
                    SellerShopActivity.start(hostActivity,bean?.sellerInfo?.shopUri)
                }
            }

            override fun onBlindBoxButtonClick(position: Int) {
                val bean = purchasedList.getOrNull(position)
                ConfirmOrderActivity.start(hostActivity,bean?.uri)
            }

            override fun onAppraisalClick(position: Int) {
                val bean = purchasedList.getOrNull(position)
               // The result arrives through getOrderItemResult in initData, which starts the share
               // flow.
               viewModel?.getBuyerOrderItem(bean?.goodsInfo?.appraiseUri,bean?.goodsInfo?.goodsUri)
            }

            override fun onSupplementAddressClick(position: Int) {
                val bean = purchasedList.getOrNull(position)
                AddedAddressActivityV2.start(hostActivity,bean?.uri)
            }

            override fun onFeedbackClick(position: Int) {//去评论
                val bean = purchasedList.getOrNull(position)
                FeedbackListActivity.start(hostActivity,bean?.uri)
            }

            override fun onShipClick(position: Int) {
                val bean = purchasedList.getOrNull(position)
                LogisticsActivity.start(hostActivity,bean?.uri)
            }

            override fun onItemViewClick(position: Int) {
                val bean = purchasedList.getOrNull(position)
               val needFillAddress =  bean?.blindBox?.needFillAddress
                // Compares against the string "1". Any other value, including null, opens the
                // order detail screen.
                if (needFillAddress == "1"){
                    ConfirmOrderActivity.start(hostActivity,bean?.uri)
                }else{
                    OrderDetailActivity.start(hostActivity, bean?.uri)
                }
            }
        })

    }

    override fun initData() {
        // finishRefresh runs first, so the pull indicator stops on success and failure alike. A
        // successful result whose data is null or not a PurchasedResponseBean changes nothing
        // else.
        viewModel?.getRefreshResult()?.observe(this) {
            binding.purchasedRefreshView.finishRefresh()
            if (it.isSuccess) {
                val responseBean: PurchasedResponseBean? = it.data as? PurchasedResponseBean
                if (responseBean != null) {
                    page = responseBean.page
                    // Because the list is cleared before adding, a response with a null or empty
                    // list leaves purchasedList with no items.
                    purchasedList.clear()
                    if (ObjectUtils.isNotEmpty(responseBean.list)) {
                        purchasedList.addAll(responseBean.list!!)
                    }
                    adapter?.setNewData(purchasedList)
                    // isEnd must be exactly true to stop further load-more. A null value is
                    // treated as more pages being available.
                    if (responseBean.isEnd == true) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
        viewModel?.getLoadMoreResult()?.observe(this) {
            binding.purchasedRefreshView.finishRefresh()
            if (it.isSuccess) {
                val responseBean: PurchasedResponseBean? = it.data as? PurchasedResponseBean
                if (responseBean != null) {
                    page = responseBean.page
                    if (ObjectUtils.isNotEmpty(responseBean.list)) {
                        // Appended through the adapter rather than to purchasedList directly.
                        // Unlike a refresh, nothing is cleared first.
                        adapter?.addData(responseBean.list!!)
                    }
                    if (responseBean.isEnd == true) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                }
            } else {
                adapter?.loadMoreFail()
            }
        }

        // Besides reloading, this message replaces orderSource from the bundle. orderSource
        // becomes null if the key is absent, so the message can switch which list requestData asks
        // for.
        Messenger.getInstance().observe(
            this,
            10014,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    orderSource = bundle.getString("order_source")
                    Log.e("PurchasesOrSoldFragment", "onMessageReceive: source = $orderSource")
                    requestData(true)
                }
            })

        viewModel?.getOrderItemResult()?.observe(this) {
            // Both arguments come from the same cast, so a result that is not a BuyerOrderItemBean
            // passes two nulls.
            CoinShareUtil.requestShareExpertAppraisalData(hostActivity,(it as? BuyerOrderItemBean)?.shareRequestData,(it as? BuyerOrderItemBean)?.identProfile)
        }
        // Each of these codes reloads page 1 with the current status and source.
        Messenger.getInstance().observe(
            this,
            10013,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    requestData(true)
                }
            })
        Messenger.getInstance().observe(
            this,
            10033,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    requestData(true)
                }
            })
        Messenger.getInstance().observe(
            this,
            10039,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    requestData(true)
                }
            })
        // Like the observers above, this one is tied to the fragment's lifecycle, not the
        // view's.
        Messenger.getInstance().observe(this, 10012, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                requestData(true)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist. Otherwise the field defaults stay in place.
        arguments?.let {
            orderStatus = it.getString("order_status")
            orderSource = it.getString("order_source")
        }
    }

    private fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // For example, after a refresh with the status "all", this requests page 1 with 10 items
        // for status "all".
        val requestBean = PurchasedRequestBean(page, 10, orderStatus)
        // Only the exact string "purchased_order" selects the buyer list. A null or any other
        // source gives false.
        val isPurchasedOrder = "purchased_order" == orderSource
        viewModel?.getBuyOrSellList(
            isRefresh,
            requestBean,
          isPurchasedOrder //是否购买方传过来
        )
    }

    override fun lazyLoad() {}
}
