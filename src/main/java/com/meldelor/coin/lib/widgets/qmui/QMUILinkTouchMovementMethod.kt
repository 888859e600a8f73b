package com.meldelor.coin.lib.widgets.qmui

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Movement method for QMUITouchableSpan: presses the span under the finger, clicks it when the
 * finger is lifted on the same span, and tells a QMUISpanTouchFixTextView whether a span took the
 * touch so the view's own click is skipped.
 */
class QMUILinkTouchMovementMethod private constructor() : LinkMovementMethod() {

    private var pressedSpan: QMUITouchableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findSpan(widget, buffer, event)
                pressedSpan?.let {
                    it.isPressed = true
                    Selection.setSelection(buffer, buffer.getSpanStart(it), buffer.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = findSpan(widget, buffer, event)
                if (pressedSpan != null && span !== pressedSpan) {
                    pressedSpan?.isPressed = false
                    pressedSpan = null
                    Selection.removeSelection(buffer)
                }
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                if (span != null) {
                    span.isPressed = false
                    if (findSpan(widget, buffer, event) === span) {
                        span.onClick(widget)
                    }
                }
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
            else -> {
                pressedSpan?.isPressed = false
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
        }
        val hit = pressedSpan != null || event.action == MotionEvent.ACTION_UP && findSpan(widget, buffer, event) != null
        (widget as? QMUISpanTouchFixTextView)?.setTouchSpanHit(hit)
        widget.invalidate()
        return hit
    }

    private fun findSpan(widget: TextView, buffer: Spannable, event: MotionEvent): QMUITouchableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // A touch beyond the end of the line's text hits no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, QMUITouchableSpan::class.java).firstOrNull()
    }

    companion object {
        private val sInstance by lazy { QMUILinkTouchMovementMethod() }

        @JvmStatic
        fun getInstance(): QMUILinkTouchMovementMethod = sInstance
    }
}
