/*
 * Infers keyboard visibility on each global layout pass from the gap between the watched view's
 * bottom and the screen bottom. It calls the listener only when the inferred state changes.
 */
package com.meldelor.coin.lib.util

import android.view.View
import android.view.ViewTreeObserver

class KeyboardStatusListener : ViewTreeObserver.OnGlobalLayoutListener {
    var view: View? = null
    private var threshold = 0
    private var keyboardShown = false
    var visibilityListener: KeyboardVisibilityListener? = null

    interface KeyboardVisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    override fun onGlobalLayout() {
        if (view == null) {
            return
        }
        val rect = IntArray(2)
        view!!.getLocationOnScreen(rect)
        // Space between the bottom of the view and the bottom of the screen
        val diff = ScreenUtil.getScreenHeight(view!!.context) - rect[1] - view!!.measuredHeight
        // The threshold is 0, so any positive gap counts as shown. For example, screen height
        // 2400, view top 100 and height 1500 give a gap of 800, which reports visible once.
        if (diff > threshold) {
            if (!keyboardShown) {
                keyboardShown = true
                if (visibilityListener != null) {
                    visibilityListener!!.onVisibilityChanged(true)
                }
            }
        } else if (keyboardShown) {
            keyboardShown = false
            if (visibilityListener != null) {
                visibilityListener!!.onVisibilityChanged(false)
            }
        }
    }
}
