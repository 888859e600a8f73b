/*
 * Open, mutable city entry with a name and an initial; its item type is always 200 for multi-item
 * adapters.
 */
package com.meldelor.coin.client.bean.transation

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * CityBean
 */
open class City : MultiItemEntity {
    var name: String? = null
    var initial: String? = null

    override fun getItemType(): Int =
        200
}
