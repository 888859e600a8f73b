/*
 * Parcelable rank row that is also a multi-item entity, so one list adapter can mix it with other
 * row kinds.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankItemBean (
    var backgroundImg: String?= null,
    var score: String?= null,
    var headImgUrl: String?= null,
    var nickname: String?= null,
    var uri: String?=null
):Parcelable,MultiItemEntity{
    /**
     * Type 100 keeps these rows apart from footer rows, which report 101.
     */
    override fun getItemType(): Int {
        return 100
    }
}
