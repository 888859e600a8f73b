/*
 * A plain holder whose fields all default to null; only urlPath can be reassigned.
 */
package com.meldelor.coin.lib.util.store.user.bean

data class CoinBlurBean(
    val filePath: String? = null,
    var urlPath: String? = null,
    val detectBlur: Pair<Boolean, String>? = null,
    val timeConsuming: Long? = null
)
