/*
 * Parcelable set of optional rarity strings (tips, title and value) that cannot be reassigned.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RarityBean(
    val tips: String? = null,
    val title: String? = null,
    val value: String? = null
) : Parcelable
