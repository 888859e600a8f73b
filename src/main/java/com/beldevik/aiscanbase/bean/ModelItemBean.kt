/*
 * Optional download and md5 entries plus upgrade and version strings, all kept from shrinking.
 */
package com.beldevik.aiscanbase.bean

import androidx.annotation.Keep

@Keep
data class ModelItemBean(
    val download: DownloadBean? = null,
    val md5: Md5Bean? = null,
    val upgrade: String? = null,
    val version: String? = null,
)
