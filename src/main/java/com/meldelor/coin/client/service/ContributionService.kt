/*
 * Declares the contribution-score and price-judgment endpoints, and every call is an HTTP POST,
 * even the ones that only read. Simple arguments go out as query parameters, while the judgment
 * and price-correction payloads go out as request bodies. Rankings, score lists and score info
 * come from the user-score paths, and price judgments are listed, detailed and submitted through
 * the price-judgment paths. The two price-correction paths have no leading slash, so Retrofit
 * appends them to the base URL's path instead of resolving them from the host root.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.community.ContributeListBean
import com.meldelor.coin.client.bean.community.ContributeTopInfoBean
import com.meldelor.coin.client.bean.community.ContributeUserInfoBean
import com.meldelor.coin.client.bean.community.JudgmentReasonListBean
import com.meldelor.coin.client.bean.community.JudgmentResultBean
import com.meldelor.coin.client.bean.community.PriceJudgmentBean
import com.meldelor.coin.client.bean.community.PriceJudgmentDetailBean
import com.meldelor.coin.client.bean.community.UserScoreRankingsBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ContributionService {

    @POST("/app/v1/contribution/user-score/get-rankings")
    suspend fun getUserScoreRankings(): UserScoreRankingsBean

    /**
     * Pages by page number, not by a last id, and pageSize is "20" unless the caller passes
     * another value.
     */
    @POST("/app/v1/contribution/user-score/get-user-score-list")
    suspend fun getOtherUserScoreList(
        @Query("uri") uri: String?,
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20"
    ): ContributeListBean

    @POST("/app/v1/contribution/user-score/get-user-score-info")
    suspend fun getUserScoreInfo(
        @Query("uri") uri: String?
    ): ContributeUserInfoBean

    @POST("/app/v1/contribution/user-score/list")
    suspend fun getUserScoreList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20"
    ): ContributeListBean

    /**
     * type comes after the defaulted pageSize, so a caller who keeps the default must pass type by
     * name.
     */
    @POST("/app/v1/contribution/price-judgment/list")
    suspend fun getPriceJudgmentList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20",
        @Query("type") type: String?
    ): PriceJudgmentBean

    @POST("/app/v1/contribution/user-score/home")
    suspend fun getUserScoreHome(): ContributeTopInfoBean

    @POST("/app/v1/contribution/price-judgment/reason-list")
    suspend fun getJudgmentReasonList(): JudgmentReasonListBean

    @POST("app/v1/contribution/price-correction/pre-check")
    suspend fun preCheckPriceCorrection(@Body body: Map<String, @JvmSuppressWildcards Any?>): Any

    @POST("/app/v1/contribution/price-judgment/detail")
    suspend fun getPriceJudgmentDetail(@Query("uri") uri: String?): PriceJudgmentDetailBean

    /**
     * The body map is passed to the converter as given, so the keys the endpoint needs are set
     * only by the caller.
     */
    @POST("/app/v1/contribution/price-judgment/judgment")
    suspend fun submitPriceJudgment(@Body body: Map<String, @JvmSuppressWildcards Any?>): JudgmentResultBean

    @POST("app/v1/contribution/price-correction/submit")
    suspend fun submitPriceCorrection(@Body params: Map<String, @JvmSuppressWildcards Any?>): ServerMessage
}
