/*
 * Declares the ad endpoints, all POSTs that send scene as a query parameter: the config, a show
 * check per scene, and reports of rewards and shown ads.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.config.GoogleAdCheckBean
import com.meldelor.coin.client.bean.config.GoogleAdConfigBean
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleAdService {

    /**
     * The return type is nullable, so callers must handle a missing config.
     */
    @POST("app/v1/ad/config")
    suspend fun getAdConfig(): GoogleAdConfigBean?

    @POST("/app/v1/ad/reward")
    suspend fun reportReward(
        @Query("scene") scene: String?
    ): Any

    @POST("app/v1/ad/show-ad")
    suspend fun getShowAdCheck(
        @Query("scene") scene: String?
    ): GoogleAdCheckBean

    @POST("app/v1/ad/report-show-ad")
    suspend fun reportShowAd(
        @Query("scene") scene: String?,
        @Query("type") type: String?,
    ): Any
}
