/*
 * Drives a product detail screen by sending TransactionService requests, each built as a Service
 * on viewModelScope with HttpX.syncRetrofit. Results reach the view through two LiveData:
 * goodsDetail receives the fetched detail, and favorite receives 1 or 0 after a shop favorite
 * changes. Goods favorite changes and price reductions re-fetch the detail instead of setting a
 * flag, so goodsDetail mirrors the server. The stored sourceId goes out with every detail fetch,
 * so setSourceId should run before getGoodsDetail.
 */
package com.meldelor.coin.client.viewmodel.transaction.products

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.community.CommentViewModelV2
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.messenger.Messenger

/**
 * showLoading and hideLoading are not defined in this class, so they come from CommentViewModelV2
 * or its ancestors.
 */
class ProductsDetailViewModel: CommentViewModelV2() {
    /**
     * Holds it.data from the last successful getGoodsDetail; it is typed Any, so observers must
     * cast it.
     */
    val goodsDetail = MutableLiveData<Any>()
    /**
     * Shop favorite state: addShopFavorite sets 1 and cancelShopFavorite sets 0, while goods
     * favorites never touch it.
     */
    val favorite = MutableLiveData<Any>()

    /**
     * Null until setSourceId is called, and passed unchanged into each detail request.
     */
    private var sourceId: String? = null

    fun addFavorite(goodsId: String) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.addGoodsFavorite(goodsId)
            }.setOnSuccess {
                // Re-fetching the detail, rather than flipping a local value, lets the view show
                // the favorite state the server now reports.
                getGoodsDetail(goodsId)
                FancyToast.showIconToast(ContextHolder.getApplication(), R.drawable.ic_toast_success, it.data?.msg)
                // Message 10037 carries the goods id under the key "uri", and message 10035
                // follows with an empty Bundle.
                Messenger.getInstance().dispatch(
                    10037,
                    Bundle().apply { putString("uri", goodsId) }
                )
                Messenger.getInstance().dispatch(
                    10035,
                    Bundle()
                )
                // Stores true under "sp_is_add_collect"; cancelFavorite never clears it, so the
                // flag stays true after one successful add.
                LocalStore.getDefault().putBool("sp_is_add_collect", true)
            }.setOnPrepare {
                hideLoading()
            }.requestJob()
    }

    fun addShopFavorite(shopId: String) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.addShopFavorite(shopId)
            }.setOnSuccess {
                favorite.value = 1
                FancyToast.showIconToast(ContextHolder.getApplication(), R.drawable.ic_toast_success, it.data?.msg)
            }.setOnPrepare {
                hideLoading()
            }.requestJob()
    }

    fun cancelFavorite(goodsId: String) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.cancelGoodsFavorite(goodsId)
            }.setOnSuccess {
                // Does the same refresh and sends the same two messages as addFavorite, but leaves
                // sp_is_add_collect unchanged.
                getGoodsDetail(goodsId)
                FancyToast.showIconToast(ContextHolder.getApplication(), R.drawable.ic_toast_success, it.data?.msg)
                Messenger.getInstance().dispatch(
                    10037,
                    Bundle().apply { putString("uri", goodsId) }
                )
                Messenger.getInstance().dispatch(
                    10035,
                    Bundle()
                )
            }.setOnPrepare {
                hideLoading()
            }.requestJob()
    }

    fun cancelShopFavorite(shopId: String) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.cancelShopFavorite(shopId)
            }.setOnSuccess {
                favorite.value = 0
                FancyToast.showIconToast(ContextHolder.getApplication(), R.drawable.ic_toast_success, it.data?.msg)
            }.setOnPrepare {
                hideLoading()
            }.requestJob()
    }

    /**
     * Unlike the favorite actions, this request shows no loading indicator.
     */
    fun getGoodsDetail(goodsId: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.getGoodsDetail(goodsId, getSourceId())
            }.setOnSuccess {
                goodsDetail.value = it.data
            }.requestJob()
    }

    fun goodsBooking(bookingId: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.bookGoods(bookingId)
            }.setOnPrepare {
                // This request sets only a prepare callback and no setOnSuccess, so success is
                // checked here; when isSuccess is false, no toast or message is shown.
                if (it.isSuccess) {
                    FancyToast.show(ContextHolder.getApplication(), it.data?.msg)
                    Messenger.getInstance().dispatch(
                        10043,
                        Bundle()
                    )
                }
            }.requestJob()
    }

    fun goodsManageReductionPrice(id: String, goodsId: String, status: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, transactionService ->
                transactionService.reductionPrice(id, goodsId, status)
            }.setOnSuccess {
                // After a price reduction the detail is fetched again so goodsDetail shows the
                // updated data.
                getGoodsDetail(id)
            }.requestJob()
    }

    fun getSourceId(): String? {
        return sourceId
    }

    fun setSourceId(sourceId: String?) {
        this.sourceId = sourceId
    }
}
