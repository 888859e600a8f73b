/*
 * Single nullable phone value in a plain data class.
 */
package com.meldelor.coin.client.bean

data class CoverListBean(
    val phone: String? = null, //电话
)
