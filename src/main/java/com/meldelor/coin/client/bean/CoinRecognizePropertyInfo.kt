/*
 * Parcelable record of four nullable strings (property, value, icon, highLight), each defaulting
 * to null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CoinRecognizePropertyInfo(
    var property: String? = null,
    var value: String? = null,
    var icon: String? = null,
    var highLight: String? = null
) : Parcelable
