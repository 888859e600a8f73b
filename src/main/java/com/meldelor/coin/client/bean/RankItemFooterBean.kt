/*
 * List entity with no fields that marks the rank footer row as type 101.
 */
package com.meldelor.coin.client.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class RankItemFooterBean:MultiItemEntity{
    override fun getItemType(): Int {
        return 101
    }

}
