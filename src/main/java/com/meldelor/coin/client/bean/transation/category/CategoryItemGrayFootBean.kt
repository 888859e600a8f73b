/*
 * A list row with no data whose view type is always 5.
 */
package com.meldelor.coin.client.bean.transation.category

import com.chad.library.adapter.base.entity.MultiItemEntity

class CategoryItemGrayFootBean : MultiItemEntity{
    override fun getItemType(): Int =
        5
}
