/*
 * A list row with no data whose view type is always 3.
 */
package com.meldelor.coin.client.bean.transation.category

import com.chad.library.adapter.base.entity.MultiItemEntity

class CategoryItemLayerHeadBean : MultiItemEntity{
    override fun getItemType(): Int =
        3
}
