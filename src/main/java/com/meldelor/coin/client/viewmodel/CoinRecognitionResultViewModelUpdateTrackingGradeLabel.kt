package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CatalogService

/**
 * Unlike the CoinService variant, this also forwards userId, which may be null.
 */
internal suspend fun CatalogService.updateTrackingGradeLabelFor(
    coinId: String?,
    gradeLabel: String?,
    userId: String?
): Any? =
    updateGradeLabel(
        coinId,
        gradeLabel,
        userId
    )
