/*
 * Records one file's blur-check result and timing; only urlPath can change after construction.
 */
package com.meldelor.coin.client.bean.coin

data class CoinBlurBean(
    val filePath: String? = null,
    val detectBlur: Pair<Boolean, String>? =null,
    val timeConsuming: Long? =null,
    var urlPath: String? =null
)
