/*
 * Callbacks marking the start and end of a recognition run.
 */
package com.meldelor.coin.client.util.yolov8.camerax

interface BeldeVikAlbumListener {
    /**
     * 开始识别回调
     */
    fun onScanStart()

    /**
     * 识别完成回调
     */
    fun onScanFinish()
}
