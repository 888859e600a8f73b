/*
 * Holds the pre-signed upload URL, visiting URL and key, all nullable.
 */
package com.meldelor.coin.lib.base.bean

data class FilePreSignedReqBean(
    val preUrl: String? = null,
    val visitUrl: String? = null,
    val key: String? = null
)
