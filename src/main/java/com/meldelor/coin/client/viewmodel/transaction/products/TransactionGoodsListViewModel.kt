/*
 * Fetches goods lists from TransactionService and publishes each Response into one of five
 * LiveData fields for a screen to observe. Every method builds a Service on viewModelScope with
 * HttpX.defaultRetrofit and issues one request. In the setOnPrepare callback, a boolean argument
 * picks which LiveData gets the response. Four methods share saleGoodsIndexData and
 * saleGoodsListData, and two share recommendMoreGoodsData, so an observer cannot tell which call
 * produced a value; only the flag decides the routing.
 */
package com.meldelor.coin.client.viewmodel.transaction.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class TransactionGoodsListViewModel : BaseViewModel() {

    /**
     * Receives results of any sale-goods call whose flag is true; saleGoodsListData receives those
     * whose flag is false.
     */
    val saleGoodsIndexData = MutableLiveData<Response<RecommendGoodsBean?>>()
    val saleGoodsListData = MutableLiveData<Response<RecommendGoodsBean?>>()
    /**
     * Only getRecommendGoodsList with a true flag posts here, while recommendMoreGoodsData takes
     * the false case of both recommend methods.
     */
    val recommendGoodsData = MutableLiveData<Response<RecommendGoodsBean?>>()
    val recommendMoreGoodsData = MutableLiveData<Response<RecommendGoodsBean?>>()
    val recommendMoreGoodsWithTitleData = MutableLiveData<Response<RecommendGoodsBean?>>()

    /**
     * Arguments reach the service in keyword, tag, sort order, not in this method's parameter
     * order.
     */
    fun getSaleGoodsIndex(boolean: Boolean, sort: String,tag: String, keyword: String){
        Service(TransactionService::class.java,viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.getSaleGoodsIndex(keyword, tag, sort)
        }.setOnPrepare { response ->
            if(boolean){
                // postValue can be called off the main thread, and if several posts arrive before
                // the main thread handles them, observers see only the last.
                saleGoodsIndexData.postValue(response)
            }else{
                saleGoodsListData.postValue(response)
            }
        }.requestJob()
    }

    /**
     * tag is sent as tabScene and sort as paperTypeId. Price range, page and area go as null, so
     * this call sends no page value and refresh alone decides the target LiveData. issuedDate
     * defaults to an empty string and is sent as is.
     */
    fun getSaleGoodsList(refresh: Boolean, tag: String, grade: String, serial: String,sort: String, avgPriceSort: String, keyword: String,issuedDate: String = ""){

        Service(TransactionService::class.java,viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.getSaleGoodsList(minPrice = null, maxPrice = null, keyword = keyword, page = null, tabScene = tag, area = null,
                grade = grade, serial = serial, paperTypeId = sort, avgPriceSort = avgPriceSort, issuedDate = issuedDate)
        }.setOnPrepare { response ->
            if(refresh){
                saleGoodsIndexData.postValue(response)
            }else{
                saleGoodsListData.postValue(response)
            }
        }.requestJob()
    }

    /**
     * getPaySuccessGoods gets keyword in the first slot, which requestRecommendGoods fills with
     * page, and number in the third slot, which requestRecommendGoods fills with tabScene, with a
     * fixed 10 between them.
     */
    fun getRecommendGoodsList(boolean: Boolean,keyword: String, number: String) {
        Service(TransactionService::class.java,viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.getPaySuccessGoods(keyword,10,number)
        }. setOnPrepare {
            if(boolean){
                recommendGoodsData.postValue(it)
            }else{
                recommendMoreGoodsData.postValue(it)
            }
        }.requestJob()
    }

    /**
     * Goods feed of the trade center: a refresh goes to saleGoodsIndexData, later pages to
     * saleGoodsListData.
     */
    fun requestGoods(isRefresh: Boolean, page: String?, minPrice: String?, maxPrice: String?, keyword: String?, tabScene: String?, area: String?) {
        Service(TransactionService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            // minPrice, maxPrice, keyword and page are passed by position in the order the call
            // above names them, and any parameter left out, such as grade or uniqUri, falls back
            // to the service's default.
            it.getSaleGoodsList(minPrice, maxPrice, keyword, page, tabScene = tabScene, area = area)
        }.setOnPrepare { response ->
            if (isRefresh) {
                saleGoodsIndexData.postValue(response)
            } else {
                saleGoodsListData.postValue(response)
            }
        }.requestJob()
    }

    /**
     * Same feed with a uniqUri filter, for searches; the first page goes to saleGoodsIndexData.
     */
    fun requestSaleGoodsList(isRefresh: Boolean, page: String?, minPrice: String?, maxPrice: String?, tabScene: String?, area: String?, uniqUri: String?, keyword: String?) {
        Service(TransactionService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            // With isRefresh true, this call and requestGoods both post to saleGoodsIndexData, so
            // interleaved calls overwrite each other's result.
            it.getSaleGoodsList(minPrice, maxPrice, keyword, page, tabScene = tabScene, area = area, uniqUri = uniqUri)
        }.setOnPrepare { response ->
            if (isRefresh) {
                saleGoodsIndexData.postValue(response)
            } else {
                saleGoodsListData.postValue(response)
            }
        }.requestJob()
    }

    /**
     * Recommended goods shown after the goods feed ends: the first page (which gets the title row)
     * goes to recommendMoreGoodsWithTitleData, later pages to recommendMoreGoodsData.
     */
    fun requestRecommendGoods(isRefresh: Boolean, page: String?, tabScene: String?) {
        Service(TransactionService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            // Page size is fixed at 10, the same as in getRecommendGoodsList.
            it.getPaySuccessGoods(page, 10, tabScene)
        }.setOnPrepare {
            if (isRefresh) {
                recommendMoreGoodsWithTitleData.postValue(it)
            } else {
                recommendMoreGoodsData.postValue(it)
            }
        }.requestJob()
    }
}
