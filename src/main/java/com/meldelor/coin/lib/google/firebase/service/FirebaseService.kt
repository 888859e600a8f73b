/*
 * Retrofit interface for two suspend calls: the FCM token goes up as form fields, and the report
 * object as a converted request body. The leading slash roots the report path at the host, unlike
 * the token path.
 */
package com.meldelor.coin.lib.google.firebase.service

import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FirebaseService {

    // 上传 FCM Token
    @FormUrlEncoded
    @POST("app/v1/fcm-token")
    suspend fun uploadFcmToken(@FieldMap params: HashMap<String, @JvmSuppressWildcards Any?>): ServerMessage


    // 上报谷歌相关事件
    @POST("/app/v1/firebase-report-success")
    suspend fun reportSuccess(@Body googleReportBean: GoogleReportBean?): Any
}
