/*
 * Wraps one nullable like count, held as text rather than a number.
 */
package com.meldelor.coin.client.bean.recognize

data class CoinCommentLikeBean(
    val likeCountText: String? = null,
)
