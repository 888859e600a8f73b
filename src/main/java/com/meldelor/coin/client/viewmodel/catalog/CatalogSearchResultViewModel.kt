/*
 * Runs paged keyword searches over three sources: the official catalog, the user's collected coins
 * and the history list. It publishes each raw Response into LiveData. Every request method builds
 * a Service on viewModelScope with HttpX.syncRetrofit and asks for 20 items per page. The
 * isPrimary flag picks the target: true fills the first-page holder and false fills the holder for
 * later pages, so observers can tell a fresh result from an appended one. The getters hand out
 * these same holders for observing.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CatalogSearchResultViewModel : BaseViewModel() {
    // 目录列表第一页数据
    private val catalogListPrimary = MutableLiveData<Response<*>>()

    // 目录列表第二页往后数据
    private val catalogListSecondary = MutableLiveData<Response<*>>()

    // 收藏币列表第一页数据
    private val collectCoinListPrimary = MutableLiveData<Response<*>>()

    // 收藏币第二页往后数据
    private val collectCoinListSecondary = MutableLiveData<Response<*>>()

    /**
     * History search results for the first page, filled by onHistoryListResponse when isPrimary is
     * true.
     */
    private val historyListPrimary = MutableLiveData<Response<*>>()

    /**
     * History search results for page two onward, filled when isPrimary is false.
     */
    private val historyListSecondary = MutableLiveData<Response<*>>()

    /**
     * 获取目录数据
     * @param isPrimary 是否当前第一页数据
     * @param fullTitle 用户搜索的关键词
     * @param page 第几页
     */
    fun getCatalogSearchCollectList(isPrimary: Boolean, fullTitle: String?, page: String?) {
        // The request is the same for both kinds of page, and only the onPrepare target chosen
        // below differs.
        var service = Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }.request {
                // Page size is fixed at 20, and page and keyword are passed through unchanged,
                // even when null.
                it.searchOfficialCoins(page = page, pageSize = "20", keyword = fullTitle)
            }
        service = if (isPrimary) {
            service.setOnPrepare {
                catalogListPrimary.value = it
            }
        } else {
            service.setOnPrepare {
                catalogListSecondary.value = it
            }
        }

        // Called only after the onPrepare callback has been attached to the builder kept in
        // service.
        service.requestJob()
    }

    /**
     *
     *  获取我的收藏币的搜索结果数据
     * @param isPrimary 是否第一页数据
     * @param fullTitle 用户搜索的关键词
     * @param sort 排序
     * @param page 第几页
     */
    fun getCollectCoinList(
        isPrimary: Boolean,
        fullTitle: String?,
        categoryId: String?,
        sort: String?,
        page: String?
    ) {
        var service = Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request {
                // categoryId goes out as setUri and sort as orderBy, after the fixed first
                // argument "-1".
                it.getCollectCoinList(
                    "-1",
                    keyword = fullTitle,
                    setUri = categoryId,
                    orderBy = sort,
                    pageSize = "20",
                    page = page
                )
            }
        // Both branches attach the same handler and forward isPrimary, so the routing happens in
        // onCollectCoinListResponse. The handler's parameter type requires this to be a
        // CatalogSearchResultViewModel.
        service = when (isPrimary) {
            true -> {
                service.setOnPrepare { response ->
                    onCollectCoinListResponse(isPrimary, this, response)
                }
            }

            false -> {
                service.setOnPrepare { response ->
                    onCollectCoinListResponse(isPrimary, this, response)
                }
            }
        }
        service.requestJob()
    }

    /**
     * Routes a collected-coin response by isPrimary. For example, a first-page call sets
     * collectCoinListPrimary, while a page-3 call made with isPrimary false sets
     * collectCoinListSecondary. LiveData.setValue must run on the main thread, so this relies on
     * the callback being invoked there.
     */
    private fun onCollectCoinListResponse(
        isPrimary: Boolean,
        model: CatalogSearchResultViewModel,
        response: Response<*>
    ) {
        when (isPrimary) {
            true -> {
                model.collectCoinListPrimary.value = response
            }

            false -> {
                model.collectCoinListSecondary.value = response
            }
        }
    }

    /**
     * Uses the same routing as onCollectCoinListResponse, writing into the history holders.
     */
    private fun onHistoryListResponse(
        isPrimary: Boolean,
        model: CatalogSearchResultViewModel,
        response: Response<*>
    ) {
        when (isPrimary) {
            true -> {
                model.historyListPrimary.value = response
            }

            false -> {
                model.historyListSecondary.value = response
            }
        }
    }

    /**
     * 从历史列表中查询币
     * @param isPrimary 是否当前第一页数据
     * @param keyword 用户搜索的关键词
     * @param page 第几页
     */
    fun requestHistoryList(
        isPrimary: Boolean,
        keyword: String?,
        page: String?
    ) {
        var service = Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request {
                // The history request also uses a fixed first argument "-1" and a page size of 20.
                it.requestHistoryList("-1", page.toString(), pageSize = "20", keyword = keyword)
            }
        service = if (isPrimary) {
            service.setOnPrepare { response ->
                onHistoryListResponse(isPrimary, this, response)
            }
        } else {
            service.setOnPrepare { response ->
                onHistoryListResponse(isPrimary, this, response)
            }
        }
        service.requestJob()
    }

    /**
     * The getters return the mutable holders themselves, so observers share the exact instances
     * that responses are written to.
     */
    fun getCatalogListPrimary(): MutableLiveData<Response<*>> {
        return catalogListPrimary
    }

    fun getCollectCoinListPrimary(): MutableLiveData<Response<*>> {
        return collectCoinListPrimary
    }

    fun getHistoryListPrimary(): MutableLiveData<Response<*>> {
        return historyListPrimary
    }

    fun getCatalogListSecondary(): MutableLiveData<Response<*>> {
        return catalogListSecondary
    }

    fun getCollectCoinListSecondary(): MutableLiveData<Response<*>> {
        return collectCoinListSecondary
    }

    fun getHistoryListSecondary(): MutableLiveData<Response<*>> {
        return historyListSecondary
    }
}
