/*
 * Throttles clicks: a click goes to onSafeClick only when intervalMillis have passed since the
 * last accepted click; otherwise it goes to onRapidClick.
 */
package com.beldevik.aiscanbase.extensions

import android.view.View
import kotlin.math.abs

abstract class SafeOnClickListener(private  val intervalMillis: Long) : View.OnClickListener {
    private var lastClickTime: Long = 0
    abstract fun onSafeClick(view: View)
    open fun onRapidClick(view: View){}

    override fun onClick(view: View) {
        if (abs(System.currentTimeMillis() - lastClickTime) >= intervalMillis) {
            onSafeClick(view)
            // The time is taken after the handler runs, so the interval counts from the end of
            // onSafeClick.
            lastClickTime = System.currentTimeMillis()
        } else {
            onRapidClick(view)
        }
    }
}
