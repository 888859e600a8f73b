/*
 * A list row with no data whose view type is always 4.
 */
package com.meldelor.coin.client.bean.transation.category

import com.chad.library.adapter.base.entity.MultiItemEntity

class CategoryItemLayerFootBean : MultiItemEntity{
    override fun getItemType(): Int =
        4
}
