/*
 * Parcelable wrapper around one nullable uri string, null by default.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreadBean(
    var uri: String? = null
) : Parcelable
