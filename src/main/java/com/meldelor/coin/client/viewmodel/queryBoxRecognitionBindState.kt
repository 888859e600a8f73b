package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.recognize.QueryBoxRecognitionBindStateBean
import com.meldelor.coin.client.service.CoinService

/**
 * 查询盒子识别绑定状态
 */
internal suspend fun queryBoxRecognitionBindState(
    service: CoinService,
    ident: String?
): QueryBoxRecognitionBindStateBean = service.queryIdentCollect(ident)
