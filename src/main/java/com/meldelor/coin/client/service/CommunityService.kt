/*
 * Groups Retrofit calls for profile edits, the most recently updated collection set, user reports,
 * messages and a thread apply check. The interface extends FileService, so one proxy built from it
 * also carries that interface's calls. Every path here starts with "/", which Retrofit resolves
 * against the host root rather than appending to any path in the base URL.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.collect.HomeCollectSetDetailBean
import com.meldelor.coin.client.bean.community.ThreadApplyCheckBean
import com.meldelor.coin.client.bean.user.UserMessageInteractiveBean
import com.meldelor.coin.client.bean.user.UserMessageRedPointBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Null query arguments such as nickname, messageId or uri are left out of the URL. reportUser
 * sends its HashMap as the request body through the configured converter. getMessageList pages by
 * type and lastId. markMessage returns Any, so callers receive no typed result.
 */
interface CommunityService : FileService {

    /**
     * 提交用户名称修改
     * @param nickname 新的用户昵称
     */
    @GET("/app/v1/user/set-nickname")
    suspend fun setNickname(@Query("nickname") nickname: String?): Int

    /**
     * 提交用户头像修改
     * @param headimg 头像地址
     */
    @GET("/app/v1/user/set-head-img")
    suspend fun setHeadImg(@Query("headimg") headimg: String?): Int

    /**
     * 获取最近一次更新藏品集
     * @return 最近更新的藏品集信息
     */
    @GET("/app/v1/collection/last-update-set")
    suspend fun getLastUpdateSet(): HomeCollectSetDetailBean

    /**
     * 举报用户
     * @param params 举报参数
     * @return 举报结果
     */
    @POST("/app/v1/user-report")
    suspend fun reportUser(@Body params: HashMap<String, String>): ServerMessage

    /**
     * 获取消息红点状态
     * @return 消息红点状态
     */
    @GET("/app/v1/message/red-point")
    suspend fun getMessageRedPoint(): UserMessageRedPointBean

    /**
     * 获取消息列表
     * @param type 消息类型
     * @param lastId 上一页最后一条消息的ID
     * @return 消息列表
     */
    @GET("/app/v1/message/list")
    suspend fun getMessageList(
        @Query("type") type: Int?,
        @Query("lastId") lastId: String?
    ): UserMessageInteractiveBean

    /**
     * 标记消息
     * @param messageId 消息ID
     * @return 操作结果
     */
    @GET("/app/v1/message/mark")
    suspend fun markMessage(@Query("messageId") messageId: String?): Any

    /**
     * 话题申请检查
     */
    @GET("/app/v1/thread/apply-check")
    suspend fun getThreadApplyCheck(@Query("uri") uri: String?): ThreadApplyCheckBean
}
