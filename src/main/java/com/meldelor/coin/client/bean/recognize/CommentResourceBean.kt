/*
 * Groups five nullable strings: type, uri, image, title and subtitle.
 */
package com.meldelor.coin.client.bean.recognize

data class CommentResourceBean(
    val type: String? = null,
    val uri: String? = null,
    val image: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
)
