/*
 * A FrameLayout that asks its ancestors not to intercept the gesture each time its own intercept
 * check runs, otherwise keeping FrameLayout's default decision.
 */
package com.meldelor.coin.lib.widgets.viewdialog

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ViewDialogRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 禁止父布局拦截触摸事件
        requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
