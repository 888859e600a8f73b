/*
 * Describes one payment method; only isSelected is mutable and it starts false.
 */
package com.meldelor.coin.client.bean.pay

data class PayMethodItemBean(
    val code: String? = null,
    val name: String? = null,
    val icon: String? = null,
    var isSelected: Boolean = false
)
