/*
 * Holds one bill entry; every field is nullable with a null default, and money stays text.
 */
package com.meldelor.coin.client.bean.transation

data class BillBean(
    var balanceType: String? = null,
    var desc: String? = null,
    var id: Int? = null,
    var image: String? = null,
    var money: String? = null,
    var time: String? = null,
    var title: String? = null,
    var subTitle: String? =null
)
