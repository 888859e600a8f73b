/*
 * Parcelable pair of a years string and a mint list; it is not a data class, so it gets no
 * generated equals or copy.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class YearsMintBean(
    var years:String?=null,
    var mintArr:List<String>?=null
):Parcelable
