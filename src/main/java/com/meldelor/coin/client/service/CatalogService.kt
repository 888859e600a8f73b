/*
 * Declares Retrofit suspend endpoints for the official coin catalog: paged primary and secondary
 * series lists, deeper collect lists, search, coin detail and same-coin lists, wish-list upkeep,
 * illustrated series and a grade label update. Paged calls take page and pageSize as strings, with
 * pageSize defaulting to "20" and any null value left out of the query by Retrofit. Paths starting
 * with "/" are resolved by Retrofit from the host root, dropping any path in the base URL, while
 * the wish list and favorite-list paths have no leading slash and resolve under the base URL path.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.catalog.CatalogCollectListBean
import com.meldelor.coin.client.bean.catalog.CatalogCollectMoreListBean
import com.meldelor.coin.client.bean.catalog.IllustrationBean
import com.meldelor.coin.client.bean.catalog.IllustrationInfoBean
import com.meldelor.coin.client.bean.catalog.OfficialCollectBean
import com.meldelor.coin.client.bean.catalog.OfficialCollectDetailBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesFindBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesIntroduceBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesListBean
import com.meldelor.coin.client.bean.catalog.wishlist.WishListBean
import com.meldelor.coin.client.bean.catalog.wishlist.WishShopListBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Inherits every FileService member, so one Retrofit-created instance of this interface also
 * carries those calls.
 */
interface CatalogService: FileService {

    /**目录列表*/
    @GET("/app/v1/official-series/primary-list")
    suspend fun getCatalogList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20",
        @Query("country") country: String?
    ): OfficialSeriesListBean

    /**
     * Unlike the paged list calls, takes no page or pageSize, only country and order.
     */
    @GET("/app/v1/official-series/all")
    suspend fun getAllOfficialSeries(@Query("country") country: String?, @Query("order") order: String?): OfficialCollectBean

    /**二级列表*/
    @GET("/app/v1/official-series/list")
    suspend fun getCatalogSecondaryList(
        @Query("pid") pid: String?,
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20",
        @Query("country") country: String?
    ): OfficialSeriesListBean

    /**详情*/
    @GET("/app/v1/official-series/detail")
    suspend fun getOfficialSeriesDetail(@Query("uniqUri") uniqUri: String?, @Query("traceId") traceId: String?, @Query(
        "coinType") coinType: String?, @Query("pageType") pageType: String?): CoinRecognizeResultBean

    /**三级目录*/
    @GET("/app/v1/official-series/collect-list")
    suspend fun getCatalogCollectList(
        @Query("page") page: String?,
        @Query("filter") filter: String? = null,
        @Query("uri") uri: String? = null,
        @Query("pageSize") pageSize: String? = "20"
    ): CatalogCollectListBean

    /**三级目录搜索*/
    @GET("/app/v1/official-series/coin-search")
    suspend fun searchOfficialCoins(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String?,
        @Query("keyword") keyword: String?
    ): CatalogCollectListBean

    /**四级目录*/
    @GET("/app/v1/official-series/collect-list-new")
    suspend fun getOfficialCollectDetailList(@Query("filter") filter: String?, @Query("catalogUri") catalogUri: String?): OfficialCollectDetailBean

    /**
     * Takes the same uniqUri, priceGrade and priceLevel triple that addOfficialWish sends.
     */
    @GET("/app/v1/official-series/find-coin")
    suspend fun findOfficialCoin(@Query("uniqUri") uniqUri: String?, @Query("priceGrade") priceGrade: String?, @Query("priceLevel") priceLevel: String?): OfficialSeriesFindBean

    /**目录中添加wish*/
    @GET("/app/v1/official-series/add-wish")
    suspend fun addOfficialWish(@Query("uniqUri") uniqUri: String?, @Query("priceGrade") priceGrade: String?, @Query("priceLevel") priceLevel: String?): ServerMessage

    /**目录中删除wish*/
    @GET("/app/v1/official-series/del-wish")
    suspend fun deleteOfficialWish(@Query("uniqUri") uniqUri: String?): ServerMessage

    /**
     * page has no default while pageSize does, so callers must supply page, and passing null
     * leaves it off the URL.
     */
    @GET("/app/v1/official-series/introduce")
    suspend fun getOfficialIntroduce(@Query("uri") uri: String?, @Query("page") page: String?, @Query("pageSize") pageSize: String? = "20"): OfficialSeriesIntroduceBean

    /**详情更多*/
    @GET("/app/v1/official-series/same-coin-list")
    suspend fun getCatalogCollectMoreList(
        @Query("page") page: String?,
        @Query("uniqUri") uniqUri: String? = null,
        @Query("pageSize") pageSize: String? = "20"
    ): CatalogCollectMoreListBean

    /***Wish*/
    @GET("app/v1/wish/list")
    suspend fun getCatalogWishList(@Query("page") page: String?, @Query("sort") sort: String?, @Query("pageSize") pageSize: String? = "20"): WishListBean

    /**
     * Same uniqUri query as deleteOfficialWish but under the wish path rather than
     * official-series, so the two are separate server endpoints.
     */
    @GET("/app/v1/wish/del-wish")
    suspend fun deleteWish(@Query("uniqUri") uniqUri: String?): ServerMessage

    /**
     * Keyed by wishUri instead of uniqUri, yet returns the same CoinRecognizeResultBean as
     * getOfficialSeriesDetail, so one result model serves both.
     */
    @GET("/app/v1/official-series/wish-detail")
    suspend fun getOfficialWishDetail(@Query("wishUri") wishUri: String?, @Query(
        "traceId") traceId: String?): CoinRecognizeResultBean

    /**
     * Shares the wish path prefix with deleteWish and takes the same uniqUri query.
     */
    @GET("/app/v1/wish/del-all-goods")
    suspend fun deleteAllWishGoods(@Query("uniqUri") uniqUri: String?): ServerMessage

    /**collect中获取目录数据*/
    @GET("/app/v1/official-series/collect-catalog-list")
    suspend fun getCatalogCollectPersonList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20",
        @Query("country") country: String?,
        @Query("order") order: String?
    ): OfficialSeriesListBean

    /**
     * Lives under the trade/goods path and, lacking a leading slash, is resolved relative to the
     * base URL.
     */
    @GET("app/v1/trade/goods/get-favorite-list")
    suspend fun geShopWishList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20"
    ): WishShopListBean

    /**主图列表*/
    @GET("/app/v1/coin-series/list")
    suspend fun getIllustrationList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20",
        @Query("countryCode") countryCode: String?
    ): IllustrationBean

    /**插画详情*/
    @GET("/app/v1/coin-series/series-info")
    suspend fun getSeriesInfo(@Query("seriesUri") seriesUri: String?): IllustrationInfoBean

    /**
     * A state change sent as GET with uri, grade and label queries; the response is left untyped
     * as Any.
     */
    @GET("/app/v1/tracking/update-grade-label")
    suspend fun updateGradeLabel(@Query("uri") uri: String?,
                                 @Query("grade") grade: String?,
                                 @Query("label") label: String?): Any
}
