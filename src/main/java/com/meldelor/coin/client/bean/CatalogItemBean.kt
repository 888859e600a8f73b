/*
 * Parcelable holder of a nullable imgUrl and isCollect, both null by default, used as
 * CatalogInfoBean list elements.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogItemBean constructor(
    var imgUrl: String? = null,
    var isCollect: Boolean? = null,
) : Parcelable
