/*
 * Declares Retrofit suspend GET calls for tracking: keyword search, a trends chart, a paged
 * tracking list and slot products. Each returns a nullable bean and keeps no state between calls.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.collect.trends.TrackingChartBean
import com.meldelor.coin.client.bean.collect.trends.TrackingListBean
import com.meldelor.coin.client.bean.collect.trends.TrendsSearchBean
import com.meldelor.coin.client.bean.pay.TrackingSlotProductBean
import com.meldelor.coin.lib.base.service.FileService

import retrofit2.http.GET
import retrofit2.http.Query

interface TrendsService : FileService {

    /**
     * The search call and getTrackingList take page as a nullable string plus a non-null page size
     * that defaults to "20". The page size is therefore always sent, while a null page or keyword
     * is dropped.
     */
    @GET("app/v1/tracking/search")
    suspend fun getTrackingSearchList(
        @Query("keyword") keyword: String?,
        @Query("page") page: String?,
        @Query("pageSize") size: String = "20"
    ): TrendsSearchBean?

    @GET("app/v1/tracking/trends-chart")
    suspend fun getTrendsChart(): TrackingChartBean?

    @GET("app/v1/tracking/list")
    suspend fun getTrackingList(@Query("page") page: String?,
                                @Query("pageSize") pageSize: String = "20"
    ): TrackingListBean?

    @GET("app/v1/tracking/slot-product")
    suspend fun getTrackingSlotProduct(): TrackingSlotProductBean?
}
