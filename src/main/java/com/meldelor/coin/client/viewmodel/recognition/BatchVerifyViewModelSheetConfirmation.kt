package com.meldelor.coin.client.viewmodel.recognition

import com.meldelor.coin.client.bean.recognize.batch.ExcelTaskSubmitBean
import com.meldelor.coin.client.service.CoinService

/**
 * Wraps taskUri in a map for the sheet confirmation endpoint and returns its submit bean.
 */
private suspend fun sheetConfirmation(service: CoinService, taskUri: String): ExcelTaskSubmitBean {
    return service.confirmExcelSheet(
        hashMapOf(
            "taskUri" to taskUri
        )
    )
}
