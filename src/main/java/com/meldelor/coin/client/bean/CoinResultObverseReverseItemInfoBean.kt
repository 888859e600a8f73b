/*
 * Holds one side record: an optional img string, the labels and tags string lists, and a list of
 * property and value detail entries, all nullable and parcelable.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultObverseReverseItemInfoBean(
    val img: String? = null,
    val labels: List<String>? = null,
    val tags: List<String>? = null,
    val detail: List<CoinResultObverseReverseItemDetailsInfoBean>? = null
) : Parcelable
