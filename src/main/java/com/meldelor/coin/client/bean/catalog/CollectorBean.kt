/*
 * Parcelable holder pairing a nullable InfoItemBean list with a nullable quantity.
 */
package com.meldelor.coin.client.bean.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectorBean(
    var list: List<InfoItemBean>? = null,
    var quantity: Int? = null
): Parcelable
