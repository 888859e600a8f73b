/*
 * Parcelable record of property, tips and value strings, all mutable and defaulting to null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeltValueInfo(
    var property: String? = null,
    var tips: String? = null,
    var value: String? = null,
) : Parcelable
