/*
 * Declares the Retrofit endpoints the coin client calls: recognition of coins and notes,
 * appraisal, the collection, subscriptions and billing, import tasks, resource popups and assorted
 * reports. Each method is a suspend function. Retrofit performs the request and converts the
 * response body into the declared return type. For the body-typed returns used here, a non-2xx
 * response surfaces as an exception rather than a value. A null argument bound to a @Query
 * parameter is dropped from the URL, while a null @Body makes Retrofit throw before any request is
 * sent. Several paths are shared by two methods that differ only in how the response is decoded or
 * how arguments are sent.
 */
package com.meldelor.coin.client.service

import com.beldevik.aiscanbase.bean.RemoteModelResult
import com.meldelor.coin.client.bean.CoinAppraisalHistoryDataBean
import com.meldelor.coin.client.bean.CoinAppraisalResultBean
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.HomeIndexBean
import com.meldelor.coin.client.bean.RecognitionSubscribeBean
import com.meldelor.coin.client.bean.VideoListBean
import com.meldelor.coin.client.bean.VideoShareBean
import com.meldelor.coin.client.bean.appraiser.AppraiserQueryBean
import com.meldelor.coin.client.bean.appraiser.IdentificationApplyBean
import com.meldelor.coin.client.bean.appraiser.IdentificationPersonListBean
import com.meldelor.coin.client.bean.appraiser.RealPersonProductBean
import com.meldelor.coin.client.bean.catalog.WishStatusBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.bean.coin.ImgRemoveBackgroundBean
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionBean
import com.meldelor.coin.client.bean.collect.BatchCollectSuccessBean
import com.meldelor.coin.client.bean.collect.BatchMoveSetBean
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.bean.collect.CollectionDashboardBean
import com.meldelor.coin.client.bean.collect.MultiCollectBean
import com.meldelor.coin.client.bean.collect.ReqUnmatchedUpdateDetailBean
import com.meldelor.coin.client.bean.collect.ReqUpdateDetailBean
import com.meldelor.coin.client.bean.collect.UpdateCollectImgBean
import com.meldelor.coin.client.bean.collect.VrImgBean
import com.meldelor.coin.client.bean.collect.trends.AddTrackingBean
import com.meldelor.coin.client.bean.collect.trends.CurrencyListBean
import com.meldelor.coin.client.bean.notification.CommonNotificationBean
import com.meldelor.coin.client.bean.notification.FeedbackReplyCountBean
import com.meldelor.coin.client.bean.notification.FeedbackReplyListBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.bean.pay.PurchaseTimesBean
import com.meldelor.coin.client.bean.recognize.CheckRecognitionLimitBean
import com.meldelor.coin.client.bean.recognize.IdentCollectBindBean
import com.meldelor.coin.client.bean.recognize.ImportTaskHistoryListBean
import com.meldelor.coin.client.bean.recognize.ImportTaskStatusBean
import com.meldelor.coin.client.bean.recognize.ImportTaskSubmitBean
import com.meldelor.coin.client.bean.recognize.QueryBoxRecognitionBindStateBean
import com.meldelor.coin.client.bean.recognize.TaskDetailFromUriBean
import com.meldelor.coin.client.bean.recognize.VerifyCoinSidesBean
import com.meldelor.coin.client.bean.recognize.batch.ExcelTaskSubmitBean
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.bean.recognize.batch.UpdateUnmatchedCollectDetailBean
import com.meldelor.coin.client.bean.report.GoogleAttributionBean
import com.meldelor.coin.client.bean.report.JumpMappingBean
import com.meldelor.coin.client.bean.report.TiktokReportBean
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.bean.resource.ResourceBitsBean
import com.meldelor.coin.client.bean.share.ShareInfoBean
import com.meldelor.coin.client.bean.subscribe.SubscriptionDataBean
import com.meldelor.coin.client.bean.suggest.FeedbackBean
import com.meldelor.coin.client.bean.user.RedeemCodeBean
import com.meldelor.coin.client.bean.user.RedeemEntryStatusBean
import com.meldelor.coin.client.bean.user.UserMergeQueryBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.google.login.bean.UpdateUserInfo
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.util.store.user.bean.AnonymousUserInfoBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import com.meldelor.coin.client.bean.suggest.BulkCoinFeedbackBean
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. Because it extends FileService, the
 * inherited declarations are served by the same proxy, so one created instance covers both. Paths
 * starting with a slash resolve against the host root, while paths without one are appended to the
 * base URL's path. The two forms only give the same URL when the base URL has no path segment.
 */
