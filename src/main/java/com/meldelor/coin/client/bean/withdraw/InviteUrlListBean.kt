/*
 * Wraps an optional ShareLinks value, which is null when omitted.
 */
package com.meldelor.coin.client.bean.withdraw

data class InviteUrlListBean(
        val shareLinks: ShareLinks? = null
)
