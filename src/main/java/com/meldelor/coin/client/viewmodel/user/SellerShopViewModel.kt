/*
 * Backs a seller shop screen: adding or cancelling a shop favorite, loading pages of the shop's
 * goods, and fetching shop info. Each action sends one TransactionService request built on
 * HttpX.syncRetrofit and posts its result to a LiveData. Goods responses are posted whole through
 * setOnPrepare, failures included, and are routed by isRefresh. The favorite and shop info
 * handlers are attached with setOnSuccess and post only data or a state flag.
 */
package com.meldelor.coin.client.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.FavoriteResultBean
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.ShopInfoBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder

import retrofit2.Retrofit

class SellerShopViewModel : CommonNotificationViewModel() {
    /**
     * Gets the full Response, errors included, when loadGoodsList is called with isRefresh true.
     */
    val refreshGoodsList = MutableLiveData<Response<RecommendGoodsBean?>>()

    val loadMoreGoodsList = MutableLiveData<Response<RecommendGoodsBean?>>()

    // shop info
    val shopInfo = MutableLiveData<Any?>()

    /**
     * Set to 1 after the add favorite handler runs and to 0 after the cancel handler runs. It has
     * no value before either one.
     */
    val favoriteState = MutableLiveData<Int>()

    // add favorite
    fun addShopFavorite(shopId: String?) {
        // A null shopId sends no request and leaves favoriteState unchanged.
        shopId?.let {
            Service(TransactionService::class.java, viewModelScope)
                .setInitRetrofit(::addFavoriteRetrofit)
                .request { api -> api.addShopFavorite(it) }
                .setOnSuccess(::onAddFavorite)
                .request()
        }
    }
    private fun addFavoriteRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onAddFavorite(response: Response<FavoriteResultBean>) {
        favoriteState.postValue(1)
        // The toast text is the server's msg. It is null when data is missing or is not a
        // FavoriteResultBean.
        FancyToast.showIconToast(ContextHolder.application, R.drawable.ic_toast_success, (response.data as? FavoriteResultBean)?.msg)
    }

    // cancel favorite
    fun cancelShopFavorite(shopId: String?) {
        // As with adding, a null shopId makes this a no-op.
        shopId?.let {
            Service(TransactionService::class.java, viewModelScope)
                .setInitRetrofit(::cancelFavoriteRetrofit)
                .request { api -> api.cancelShopFavorite(it) }
                .setOnSuccess(::onCancelFavorite)
                .request()
        }
    }
    private fun cancelFavoriteRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onCancelFavorite(response: Response<FavoriteResultBean>) {
        favoriteState.postValue(0)
        FancyToast.showIconToast(ContextHolder.application, R.drawable.ic_toast_success, (response.data as? FavoriteResultBean)?.msg)
    }

    // goods list
    fun loadGoodsList(isRefresh: Boolean, shopId: String?, lastId: String?) {
        // shopId and lastId are passed to the API exactly as given, even when either is null.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit(::goodsListRetrofit)
            .request { api -> api.getShopGoodsList(shopId, lastId) }
            .setOnPrepare { response: Response<RecommendGoodsBean?> -> onGoodsListLoaded(isRefresh, response) }
            .request()
    }
    private fun goodsListRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * For example, loadGoodsList(false, id, last) posts to loadMoreGoodsList only, and
     * refreshGoodsList keeps its previous value.
     */
    private fun onGoodsListLoaded(isRefresh: Boolean, response: Response<RecommendGoodsBean?>) {
        if (isRefresh) {
            refreshGoodsList.postValue(response)
        } else {
            loadMoreGoodsList.postValue(response)
        }
    }

    // shop info
    fun getShopInfo(shopId: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit(::shopInfoRetrofit)
            .request { api -> api.getShopInfo(shopId) }
            .setOnSuccess(::onShopInfoLoaded)
            .request()
    }
    private fun shopInfoRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onShopInfoLoaded(response: Response<ShopInfoBean?>) {
        // Posts only the data, which may be null. Because shopInfo is typed Any?, observers must
        // cast it to ShopInfoBean.
        shopInfo.postValue(response.data)
    }
}