interface CoinService : FileService {

    /**
     * 获取我的鉴定数据
     */
    @GET("app/v1/identification/list")
    suspend fun getIdentificationList(@Query("page") page: Int?): CoinAppraisalHistoryDataBean


    /**
     * Reads one appraisal by its uri and complements the paged getIdentificationList above. A null
     * uri sends the request with no uri parameter at all rather than an empty one.
     */
    @GET("app/v1/identification/detail")
    suspend fun getIdentificationDetail(@Query("uri") uri: String?): CoinAppraisalResultBean


    /**
     * 获取 RealPerson人审核的产品数据
     */
    /**
     * The google-delivery product as the guide subscription page reads it, with the yearly popup
     * texts; lib GooglePayService.getGoogleProduct reads the same endpoint into the lib bean.
     */
    @GET("app/v1/subscriptions/google-delivery")
    suspend fun getGuideGoogleProduct(
        @Query("isTrade") isTrade: String? = "0",
        @Query("hasPurchased") hasPurchased: String? = "1"
    ): com.meldelor.coin.client.bean.subscribe.GoogleSubscribeProductBean?

    @GET("app/v1/subscriptions/real-person-product")
    suspend fun getRealPersonProduct(): RealPersonProductBean

    /**
     * 识别
     */
    @POST("app/v1/inference-machine")
    suspend fun recognizeCoinMachine(@Body() map:Map<String, @JvmSuppressWildcards Any?>): CoinRecognizeResultBean

    /**
     * Takes the same map body and returns the same result bean as recognizeCoinMachine. The only
     * difference is the endpoint path, so callers choose the server-side recognizer simply by
     * which method they call.
     */
    @POST("app/v1/inference-old")
    suspend fun recognizeCoinOld(@Body() map:Map<String, @JvmSuppressWildcards Any?>): CoinRecognizeResultBean
    /**
     * 识别纸币
     */
    @POST("app/v1/note/inference")
    suspend fun recognizeNote(@Body() map: Map<String, @JvmSuppressWildcards Any?>): CoinRecognizeResultBean

    @POST("app/v1/note/inference")
    suspend fun recognizeNoteByUrls(
        @Query("img1") img1: String,
        @Query("img2") img2: String,
    ): CoinRecognizeResultBean

    /**
     * Returns a raw HashMap rather than a bean, so callers must read the keys themselves. Nothing
     * here fixes which keys or value types come back.
     */
    @POST("/app/v1/image/box-coin-ocr")
    suspend fun recognizeBoxCoinOcr(@Body() map: Map<String, @JvmSuppressWildcards Any?>): HashMap<String, Any>

    /**
     * Sends the image map and gets back a VerifyCoinSidesBean describing the check on the
     * submitted sides.
     */
    @POST("/app/v1/verify-coin-sides")
    suspend fun verifyCoinSides(@Body() map: Map<String, @JvmSuppressWildcards Any?>): VerifyCoinSidesBean

    /**
     * Every filter is nullable, and null ones are omitted from the URL. For example,
     * findCoin("u1", null, "D", null, null, null) sends only uri=u1&mint=D. The backend therefore
     * sees only the filters the caller actually set.
     */
    @POST("app/v1/find")
    suspend fun findCoin(
        @Query("uri") uri: String?,
        @Query("years") years: String?,
        @Query("mint") mint: String?,
        @Query("currency_number") currencyNumber: String?,
        @Query("priceLevel") priceLevel: String?,
        @Query("priceGrade") priceGrade: String?,
    ): CoinRecognizeResultBean

    /**
     *  app反馈
     */
    @POST("app/v1/feedback")
    suspend fun submitFeedback(@Body() map:Map<String, @JvmSuppressWildcards Any?>): ServerMessage

    /**
     * 获取币种识别记录列表
     */
    @GET("app/v1/recognition/list")
    suspend fun requestHistoryList(@Query("isCoin") isCoin: String?, @Query("page") page: String?,
                                   @Query("pageSize") pageSize: String = "100",@Query("keyword")keyword :String? =""
    ): CoinListBean

    /**
     * 删除识别记录
     */
    @POST("app/v1/recognition/delete")
    suspend fun deleteRecognition(@Body() map: Map<String, @JvmSuppressWildcards Any?>): CoinListBean


