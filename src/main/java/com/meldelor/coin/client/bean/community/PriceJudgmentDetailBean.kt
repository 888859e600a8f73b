/*
 * Holds the details of one price judgment: the item, its price and evidence images, the
 * transaction, the result or reject reason, and the poster.
 */
package com.meldelor.coin.client.bean.community

/**
 * Every field is nullable and defaults to null, so any subset can be supplied.
 */
data class PriceJudgmentDetailBean(
    val uri: String? = null,
    val title: String? = null,
    val price: String? = null,
    val evidenceImages: List<String>? = null,
    val transactionTime: String? = null,
    val notes: String? = null,
    val judgmentResult: String? = null,
    val headImgUrl: String? = null,
    val nickname: String? = null,
    val ratingAgency: String? = null,
    val transactionPlatform: String? = null,
    val rejectReason: String? = null
)
