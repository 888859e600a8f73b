/*
 * Declares the Retrofit endpoints for the trading side of the app: shipping addresses, order
 * preview and creation, payment checks, seller shipping, wallet withdrawals and bills, goods
 * publishing and management, favorites, phone binding and the recommendation feeds. Every method
 * is a suspend function, so it must be called from a coroutine, and each call makes one HTTP
 * request. The JSON result is turned into the declared bean by whatever converter the Retrofit
 * instance is built with. Inputs go out only as query parameters or as a bean or map sent as
 * @Body. The interface keeps no state, so any order between calls is left to the callers.
 */
package com.meldelor.coin.client.service

import com.meldelor.coin.client.bean.catalog.OfficialPopularBean
import com.meldelor.coin.client.bean.community.ThreadAddBean
import com.meldelor.coin.client.bean.community.ThreadParamConfBean
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.AddressStateAndCityBean
import com.meldelor.coin.client.bean.transation.BillDetailBean
import com.meldelor.coin.client.bean.transation.BillListBean
import com.meldelor.coin.client.bean.transation.BuyerOrderItemBean
import com.meldelor.coin.client.bean.transation.CheckOrderBean
import com.meldelor.coin.client.bean.transation.CoinPriceBean
import com.meldelor.coin.client.bean.transation.CountryDataBean
import com.meldelor.coin.client.bean.transation.DeliverInfoBean
import com.meldelor.coin.client.bean.transation.EmailGuideGoodsBean
import com.meldelor.coin.client.bean.transation.FavoriteResultBean
import com.meldelor.coin.client.bean.transation.GoodsDetailBean
import com.meldelor.coin.client.bean.transation.GoodsManageDetailBean
import com.meldelor.coin.client.bean.transation.LogisticsBean
import com.meldelor.coin.client.bean.transation.LogisticsCompanyBean
import com.meldelor.coin.client.bean.transation.LogisticsInfoBean
import com.meldelor.coin.client.bean.transation.OrderAddressBean
import com.meldelor.coin.client.bean.transation.OrderDetailBean
import com.meldelor.coin.client.bean.transation.OrderStatusBean
import com.meldelor.coin.client.bean.transation.PaypalAccountBean
import com.meldelor.coin.client.bean.transation.PreOrderInfoBean
import com.meldelor.coin.client.bean.transation.PurchasedRequestBean
import com.meldelor.coin.client.bean.transation.PurchasedResponseBean
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.RecommendTagListBean
import com.meldelor.coin.client.bean.transation.SellerFavoriteListBean
import com.meldelor.coin.client.bean.transation.ServiceAmountBean
import com.meldelor.coin.client.bean.transation.ShopInfoBean
import com.meldelor.coin.client.bean.transation.SubmitOrderBean
import com.meldelor.coin.client.bean.transation.TradeWithdrawBean
import com.meldelor.coin.client.bean.transation.TradeWithdrawInfoBean
import com.meldelor.coin.client.bean.transation.VerifyCodeBean
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryBean
import com.meldelor.coin.client.bean.user.AccountInfoBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransactionService : FileService {

    //1.新增或编辑收货地址
    @POST("app/v1/trade/address/add")
    suspend fun addAddress(@Body bean: AddressBean): Any?
    //1.新增或编辑收货地址
    @POST("app/v1/trade/address/update")
    suspend fun updateAddress(@Body bean: AddressBean): Any?
    //1.province/city接口
    @GET("/app/v1/location/smart-recommendations")
    suspend fun getSmartRecommendations(): AddressStateAndCityBean

    //获取收货地址列表
    @GET("/app/v1/trade/address/list")
    suspend fun getAddressList(): OrderAddressBean

    //3.设置默认地址
    @GET("app/v1/trade/address/set-default")
    suspend fun setDefaultAddress(@Query("id") id: String): Any?

    //2.删除收货地址
    @GET("app/v1/trade/address/delete")
    suspend fun deleteAddress(@Query("id") id: String): Any?

    //1.获取订单信息
    @GET("app/v1/trade/order/to-order")
    suspend fun getToOrder(
        @Query("uri") uri: String?,
        @Query("addressId") addressId: String?,
        @Query("version") version: String?,
        @Query("payMethod") payMethod: String?,
        @Query("totalPrice") totalPrice: String?
    ): SubmitOrderBean

    //1.确认数據
    @GET("app/v1/trade/order/pre-order")
    suspend fun getPreOrder(
        @Query("uri") uri: String?,
        @Query("addressId") addressId: String?,
    ): PreOrderInfoBean

    //1.获取服务费
    @GET("app/v1/trade/goods/get-service-amount")
    suspend fun getServiceAmount(
        @Query("salePrice") salePrice: String?,
        @Query("postage") postage: String?,
        @Query("isFreeServiceAmount") isFreeServiceAmount: String?,
        @Query("uri") uri: String? = null
    ): ServiceAmountBean

    /**
     * Returns OrderAddressBean, the same response type as getAddressList. The id is the same
     * string key that setDefaultAddress and deleteAddress take; because it is a non-null String,
     * it is always sent. Unlike the list call, this path has no leading slash, so it is resolved
     * against the base URL's path rather than the host root.
     */
    @GET("app/v1/trade/address/detail")
    suspend fun getAddressDetail(@Query("id") id: String): OrderAddressBean

    //2.获取账户信息
    @GET("/app/v1/trade/pay-order/get-account-info")
    suspend fun getAccountInfo(): AccountInfoBean

    //3.获取提现信息
    @GET("/app/v1/trade/pay-order/withdraw-info")
    suspend fun getWithdrawInfo(): TradeWithdrawInfoBean

    //提现
    @POST("/app/v1/trade/pay-order/withdraw")
    suspend fun withdraw(@Body bean: TradeWithdrawBean): Any?

    //添加PayPal账户
    @POST("/app/v1/trade/pay-order/add-paypal-account")
    suspend fun addPaypalAccount(@Body bean: PaypalAccountBean): Any?

    //删除提现引导
    @GET("/app/v1/trade/pay-order/del-withdraw-guide")
    suspend fun delWithdrawGuide(): Any?

    //支付返回结果
    @GET("/app/v1/trade/pay-order/return")
    suspend fun getPayOrderReturn(@Query("tradeNo") tradeNo: String): GoogleProductBuyBean

    //1.获取订单状态
    @GET("/app/v1/trade/order/order-status")
    suspend fun getOrderStatus(@Query("orderUri") orderUri: String?): OrderStatusBean

    //1.检查支付结果
    @POST("/app/v1/trade/pay-order/check-pay")
    suspend fun checkPay(
        @Query("orderUri") orderUri: String?,
        @Query("result") result: String?
    ): Any?

    //1.获取所有国家列表
    @GET("/app/v1/trade/address/country-list")
    suspend fun getCountryList(@Query("scene") scene: String?): CountryDataBean?

    //1.根据图片获取发货信息
    @GET("/app/v1/trade/order/identification-deliver-info")
    suspend fun getIdentificationDeliverInfo(@Query("imgUrl") imgUrl: String?): DeliverInfoBean?

    //1.获取物流公司信息
    @POST("/app/v1/trade/order/pre-deliver-info")
    suspend fun getPreDeliverInfo(): LogisticsCompanyBean

    //1.发货
    @POST("app/v1/trade/order/deliver-goods")
    suspend fun deliverGoods(@Body bean: LogisticsBean): Any?

    //确认收货
    @POST("app/v1/trade/order/confirm-receipt")
    suspend fun confirmReceipt(@Query("orderUri") orderUri: String): Any?

    //卖出订单列表
    @POST("app/v1/trade/order/sell-list")
    suspend fun getSellList(@Body bean: PurchasedRequestBean): PurchasedResponseBean

    //买入订单列表
    @POST("app/v1/trade/order/buy-list")
    suspend fun getBuyList(@Body bean: PurchasedRequestBean): PurchasedResponseBean

    /**
     * This is a POST with no body: all inputs travel as query parameters. The Kotlin parameter
     * size is sent as pageSize and defaults to "10". Because it sits before country and order, a
     * caller that wants the default must pass country and order by name. Null page, country or
     * order values are dropped from the query.
     */
    @POST("/app/v1/official-series/official-sets")
    suspend fun getOfficialSets(
        @Query("page") page: String?,
        @Query("pageSize") size: String? = "10",
        @Query("country") country: String?,
        @Query("order") order: String?,
    ): OfficialPopularBean

    /**
     * The Kotlin names do not match the wire names: type is sent as the email query parameter and
     * tag as uniqUri. Callers must pass values by the annotation's name, not the parameter name.
     * The call returns the raw ServerMessage instead of a typed bean, so the caller reads the
     * outcome from that message.
     */
    @POST("/app/v1/trade/goods/add-coin-trace")
    suspend fun addCoinTrace(@Query("email") type: String?, @Query("uniqUri") tag: String?): ServerMessage

    /**
     * Takes a goods uri and returns an EmailGuideGoodsBean. bindPhone also takes a uri, together
     * with the phone number, the country code and a code. getVerifyCode takes the same phone
     * number and country code pair but no uri.
     */
    @GET("/app/v1/trade/goods/bind-phone-info")
    suspend fun getBindPhoneInfo(@Query("uri") uri: String?): EmailGuideGoodsBean

    //获取手机验证码
    @POST("/app/v1/get-verify-code")
    suspend fun getVerifyCode(
        @Query("phoneNumber") phoneNumber: String?,
        @Query("phoneCountryCode") phoneCountryCode: String?
    ): Any?

    //绑定手机号
    @POST("/app/v1/bind-phone")
    suspend fun bindPhone(
        @Query("phoneNumber") phoneNumber: String?,
        @Query("phoneCountryCode") phoneCountryCode: String?,
        @Query("code") code: String?,
        @Query("uri") uri: String?
    ): VerifyCodeBean

    /**
     * Like addCoinTrace, this call returns ServerMessage rather than a dedicated bean. It is keyed
     * only by the goods uri. The goods detail, goods favorite and goods-manage calls below use the
     * same uri query name for goods.
     */
    @GET("/app/v1/trade/goods/booking")
    suspend fun bookGoods(@Query("uri") uri: String?): ServerMessage

    //商品详情
    @GET("app/v1/trade/goods/detail")
    suspend fun getGoodsDetail(
        @Query("uri") uri: String?,
        @Query("traceId") traceId: String?
    ): GoodsDetailBean

    //收藏商品
    @GET("app/v1/trade/goods/add-favorite")
    suspend fun addGoodsFavorite(@Query("uri") uri: String?): FavoriteResultBean

    //取消收藏商品
    @GET("app/v1/trade/goods/cancel-favorite")
    suspend fun cancelGoodsFavorite(@Query("uri") uri: String?): FavoriteResultBean

    //收藏店铺
    @POST("app/v1/trade/shop/add-favorite")
    suspend fun addShopFavorite(@Query("uri") uri: String?): FavoriteResultBean

    //取消收藏店铺
    @POST("app/v1/trade/shop/cancel-favorite")
    suspend fun cancelShopFavorite(@Query("uri") uri: String?): FavoriteResultBean

    //收藏的店铺列表
    @GET("app/v1/trade/shop/get-favorite-list")
    suspend fun geSellerFavoriteList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String? = "20"
    ): SellerFavoriteListBean

    //发布参数配置
    @GET("app/v1/param-conf")
    suspend fun getParamConf(): ThreadParamConfBean

    //识别钱币
    @POST("app/v1/recognition-coin")
    suspend fun recognitionCoin(
        @Query("type") type: String?,
        @Query("img1") img1: String?,
        @Query("img2") img2: String?,
        @Query("isBoxCoinFront") isBoxCoinFront: String?,
        @Query("isBoxCoinBack") isBoxCoinBack: String?
    ): ThreadRecognitionInfoBean

    //获取钱币价格
    @GET("/app/v1/trade/goods-manage/get-coin-price")
    suspend fun getCoinPrice(
        @Query("uniqUri") uniqUri: String?,
        @Query("category") category: String?,
        @Query("uri") uri: String?
    ): CoinPriceBean

    //发布前检查
    @GET("/app/v1/trade/goods-manage/create-check")
    suspend fun createCheck(): CheckOrderBean

    //发布商品
    @POST("app/v1/trade/goods-manage/create")
    suspend fun createGoods(@Body body: Map<String?, @JvmSuppressWildcards Any?>): ThreadAddBean

    //编辑商品
    @POST("app/v1/trade/goods-manage/update")
    suspend fun updateGoods(@Body body: Map<String?, @JvmSuppressWildcards Any?>): ThreadAddBean

    //商品管理详情
    @GET("app/v1/trade/goods-manage/detail")
    suspend fun getGoodsManageDetail(@Query("uri") uri: String?): GoodsManageDetailBean

    //商品管理列表
    @GET("app/v1/trade/goods-manage/list")
    suspend fun getSaleGoodsManageList(
        @Query("type") type: String?,
        @Query("page") page: String?,
        @Query("pageNum") pageNum: String? = "10"
    ): RecommendGoodsBean

    //降价
    @GET("app/v1/trade/goods-manage/reduction-price")
    suspend fun reductionPrice(
        @Query("uri") uri: String?,
        @Query("salePrice") salePrice: String?,
        @Query("postage") postage: String?
    ): Any?

    //上架商品
    @GET("app/v1/trade/goods-manage/up")
    suspend fun upGoods(@Query("uri") uri: String?): Any?

    //下架商品
    @GET("app/v1/trade/goods-manage/down")
    suspend fun downGoods(@Query("uri") uri: String?): Any?

    //删除商品
    @GET("app/v1/trade/goods-manage/del")
    suspend fun deleteGoods(@Query("uri") uri: String?): Any?

    //买家订单商品信息
    @GET("/app/v1/share-base/buyer-order-item")
    suspend fun getBuyerOrderItem(
        @Query("appraiseUri") appraiseUri: String?,
        @Query("goodsUri") goodsUri: String?
    ): BuyerOrderItemBean

    /**
     * orderUri is a non-null String here and in getOrderDetail, so it is always sent.
     * getOrderStatus and checkPay accept null and then drop the parameter. Both of these calls
     * declare nullable results, so callers must handle null. The logistics and order-detail paths
     * are relative, while the status and payment paths start with "/".
     */
    @GET("app/v1/trade/order/logistics-info")
    suspend fun getLogisticsInfo(
        @Query("orderUri") orderUri: String,
    ): LogisticsInfoBean?

    @GET("app/v1/trade/order/detail")
    suspend fun getOrderDetail(
        @Query("orderUri") orderUri: String,
    ): OrderDetailBean?

    @GET("app/v1/trade/recommend/tag-list")
    suspend fun getRecommendTagList(
    ): RecommendTagListBean

    /**
     * The shop key is sent as shopUri here and in getShopGoodsList, but as uri in addShopFavorite
     * and cancelShopFavorite. The same value therefore has to be bound to a different query name
     * depending on the call. The result is nullable.
     */
    @GET("/app/v1/trade/shop/info")
    suspend fun getShopInfo(
        @Query("shopUri") shopUri: String?
    ): ShopInfoBean?

    @GET("/app/v1/trade/pay-order/bill-list")
    suspend fun getBillList(
        @Query("page") shopUri: Int?,
        @Query("pageNum") pageNum: Int?,
    ): BillListBean

    /**
     * The bill calls take Int? values, which Retrofit converts to their decimal text, and a null
     * id is left out of the query. In getBillList, the Kotlin parameter named shopUri is actually
     * sent as page, and pageNum is sent as pageNum. For example, getBillList(2, 20) requests
     * page=2&pageNum=20.
     */
    @GET("/app/v1/trade/pay-order/bill-detail")
    suspend fun getBillDetail(
        @Query("id") id: Int?
    ): BillDetailBean

    /**
     * These feeds page with page plus pageNum. getSaleGoodsIndex, getSaleGoodsList and
     * recommendSearch default pageNum to "10", getShopGoodsList defaults it to "20", and
     * getPaySuccessGoods has no default and sends its size parameter as page. In getSaleGoodsList,
     * grade, serial, paperTypeId, avgPriceSort and issuedDate default to null, so they are omitted
     * unless given. Because defaults sit among required parameters, callers that rely on them must
     * name the later arguments.
     */
    @GET("app/v1/trade/recommend/index")
    suspend fun getSaleGoodsIndex(
        @Query("tabScene") tabScene: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: String?,
        @Query("pageNum") pageNum: String? = "10"
    ): RecommendGoodsBean?

    @GET("app/v1/trade/recommend/list")
    suspend fun getSaleGoodsList(
        @Query("minPrice") minPrice: String?,
        @Query("maxPrice") maxPrice: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: String?,
        @Query("pageNum") pageNum: String? = "10",
        @Query("tabScene") tabScene: String?,
        @Query("area") area: String?,
        @Query("uniqUri") uniqUri: String?="",
        @Query("grade") grade: String? = null,
        @Query("serial") serial: String? = null,
        @Query("paperTypeId") paperTypeId: String? = null,
        @Query("avgPriceSort") avgPriceSort: String? = null,
        @Query("issuedDate") issuedDate: String? = null,
    ): RecommendGoodsBean?

    @GET("app/v1/trade/recommend/search")
    suspend fun recommendSearch(
        @Query("minPrice") minPrice: String?,
        @Query("maxPrice") maxPrice: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: String?,
        @Query("pageNum") pageNum: String? = "10",
        @Query("order") order: String?,
        @Query("area") area: String?,
        @Query("secCategory") secCategory: String? = ""
    ): RecommendGoodsBean?

    @GET("app/v1/trade/recommend/publish")
    suspend fun getPublishRecommendGoods(
        @Query("category") category: String?,
        @Query("uniqUri") uniqUri: String?,
    ): RecommendGoodsBean?

    @GET("/app/v1/trade/shop/goods-list")
    suspend fun getShopGoodsList(
        @Query("shopUri") shopUri: String?,
        @Query("page") page: String?,
        @Query("pageNum") pageNum: String? = "20"
    ): RecommendGoodsBean?

    @GET("/app/v1/trade/recommend/goods-category")
    suspend fun getGoodsCategory(): GoodsCategoryBean?

    @GET("app/v1/trade/recommend/pay-success")
    suspend fun getPaySuccessGoods(
        @Query("page") size: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("scene") scene: String?,
    ): RecommendGoodsBean?

}
