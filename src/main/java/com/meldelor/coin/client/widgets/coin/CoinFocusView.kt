package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the screen except for a round hole over the coin circle of the scan screens.
 */
class CoinFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleRect: RectF? = null

    /** Colour of the dimmed area. */
    var bgColor: Int = Color.parseColor("#99000000")
        set(value) {
            field = value
            maskPaint.color = value
            invalidate()
        }

    init {
        maskPaint.color = bgColor
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Software layering lets the CLEAR xfermode punch through the mask instead of painting
        // black.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Puts the hole over [circleView]. Its position is taken on screen, so the two views need not
     * share a parent; call it once [circleView] is laid out.
     */
    fun setCircleView(circleView: View) {
        val target = IntArray(2)
        val self = IntArray(2)
        circleView.getLocationOnScreen(target)
        getLocationOnScreen(self)
        val left = (target[0] - self[0]).toFloat()
        val top = (target[1] - self[1]).toFloat()
        circleRect = RectF(left, top, left + circleView.width, top + circleView.height)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until a circle view is set.
        val rect = circleRect ?: return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawOval(rect, clearPaint)
    }
}
