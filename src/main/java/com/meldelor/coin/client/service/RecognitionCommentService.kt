/*
 * Declares the coin-recognition comment endpoints for listing comments and replies, adding them,
 * liking, unliking, reporting, fetching one comment's info and deleting. Most calls POST a map as
 * the request body, so the keys each endpoint expects are set only by the caller. Deleting alone
 * is a GET that takes the uri as a query parameter. The interface extends FileService, so one
 * proxy built from it also carries those calls.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.recognize.CoinCommentInfoBean
import com.meldelor.coin.client.bean.recognize.CoinCommentLikeBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentItemBean
import com.meldelor.coin.client.bean.recognize.RecognitionCommentListBean
import com.meldelor.coin.client.bean.recognize.RecognitionReplyCommentListBean
import com.meldelor.coin.client.bean.recognize.RecognitionReplyItemBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecognitionCommentService : FileService {
    @POST("/app/v1/coin-comment/like")
    suspend fun likeCoinComment(@Body body: Map<String, @JvmSuppressWildcards Any?>): CoinCommentLikeBean

    @POST("/app/v1/coin-comment/un-like")
    suspend fun unlikeCoinComment(@Body body: Map<String, @JvmSuppressWildcards Any?>): CoinCommentLikeBean

    /**
     * Paths without a leading slash, like this one, are appended to the base URL's path, while
     * paths with one resolve from the host root.
     */
    @POST("app/v1/coin-comment/add-comment")
    suspend fun addCoinComment(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): RecognitionCommentItemBean

    /**
     * The report body is a HashMap of strings, unlike the other bodies here, so every value must
     * be turned into a String before the call.
     */
    @POST("/app/v1/coin-comment/report")
    suspend fun reportCoinComment(@Body body: HashMap<String, String>): ServerMessage

    @POST("app/v1/coin-comment/add-reply")
    suspend fun addCoinReply(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): RecognitionReplyItemBean

    @POST("/app/v1/coin-comment/comment-info")
    suspend fun getCoinCommentInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): CoinCommentInfoBean

    @POST("app/v1/coin-comment/list")
    suspend fun getCoinCommentList(@Body body: Map<String, @JvmSuppressWildcards Any?>): RecognitionCommentListBean

    @GET("app/v1/coin-comment/del-comment")
    suspend fun deleteCoinComment(
        @Query("uri") uri: String?
    ): Any

    @POST("app/v1/coin-comment/reply-list")
    suspend fun getCoinReplyCommentList(@Body body: Map<String, @JvmSuppressWildcards Any?>): RecognitionReplyCommentListBean

}
