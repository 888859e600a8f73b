/*
 * Holds home-page data in mutable nullable fields that all default to null, with two string
 * constants for the values freeType can be compared against.
 */
package com.meldelor.coin.client.bean.resource

data class HomeDataBean(
    //待收货的物流链接
    var waitDeliveryGoodsUri: String? = null,
    var waitDeliveryGoodsImgUri: String? = null,
    //普通领币快速结单
    var hasCompletedOrders: Boolean? = null,
    //购物车：free_3_days free_7_days
    var freeType: String? = null,
    //真人活动
    var realPersonJumpType: String? = null,
    //盲盒链接
    var blindBoxActivityUrl: String? = null,
    //签到
    var clockInImgUrl: String? = null,
    var clockInDays: Int? = null,
    var clockInCode: String? = null,
    //退款链接
    var refundOrderText: String? = null,
    var refundOrderUri: String? = null
){
    companion object{
        /**
         * freeType is a plain String, so a value other than these two constants is not rejected.
         */
        const val FREE_3_DAYS = "free_3_days"
        const val FREE_7_DAYS = "free_7_days"
    }
}
