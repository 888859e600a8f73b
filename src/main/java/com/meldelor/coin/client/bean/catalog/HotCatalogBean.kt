/*
 * Mutable holder for one catalog book's images, title, years, lock flag and URI; every field may
 * be null.
 */
package com.meldelor.coin.client.bean.catalog

data class HotCatalogBean(
    var bookBackgroundImgUrl: String? = null,
    var bookImgUrl: String? = null,
    var bookTitle: String? = null,
    var bookYears: String? = null,
    var lock: Boolean? = null,
    var catalogUri: String? = null,
)
