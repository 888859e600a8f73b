/*
 * Backs the wish list screens: it loads a catalog wish list in a given sort order, deletes a wish
 * or all of its goods, cancels goods favorites and pages a shop wish list. Each call builds a
 * Service on viewModelScope with HttpX.syncRetrofit and writes its outcome into a LiveData. List
 * loads publish the raw Response, with first and later results kept in separate holders. Delete
 * and cancel calls publish only the position the caller passed in, or the goodsUri for removeGood,
 * so the caller can match the result to its own item.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.wishlist.WishListBean
import com.meldelor.coin.client.bean.catalog.wishlist.WishShopListBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CoinWishListViewModel : BaseViewModel() {
    /**
     * This holder and the next take the catalog wish list for a first load (isPrimary true) and
     * for later loads; onCatalogWishListResponse sets them.
     */
    private val catalogWishListPrimary = MutableLiveData<Response<WishListBean>>()
    private val catalogWishListSecondary = MutableLiveData<Response<WishListBean>>()
    private val pendingGoodsStatus = MutableLiveData<Any>()
    private val pendingWishStatus = MutableLiveData<Any>()
    /**
     * These three holders keep the caller's position from the last finished delete or cancel, not
     * any data from the response.
     */
    private val deleteWishAndGoodsResult = MutableLiveData<Int>()
    private val deleteAllGoodsResult = MutableLiveData<Int>()
    private val cancelFavoriteResult = MutableLiveData<Int>()

    /**
     * sort is non-null while catalogId may be null. Both go straight to getCatalogWishList, which
     * takes no page argument, so isPrimary alone decides which holder gets the result.
     */
    fun getCatalogWishList(isPrimary: Boolean, catalogId: String?, sort: String) {
        var service = Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request {
                it.getCatalogWishList(catalogId, sort)
            }
        // Both branches attach the same handler, and onCatalogWishListResponse makes the choice
        // from isPrimary.
        service = if (isPrimary) {
            service.setOnPrepare { response ->
                onCatalogWishListResponse(isPrimary, this, response)
            }
        } else {
            service.setOnPrepare { response ->
                onCatalogWishListResponse(isPrimary, this, response)
            }
        }
        service.requestJob()
    }

    private fun onCatalogWishListResponse(
        isPrimary: Boolean,
        model: CoinWishListViewModel,
        response: Response<WishListBean>
    ) {
        when (isPrimary) {
            true -> {
                model.catalogWishListPrimary.value = response
            }

            false -> {
                model.catalogWishListSecondary.value = response
            }
        }
    }

    /**
     * The result is published through setOnSuccess rather than setOnPrepare, so
     * deleteWishAndGoodsResult is set only from the success callback.
     */
    fun deleteWishAndGoods(catalogId: String?, position: Int) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }.request {
                it.deleteWish(catalogId)
            }.setOnSuccess { response ->
                onDeleteWishAndGoodsResponse(this, position, response)
            }
            .requestJob()
    }

    private fun onDeleteWishAndGoodsResponse(
        model: CoinWishListViewModel,
        position: Int,
        response: Response<*>
    ) {
        // The response is not read; only position is published.
        model.deleteWishAndGoodsResult.value = position
    }

    /**
     * Follows the same flow as deleteWishAndGoods, publishing position into deleteAllGoodsResult.
     */
    fun deleteAllGoods(catalogId: String?, position: Int) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }.request {
                it.deleteAllWishGoods(catalogId)
            }.setOnSuccess { response ->
                onDeleteAllGoodsResponse(this, position, response)
            }.requestJob()
    }

    private fun onDeleteAllGoodsResponse(
        model: CoinWishListViewModel,
        position: Int,
        response: Response<*>
    ) {
        model.deleteAllGoodsResult.value = position
    }

    fun cancelFavorite(id: String?, position: Int) {
        // A null id sends no request and publishes nothing.
        if (id != null) {
            Service(TransactionService::class.java, viewModelScope)
                .setInitRetrofit {
                    HttpX.syncRetrofit
                }.request {
                    // This call uses setOnPrepare, so the success check happens in
                    // onCancelFavoriteResponse.
                    it.cancelGoodsFavorite(id)
                }.setOnPrepare { response ->
                    onCancelFavoriteResponse(this, position, response)
                }.requestJob()
        }
    }

    private fun onCancelFavoriteResponse(
        model: CoinWishListViewModel,
        position: Int,
        response: Response<*>
    ) {
        // Only a response with isSuccess true publishes the position; any other response leaves
        // cancelFavoriteResult unchanged.
        if (response.isSuccess) {
            model.cancelFavoriteResult.value = position
        }
    }


    /**
     * The getters hand out the mutable holders themselves.
     */
    fun getCatalogWishListPrimary(): MutableLiveData<Response<WishListBean>> {
        return catalogWishListPrimary
    }

    fun getCatalogWishListSecondary(): MutableLiveData<Response<WishListBean>> {
        return catalogWishListSecondary
    }

    fun getDeleteWishAndGoodsResult(): MutableLiveData<Int> {
        return deleteWishAndGoodsResult
    }

    fun getDeleteAllGoodsResult(): MutableLiveData<Int> {
        return deleteAllGoodsResult
    }

    fun getCancelFavoriteResult(): MutableLiveData<Int> {
        return cancelFavoriteResult
    }

    /** Shop goods the user marked as favorite: page "1" goes to wishListLiveData, later pages to moreWishListLiveData. */
    val wishListLiveData = MutableLiveData<Response<WishShopListBean>>()
    val moreWishListLiveData = MutableLiveData<Response<WishShopListBean>>()

    /** The goodsUri whose favorite was removed. */
    val removeGoodLiveData = MutableLiveData<String>()

    fun fetchWishList(page: String?) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }.request {
                // page may be null and is passed through unchanged.
                it.geShopWishList(page)
            }.setOnPrepare { response ->
                if (page == "1") {
                    wishListLiveData.value = response
                } else {
                    moreWishListLiveData.value = response
                }
            }.requestJob()
    }

    /**
     * Unlike cancelFavorite, this does not filter out a null goodsUri: the request is still sent,
     * and on success removeGoodLiveData receives null.
     */
    fun removeGood(goodsUri: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }.request {
                it.cancelGoodsFavorite(goodsUri)
            }.setOnSuccess {
                removeGoodLiveData.value = goodsUri
            }.requestJob()
    }
}
