package com.meldelor.coin.client.viewmodel.transaction.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class TransactionGoodsListViewModel : BaseViewModel() {

    val saleGoodsIndexData = MutableLiveData<Response>()
    val saleGoodsListData = MutableLiveData<Response>()
    val recommendGoodsData = MutableLiveData<Response>()
    val recommendMoreGoodsData = MutableLiveData<Response>()

    fun getSaleGoodsIndex(boolean: Boolean, sort: String,tag: String, keyword: String){
        Service(TransactionService::class.java,viewModelScope).init{
            HttpX.retrofit()
        }.request {
            it.getSaleGoodsIndex(keyword, tag, sort)
        }.setOnPrepare { response ->
            if(boolean){
                // The flag routes the result: true fills the index stream, false the list stream,
                // so both share one request path.
                saleGoodsIndexData.postValue(response)
            }else{
                saleGoodsListData.postValue(response)
            }
        }.requestJob()
    }

    fun getSaleGoodsList(refresh: Boolean, tag: String, grade: String, serial: String,sort: String, avgPriceSort: String, keyword: String,issuedDate: String = ""){

        Service(TransactionService::class.java,viewModelScope).init {
            HttpX.retrofit()
        }.request {
            // The sort argument is sent as paperTypeId, not as a sort field; avgPriceSort carries
            // price ordering.
            it.getSaleGoodsList(tagId = tag, grade = grade,serial = serial, paperTypeId = sort, avgPriceSort = avgPriceSort,issuedDate = issuedDate, keyword = keyword)
        }.setOnPrepare { response ->
            if(refresh){
                // A refresh posts to saleGoodsIndexData, the same stream getSaleGoodsIndex uses
                // for true, so observers must treat both as a reset.
                saleGoodsIndexData.postValue(response)
            }else{
                saleGoodsListData.postValue(response)
            }
        }.requestJob()
    }

    fun getRecommendGoodsList(boolean: Boolean,keyword: String, number: String) {
        Service(TransactionService::class.java,viewModelScope).init {
            HttpX.retrofit()
        }.request {
            // Page size is fixed at 10; number is passed through unchanged.
            it.getPaySuccessGoods(keyword,10,number)
        }. setOnPrepare {
            if(boolean){
                // True posts to recommendGoodsData for the first load; false posts to
                // recommendMoreGoodsData for later loads.
                recommendGoodsData.postValue(it)
            }else{
                recommendMoreGoodsData.postValue(it)
            }
        }.requestJob()
    }
}
