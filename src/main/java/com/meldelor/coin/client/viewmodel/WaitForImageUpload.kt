package com.meldelor.coin.client.viewmodel

import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.meldelor.coin.client.util.CoinFileUploadManager
import kotlinx.coroutines.delay

/**
 * Polls upload results until both images have a URL or the attempts run out. With maxTryTime 5 and
 * tryInternalTime 200, it makes at most five checks over about one second.
 */
suspend fun waitForImageUpload(
    maxTryTime: Int,
    frontImageInfo: ScanImgFileInfoBean?,
    backImageInfo: ScanImgFileInfoBean?,
    tryInternalTime: Long,
): Boolean {
    val repeatCount = maxTryTime

    // A maxTryTime of zero or less skips the loop and returns false without checking.
    for (i in 0 until repeatCount) {
        val frontImageResult =
            CoinFileUploadManager.getUploadResult(frontImageInfo?.getFilePath())
        val backImageResult =
            CoinFileUploadManager.getUploadResult(backImageInfo?.getFilePath())
        if (frontImageResult?.fileUploadBean?.url != null && backImageResult?.fileUploadBean?.url != null) {
            return true
        }
        // The delay also runs after the final failed check, before the function returns false.
        delay(tryInternalTime) // 等待tryInternalTime毫秒
    }

    return false
}
