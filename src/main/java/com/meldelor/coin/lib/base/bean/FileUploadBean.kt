/*
 * Parcelable pair of a file and its URL, both optional.
 */
package com.meldelor.coin.lib.base.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadBean(
    val file: String? = null,
    val url: String? = null
): Parcelable
