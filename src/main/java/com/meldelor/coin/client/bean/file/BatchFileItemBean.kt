/*
 * Carries one batch item: its local path or URL, coin type, cutout and ordering numbers,
 * modification time, name, size and optional EXIF tag strings.
 */
package com.meldelor.coin.client.bean.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so callers may fill any subset; imgName and
 * imgSize are fixed once constructed.
 */
@Parcelize
data class BatchFileItemBean(
    var filePath: String? = null,
    var fileUrl: String? = null,
    var coinType: String? = null,
    var cutout: Int? = null,
    var index: Int? = null,
    var albumIndex: Int? = null,
    var modificationDate: Long? = null,
    val imgName: String? = null,
    val imgSize: String? = null,
    var exifData: Map<String, String>? = null
) : Parcelable
