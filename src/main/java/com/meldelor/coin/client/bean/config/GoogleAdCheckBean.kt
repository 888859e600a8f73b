/*
 * Carries one nullable flag saying whether to show ads, null unless given.
 */
package com.meldelor.coin.client.bean.config

data class GoogleAdCheckBean(
    val showAd: Boolean? = null
)
