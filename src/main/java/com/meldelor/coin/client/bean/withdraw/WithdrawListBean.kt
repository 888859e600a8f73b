/*
 * Groups a list of WithdrawItemBean records with a String page value and an isEnd flag, all
 * nullable.
 */
package com.meldelor.coin.client.bean.withdraw

data class WithdrawListBean (
    val page: String? = null,
    val isEnd: Boolean? = null,
    val withdrawList: List<WithdrawItemBean>? = null
)
