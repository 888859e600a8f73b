/*
 * A title row carrying a level-2 name and category with two index values; its view type is fixed
 * at 1.
 */
package com.meldelor.coin.client.bean.transation.category

import com.chad.library.adapter.base.entity.MultiItemEntity

class CategoryItemTitleBean(
    val level1Index: Int,
    val level2Index: Int,
    val level2Name: String?,
    val level2Category: String?
) : MultiItemEntity{
    override fun getItemType(): Int =
        1
}
