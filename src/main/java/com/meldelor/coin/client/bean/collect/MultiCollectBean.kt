/*
 * Pairs a uri list with one shared date, notes and setUri.
 */
package com.meldelor.coin.client.bean.collect

data class MultiCollectBean(
    var dateAccquired : String? = null,
    var notes : String? = null,
    var setUri : String? = null,
    var uris : List<String>? = null
)
