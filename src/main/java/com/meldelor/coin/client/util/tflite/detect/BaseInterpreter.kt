package com.meldelor.coin.client.util.tflite.detect

import android.graphics.Bitmap
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Base of the detectors: the model-specific detect(bitmap) gives raw boxes in bitmap pixels, and
 * detect(bitmap, scoreThreshold, strategy, extend) turns them into the filtered, non-overlapping
 * regions normalized to the bitmap size, ordered by the chosen strategy.
 */
abstract class BaseInterpreter(
    fileInputStream: InputStream,
    protected val modelName: String,
    protected val options: DetectOptions,
    initStatusCallback: InitStatusCallback,
) {

    /**
     * Told about the model set-up of a detector.
     */
    interface InitStatusCallback

    abstract fun detect(bitmap: Bitmap): Array<BoundingBox>?

    /**
     * Boxes scoring below scoreThreshold are dropped, overlapping ones are reduced by
     * non-maximum suppression (at most options.count kept), each is grown by extend (a fraction
     * of its size on every side) and clamped to the bitmap. Regions are [top, left, bottom, right]
     * in 0..1, best first: nearest to the centre (center), largest (area) or both (smart).
     */
    fun detect(bitmap: Bitmap, scoreThreshold: Float, strategy: Strategy, extend: Float): DetectOutput {
        val boxes = detect(bitmap)?.filter { it.score >= scoreThreshold }?.toTypedArray() ?: emptyArray()
        val kept = nonMaxSuppression(boxes, IOU_THRESHOLD, options.count)
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val regions = kept.map { index ->
            val box = boxes[index]
            val rect = box.rect
            val dx = rect.width() * extend
            val dy = rect.height() * extend
            val left = max(0f, rect.left - dx) / width
            val top = max(0f, rect.top - dy) / height
            val right = min(width, rect.right + dx) / width
            val bottom = min(height, rect.bottom + dy) / height
            DetectInfo(
                arrayOf(top, left, bottom, right),
                box.score,
                strategyScore(strategy, top, left, bottom, right)
            )
        }.sortedByDescending { it.strategyScore }
        return DetectOutput(regions.toTypedArray(), strategy, extend, scoreThreshold)
    }

    private fun strategyScore(strategy: Strategy, top: Float, left: Float, bottom: Float, right: Float): Float {
        // 1 at the centre of the image, 0 at a corner.
        val centerScore = 1f - (abs((left + right) / 2f - 0.5f) + abs((top + bottom) / 2f - 0.5f))
        val areaScore = max(0f, right - left) * max(0f, bottom - top)
        return when (strategy) {
            Strategy.center -> centerScore
            Strategy.area -> areaScore
            Strategy.smart -> centerScore * areaScore
        }
    }

    companion object {
        private const val IOU_THRESHOLD = 0.45f
    }
}
