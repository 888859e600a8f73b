/*
 * Holds a series introduction's name, images and text, plus one page of collect items.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialSeriesIntroduceBean(
    val name: String? = null,
    val backImg: String? = null,
    val img:String? = null,
    val introduce: String? = null,
    val page: String? = null,
    val isEnd: Boolean? = null,
    val list : List<CatalogCollectListItemBean>? = null,
)
