/*
 * Wraps one HomeCollectSetBean as setInfo, with a display text and flag.
 */
package com.meldelor.coin.client.bean.collect

data class HomeCollectSetDetailBean(
    val defaultText: String? = null, //设置后显示在订阅got thisvalue?框
    val isCreateCoin: Int? = null, //0 否 1 是
    val setInfo : HomeCollectSetBean? = null
)
