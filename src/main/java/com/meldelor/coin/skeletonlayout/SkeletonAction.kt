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

    /**
     * 显示骨架屏（同 show）
     */
    fun showSkeleton() = show()

    /**
     * 显示原内容（同 hide）
     */
    fun showOriginal() = hide()

    /**
     * 隐藏骨架屏（同 hide）
     */
    fun hideSkeleton() = hide()
}
