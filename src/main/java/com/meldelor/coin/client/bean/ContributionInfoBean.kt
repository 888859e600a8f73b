/*
 * Mutable contribution details that Android can pass as a Parcelable; var fields let holders
 * change them after creation.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContributionInfoBean (
    var showSubmit: Boolean? = null,
    var rankList: MutableList<RankItemBean>? = null,
    var jumpUrl: String? = null,
    var currencyNumber: String? = null, //发币数量
    var uniqUri: String? = null,
    var banner: String? = null,
):Parcelable
