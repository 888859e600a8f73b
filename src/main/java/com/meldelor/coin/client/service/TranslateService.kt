/*
 * Declares one Retrofit suspend POST that sends a bizType and a uri as query parameters and
 * returns a nullable TranslateBean.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.TranslateBean

import retrofit2.http.POST
import retrofit2.http.Query

interface TranslateService {

    @POST("app/v1/translation/translate")
    suspend fun translate(
        @Query("bizType") bizType: String?,
        @Query("uri") uri: String?
    ): TranslateBean?

}
