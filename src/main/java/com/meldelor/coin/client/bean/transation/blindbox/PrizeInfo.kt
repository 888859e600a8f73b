/*
 * Pairs an icon string with Sold and Unsold details, each of which @Parcelize must be able to
 * write into a Parcel.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeInfo(
    var icon: String? = null,
    var sold: Sold? = null,
    var unsold: Unsold? = null
) : Parcelable
