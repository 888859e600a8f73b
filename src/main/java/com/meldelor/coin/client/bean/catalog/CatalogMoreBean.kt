/*
 * Adapter row with fixed item type 6, carrying a required flag for showing more.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CatalogMoreBean(var isShowMore: Boolean) : MultiItemEntity {
    override fun getItemType(): Int {
        return 6
    }

}
