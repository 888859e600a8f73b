/*
 * Detail of a collected item, joining collect info, price data and year-mint options, each
 * nullable and null by default.
 */
package com.meldelor.coin.client.bean.collect

import com.meldelor.coin.client.bean.CollectInfoBean
import com.meldelor.coin.client.bean.PriceGradeBean
import com.meldelor.coin.client.bean.PriceInfoBean
import com.meldelor.coin.client.bean.YearsMintBean

/**
 * Collect info, mint, years and title are read-only, while the price, year-mint and share fields
 * are vars that can change after construction.
 */
data class CollectDetailBean(
    val collectInfo: CollectInfoBean? = null,
    val mint: String? = null,
    val years: String? = null,
    val title: String? = null,
    var priceGradeMap: ArrayList<PriceGradeBean>? = null,
    var priceInfo: PriceInfoBean? = null,
    var yearsMintArr: List<YearsMintBean>?= null,
    var shareRequestData: HashMap<String,String>? = null
) {
}
