/*
 * Orders detection boxes by the top edge of their rect, so higher boxes come first.
 */
package com.meldelor.coin.client.util.tflite.camera

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean

class SortMultiRectCompareBy : Comparator<DetectBoxInfoBean> {

    override fun compare(o1: DetectBoxInfoBean, o2: DetectBoxInfoBean): Int {
        return compareValues(o1.rect.top, o2.rect.top)

    }
}
