/*
 * Parcelable chart point with date, price and date-time strings.
 */
package com.meldelor.coin.client.bean.collect.trends

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineChartItemBean(
    val date: String? = null,
    val price: String? = null,
    val dateTime: String? = null,
) : Parcelable {
    /**
     * Parses price on every read; null or unparsable text such as "abc" gives 0f.
     */
    val chartPrice: Float
        get() = price?.toFloatOrNull() ?: 0f
}
