/*
 * Immutable pair of a uri and a jumpType, each defaulting to null.
 */
package com.meldelor.coin.client.bean

data class GoodsInfoBean(
    val uri: String? = null,
    val jumpType: String? = null,
)
