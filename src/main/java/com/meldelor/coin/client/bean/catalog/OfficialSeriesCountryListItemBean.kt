/*
 * One country filter entry with its code, label and image, each defaulting to null.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialSeriesCountryListItemBean(
    val country : String? = null,
    val label : String? = null,
    val imgUrl : String? = null
)
