/*
 * One benefit entry made of a title, a subtitle and an icon string, each optional.
 */
package com.meldelor.coin.lib.google.pay.bean

data class NewBenefitsItemBean(
    val title: String? = null,
    val sub: String? = null,
    val icon: String? = null
)
