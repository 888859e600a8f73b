package com.meldelor.coin.lib.downloader

/**
 * Downloader 下载成功的数据结构，包含下载的文件的路径和文件的大小。
 *
 */
class Result internal constructor(val filePath: String, private val size: Long)
