/*
 * Same shape as DownloadBean: optional bin and param strings, kept from shrinking.
 */
package com.beldevik.aiscanbase.bean

import androidx.annotation.Keep

@Keep
data class Md5Bean(
    val bin: String? = null,
    val param: String? = null,
)
