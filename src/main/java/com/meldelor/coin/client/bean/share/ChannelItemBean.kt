/*
 * Wraps one optional ShareBean as channelItem, which defaults to null.
 */
package com.meldelor.coin.client.bean.share

import com.meldelor.coin.client.bean.withdraw.ShareBean

data class ChannelItemBean(
    val channelItem: ShareBean? = null
) {
}
