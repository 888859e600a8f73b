/*
 * Groups identUri, salePrice and postage as nullable strings, so prices are kept as text rather
 * than numbers.
 */
package com.meldelor.coin.client.bean.collect

data class CollectSellSubmitBean(
    var identUri: String? = null,
    var salePrice: String? = null,
    var postage: String? = null
)
