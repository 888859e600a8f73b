package com.meldelor.coin.skeletonlayout

/**
 * 骨架屏行为
 */
interface SkeletonAction {

    /**
     * 显示骨架屏
     */
    fun show()

    /**
     * 隐藏骨架屏
     */
    fun hide()
}
