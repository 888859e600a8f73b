/*
 * Page transformer that shrinks pages as they move off centre and slides each page's horizontal
 * pivot toward the centre page, so scaled neighbours stay close to it; pivotY stays at mid-height.
 */
package com.meldelor.coin.lib.widgets.banner

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScaleInTransformer() : ViewPager2.PageTransformer {

    /** 中轴位置系数 给0.5 */
    private val pivotFactor = 0.5f

    /** 最小缩放比例 */
    private var minScale = 0.85f

    /**
     * 处理两个比较特殊的范围
     *
     * position:
     *          -∞            0            +∞
     * <(-1, 0)  | (0, 1)  > |
     * (-∞,-1), (1,+∞)
     * position 参考横向摆放的垂直于x轴的轴，0的位置表示当前Item位于中间，1表示右移一个ItemWidth，-1表示左移一个ItemWidth
     * -1到1之间的比例就是相对偏移的比例。
     */
    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height
        // Both pivots start centred; each branch below replaces pivotX, while pivotY keeps this
        // value.
        view.pivotY = (height shr 1).toFloat()
        view.pivotX = (width shr 1).toFloat()
        if (position < -1) { // [-Infinity, -1)
            // 移到全左或全右时使用固定值
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = width.toFloat()
        } else if (position <= 1) { // [-1, 1]
            if (position < 0) { // [-1, 0)
                // Scale rises linearly from 0.85 at -1 to 1 at 0: at -0.5 it is 0.85 + 0.5 × 0.15
                // = 0.925, with pivotX at 0.75 × width.
                val scaleFactor: Float = minScale + (1f + position) * (1 - minScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = width * (pivotFactor + -position * pivotFactor)
            } else { // [0, 1]
                val scaleFactor: Float = minScale + (1f - position) * (1 - minScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Mirror of the left case: at 0.5 the scale is 0.925 and pivotX is 0.25 × width,
                // reaching 0 at position 1 to match the branch beyond.
                view.pivotX = width * ((1f - position) * pivotFactor)
            }
        } else { // (1, +Infinity]
            // 移到全左或全右时使用固定值
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
