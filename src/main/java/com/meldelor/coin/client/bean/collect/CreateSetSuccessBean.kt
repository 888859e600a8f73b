package com.meldelor.coin.client.bean.collect

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * @param setName Create完成之后名字可能改变，所以以返回字段为准
 */
data class CreateSetSuccessBean(
    val setUri : String? = null,
    val setName : String? = null
) : ServerMessage()
