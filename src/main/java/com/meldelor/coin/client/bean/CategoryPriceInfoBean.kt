/*
 * Holds one entry as six nullable strings, price included; @Parcelize generates the Parcelable
 * code so it can pass through Bundles.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryPriceInfoBean(
    var title: String? = null,
    var year: String? = null,
    var currencies: String? = null,
    var unit: String? = null,
    var uniqNo: String? = null,
    var price: String? = null
) : Parcelable
