/*
 * Holds one subscription product's settings as mutable, nullable fields: strings and integer
 * flags, plus nested base-plan beans (a retained one, a default yearly one, and a list) and a
 * benefits bean.
 */
package com.meldelor.coin.lib.google.pay.bean

class GoogleSubscribeProductBean {
    var needLogin: Int? = null
    var productType: String? = null
    var stayType: String? = null
    var productId: String? = null
    var retainSubscription: GoogleSubscribeBasePlanBean? = null
    var defaultYearSubscription: GoogleSubscribeBasePlanBean? = null
    var basePlanIdList: MutableList<GoogleSubscribeBasePlanBean>? = null
    var isSubscribe: Int? = null

    var benefitsList: BenefitsListBean? = null
}
