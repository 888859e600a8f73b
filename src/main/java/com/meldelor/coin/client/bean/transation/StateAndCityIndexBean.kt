/*
 * Makes a City usable as a multi-type list item.
 */
package com.meldelor.coin.client.bean.transation

import com.chad.library.adapter.base.entity.MultiItemEntity

class StateAndCityIndexBean : City(), MultiItemEntity {
    override fun getItemType(): Int {
        // Every instance reports 100, so all share one item type.
        return 100
    }
}
