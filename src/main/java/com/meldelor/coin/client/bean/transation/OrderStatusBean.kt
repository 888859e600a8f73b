/*
 * Immutable holder of two nullable order-status values, both defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class OrderStatusBean(
    val addressEmpty: Boolean? = null,
    val stayTime: Int? = null
)
