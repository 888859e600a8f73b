/*
 * Holds one collected catalog's book details and nested items as a multi-type list entry; every
 * field is nullable and defaults to null.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CollectCatalogBean(
    var bookBackgroundImgUrl: String? = null,

    var bookImgUrl: String? = null,

    var bookTitle: String? = null,

    var bookYears: String? = null,

    var catalogUri: String? = null,

    var collectNums: Int? = null,

    var createTime: Int? = null,

    var desc: String? = null,

    var itemList: List<ItemCollectCatalogBean>? = null,

    var progress: String? = null,

    var title: String? = null,

    var totalNums: Int? = null,

): MultiItemEntity {

    /**
     * Returns the constant 5, so every instance always maps to the same view type in a multi-item
     * adapter.
     */
    override fun getItemType(): Int =
        5
}
