/*
 * Holds the Glide options that a loadImage lambda sets; a zero or null value leaves its option
 * unapplied, except decodeFormat, which is always applied.
 */
package com.beldevik.aiscanbase.extensions

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class Configuration {
    var isCrossFade = false
    var isCenterCrop = false
    var placeholderResId = 0
    /**
     * Applied after all built-in options, in list order.
     */
    val requestOptions: MutableList<RequestOptions> = ArrayList()
    var cornerRadius = 0
    var decodeFormat = DecodeFormat.PREFER_ARGB_8888
    var overrideWidth: Int? = null
    var overrideHeight: Int? = null
    var overrideSize = 0
}
