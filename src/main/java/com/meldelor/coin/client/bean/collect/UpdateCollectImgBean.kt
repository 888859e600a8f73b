/*
 * Holds the front and back image strings, both optional.
 */
package com.meldelor.coin.client.bean.collect

data class UpdateCollectImgBean(
    val frontImg: String? = null,
    val backImg: String? = null
)
