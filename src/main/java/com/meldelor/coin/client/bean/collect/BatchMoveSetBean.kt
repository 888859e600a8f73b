/*
 * Plain holder of coin and set image types, URLs, name and URI, all nullable with null defaults.
 */
package com.meldelor.coin.client.bean.collect

data class BatchMoveSetBean(
    var coinImageType: Int? = null,
    var setImageType: Int? = null,
    var coinImageUrl: String? = null,
    var setImageUrl: String? = null,
    var setName: String? = null,
    var setUri: String? = null
) {
}
