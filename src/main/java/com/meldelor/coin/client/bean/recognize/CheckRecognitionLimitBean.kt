/*
 * Holds a status, an ad limit, two identifiers and two title/subtitle pairs, all nullable strings.
 */
package com.meldelor.coin.client.bean.recognize

data class CheckRecognitionLimitBean(
    var status: String? = null,
    val adLimit: String? = null,
    val uid: String? = null,
    val uaid: String? = null,
    val title1: String? = null,
    val subTitle1: String? = null,
    val title2: String? = null,
    val subTitle2: String? = null
)
