/*
 * Declares Retrofit suspend endpoints for the blind-box flow: prize listings, pre-ordering a lot
 * for its payment methods, submitting and confirming an order, reading order details and returning
 * a box by trade number. The lotUri, orderUri and tradeNo values tie these calls to one another.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.bean.pay.PayMethodBean
import com.meldelor.coin.client.bean.transation.SubmitOrderBean
import com.meldelor.coin.client.bean.transation.blindbox.BlindBoxOrderBean
import com.meldelor.coin.client.bean.transation.blindbox.MyPrizeBean
import com.meldelor.coin.client.bean.transation.blindbox.PrizeDetailsBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BlindBoxService {
    @GET("app/v1/box/prize-detail-all")
    suspend fun getPrizeDetailsAll(@Query("goodsGroup") goodsGroup: String?,@Query("lotUri") lotUri: String?): PrizeDetailsBean

    @GET("app/v1/box/my-prize")
    suspend fun getMyPrizes(): MyPrizeBean

    @GET("app/v1/box/order-detail")
    suspend fun getBlindBoxOrderDetail(@Query("orderUri") orderUri: String?): BlindBoxOrderBean

    /**提交订单*/
    @POST("app/v1/box/to-order")
    suspend fun submitBlindBoxOrder(
        @Query("payMethod") payMethod: String?,
        @Query("activityOpen") activityOpen: String?,
        @Query("lotUri") lotUri: String?
    ): SubmitOrderBean

    /**
     * Confirms by orderUri together with an addressId over GET; the response body is not mapped to
     * a model.
     */
    @GET("app/v1/box/confirm-order")
    suspend fun confirmBlindBoxOrder(@Query("orderUri") orderUri: String?,
                                     @Query("addressId") addressId: String?):Any

    @GET("app/v1/box/pre-order")
    suspend fun preOrderBlindBox(@Query("lotUri") lotUri: String?): PayMethodBean

    @GET("app/v1/box/return")
    suspend fun returnBlindBox(@Query("tradeNo") tradeNo: String?):
            GoogleProductBuyBean
}
