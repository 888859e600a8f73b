/*
 * Holds broadcast strings, two TabTagBean tag lists and a category flag, all nullable.
 */
package com.meldelor.coin.client.bean.transation

data class RecommendTagListBean(
    val broadcastList: List<String>? = null,
    val tagListNew: List<TabTagBean>? = null,
    val tagListV2: List<TabTagBean>? = null,
    val isShowCategory: Boolean? = null,
)
