/*
 * Holds the look shared by skeletons: mask colour and corner radius, and whether and how a shimmer
 * sweeps. Each property is an observable delegate, so any assignment, even of the value it already
 * has, runs every registered observer in the order added. SkeletonLayout registers one that
 * invalidates itself. The default corner radius is converted from dp to px with the system display
 * density.
 */
package com.meldelor.coin.skeletonlayout

import android.content.res.Resources
import kotlin.properties.Delegates

/**
 * 骨架屏配置。Every change to a value notifies the observers, so skeletons that share this config
 * redraw with the new look.
 */
class SkeletonConfig(
    maskColor: Int = DEFAULT_MASK_COLOR,
    maskCornerRadius: Float = DEFAULT_MASK_CORNER_RADIUS_DP * Resources.getSystem().displayMetrics.density,
    showShimmer: Boolean = true,
    shimmerColor: Int = DEFAULT_SHIMMER_COLOR,
    shimmerDurationInMillis: Long = DEFAULT_SHIMMER_DURATION_MILLIS
) : SkeletonStyle {

    private val observers = mutableListOf<() -> Unit>()

    /** 遮罩颜色 */
    var maskColor: Int by Delegates.observable(maskColor) { _, _, _ -> notifyObservers() }

    /** 遮罩圆角，单位 px */
    var maskCornerRadius: Float by Delegates.observable(maskCornerRadius) { _, _, _ -> notifyObservers() }

    /** 是否显示从左向右扫过的微光 */
    var showShimmer: Boolean by Delegates.observable(showShimmer) { _, _, _ -> notifyObservers() }

    /** 微光颜色 */
    var shimmerColor: Int by Delegates.observable(shimmerColor) { _, _, _ -> notifyObservers() }

    /** 微光扫过一次的时长 */
    var shimmerDurationInMillis: Long by Delegates.observable(shimmerDurationInMillis) { _, _, _ -> notifyObservers() }

    fun addObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    private fun notifyObservers() {
        observers.forEach { it() }
    }

    companion object {
        /**
         * The ARGB literals are Long in Kotlin; toInt() keeps their bits as a colour Int.
         */
        private const val DEFAULT_MASK_COLOR = 0xFFE8E8E8.toInt()
        private const val DEFAULT_SHIMMER_COLOR = 0xFFF7F7F7.toInt()
        private const val DEFAULT_MASK_CORNER_RADIUS_DP = 4f
        private const val DEFAULT_SHIMMER_DURATION_MILLIS = 2000L
    }
}
