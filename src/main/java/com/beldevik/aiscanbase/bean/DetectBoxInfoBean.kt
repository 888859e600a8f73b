/*
 * Parcelable detection box with a rectangle, category and score; the last two fields stay mutable.
 */
package com.beldevik.aiscanbase.bean

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetectBoxInfoBean(
    val rect: Rect,
    val category: Int,
    val zxd: Float,
    var transformationRect: Rect = Rect(-1, -1, -1, -1),
    var cropFilePath: String? = null
) : Parcelable
