/*
 * Pairs two optional side records, frontInfo and backInfo, into one Parcelable, and either one may
 * be null on its own.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultObverseReverseInfoBean(
    var frontInfo: CoinResultObverseReverseItemInfoBean? = null,
    var backInfo: CoinResultObverseReverseItemInfoBean? = null
) : Parcelable
