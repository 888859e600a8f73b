package com.meldelor.coin.lib.util.store.user.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Capture (scan) configuration sent by the server. Switches arrive as "1"/"0" strings and numbers
 * as strings; every field may be absent, and CoinConfigStore.mergeConfig only takes the present
 * ones.
 */
@Parcelize
data class CoinConfigBean(
    var userCircleRate: String? = null,
    var cameraOutputSize: CameraOutputSize? = null,
    var autoModeOpen: String? = null,
    var defaultOpenScanUiMode: String? = null,
    var coinBackAnimate: String? = null,
    var autoCoinBackAnimate: String? = null,
    var cameraFocal: String? = null,
    var targetGreenBoxCount: String? = null,
    var autoTargetGreenBoxCount: String? = null,
    var targetGreenBoxDelayTime: String? = null,
    var autoTargetGreenBoxDelayTime: String? = null,
    var lastRecordOpen: String? = null,
    var blurDetect: String? = null,
    var boxCoinSwitch: String? = null,
    var enableTrueLocationCrop: String? = null,
    var enableNoteTrueLocationCrop: String? = null,
    var imageCompressIgnoreSize: String? = null,
    var isOpenBatchImportOfFiles: Boolean? = null,
) : Parcelable {

    @Parcelize
    data class CameraOutputSize(val width: Int? = null, val height: Int? = null) : Parcelable
}
