/*
 * Describes one subscription product: its base plans, product type, an optional yearly popup and
 * two integer flags.
 */
package com.meldelor.coin.client.bean.subscribe

class GoogleSubscribeProductBean {
     var productId: String? = null
     var basePlanIdList: List<GoogleSubscribeBasePlanBean> ? = null
     var productType: String? =null
    var yearlySubscriptionPopup: YearlySubscriptionPopup? = null

     /**
      * Int rather than Boolean, and null when unset.
      */
     var isSubscribe: Int? =null

    var needLogin: Int? =null
}
