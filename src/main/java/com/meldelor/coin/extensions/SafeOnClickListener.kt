/*
 * Passes a click to onSafeClick only when at least defaultInterval ms have passed since the last
 * accepted click, and otherwise to onRapidClick. lastClickTime starts at 0, so the first click
 * passes.
 */
package com.meldelor.coin.extensions

import android.view.View
import kotlin.math.abs

/**
 * @desc   防抖动
 */
abstract class SafeOnClickListener(private val defaultInterval: Long): View.OnClickListener {
    private var lastClickTime: Long = 0
    abstract fun onSafeClick(v: View)

    open fun onRapidClick(v: View) {}

    override fun onClick(v: View) {
        if (abs(System.currentTimeMillis() - lastClickTime) >= defaultInterval) {
            onSafeClick(v)
            lastClickTime = System.currentTimeMillis()
        } else {
            onRapidClick(v)
        }
    }
}
