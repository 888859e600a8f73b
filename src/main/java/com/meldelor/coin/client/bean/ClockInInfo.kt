/*
 * Parcelable holder of three nullable values; isShow is typed String, not Boolean, so callers
 * compare text.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClockInInfo(
    var isShow: String? = null,
    var days: Int? = null,
    var code: String? = null
):Parcelable
