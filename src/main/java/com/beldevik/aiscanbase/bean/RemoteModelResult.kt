/*
 * Three optional ModelItemBean slots; only box can be reassigned.
 */
package com.beldevik.aiscanbase.bean

import androidx.annotation.Keep

@Keep
data class RemoteModelResult(
    var box: ModelItemBean? = null,
    val target: ModelItemBean? = null,
    val blur: ModelItemBean? = null,
)
