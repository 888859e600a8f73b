/*
 * Nullable country list plus a LinkedHashMap, which keeps keys in insertion order.
 */
package com.meldelor.coin.client.bean.community

import androidx.annotation.Keep

@Keep
data class ThreadParamConfBean(
    val countryList: List<PostCountryItemBean>? = null,
    val edgeMap: LinkedHashMap<String, List<String>>? = null
)
