/*
 * Immutable holder for one share entry's title, description, image, link, replace flag and
 * channel.
 */
package com.meldelor.coin.client.bean.withdraw

/**
 * Every property is a nullable String defaulting to null, so any subset may be absent.
 */
data class ShareBean(
    val title: String? = null,
    val desc: String? = null,
    val img: String? = null,
    val link: String? = null,
    val isReplace: String? = null,
    val channel: String? = null
)
