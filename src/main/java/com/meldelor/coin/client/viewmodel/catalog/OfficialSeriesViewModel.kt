/*
 * Loads official coin catalog, series and set data through the HTTP Service helper and publishes
 * each result on a LiveData field for the UI to observe. Every load method follows the same chain:
 * build a Service for CatalogService or TransactionService bound to viewModelScope, return
 * HttpX.syncRetrofit as its Retrofit, describe the call, attach a callback, and finally call
 * request(). The callbacks write with postValue, so they may run off the main thread. An isPrimary
 * flag sends list results into one of two parallel LiveData fields, which lets a screen keep a
 * primary list apart from another one.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.OfficialCollectBean
import com.meldelor.coin.client.bean.catalog.OfficialCollectDetailBean
import com.meldelor.coin.client.bean.catalog.OfficialPopularBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesListBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class OfficialSeriesViewModel : BaseViewModel() {

    /**
     * Both loadCatalogCollectList and loadCatalogList post into this pair, so an observer sees
     * whichever of the two calls finished last and cannot tell which call produced it.
     */
    val catalogListPrimary = MutableLiveData<Response<OfficialSeriesListBean?>>()
    val catalogListOther = MutableLiveData<Response<OfficialSeriesListBean?>>()

    /**
     * Filled only by loadCatalogSecondaryList and split by its isPrimary flag.
     */
    val secondaryListPrimary = MutableLiveData<Response<OfficialSeriesListBean?>>()
    val secondaryListOther = MutableLiveData<Response<OfficialSeriesListBean?>>()

    /**
     * Holds only the data of a loadOfficialSeries response, which may be null; the Response
     * wrapper is dropped.
     */
    val officialSeriesList = MutableLiveData<OfficialCollectBean?>()
    /**
     * Holds only the data of a loadCollectListNew response; like officialSeriesList, it never sees
     * the Response wrapper.
     */
    val collectListNew = MutableLiveData<OfficialCollectDetailBean?>()
    val filterLiveData = MutableLiveData<Any?>()
    /**
     * Filled by loadOfficialSets; unlike officialSeriesList and collectListNew, these pairs carry
     * the whole Response rather than just its data.
     */
    val setsPrimary = MutableLiveData<Response<OfficialPopularBean?>>()
    val setsOther = MutableLiveData<Response<OfficialPopularBean?>>()

    fun loadCatalogCollectList(isPrimary: Boolean, id: String?, type: String? = null, sort: String? = null) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit(::catalogRetrofit)
            .request { it.getCatalogCollectPersonList(id, country = type, order = sort) }
            .setOnPrepare { postCollectListResult(isPrimary, this, it) }
            .request()
    }

    /**
     * The Retrofit argument is ignored; every request in this class is built on
     * HttpX.syncRetrofit whatever instance is passed in.
     */
    private fun catalogRetrofit(retrofit: Retrofit) = HttpX.syncRetrofit

    /**
     * The parameter named viewModelScope is this ViewModel itself, passed in as this from the
     * callback, not a coroutine scope; inside this method it hides the viewModelScope property.
     */
    private fun postCollectListResult(
        isPrimary: Boolean,
        viewModelScope: OfficialSeriesViewModel,
        response: Response<OfficialSeriesListBean?>,
    ) {
        // For example, isPrimary true posts to catalogListPrimary and false posts to
        // catalogListOther. With postValue, if two results arrive before the main thread runs,
        // observers receive only the later one.
        if (isPrimary) {
            viewModelScope.catalogListPrimary.postValue(response)
        } else {
            viewModelScope.catalogListOther.postValue(response)
        }
    }

    fun loadCatalogList(isPrimary: Boolean, id: String?, type: String?) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit(::catalogListRetrofit)
            .request { it.getCatalogList(id, country = type) }
            .setOnPrepare { postCatalogListResult(isPrimary, this, it) }
            .request()
    }

    private fun catalogListRetrofit(retrofit: Retrofit) = HttpX.syncRetrofit

    private fun postCatalogListResult(
        isPrimary: Boolean,
        viewModelScope: OfficialSeriesViewModel,
        response: Response<OfficialSeriesListBean?>
    ) {
        if (isPrimary) {
            viewModelScope.catalogListPrimary.postValue(response)
        } else {
            viewModelScope.catalogListOther.postValue(response)
        }
    }

    /**
     * The sort argument is sent as the country parameter of getCatalogSecondaryList.
     */
    fun loadCatalogSecondaryList(isPrimary: Boolean, id: String?, type: String?, sort:String?) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit(::secondaryListRetrofit)
            .request { it.getCatalogSecondaryList(type, id, country = sort) }
            .setOnPrepare { postSecondaryListResult(isPrimary, this, it) }
            .request()
    }

    private fun secondaryListRetrofit(retrofit: Retrofit) = HttpX.syncRetrofit

    private fun postSecondaryListResult(
        isPrimary: Boolean,
        viewModelScope: OfficialSeriesViewModel,
        response: Response<OfficialSeriesListBean?>
    ){
        if (isPrimary){
            viewModelScope.secondaryListPrimary.postValue(response)
        }else{
            viewModelScope.secondaryListOther.postValue(response)
        }
    }

    fun loadCollectListNew(collectId: String?, categoryId: String?) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit(::collectListNewRetrofit)
            .request { it.getOfficialCollectDetailList(collectId, categoryId) }
            .setOnSuccess { postCollectListNew(this, it) }
            .request()
    }

    private fun collectListNewRetrofit(retrofit: Retrofit) = HttpX.syncRetrofit

    private fun postCollectListNew(
        scope: OfficialSeriesViewModel,
        response: Response<OfficialCollectDetailBean?>
    ) {
        scope.collectListNew.postValue(response.data)
    }

    fun loadOfficialSeries(locId: String?, categoryId: String?) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit(::officialSeriesRetrofit)
            .request { it.getAllOfficialSeries(locId, categoryId) }
            .setOnSuccess { postOfficialSeriesList(this, it) }
            .request()
    }

    private fun officialSeriesRetrofit(retrofit: Retrofit) = HttpX.syncRetrofit

    private fun postOfficialSeriesList(
        scope: OfficialSeriesViewModel,
        response: Response<OfficialCollectBean?>
    ) {
        scope.officialSeriesList.postValue(response.data)
    }

    fun loadOfficialSets(
        isPrimary: Boolean,
        id: String?,
        categoryCode: String?,
        filterOrder: String
    ) {
        // Only a primary load shows the loading indicator, but postOfficialSetsResult hides it for
        // either kind.
        if (isPrimary) {
            showLoading()
        }
        // Uses TransactionService instead of CatalogService, and its results go to setsPrimary or
        // setsOther.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit(::officialSetsRetrofit)
            .request { it.getOfficialSets(id, country = categoryCode, order = filterOrder) }
            .setOnPrepare { postOfficialSetsResult(isPrimary, this, it) }
            .request()
    }

    private fun officialSetsRetrofit(retrofit: Retrofit) = HttpX.syncRetrofit

    private fun postOfficialSetsResult(
        isPrimary: Boolean,
        viewModelScope: OfficialSeriesViewModel,
        response: Response<OfficialPopularBean?>
    ) {
        if (isPrimary) {
            viewModelScope.setsPrimary.postValue(response)
        } else {
            viewModelScope.setsOther.postValue(response)
        }
        // The loading indicator is hidden whichever list received the result
        viewModelScope.hideLoading()
    }

    /** Result of adding a coin to the user's trace list. */
    private val traceResult = MutableLiveData<Any>()

    /**
     * Exposed as read-only LiveData so that only addCoinTrace can post to it.
     */
    fun getTraceResult(): LiveData<Any> = traceResult

    fun addCoinTrace(email: String?, uniqUri: String?) {
        // Supplies HttpX.syncRetrofit through an inline lambda instead of a named method; the
        // effect is the same as in the other loaders.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.addCoinTrace(email, uniqUri) }
            .setOnSuccess { traceResult.postValue(it.data) }
            .request()
    }
}
