/*
 * Holds optional bin and param strings; @Keep blocks shrinker renaming.
 */
package com.beldevik.aiscanbase.bean

import androidx.annotation.Keep

@Keep
data class DownloadBean(
    val bin: String? = null,
    val param: String? = null,
)
