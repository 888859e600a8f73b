/*
 * Parcelable wrapper holding one nullable recognitionText string, null by default.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CoinRecognizeTranslateInfo(
    var recognitionText: String? = null
) : Parcelable
