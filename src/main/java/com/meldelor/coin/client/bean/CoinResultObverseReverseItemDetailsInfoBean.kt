/*
 * Holds one optional property and value string pair that is read-only after construction and
 * parcelable through Parcelize.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultObverseReverseItemDetailsInfoBean(
    val property: String? = null,
    val value: String? = null
) : Parcelable
