/*
 * Draws a translucent dark mask over the whole view and cuts a clear rectangle, optionally with
 * rounded corners, over another view's bounds. setFocusView records the target's bounds and corner
 * radius, then invalidates. onDraw draws nothing until a target has been set.
 */
package com.meldelor.coin.client.widgets.note

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class NoteFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val maskPaint = Paint()
    private val clearPaint = Paint()
    /**
     * Stays null until setFocusView is called, and onDraw returns early while it is null.
     */
    private var focusRect: RectF? = null
    private var cornerRadius: Float = 0f

    init {
        maskPaint.color = Color.parseColor("#99000000")
        maskPaint.isAntiAlias = true

        clearPaint.color = Color.WHITE
        clearPaint.isAntiAlias = true
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // The software layer gives the CLEAR paint its own buffer to erase the mask drawn in this
        // view, instead of affecting what lies behind it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setFocusView(rectView: View, radius: Float = 0f) {
        // These bounds are relative to rectView's parent. The cut-out lines up only when this view
        // shares that coordinate space.
        val rect = Rect(rectView.left, rectView.top, rectView.right, rectView.bottom)
        focusRect = RectF(rect)
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = focusRect ?: return

        // The mask must be drawn before the clear shape, because clearing first would just be
        // painted over.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // A zero or negative radius falls back to square corners.
        if (cornerRadius > 0f) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
        } else {
            canvas.drawRect(rect, clearPaint)
        }
    }
}
