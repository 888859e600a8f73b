/*
 * Holds one detection: a class index, its confidence score and its rectangle.
 */
package com.meldelor.coin.client.util.tflite.detect

import android.graphics.RectF

data class BoundingBox(
    val classIndex: Int,
    val score: Float,
    val rect: RectF
)
