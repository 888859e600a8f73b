/*
 * Pairs a tab name with a tabScene string; both fields default to null.
 */
package com.meldelor.coin.client.bean.transation

data class TabTagBean(
    val name: String? = null,
    val tabScene: String? = null,
)
