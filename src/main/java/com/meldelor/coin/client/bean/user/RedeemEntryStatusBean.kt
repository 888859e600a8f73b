/*
 * Holds one nullable showEntry flag, which is null unless it is set.
 */
package com.meldelor.coin.client.bean.user

data class RedeemEntryStatusBean(
    val showEntry: Boolean? = null
)