    /**
     * Loads the general info bean. It is a separate endpoint and bean from getHomeData below.
     */
    @GET("app/v1/info")
    suspend fun getHomeIndex(): HomeIndexBean

    /**
     * Loads the home screen content into HomeDataBean.
     */
    @GET("/app/v1/home")
    suspend fun getHomeData(): HomeDataBean

    /**
     * Unlike most queries here, type is a non-null Int and is always sent. A null scrollbarType is
     * omitted.
     */
    @GET("/app/v1/collection/subscription-list")
    suspend fun getSubscriptionList(@Query("type") type: Int, @Query("scrollbarType") scrollbarType: String?): SubscriptionDataBean

    /**
     * 获取识别记录详情
     */
    @POST("app/v1/get-recognition-info")
    suspend fun getRecognitionInfo(@Query("orderUri") orderUri: String, @Query("traceId") traceId: String?): CoinRecognizeResultBean

    /**
     * Same endpoint as getUnmatchedCollectionDetail below. This variant adds traceId and decodes
     * the response as a matched recognition result.
     */
    @POST("app/v1/collection/detail")
    suspend fun getCollectionDetail(@Query("collectUri") collectUri: String, @Query("traceId") traceId: String?): CoinRecognizeResultBean

    /**
     * Calls the same collection/detail path as getCollectionDetail but decodes the response into
     * UnmatchedRecognizeResultBean, and never sends a traceId. The caller picks the variant that
     * fits the record behind collectUri.
     */
    @POST("app/v1/collection/detail")
    suspend fun getUnmatchedCollectionDetail(@Query("collectUri") collectUri: String): UnmatchedRecognizeResultBean


    /**
     * Asks whether the series item identified by uniqUri is on the wish list. A null uniqUri drops
     * the parameter.
     */
    @POST("/app/v1/official-series/is-wish")
    suspend fun getWishStatus(@Query("uniqUri") uniqUri: String?): WishStatusBean

    /**
     * 谷歌内购
     */
    @FormUrlEncoded
    @POST("app/v1/billing/google-product-buy")
    suspend fun buyGoogleProduct(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): GoogleProductBuyBean

    /**
     * 谷歌订阅
     */
    @FormUrlEncoded
    @POST("app/v1/subscriptions/google-subscriptions-buy")
    suspend fun buyGoogleSubscription(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): GoogleProductBuyBean

    /**
     * Serializes the whole ReqUpdateDetailBean as the JSON body. collectWithDetail takes the same
     * bean type, so one filled-in detail form can be used both to create and to update a
     * collection entry.
     */
    @POST("app/v1/collection/update-collect-detail")
    suspend fun updateCollectDetail(@Body body: ReqUpdateDetailBean): ServerMessage

    /**
     * Returns UpdateUnmatchedCollectDetailBean, the same type returned by
     * updateUnmatchedCollectImg. Callers can therefore handle both unmatched edits with one result
     * shape.
     */
    @POST("/app/v1/collection/update-unmatched-collect-detail")
    suspend fun updateUnmatchedCollectDetail(@Body body: ReqUnmatchedUpdateDetailBean): UpdateUnmatchedCollectDetailBean

    /**
     * Creates a collection entry through query parameters only, so nothing goes in the body. Every
     * argument is nullable, and only the non-null ones reach the URL.
     */
    @POST("app/v1/collect")
    suspend fun collect(
        @Query("uri") uri: String?,
        @Query("imgs") imgs: String?,
        @Query("title") title: String?,
        @Query("isCoin") isCoin: String?,
        @Query("setUri") setUri: String?,
        @Query("scene") scene: String?,
        @Query("createVr") createVr: String?,
    ): CollectSuccessBean

    /**
     * Posts to the same app/v1/collect path as collect, but sends the detail bean as the body
     * instead of query parameters.
     */
    @POST("app/v1/collect")
    suspend fun collectWithDetail(@Body body: ReqUpdateDetailBean): CollectSuccessBean

    @POST("/app/v1/collection/batch-collect")
    suspend fun batchCollect(
        @Body body: MultiCollectBean?
    ): BatchCollectSuccessBean
    /**
     * Takes no input and reports the outcome only through ServerMessage, with no dedicated bean.
     */
    @POST("/app/v1/collection/check-collect-limit")
    suspend fun checkCollectLimit(
    ):ServerMessage


