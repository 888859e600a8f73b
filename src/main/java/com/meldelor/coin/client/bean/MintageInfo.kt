/*
 * Parcelable record of mutable, nullable property, tips and value strings, each defaulting to
 * null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MintageInfo(
    var property: String? = null,
    var tips: String? = null,
    var value: String? = null,
) : Parcelable
