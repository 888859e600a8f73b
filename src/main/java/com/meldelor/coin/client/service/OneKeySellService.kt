/*
 * Declares the calls for listing collected or recognized coins for sale, creating a sale from an
 * ident uri with a price and postage, and loading coin details by ident or appraise uri. The two
 * list calls page by page index and send pageSize as pageNum, which is "10" unless the caller
 * passes another value.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.collect.CollectSellBean
import com.meldelor.coin.client.bean.collect.CollectSellResponseBean
import com.meldelor.coin.client.bean.collect.SellCoinInfoBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OneKeySellService {

    /**
     * The argument named lastId is sent as the keyword query parameter, not as an id cursor.
     */
    @GET("app/v1/trade/goods-recognition/collection-list")
    suspend fun getCollectSellList(
        @Query("keyword") lastId: String?,
        @Query("page") pageIndex: String?,
        @Query("pageNum") pageSize: String? = "10"
    ): CollectSellBean

    @GET("app/v1/trade/goods-recognition/recognition-list")
    suspend fun getHistorySellList(
        @Query("keyword") lastId: String?,
        @Query("page") pageIndex: String?,
        @Query("pageNum") pageSize: String? = "10"
    ): CollectSellBean

    /**
     * Only this call is a POST, and salePrice and postage travel as strings in the query.
     */
    @POST("app/v1/trade/goods-recognition/create")
    suspend fun createGoodsRecognition(
        @Query("identUri") identUri: String?,
        @Query("salePrice") salePrice: String?,
        @Query("postage") postage: String?
    ): CollectSellResponseBean


    @GET("app/v1/trade/goods-manage/get-ident-info")
    suspend fun getIdentInfo(
        @Query("identUri") identUri: String?
    ): SellCoinInfoBean

    @GET("app/v1/trade/goods-manage/get-appraise-info")
    suspend fun getAppraiseInfo(
        @Query("appraiseUri") appraiseUri: String?
    ): SellCoinInfoBean
}
