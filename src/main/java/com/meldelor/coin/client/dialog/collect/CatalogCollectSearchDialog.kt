/*
 * A bottom sheet that shows a paged two-column grid of sale goods matching a keyword, plus a trace
 * view whose wishlist prompt depends on notification permission and wishlist status. Nothing loads
 * until setTitleAndKeyword stores the keyword, asks for wishlist status and requests the first
 * page. Results come back through four LiveData observers registered on the host activity in init.
 * Index data replaces the list and resizes the sheet, list data appends pages, a wish result
 * triggers a new status query, and status updates the prompt. The two view models are scoped to
 * the activity and shared with it, so dismiss removes these observers and resets the two flags.
 */
package com.meldelor.coin.client.dialog.collect

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.catalog.WishStatusBean
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.databinding.DialogCatalogCollectSearchBinding
import com.meldelor.coin.client.viewmodel.CoinRecognitionResultViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.TransactionGoodsListViewModel
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class CatalogCollectSearchDialog(private val activity: AppCompatActivity) : BaseDialog(activity) {

    private val binding by lazy { DialogCatalogCollectSearchBinding.inflate(LayoutInflater.from(activity)) }

    private val goods = mutableListOf<SaleGoodsBean>()
    private val adapter: TransactionGoodsListAdapter by lazy { TransactionGoodsListAdapter(activity, goods) }

    /**
     * Paging cursor taken from each response and sent with the next load-more request; a refresh
     * resets it to "0".
     */
    private var page: String? = "0"
    private var keyword: String? = ""

    private val goodsViewModel by lazy {
        ViewModelProvider(activity).get(TransactionGoodsListViewModel::class.java)
    }

    private val resultViewModel by lazy {
        ViewModelProvider(activity).get(CoinRecognitionResultViewModel::class.java)
    }

    private var notificationPending = false
    private var wishlisted = false

    // 观察者需在init之前初始化，init中会注册它们
    private val goodsListObserver = Observer<Response<*>> {
        // The refresh spinner is stopped whether the response succeeded or not.
        binding.refreshView.finishRefresh()
        // A response that arrives while the dialog is not showing is handled like a failure, so
        // the list is left untouched.
        if (it.isSuccess && isShowing) {
            val data = it.data as RecommendGoodsBean?
            page = data?.page
            // The first page replaces the whole list rather than appending to it.
            goods.clear()
            (it.data as RecommendGoodsBean?)?.list?.let { list -> goods.addAll(list) }
            adapter.setNewData(goods)

            val traceStatus = (it.data as RecommendGoodsBean?)?.isTrace == true

            // With trace on and no goods, the grid is hidden and the sheet keeps its content
            // height, so only the trace view shows; any other case fixes the sheet at 80% of the
            // screen height.
            if (traceStatus) {
                binding.traceView.setVisibility(View.VISIBLE)
                binding.refreshView.setVisibility(if (goods.isEmpty()) View.GONE else View.VISIBLE)
                if (goods.isEmpty()) {
                    setGravityAndWidth(Gravity.BOTTOM, 1F)
                } else {
                    setGravityAndSize(Gravity.BOTTOM, 1F, 0.8F)
                }
            } else {
                binding.traceView.setVisibility(View.GONE)
                setGravityAndSize(Gravity.BOTTOM, 1F, 0.8F)
            }

            // isEnd set to true stops further load-more calls; null or false allows the next page.
            if ((it.data as RecommendGoodsBean?)?.isEnd == true) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        } else {
            adapter.loadMoreFail()
        }
    }

    private val loadMoreObserver = Observer<Response<*>> {
        binding.refreshView.finishRefresh()
        if (it.isSuccess && isShowing) {
            val data = it.data as RecommendGoodsBean?
            page = data?.page
            (it.data as RecommendGoodsBean?)?.list?.let { list -> adapter.addData(list) }
            if ((it.data as RecommendGoodsBean?)?.isEnd == true) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        } else {
            adapter.loadMoreFail()
        }
    }

    private val messageObserver = Observer<Any?> {
        // Any wish result, success or not, triggers a new status query for the current keyword;
        // that status then reaches wishStatusObserver.
        resultViewModel.getWishlistStatus(keyword)
    }

    private val wishStatusObserver = Observer<Any?> { value ->
        val wishlistStatus = value as? WishStatusBean
        // Only isWish == 1 counts as wishlisted; a null value or one of another type reads as not
        // wishlisted.
        wishlisted = wishlistStatus?.isWish == 1
        updateNotificationStatus()
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1F)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.run {
            recyclerView.run {
                setGridLayoutManager(
                    activity,
                    2
                )
                setHasFixedSize(true)
                addItemDecoration(GridSpaceItemDecoration(16.dp2px(), true))
                adapter = this@CatalogCollectSearchDialog.adapter
            }
            adapter.run {
                // Reaching the end of the grid requests the next page using the stored cursor.
                enableLoadMore(binding.recyclerView) { requestGoods(false) }
            }
            refreshView.setOnRefreshListener {
                requestGoods(true)
            }

            adapter.setShowSeller(false)
            adapter.setOnItemClickListener { adapter, view, position ->
                val goodsBean = goods.getOrNull(position)
                ProductsDetailActivity.start(activity, goodsBean?.uri)
                dismiss()
            }

            dialogClose.setOnSafeClick {
                this@CatalogCollectSearchDialog.dismiss()
            }
        }

        goodsViewModel.run {
            saleGoodsIndexData.observe(activity, goodsListObserver)
            saleGoodsListData.observe(activity, loadMoreObserver)
        }

        resultViewModel.run {
            getWishResult().observe(activity, messageObserver)
            getWishlistState().observe(activity, wishStatusObserver)
        }
    }

    /**
     * Returns this so it can be chained before show(); the keyword is stored first because both
     * requests read it.
     */
    fun setTitleAndKeyword(title: String?, keyword: String?): CatalogCollectSearchDialog {
        this.keyword = keyword
        binding.dialogTitle.text = title
        resultViewModel.getWishlistStatus(keyword)
        requestGoods(true)
        return this
    }

    /**
     * Permission is read fresh on every call. Granted plus pending shows reminder-set, granted
     * plus wishlisted shows in-wishlist, and granted alone shows add-to-wishlist. Not granted with
     * pending or wishlisted shows notification-off, and not granted with neither shows turn-on.
     */
    fun updateNotificationStatus() {
        val hasPermissions = WPTPermission.isNotificationGranted(activity)
        WPTLogger.error("tag---updateNotificationStatus", "hasPermissions = $hasPermissions")
        if (hasPermissions) {
            // notificationPending takes precedence over wishlisted; it becomes true only through
            // the turn-on prompt action.
            if (notificationPending) {
                WPTLogger.error("tag--", "showNotificationRemindView")
                binding.traceView.showReminderSetState {
                    MainActivity.launch(activity, 5)
                    Messenger.getInstance().postSticky(10045, Bundle())
                    dismiss()
                }
            } else {
                if (wishlisted) {
                    WPTLogger.error("tag--", "showAddedWishlistView")
                    binding.traceView.showInWishlistPrompt {
                        MainActivity.launch(activity, 5)
                        Messenger.getInstance().postSticky(10045, Bundle())
                        dismiss()
                    }
                } else {
                    WPTLogger.error("tag--", "showAddWishlistView")
                    binding.traceView.showAddToWishlistPrompt {
                        // The add result travels through messageObserver and wishStatusObserver
                        // and calls this method again, which switches the prompt to the
                        // in-wishlist state.
                        resultViewModel.addWish(keyword, null, null)
                    }
                }
            }
        } else {
            if (notificationPending) {
                WPTLogger.error("tag--", "showNotNotificationView")
                binding.traceView.showNotificationOffPrompt {
                    // Nothing happens on grant; on denial it tries to open the system notification
                    // settings, and runCatching drops any exception that call throws.
                    WPTPermission.requestNotification(activity, {}, { _, _ ->
                        runCatching { NotificationsUtil.openNotificationSettings(activity) }
                    })
                }
            } else if (wishlisted) {
                WPTLogger.error("tag--", "showNotNotificationView isAddedWishlist")
                binding.traceView.showNotificationOffPrompt {
                    WPTPermission.requestNotification(activity, {}, { _, _ ->
                        runCatching { NotificationsUtil.openNotificationSettings(activity) }
                    })
                }
            } else {
                WPTLogger.error("tag--", "showOpenNotificationView")
                binding.traceView.showTurnOnNotificationsPrompt {
                    // Set before the permission request, so the next status update shows
                    // reminder-set if permission ends up granted.
                    notificationPending = true
                    WPTPermission.requestNotification(activity, {}, { _, _ ->
                        runCatching { NotificationsUtil.openNotificationSettings(activity) }
                    })
                    // The wish is added whatever the permission request returns.
                    resultViewModel.addWish(keyword, null, null)
                }
            }
        }
    }

    private fun requestGoods(isRefresh: Boolean) {
        if (isRefresh) {
            page = "0"
        }
        // Only the keyword filters the search; the other filter arguments are passed as empty
        // strings.
        goodsViewModel.requestSaleGoodsList(isRefresh, page, "", "", "", "", "", keyword)
    }

    /**
     * Observers are removed after super.dismiss so the activity-scoped LiveData stops calling into
     * this dialog; the flags are reset so a later status update starts without a pending reminder.
     */
    override fun dismiss() {
        super.dismiss()
        goodsViewModel.run {
            saleGoodsIndexData.removeObserver(goodsListObserver)
            saleGoodsListData.removeObserver(loadMoreObserver)
        }
        resultViewModel.run {
            getWishResult().removeObserver(messageObserver)
            getWishlistState().removeObserver(wishStatusObserver)
        }
        notificationPending = false
        wishlisted = false
    }


}
