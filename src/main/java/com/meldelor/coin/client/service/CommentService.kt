/*
 * Declares the Retrofit calls for comments and their replies as suspend functions that each send
 * an HTTP GET with every argument as a query parameter, and Retrofit leaves out any argument that
 * is null. Top-level comments are paged by getCommentList and the replies under one comment by
 * getReplyCommentList. Both take a lastId and a pageSize that is "20" when the caller leaves it
 * out. Adding, deleting and translating also use GET, so comment text travels in the URL query
 * string.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.bean.community.CommentItemBean
import com.meldelor.coin.client.bean.community.CommentListBean
import com.meldelor.coin.client.bean.community.ReplyCommentListBean
import com.meldelor.coin.client.bean.community.ReplyItemBean
import retrofit2.http.GET
import retrofit2.http.Query

interface CommentService {

    /**
     * relationType is sent as "1" unless the caller passes another value. A null topCommentId or
     * topReplyId is simply left out of the query.
     */
    @GET("app/v1/common/comment/list")
    suspend fun getCommentList(
        @Query("uri") uri: String?,
        @Query("topCommentId") topCommentId: String?,
        @Query("topReplyId") topReplyId: String?,
        @Query("lastId") lastId: String?,
        @Query("pageSize") pageSize: String? = "20",
        @Query("relationType") relationType: String? = "1"
    ): CommentListBean

    @GET("app/v1/common/comment/reply-list")
    suspend fun getReplyCommentList(
        @Query("commentId") commentId: String?,
        @Query("topReplyId") topReplyId: String?,
        @Query("lastId") lastId: String?,
        @Query("pageSize") pageSize: String? = "20"
    ): ReplyCommentListBean

    @GET("app/v1/common/comment/add-comment")
    suspend fun addComment(
        @Query("uri") uri: String?,
        @Query("content") content: String?
    ): CommentItemBean

    /**
     * A null replyId or replyUid is dropped from the query, so the reply is sent with only
     * commentId and content.
     */
    @GET("app/v1/common/comment/add-reply")
    suspend fun addReply(
        @Query("commentId") commentId: String?,
        @Query("content") content: String?,
        @Query("replyId") replyId: String?,
        @Query("replyUid") replyUid: String?
    ): ReplyItemBean

    /**
     * The return type is Any, so callers get no typed result to read from this call.
     */
    @GET("app/v1/common/comment/del-comment-reply")
    suspend fun deleteCommentReply(
        @Query("commentId") commentId: String?,
        @Query("replyId") replyId: String?
    ): Any

    @GET("app/v1/common/comment/translate")
    suspend fun translateComment(
        @Query("commentId") commentId: String?,
        @Query("replyId") replyId: String?
    ): TranslateBean
}
