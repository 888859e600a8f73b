/*
 * A CountryItemBean built from only an initial, reporting item type 100 so adapters can tell it
 * apart from city rows' 200.
 */
package com.meldelor.coin.client.bean.transation

import com.chad.library.adapter.base.entity.MultiItemEntity

class CountryIndexBean(initial: String?) : CountryItemBean(initials = initial),MultiItemEntity{

    override fun getItemType(): Int =
        100
}
