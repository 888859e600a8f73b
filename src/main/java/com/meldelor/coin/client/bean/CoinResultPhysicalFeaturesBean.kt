/*
 * Holds a coin's physical measurements as optional text values.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class CoinResultPhysicalFeaturesBean(
    val thickness : String? = null,
    val edge: String? = null,
    val diameter: String? = null,
    val weight: String? = null,
    val width: String? = null

): Parcelable
