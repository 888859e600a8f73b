package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

/**
 * Arguments pass through unchanged; the result stays untyped, so callers must cast.
 */
internal suspend fun CoinService.updateGradeLabelFor(
    coinId: String,
    gradeLabel: String
): Any? =
    updateGradeLabel(
        coinId,
        gradeLabel
    )
