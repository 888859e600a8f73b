/*
 * Wraps a list of multi-type entries as one page row, and the caller chooses the row's item type.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BookPageItemBean(
    val type: Int,
    val pageList: List<MultiItemEntity>
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
