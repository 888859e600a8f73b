/*
 * Extends ServerMessage with one nullable identifier, null by default.
 */
package com.meldelor.coin.client.bean.recognize.batch

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

data class UpdateUnmatchedCollectDetailBean(//未匹配收藏修改结果
    val uniqUri: String? = null//唯一标识
) : ServerMessage()
