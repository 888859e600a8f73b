/*
 * Groups benefit rows into lists, all optional and null by default.
 */
package com.meldelor.coin.lib.google.pay.bean

data class BenefitsListBean (
    val trade: List<BenefitsItemBean>? = null,//交易权益
    val freeTrial : List<BenefitsItemBean>? = null,//福利
    val nonTrial : List<BenefitsItemBean>? = null,//限制
    val newBenefits: List<NewBenefitsItemBean>? = null, // 新的权益列表
)
