/*
 * Holds optional ShareLinks in the html field, which defaults to null.
 */
package com.meldelor.coin.client.bean.share

import com.meldelor.coin.client.bean.withdraw.ShareLinks

data class ShareInfoBean(
    val html: ShareLinks? = null
){
}
