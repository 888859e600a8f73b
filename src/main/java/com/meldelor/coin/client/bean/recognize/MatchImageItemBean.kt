/*
 * Pairs a uri with an image link; either may stay null.
 */
package com.meldelor.coin.client.bean.recognize

data class MatchImageItemBean(
    val uri: String? = null,
    val image: String? = null// 图片链接
)