    /**
     * Reads the collection overview from the dashboard-v2 endpoint into CollectionDashboardBean.
     */
    @GET("app/v1/collection/dashboard-v2")
    suspend fun getCollectionDashboard(): CollectionDashboardBean

    /**
     * Feedback on a multi-coin (bulk) recognition. The path is inferred from the name, next to
     * bulk-coin-recognition; no request of it is recorded elsewhere.
     */
    @POST("/app/v1/bulk-coin-feedback")
    suspend fun bulkCoinFeedback(@Body bean: BulkCoinFeedbackBean): Any?

    @POST("/app/v1/bulk-coin-recognition")
    suspend fun recognizeBulkCoin(@Body() map:Map<String, @JvmSuppressWildcards Any?>): CoinRecognizeResultBean


    /**
     * All four parameters are optional query values. The declared result is Any?, so no response
     * shape is enforced and the caller gets whatever the converter produces.
     */
    @GET("app/v1/report")
    suspend fun getReport(@Query("scene")scene: String?,@Query("element")element: String?,@Query("type")type:String?,@Query("mixed")mixed: String?): Any?

    @POST("/app/v1/ori-img-report")
    suspend fun reportOriginalImage(@Body map:Map<String, @JvmSuppressWildcards Any?>?):Any?

    @POST("/app/v1/app-perf-report")
    suspend fun reportAppPerfData(@Body map:Map<String, @JvmSuppressWildcards Any?>?):Any?


    @GET("app/v1/video/list")
    suspend fun getVideoList(@Query("page") page:  Int, @Query("type")type: String?): VideoListBean


    /**
     * The body map is declared nullable, but a null body throws inside Retrofit. Callers must
     * always pass a map, even an empty one.
     */
    @POST("/app/v1/recognition-performance")
    suspend fun reportRecognitionPerformance(@Body() map:Map<String, @JvmSuppressWildcards Any?>?):Any?

    @POST("app/v1/report-recognition-err")
    suspend fun reportRecognitionError(@Query("orderUri") orderUri: String,@Query("content") content: String):Any?

    @POST("/app/v1/no-bg-image-report")
    suspend fun reportNoBgImage(@Body() map:Map<String, @JvmSuppressWildcards Any?>): ServerMessage

    /**
     * Sends the image map and receives an ImgRemoveBackgroundBean. reportNoBgImage above posts to
     * a separate report endpoint.
     */
    @POST("/app/v1/image/remove-background")
    suspend fun removeImageBackground(@Body() map: Map<String, @JvmSuppressWildcards Any?>): ImgRemoveBackgroundBean


    /**
     * The parameter name switch is a plain identifier in Kotlin, since it is not a reserved word
     * there. It maps to the query key "switch", and a null value omits it.
     */
    @GET("app/v1/subscriptions/try-expire-notice")
    suspend fun getTryExpireNotice(@Query("switch") switch: String?):Any?


     @GET("app/v1/sign-out")
     suspend fun signOut(): AnonymousUserInfoBean

    /**
     * Returns the same AnonymousUserInfoBean type as signOut. Both account-ending calls hand back
     * that one user bean shape.
     */
    @GET("app/v1/del-account")
     suspend fun getDeleteAccountInfo(): AnonymousUserInfoBean


    /**
     * Has no parameters, so Retrofit sends an empty POST body. queryUserMerge further down reads
     * merge information into its own bean.
     */
    @POST("/app/v1/user/merge")
    suspend fun mergeUser():Any?

    @POST("app/v1/ascribe/match")
    suspend fun matchAscribe(@Header("My-User-Agent") myUserAgent:String?,@Body() map:Map<String, @JvmSuppressWildcards Any?>): ServerMessage

    /**
     * Takes no arguments and returns a plain ServerMessage. matchAscribe above sends its map
     * together with an optional My-User-Agent header, and Retrofit leaves that header out when the
     * value is null.
     */
    @POST("app/v1/ascribe/uuid")
    suspend fun getAscribeUuid():  ServerMessage
    
    /**
     * The body is a nullable HashMap of strings, but Retrofit throws on a null body. Callers need
     * to pass a map.
     */
    @POST("/app/v1/share-base/share-info")
    suspend fun getShareInfo(@Body() map:HashMap<String, String>?):ShareInfoBean

    /**
     * Decodes the response into RemoteModelResult from the shared aiscanbase library rather than a
     * client bean. This ties the response format to that library type.
     */
    @POST("/app/v1/ai-config")
    suspend fun getAiConfig(@Body() map:HashMap<String, String>):RemoteModelResult

