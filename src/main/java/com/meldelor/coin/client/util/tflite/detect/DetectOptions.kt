/*
 * Holds model input dimensions, a count, normalization mean/std and model type.
 */
package com.meldelor.coin.client.util.tflite.detect

data class DetectOptions(
    val width: Int,
    val height: Int,
    val count: Int,
    val imageMean: Float,
    val imageStd: Float,
    val modelType: ModelType
)
