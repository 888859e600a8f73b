/*
 * Plain mutable data holder: every property is a nullable var defaulting to null, and
 * judgmentResult is the only Int.
 */
package com.meldelor.coin.client.bean.community

data class JudgmentItemBean(
    var uri: String? = null,
    var img: String? = null,
    var judgmentResult: Int? = null,
    var price: String? = null,
    var title: String? = null,
    var transactionTime: String? = null,
    var nickname: String? = null,
    var headImgUrl: String? = null,
)
