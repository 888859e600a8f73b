/*
 * Wraps a nullable list of TabPrizeBean; @Parcelize generates the Parcelable code.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeDetailsBean(
    var list: MutableList<TabPrizeBean>? = null,
) : Parcelable
