package com.meldelor.coin.client.bean

/**
 * @Description:   封装实体类
 */

data class IdentifySuccessBean(
    var popupTitle: String? = null,
    var popupSubTitle: String? = null,
    var title: String? = null,
    var img: String? = null,
    var grade: String? = null,
    var valuation: String? = null,
    var uri: String? = null,
    var viewButton: String? = null,
    var shareButton: String? = null,
    var shareRequestData: HashMap<String, String>? = null

)
