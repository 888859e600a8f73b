/*
 * Holds one book entry's images, title, years, lock flag and catalog link, all nullable.
 */
package com.meldelor.coin.client.bean.catalog

data class ItemPopularBean(
    var bookBackgroundImgUrl: String? = null,
    var bookImgUrl: String? = null,
    var bookTitle: String? = null,
    var bookYears: String? = null,
    var lock: Boolean? = null,
    var catalogUri: String? = null
)
