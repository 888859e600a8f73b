/*
 * Carries optional min and max strings with a label, grade, unit and a nullable hasValue flag, and
 * is parcelable through Parcelize.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultMorePriceItemInfoBean(
    var min: String? = null,
    var max: String? = null,
    var label: String? = null,
    var grade: String? = null,
    var unit: String? = null,
    var hasValue: Boolean? = null,
) : Parcelable
