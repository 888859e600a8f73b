/*
 * Geometry for detection boxes: overlapRatio scores two boxes from their intersection and union
 * areas.
 */
package com.beldevik.aiscanbase.utils

import android.graphics.Rect

/**
 * 检测框几何工具
 */
object ViewUtils {

    /**
     * Intersection over union of two boxes, from 0 (apart, or either box null or empty) to 1 (the
     * same box). For example [0,0,2,2] and [1,1,3,3] give 1 / 7.
     */
    @JvmStatic
    fun overlapRatio(rect1: Rect?, rect2: Rect?): Float {
        if (rect1 == null || rect2 == null || rect1.isEmpty || rect2.isEmpty) {
            return 0f
        }
        val intersection = Rect()
        // setIntersect needs an overlap of positive area, so boxes that only touch at an edge
        // return 0.
        if (!intersection.setIntersect(rect1, rect2)) {
            return 0f
        }
        // Areas are Long because a 50000 by 50000 box, 2.5 billion pixels, would overflow Int.
        val interArea = intersection.width().toLong() * intersection.height()
        val unionArea = rect1.width().toLong() * rect1.height() +
                rect2.width().toLong() * rect2.height() - interArea
        if (unionArea <= 0) {
            return 0f
        }
        return interArea.toFloat() / unionArea
    }
}
