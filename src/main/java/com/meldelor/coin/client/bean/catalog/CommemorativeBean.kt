/*
 * Same shape as CollectorBean: a parcelable InfoItemBean list plus a nullable quantity.
 */
package com.meldelor.coin.client.bean.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommemorativeBean(
    var list: List<InfoItemBean>? = null,
    var quantity: Int? = null
): Parcelable
