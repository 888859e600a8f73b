/*
 * Declares Retrofit suspend POST endpoints that send a map as the body. A path without a leading
 * slash resolves under the base URL's path; the others resolve from the host root.
 */
package com.meldelor.coin.lib.base.util.report

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportService {

    @POST("app/v1/app-report")
    suspend fun postReport(@Body reportRequest: HashMap<String, @JvmSuppressWildcards Any?>): Any

    @POST("/app/v1/trade-report")
    suspend fun postTradeReport(@Body reportRequest: HashMap<String, @JvmSuppressWildcards Any?>?): Any

    @POST("/app/v1/fail-report")
    suspend fun postFailReport(@Body reportRequest: HashMap<String, @JvmSuppressWildcards Any?>?): Any

}
