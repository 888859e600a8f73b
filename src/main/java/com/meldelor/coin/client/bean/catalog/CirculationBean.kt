/*
 * Parcelable pairing of an InfoItemBean list with a quantity; both are nullable and start as null.
 */
package com.meldelor.coin.client.bean.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CirculationBean(
    var list: List<InfoItemBean>? = null,
    var quantity: Int? = null
) : Parcelable {

}
