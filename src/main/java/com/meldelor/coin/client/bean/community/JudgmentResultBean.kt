/*
 * Extends ServerMessage with a single optional nextUri that defaults to null.
 */
package com.meldelor.coin.client.bean.community

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

data class JudgmentResultBean(
    val nextUri: String? = null
) : ServerMessage()
