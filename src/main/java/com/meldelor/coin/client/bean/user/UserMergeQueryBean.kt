/*
 * Immutable holder of three nullable strings, all defaulting to null.
 */
package com.meldelor.coin.client.bean.user

data class UserMergeQueryBean(
    val isMergeData: String? = null,//是否需要合并数据
    val text: String? = null,
    val timeText: String? = null
)
