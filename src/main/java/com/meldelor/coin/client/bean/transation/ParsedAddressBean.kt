package com.meldelor.coin.client.bean.transation

/**
 * Every address part is an optional string defaulting to null; callers must handle any part being
 * absent, including countryCode and postalCode.
 */
data class ParsedAddressBean(
    val country: String? = null,       //国家
    val countryCode: String? = null,   //国家编码
    val province: String? = null,      //省
    val city: String? = null,          //城市
    val district: String? = null,      //区县
    val street: String? = null,        //街道
    val streetNumber: String? = null,  //门牌号
    val postalCode: String? = null     //邮编
)
