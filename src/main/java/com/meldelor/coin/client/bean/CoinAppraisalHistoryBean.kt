/*
 * One history row; only date and state are var, so they alone can be changed after construction.
 */
package com.meldelor.coin.client.bean

data class CoinAppraisalHistoryBean(
    val id: String? = null,
    val isCoin: Int? = null,
    val uri: String? = null,
    val title: String? = null,
    var date: String? = null,
    var state: Int? = null,
    val stateText: String? = null,
    val imgs: ArrayList<String>? = null,
    val needSubscribe: Int? = null,//需要订阅
)
