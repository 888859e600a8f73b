/*
 * Mutable holder for one catalog collection's detail; every field is nullable with a null default,
 * so an empty instance is valid, and list carries OfficialDetailListBean entries.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialCollectDetailBean(
    var bookBackgroundImgUrl: String? = null,
    var bookImgUrl: String? = null,
    var bookTitle: String? = null,
    var bookYears: String? = null,
    var catalogUri: String? = null,
    var collectNums: Int? = null,
    var desc: String? = null,
    var introduce: String? = null,
    var list: List<OfficialDetailListBean>? = null,
    var title: String? = null,
    var totalNums: Int? = null,
    var progress: String? = null
)
