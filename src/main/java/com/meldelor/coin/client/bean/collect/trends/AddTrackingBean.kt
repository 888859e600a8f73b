/*
 * Wraps one optional uri string, which is null when not given.
 */
package com.meldelor.coin.client.bean.collect.trends

data class AddTrackingBean(
    val uri: String? = null,
)
