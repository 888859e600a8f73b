/*
 * Parcelable key and title paired with one PrizeInfo, all defaulting to null.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabPrizeBean(
    var key: String? = null,
    var prizeInfo: PrizeInfo? = null,
    var title: String? = null
): Parcelable
