/*
 * Parcelable data class; needLogin is mutable, text fixed at construction, both nullable.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultLoginInfoBean(
    var needLogin: Boolean? = null,
    val text: String? = null,
) : Parcelable
