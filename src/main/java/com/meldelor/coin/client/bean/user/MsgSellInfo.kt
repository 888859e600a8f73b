/*
 * Holds a nickname and a head image URL, both mutable and nullable.
 */
package com.meldelor.coin.client.bean.user

data class MsgSellInfo(
    var nickname: String? = null,
    var headImgUrl: String? = null
)
