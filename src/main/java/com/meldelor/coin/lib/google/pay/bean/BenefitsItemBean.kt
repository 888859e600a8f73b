/*
 * Benefit rule text with an optional highlighted fragment and its color.
 */
package com.meldelor.coin.lib.google.pay.bean

data class BenefitsItemBean(
    val ruleString:String? = null,
    val hightLightStr:String? = null,
    val hightLightColor:String? = null
)
