/*
 * Holds one search hit's identifiers, title and image, each null by default.
 */
package com.meldelor.coin.client.bean.collect.trends

data class TrendsSearchItem(
    val collectUri: String? = null,
    val uniqUri: String? = null,
    val title: String? = null,
    val image: String? = null
)
