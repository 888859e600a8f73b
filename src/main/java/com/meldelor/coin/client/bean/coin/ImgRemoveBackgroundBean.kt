/*
 * Pairs a source image list with a background-removed list and a state string, all nullable.
 */
package com.meldelor.coin.client.bean.coin

data class ImgRemoveBackgroundBean(
    val imgList: List<String>? = null,
    val removeBackgroundList: List<String>? = null,
    val state: String? = null
)
