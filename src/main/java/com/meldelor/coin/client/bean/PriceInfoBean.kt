/*
 * Parcelable holder of three optional price strings, all mutable and defaulting to null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PriceInfoBean(
    var grade: String? = null,
    var label: String? = null,
    var title : String? = null
): Parcelable
