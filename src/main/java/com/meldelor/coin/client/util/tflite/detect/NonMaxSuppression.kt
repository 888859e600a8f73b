/*
 * Removes overlapping detections greedily. Boxes are visited from highest score down, and each box
 * is kept only if its intersection-over-union with every box already kept is at most the
 * threshold. The result holds indices into boundingBoxes, not boxes, and at most maxCount of them.
 */
package com.meldelor.coin.client.util.tflite.detect

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * Returns 0 when either box has zero or negative area. Example: two 2x2 boxes offset by 1
 * horizontally overlap by 2, the union is 4+4-2=6, and the IoU is about 0.33.
 */
private fun computeIou(first: RectF, second: RectF): Float {
    val firstArea = first.width() * first.height()
    if (firstArea > 0.0f) {
        val secondArea = second.width() * second.height()
        if (secondArea > 0.0f) {
            val left = max(first.left, second.left)
            // Each side of the overlap is clamped at 0, so disjoint boxes give an area of 0 rather
            // than a negative one.
            val area = max(min(first.bottom, second.bottom) - max(first.top, second.top), 0.0f) * max(
                min(
                    first.right,
                    second.right
                ) - left, 0.0f
            )
            return area / (firstArea + secondArea - area)
        }
    }
    return 0.0f
}

fun nonMaxSuppression(
    boundingBoxes: Array<BoundingBox>,
    iouThreshold: Float,
    maxCount: Int,
): Array<Int> {
    return nonMaxSuppressionIndices(
        boundingBoxes,
        boundingBoxes.indices.toMutableList().toTypedArray(),
        iouThreshold,
        maxCount,
    )
}

/**
 * Sorts the caller's indices array in place by descending score, so the caller sees it reordered
 * afterwards.
 */
fun nonMaxSuppressionIndices(
    boundingBoxes: Array<BoundingBox>,
    indices: Array<Int>,
    iouThreshold: Float,
    maxCount: Int,
): Array<Int> {
    // Highest score first
    indices.sortWith { a, b -> -compareValues(boundingBoxes[a].score, boundingBoxes[b].score) }
    val selectedBoxes = ArrayList<Int>()

    for (arrayIndex in indices) {
        // A maxCount of 0 or less returns an empty array.
        if (selectedBoxes.size >= maxCount) break

        val boundingBox = boundingBoxes[arrayIndex]
        var shouldSelect = true

        // Do not select the bounding box if it has a high IoU
        // with previous selected boxes
        for (selectedIndex in selectedBoxes) {
            // Only an IoU strictly above the threshold suppresses a box. An index repeated in
            // indices has IoU 1 with itself (for positive area), so the repeat is dropped unless
            // the threshold is 1 or more.
            if (computeIou(boundingBox.rect, boundingBoxes[selectedIndex].rect) > iouThreshold) {
                shouldSelect = false
                break
            }
        }

        if (shouldSelect) {
            selectedBoxes.add(arrayIndex)
        }
    }

    return selectedBoxes.toTypedArray()
}
