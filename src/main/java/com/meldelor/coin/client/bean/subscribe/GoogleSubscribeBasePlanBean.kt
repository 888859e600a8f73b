package com.meldelor.coin.client.bean.subscribe

class GoogleSubscribeBasePlanBean {

    var basePlanId: String? =null
    var offerId: String? =null
    var type: Int? = null
    var iconText: String?=null
    // type 4 marks the three-day free trial plan
    val is3DaysFree get() = type == 4
    /**
     * Matched by exact offerId string, unlike is3DaysFree, which tests type; null offerId gives
     * false.
     */
    val is7DaysFree get() = "1-year-7-days-free" == offerId

}
