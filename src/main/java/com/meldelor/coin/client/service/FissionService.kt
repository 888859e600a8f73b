package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.bean.fission.RecognitionCoinBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for the fission activity; inherits FileService so callers can use one service
 * for both.
 */
interface FissionService : FileService {

    /**
     * 获取裂变活动信息
     * @param inviterUri 可选的邀请人 URI
     * @return FissionActivityInfoBean 返回活动信息
     */
    @GET("app/v1/fission-activity/info")
    suspend fun getActivityInfo(
        @Query("inviterUri") inviterUri: String?
    ): FissionActivityInfoBean

    /**
     * 识别硬币
     * @param frontImg 正面图片
     * @param backImg 背面图片
     * @return RecognitionCoinBean 返回识别结果
     */
    @POST("app/v1/fission-activity/recognition")
    suspend fun recognizeCoin(
        @Query("frontImg") frontImg: String?,
        @Query("backImg") backImg: String?
    ): RecognitionCoinBean

    /**
     * 为硬币投票
     * @param activityUri 活动 URI
     * @param coinUri 硬币 URI
     * @return ServerMessage 返回操作结果
     */
    @POST("app/v1/fission-activity/vote")
    suspend fun vote(
        @Query("activityUri") activityUri: String?,
        @Query("coinUri") coinUri: String?
    ): ServerMessage

    /**
     * 添加硬币到活动中
     * @param body 请求体
     * @return ServerMessage 返回操作结果
     */
    @POST("app/v1/fission-activity/add-coin")
    suspend fun addCoin(
        @Body body: Map<String, @JvmSuppressWildcards String?>
    ): ServerMessage
}
