/*
 * Pairs a collect identifier with a mutable, string-typed flag; both default to null.
 */
package com.meldelor.coin.client.bean.recognize

data class QueryBoxRecognitionBindStateBean(
    val collectUri: String? = null,
    var isUnmatchedBoxCoin: String? = null,
)