    /**
     * Reads the share popup settings for a scene into VideoShareBean. A null scene is omitted.
     */
    @GET("app/v1/share-pop-ctl")
    suspend fun getSharePopControl(@Query("scene") scene:String?): VideoShareBean

    /**
     * Links a record uri to a similarCoinUri. The non-null Any result means the caller gets only
     * the converted body, with no typed fields.
     */
    @POST("app/v1/update-grade-label")
    suspend fun updateGradeLabel(@Query("uri")uri:String?,@Query("similarCoinUri")similarCoinUri:String?):Any

    /**
     * Returns an untyped Any, so the push content has no fixed shape at this layer.
     */
    @GET("app/v1/app-push")
    suspend fun getAppPush():Any

    /**
     * ui is a nullable Int. When set, it is written as its decimal string, and when null it is
     * dropped along with any other null arguments.
     */
    @GET("/app/v1/set-country")
    suspend fun setCountry(@Query("change") change: String?, @Query("country") country: String?, @Query("ui") ui: Int?): Any?

    /**
     * 取消收藏
     */
    @POST("app/v1/collection/uncollect")
    suspend fun cancelCollect(@Query("uri") uri: String?=null, @Query("collectUri") collectUri: String?=null): ServerMessage

    /**
     * 批量取消收藏
     */
    @POST("app/v1/collection/batch-un-collect")
    suspend fun batchUncollect(@Body() body: Map<String, @JvmSuppressWildcards Any?>): Any?


    @POST("app/v1/trade/order/add-feedback")
    suspend fun addOrderFeedback(@Body() body: Map<String, @JvmSuppressWildcards Any?>): ServerMessage

    /**
     * Sends a price report as two optional query values, orderUri and content, with an empty POST
     * body.
     */
    @POST("/app/v1/report-price")
    suspend fun reportPrice(@Query("orderUri")orderUri:String?,@Query("content")content:String?): ServerMessage


    /**
     * Reads the feedback already stored for an order. addOrderFeedback above writes it through a
     * body map.
     */
    @GET("app/v1/trade/order/feedback-info")
    suspend fun getOrderFeedbackInfo(@Query("orderUri") orderUri: String?): FeedbackBean

    /**
     * Reads the coin promotion data into CoinPromotionBean. It takes no parameters.
     */
    @GET("app/v1/trade/goods/coin-promotion")
    suspend fun getCoinPromotion(): CoinPromotionBean


    /**
     * 获取真人鉴定列表
     */
    @GET("/app/v1/identification/person-list")
    suspend fun getIdentificationPersonList(): IdentificationPersonListBean

    /**
     * 申请鉴定
     */
    @POST("app/v1/identification/apply")
    suspend fun applyIdentification(@Body() body: Map<String, @JvmSuppressWildcards Any?>): IdentificationApplyBean


    /**
     * Moves several collection entries to another set in one call. The selection and target are
     * carried in the body map.
     */
    @POST("app/v1/collection/batch-move-set")
    suspend fun batchMoveSet(@Body() body: Map<String, @JvmSuppressWildcards Any?>): BatchMoveSetBean?




    /**
     * TikTok转化跟踪上报
     */
    @POST("app/v1/attribution")
    suspend fun reportAttribution(@Body() body: Map<String, @JvmSuppressWildcards Any?>): TiktokReportBean


    /**
     * app log上报
     */
    @POST("app/v1/app-log")
    suspend fun reportAppLog(@Query("referrerUrl") pageName: String?,
                             @Query("referrerClickTime") referrerClickTime: String?,
                             @Query("appInstallTime") appInstallTime: String?,
                             @Query("instantExperienceLaunched") instantExperienceLaunched: Int): GoogleAttributionBean
    /**
     * app 性能上报
     */
    @POST("app/v1/app-perf")
    suspend fun reportAppPerf(@Query("bizType") bizType: String,
                             @Query("bizSubType") bizSubType: String,
                             @Query("bizId") referrerClickTime: String?,
                             @Query("finish") appInstallTime: String,
                             @Query("relation") instantExperienceLaunched: String?,
                             @Query("remark") remark: String?): Any


    /**
     * 获取购买次数
     */
    @GET("app/v1/billing/consume-purchase-query-times")
    suspend fun getPurchaseTimes(): PurchaseTimesBean
    /**
     * 设置币种
     */
    @POST("app/v1/user/set-currency")
    suspend fun setUserCurrency(@Query("currency") currency: String?): ServerMessage



