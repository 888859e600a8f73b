/*
 * Parcelable data class of five nullable strings, used as levelList entries; maxPrice and minPrice
 * are text, not numbers.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultMorePriceGradeInfoBean(
    var maxPrice: String? = null,
    var minPrice: String? = null,
    var priceText: String? = null,
    var title: String? = null,
    var currencies: String? = null,

    ) : Parcelable
