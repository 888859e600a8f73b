/*
 * Declares Retrofit suspend endpoints for a user's collection sets: naming, listing, creating,
 * renaming, deleting, exporting, sharing and setting covers, plus reading set contents, item
 * details and the subscribe configuration. Sets are addressed by setUri and items by collectUri,
 * orderUri or uniqUri, while isCoin travels as a string flag. Null query values are omitted by
 * Retrofit, whereas the empty-string keyword default on getCollectCoinList is still sent as an
 * empty parameter.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.bean.coin.CollectSetListBean
import com.meldelor.coin.client.bean.coin.NewCollectSetListBean
import com.meldelor.coin.client.bean.collect.CollectDetailBean
import com.meldelor.coin.client.bean.collect.CollectSetInfoBean
import com.meldelor.coin.client.bean.collect.CollectSubscriberBean
import com.meldelor.coin.client.bean.collect.CreateSetSuccessBean
import com.meldelor.coin.client.bean.collect.FloderNameBean
import com.meldelor.coin.client.bean.share.ChannelItemBean
import com.meldelor.coin.client.bean.withdraw.ShareBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CollectService {

    @GET("app/v1/collection/get-next-set-name")
    suspend fun getNextSetName(): FloderNameBean

    /**
     * Hits the same path as getSetListSimple but requires page, orderBy and topSetUri, with only
     * pageSize defaulted.
     */
    @GET("app/v1/collection/get-set-list-simple")
    suspend fun getNewSetList(@Query("page") page: String?,
                              @Query("orderBy") orderBy: String?,
                              @Query("topSetUri") topSetUri: String?,
                              @Query("pageSize") pageSize: String? = "20"): NewCollectSetListBean

    /**
     * Every parameter has a default, so it can be called with no arguments; page and orderBy then
     * stay off the URL.
     */
    @GET("app/v1/collection/get-set-list-simple")
    suspend fun getSetListSimple(@Query("page") page: String? = null,
                                 @Query("pageSize") pageSize: String? = "20",
                                 @Query("orderBy") orderBy: String? = null): NewCollectSetListBean

    /**抽屉列表*/
    @GET("app/v1/collection/get-set-list")
    suspend fun getSetList(@Query("isCoin") isCoin: String?,
                           @Query("orderBy") orderBy: String?,
                           @Query("page") page: String?,
                           @Query("pageSize") pageSize: String?): CollectSetListBean


    /**
     * Set-level info keyed only by the isCoin flag, with no setUri.
     */
    @GET("app/v1/collection/get-set-info")
    suspend fun getSetInfo(@Query("isCoin") isCoin: String?): CollectSetInfoBean

    /**获取Collect币种的订阅列表*/
    @GET("app/v1/collect-subscribe-config")
    suspend fun getCollectSubscribeConfig(): CollectSubscriberBean

    /**创建抽屉*/
    @GET("app/v1/collection/create-set")
    suspend fun createSet(@Query("name") name: String?, @Query("isCoin") isCoin: String = "1"): CreateSetSuccessBean

    @POST("app/v1/collection/export-data")
    suspend fun exportCollectDataWithBody(@Body body: Map<String, @JvmSuppressWildcards Any?>): ServerMessage

    /**
     * All three identifiers default to null, so a caller passes whichever one it holds and
     * Retrofit omits the rest.
     */
    @GET("app/v1/collection/get-collect-detail")
    suspend fun getCollectDetail(	@Query("collectUri") collectUri: String? = null,
                                   @Query("orderUri") orderUri: String? = null,
                                   @Query("uniqUri") uniqUri: String? = null	): CollectDetailBean

    /**重命名抽屉*/
    @GET("app/v1/collection/update-set")
    suspend fun updateSet(@Query("setUri") setUri: String?, @Query("setName") setName: String?): ServerMessage

    /**分享*/
    @POST("app/v1/share-base/share-item")
    suspend fun shareCollectItem(@Body shareBean: ShareBean?): ChannelItemBean

    /**导出*/
    @GET("app/v1/collection/export-data")
    suspend fun exportCollectData(@Query("setUri") setUri: String?, @Query("email") email: String?): ServerMessage

    /**删除抽屉*/
    @GET("app/v1/collection/delete-set")
    suspend fun deleteSet(@Query("setUri") setUri: String?, @Query("deleteContent") deleteContent: String?): ServerMessage

    /**抽屉币种详情查看*/
    @GET("app/v1/collection/get-set-detail-list")
    suspend fun getCollectCoinList(@Query("isCoin") isCoin: String?,
                                   @Query("setUri") setUri: String?, @Query("orderBy") orderBy: String?,
                                   @Query("page") page: String?, @Query("pageSize") pageSize: String? = "20",
                                   @Query("keyword") keyword: String? = "", @Query("isGetTask") isGetTask: String? = null): CoinListBean

    /**
     * Sets a set's cover from a collectUri or orderUri over GET; the response body is not mapped
     * to a model.
     */
    @GET("app/v1/collection/set-cover")
    suspend fun setSetCover(@Query("setUri") setUri: String?,
                            @Query("collectUri") collectUri: String?,
                            @Query("orderUri") orderUri: String?): Any
}