    /**
     * 获取资源位内容
     */
    @POST("app/v1/common/resource/get-resource")
    suspend fun getResourceBits(@Query("scene") scene: String?): ResourceBitsBean


    /**
     * 获取弹窗内容
     */
    @GET("/app/v1/common/resource/get-popup-content")
    suspend fun getPopupContent(@Query("scene") scene: String?): CommonNotificationBean

    /**
     * Reports that the popup with uniqKey was shown in a scene. getPopupContent above fetches that
     * content.
     */
    @POST("app/v1/common/resource/popup-report")
    suspend fun reportPopupShown(@Query("uniqKey") uniqKey:String?,@Query("scene")scene: String?): ServerMessage


    /**
     * Asks whether the redeem entry should be offered. redeemCode below submits a campaign code.
     */
    @POST("/app/v1/activity/redeem-entry-status")
    suspend fun getRedeemEntryStatus(): RedeemEntryStatusBean

    /**
     * 兑换活动码
     */
    @POST("/app/v1/activity/redeem-code")
    suspend fun redeemCode(@Query("campaignCode") campaignCode:String?): RedeemCodeBean

    /**
     * Fetches the current user's profile as UpdateUserInfo, the bean type from the Google login
     * library.
     */
    @GET("/app/v1/user/userinfo")
    suspend fun getUserInfo() : UpdateUserInfo

    /**
     * Reads merge information into UserMergeQueryBean. mergeUser, declared earlier, performs the
     * merge through a separate endpoint.
     */
    @POST("/app/v1/user/merge-query")
    suspend fun queryUserMerge(): UserMergeQueryBean


    /**
     * Returns the recognition quota state for the current user. It takes no input.
     */
    @POST("/app/v1/check-limit")
    suspend fun checkRecognitionLimit() : CheckRecognitionLimitBean



    /**
     * 获取历史记录订阅配置
     */
    @GET("/app/v1/history-subscribe-config")
    suspend fun getHistorySubscribeConfig(): RecognitionSubscribeBean


    /**
     * 获取查询次数
     */
    @GET("app/v1/billing/ident-appraiser-query-times")
    suspend fun getAppraiserQueryTimes(): AppraiserQueryBean


    /**
     * 提交导入任务图片
     */
    @POST("/app/v1/import-task/image/submit")
    suspend fun submitImportTaskImage(@Body body: Map<String, @JvmSuppressWildcards Any?>): ImportTaskSubmitBean

    /**
     * 校验导入任务图片
     */
    @POST("/app/v1/import-task/image/check")
    suspend fun checkImportTaskImage(@Body body: Map<String, @JvmSuppressWildcards Any?>): ServerMessage

    /**
     * 轮询导入任务状态
     */
    @POST("/app/v1/import-task/get-task-status")
    suspend fun getImportTaskStatus(@Query("uri") uri: String?): ImportTaskStatusBean


    /**
     * 获取历史记录识别图片的详情
     */
    @POST("/app/v1/import-task/image/detail")
    suspend fun getImportTaskImageDetail(@Query("uri") uri: String?): TaskDetailFromUriBean

    /**
     * The body map's values are typed String? rather than the Any? used by the other map bodies.
     * Only string values, or null, can be put in it.
     */
    @POST("app/v1/collection/update-collect-img")
    suspend fun updateCollectImg(@Body body: Map<String, @JvmSuppressWildcards String?>): UpdateCollectImgBean

    /**
     * Sends an Any? map and returns the same bean as updateUnmatchedCollectDetail. Both unmatched
     * edits share one result type.
     */
    @POST("/app/v1/collection/update-unmatched-collect-img")
    suspend fun updateUnmatchedCollectImg(@Body body: Map<String, @JvmSuppressWildcards Any?>): UpdateUnmatchedCollectDetailBean


     /**
      * Posts a non-null HashMap of strings to the relative app/v1/jump path and decodes the result
      * as JumpMappingBean.
      */
     @POST("app/v1/jump")
    suspend fun getJumpMapping(@Body body:HashMap<String, String>) : JumpMappingBean

    /**
     * 提交 Excel 导入任务
     */
    @POST("/app/v1/import-task/excel/submit")
    suspend fun submitExcelTask(@Body body: Map<String, @JvmSuppressWildcards Any?>): ExcelTaskSubmitBean

