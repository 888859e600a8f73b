/*
 * Declares the Retrofit endpoints for Google Play subscriptions. A GET call fetches the
 * subscription product data using query flags, and a POST call sends a check request body and
 * returns the subscription check result. Both are suspend functions that return nullable beans.
 */
package com.meldelor.coin.lib.google.pay.service

import com.meldelor.coin.lib.google.pay.bean.CheckGoogleSubscribeInfoBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.google.pay.bean.RequestCheckGoogleBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GooglePayService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so guideIapType and subSourceType
     * are sent only when a caller passes them. isTrade and hasPurchased default to "0" and "1".
     */
    @GET("app/v1/subscriptions/google-delivery")
    suspend fun getGoogleProduct(
        @Query("isTrade") isTrade: String? = "0",
        @Query("hasPurchased") hasPurchased: String? = "1",
        @Query("guideIapType") guideIapType: String? = null,
        @Query("subSourceType") subSourceType: String? = null,
    ): GoogleSubscribeProductBean?

    /**
     * Check Google subscription status
     */
    @POST("app/v1/subscriptions/check-google-subscribe")
    suspend fun checkGoogleSubscribe(
        @Body body: RequestCheckGoogleBean?
    ): CheckGoogleSubscribeInfoBean?

}
