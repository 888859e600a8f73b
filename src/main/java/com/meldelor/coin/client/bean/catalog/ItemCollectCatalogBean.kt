/*
 * Holds one collectable catalog item.
 */
package com.meldelor.coin.client.bean.catalog

/**
 * collectUri and collectCount lack defaults, so every constructor call must pass them, even as
 * null.
 */
data class ItemCollectCatalogBean(
    var imgUrl: String? = null,
    var isCollect: Boolean? = null,
    var uniqUri: String? = null,
    var isGetIt: Boolean? = null,
    var name: String? = null,
    var collectUri: String?,
    var collectCount: Int?
)
