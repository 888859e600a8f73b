/*
 * Holds a channel access token and a channel pay number, both nullable strings.
 */
package com.meldelor.coin.client.bean.transation

data class ChannelDataBea(
    var channelAccessToken: String? =null,
    var channelPayNo: String? = null,
)
