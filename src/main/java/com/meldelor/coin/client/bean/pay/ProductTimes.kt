/*
 * Holds two mutable, nullable integer fields, both null until set.
 */
package com.meldelor.coin.client.bean.pay

data class ProductTimes(
    var hc_goods_times_10: Int? = null,
    var hc_thread_chance_one: Int? = null
)
