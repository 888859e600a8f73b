/*
 * One page of BillBean entries with its page number and isEnd flag, all nullable.
 */
package com.meldelor.coin.client.bean.transation

data class BillListBean (
    var isEnd : Boolean? = null,
    var list : List<BillBean>? = null,
    var page:Int? = null
)
