package com.meldelor.coin.lib.downloader

/**
 * 下载进度回调
 *
 */
fun interface ProgressCallback {
    /**
     * 下载进度
     *
     * @param progress 进度
     */
    fun onProgress(progress: Int)
}
