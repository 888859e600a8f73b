/*
 * Uses previousComparator first and breaks its ties by the rect's left edge, so boxes in one row
 * sort left to right.
 */
package com.meldelor.coin.client.util.tflite.camera

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean

class SortMultiRectThenBy : Comparator<DetectBoxInfoBean> {

    // 前一个比较器
    lateinit var previousComparator: Comparator<DetectBoxInfoBean>

    /**
     * previousComparator must be set before sorting; reading the unset lateinit field throws.
     */
    override fun compare(o1: DetectBoxInfoBean, o2: DetectBoxInfoBean): Int {
        val comparation = previousComparator.compare(o1, o2)
        return if (comparation != 0) {
            comparation
        } else {
            compareValues(o1.rect.left, o2.rect.left)
        }
    }

}
