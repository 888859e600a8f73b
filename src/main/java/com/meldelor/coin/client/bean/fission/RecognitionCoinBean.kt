/*
 * A ServerMessage carrying a coin's title, year, grade info and denomination.
 */
package com.meldelor.coin.client.bean.fission

import com.meldelor.coin.client.bean.PriceInfoBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * No defaults: each field must be passed, possibly as null.
 */
data class RecognitionCoinBean(
    val title: String?,
    val year: String?,
    val gradeInfo: PriceInfoBean?,
    val denomination: String?
) :ServerMessage()
