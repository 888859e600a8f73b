package com.meldelor.coin.lib.widgets.qmui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView for QMUITouchableSpan text: a tap that lands on a span runs only the span's click, not
 * the view's own click listener.
 */
open class QMUISpanTouchFixTextView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    private var touchSpanHit = false

    fun setTouchSpanHit(hit: Boolean) {
        touchSpanHit = hit
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchSpanHit = false
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // The span has handled this tap already.
        if (touchSpanHit) {
            return true
        }
        return super.performClick()
    }
}
