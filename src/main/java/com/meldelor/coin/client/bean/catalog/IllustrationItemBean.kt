/*
 * Holds one catalog illustration entry in mutable fields.
 */
package com.meldelor.coin.client.bean.catalog

/**
 * Every field but isSelected is nullable and defaults to null; isSelected starts false.
 */
data class IllustrationItemBean(
    var backgroundImg: String? = null,
    var coinNum: Int? = null,
    var countDesc: String? = null,
    var country: String? = null,
    var img: String? = null,
    var imgList: MutableList<String>? = null,
    var seriesUri: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var isSelected: Boolean = false,
)
