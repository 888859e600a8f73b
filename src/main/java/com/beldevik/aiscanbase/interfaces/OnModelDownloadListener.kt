package com.beldevik.aiscanbase.interfaces

/**
 * Start and end callbacks for the box and blur model downloads; none carries error or progress
 * details.
 */
interface OnModelDownloadListener {
    fun onBoxDownloadStart()

    fun onBoxDownloadEnd()

    fun onBlurDownloadStart()

    fun onBlurDownloadEnd()
}
