package com.meldelor.coin.lib.widgets.qmui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span with its own pressed look: text and background colors switch while the span is
 * pressed. QMUILinkTouchMovementMethod drives the pressed state and the click.
 */
abstract class QMUITouchableSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val normalBackgroundColor: Int,
    private val pressedBackgroundColor: Int
) : ClickableSpan() {

    var isPressed: Boolean = false

    abstract fun onSpanClick(view: View)

    override fun onClick(widget: View) {
        if (widget.isAttachedToWindow) {
            onSpanClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (isPressed) pressedTextColor else normalTextColor
        ds.bgColor = if (isPressed) pressedBackgroundColor else normalBackgroundColor
        ds.isUnderlineText = false
    }
}
