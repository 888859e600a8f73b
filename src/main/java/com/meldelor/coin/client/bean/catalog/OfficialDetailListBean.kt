/*
 * Mutable entry for one item in a collection's detail list; every field is nullable and defaults
 * to null.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OfficialDetailListBean(
    var backImg: String? = null,
    var collectNum: Int? = null,
    var collectUri: String? = null,
    var frontImg: String? = null,
    var isVr: Int? = null,
    var name: String? = null,
    var uniqUri: String? = null,
    var tagItem: String? = null,
    var isCollect:Boolean? = null,
    var isGetIt: Boolean? = null,
    var serialNumber: String? = null
) : MultiItemEntity{
    /**
     * Differs from OfficialDetailFirstBean's 0, so both kinds can share one multi-type list.
     */
    override fun getItemType(): Int =
        1

}
