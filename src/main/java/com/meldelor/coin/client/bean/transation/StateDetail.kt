/*
 * Holds order state fields, every one mutable, nullable and defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class StateDetail(
    var orderDescription: String? = null,
    var orderStatus: String? = null,
    var paidTime: Int? = null,
    var state: Int? = null,
    var icon: String? = null,
    var canShip: Boolean? = null,
)
