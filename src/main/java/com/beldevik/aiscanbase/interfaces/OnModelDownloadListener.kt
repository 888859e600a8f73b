package com.beldevik.aiscanbase.interfaces

/**
 * Four no-argument callbacks; none carries error or progress details.
 */
interface OnModelDownloadListener {
    fun onDownloadStart()

    fun onDownloadSuccess()

    fun onDownloadFailure()

    fun onDownloadCancel()
}
