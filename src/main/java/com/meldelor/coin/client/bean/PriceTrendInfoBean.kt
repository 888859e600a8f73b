/*
 * Read-only price trend snapshot with chart points, latest price, unit and time text that travels
 * between Android components as a Parcelable.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import com.meldelor.coin.client.bean.collect.trends.LineChartItemBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceTrendInfoBean(
    val status: String? = null,
    val priceChart: List<LineChartItemBean>? = null,
    val latestPrice: String? = null,
    val currencyUnit: String? = null,
    val latestPriceTimeStr: String? = null,
    var addTrendParams: HashMap<String, String>? = null
) : Parcelable
