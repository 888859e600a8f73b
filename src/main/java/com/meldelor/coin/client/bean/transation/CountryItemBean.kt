/*
 * Holds one country entry for a multi-item list, with nullable text fields and a mutable selection
 * flag.
 */
package com.meldelor.coin.client.bean.transation

import com.chad.library.adapter.base.entity.MultiItemEntity

open class CountryItemBean(
    var code: String? = null,
    var flagUrl: String? = null,
    var initials: String? = null,
    var name: String? = null,
    var phoneCode: String? = null,
    var isSelected: Boolean = false
) : MultiItemEntity {
    /**
     * Reports the fixed item type 200 unless a subclass overrides it.
     */
    override fun getItemType(): Int =
        200
}