    /**
     * 确认表单
     */
    @POST("/app/v1/import-task/excel/sheet-confirmation")
    suspend fun confirmExcelSheet(@Body body: Map<String, @JvmSuppressWildcards Any?>): ExcelTaskSubmitBean

    /**
     * 检查 Excel 导入任务的收藏
     */
    @POST("/app/v1/import-task/excel/check-collect")
    suspend fun checkExcelCollect(@Query("taskUri") taskUri: String?): ImportTaskStatusBean

    /**
     * Takes a task uri like getImportTaskStatus and returns only a ServerMessage. A null uri omits
     * the parameter.
     */
    @POST("/app/v1/import-task/notice")
    suspend fun noticeImportTask(@Query("uri") uri: String?): ServerMessage

    /**
     * 获取历史导入任务列表
     */
    @POST("/app/v1/import-task/history")
    suspend fun getImportTaskHistoryList(@Query("page") page: String?,@Query("pageSize") pageSize: String = "20"): ImportTaskHistoryListBean


    /**
     * Returns an untyped result, so any popup fields have to be read by the caller from the raw
     * converted value.
     */
    @GET("/app/v1/confirm-login-popup")
    suspend fun getConfirmLoginPopup(): Any?


    @POST("app/v1/collection/create-vr")
    suspend fun createVr(@Body body: Map<String, @JvmSuppressWildcards Any?>): VrImgBean


    /**
     * 币种溯源
     */
    @POST("/app/v1/tracking/detail")
    suspend fun getTrackingDetail(@Query("uri") uri: String?, @Query("traceId") traceId:String?): CoinRecognizeResultBean



    /**
     * 添加追踪记录
     */
    @POST("/app/v1/tracking/add-tracking")
    suspend fun addTracking(@Body body: Map<String, @JvmSuppressWildcards Any?>): AddTrackingBean

    /**
     * Returns CoinRecognizeResultBean, like recognition, collection and tracking detail. One
     * result bean therefore serves all these detail sources. Null seriesGroupUri, uniqNo or
     * traceId values are omitted.
     */
    @POST("/app/v1/coin-series/group-detail")
    suspend fun getCoinSeriesGroupDetail(@Query("seriesGroupUri") seriesGroupUri: String?,@Query("uniqNo") uniqNo: String?, @Query("traceId")traceId:String?): CoinRecognizeResultBean

    /**
     * 获取货币列表
     */
    @POST("/app/v1/currency/list")
    suspend fun getCurrencyList(): CurrencyListBean

    /**
     * orderUri and collectUri are both optional, so a report can point at an order, a collection
     * entry or both. Null values are omitted.
     */
    @POST("/app/v1/price-trend-report")
    suspend fun reportPriceTrend(@Query("orderUri") orderUri:String?,@Query("collectUri") collectUri:String?,@Query("priceTrend") priceTrend:String?) : ServerMessage


    /**
     * Sends the value change as a body map and gets back only a ServerMessage.
     */
    @POST("/app/v1/collection/update-collect-value")
    suspend fun updateCollectValue(@Body body: Map<String, @JvmSuppressWildcards Any?>) : ServerMessage


    /**
     * Looks up the binding state for bizId. bindIdentCollect below creates the binding from a body
     * map.
     */
    @POST("/app/v1/ident-collect/query")
    suspend fun queryIdentCollect(@Query("bizId") bizId: String?) : QueryBoxRecognitionBindStateBean

    /**
     * Creates the binding and returns IdentCollectBindBean. queryIdentCollect above reads the
     * state back.
     */
    @POST("/app/v1/ident-collect/bind")
    suspend fun bindIdentCollect(@Body body: Map<String, @JvmSuppressWildcards Any?>) : IdentCollectBindBean

    /**
     * Returns the reply count. feedbackReplyList below pages through the replies themselves.
     */
    @GET("app/v1/feedback-reply-count")
    suspend fun getFeedbackReplyCount() : FeedbackReplyCountBean

    /**
     * pageSize defaults to "20", matching the import history list, while requestHistoryList
     * defaults to "100". For example, passing only page "2" and scene null sends
     * page=2&pageSize=20.
     */
    @GET("app/v1/feedback-reply-list")
    suspend fun feedbackReplyList(@Query("scene") scene :String?,@Query("page") page :String?,@Query("pageSize") pageSize :String ="20") : FeedbackReplyListBean
}
