/*
 * Draws one rounded rectangle, filled with the background colour and carrying a blurred shadow
 * layer, inset from its view's edges by the shadow padding. Each host view calls drawShadow at the
 * start of its onDraw. loadAttributes runs from the host's attrs constructor. It replaces the
 * defaults with XML values, rebuilds the paint and gives the view the same padding, so content
 * sits inside the panel. The setters change the paint in place and invalidate the view.
 */
package com.meldelor.coin.lib.widgets.shadow

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.widgets.R

/**
 * Holds the shadow settings for one view. The paint and rect start from the default settings and
 * are created again in loadAttributes.
 */
class ShadowShareHelper(private val view: View) : IShadowShare {
    private var shadowSize =
        5.dpToPx().toFloat() // 阴影大小
    private var shadowColor = ContextCompat.getColor(view.context, com.meldelor.coin.lib.util.R.color.shadow_grey) // 阴影颜色
    /**
     * -0x1 is 0xFFFFFFFF, opaque white as an ARGB colour. It fills the rect, while shadowColor
     * tints the blur around it.
     */
    private var shadowBackgroundColor: Int = -0x1 // 阴影背景色
    private var shadowOffsetX = 0.dpToPx().toFloat() // 阴影的X轴偏移
    private var shadowOffsetY = 0.dpToPx().toFloat() // 阴影的Y轴偏移
    /**
     * These insets also become the view's padding once loadAttributes runs, which leaves room
     * around the rect for the blur.
     */
    private var paddingLeft =
        10.dpToPx() // 左边默认的padding
    private var paddingTop =
        7.dpToPx() // 顶部默认的padding
    private var paddingRight =
        10.dpToPx() // 右边默认的padding
    private var paddingBottom =
        7.dpToPx() // 底部默认的padding
    private var cornerRadius =
        0.dpToPx().toFloat() // 圆角大小

    /**
     * shadowSize is the blur radius, and the offsets shift the blur away from the rect.
     */
    private var shadowPaint: Paint? = Paint().apply {
        color = shadowBackgroundColor
        setShadowLayer(shadowSize, shadowOffsetX, shadowOffsetY, shadowColor)
    }
    private var shadowRect: RectF? = RectF()

    /**
     * The rect is rebuilt from the current view size on every draw, so a resize needs no extra
     * call. Example: a 200 x 100 view with insets 20, 14, 20, 14 gets the rect (20, 14, 180, 86).
     */
    fun drawShadow(canvas: Canvas) {
        shadowRect!!.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            view.width.toFloat() - paddingRight,
            view.height.toFloat() - paddingBottom
        )
        // 绘制阴影
        canvas.drawRoundRect(shadowRect!!, cornerRadius, cornerRadius, shadowPaint!!)
    }

    fun loadAttributes(attrs: AttributeSet) {
        val typedArray =
            view.context.obtainStyledAttributes(attrs, R.styleable.ShadowView)

        shadowBackgroundColor =
            typedArray.getColor(R.styleable.ShadowView_shadow_background, shadowBackgroundColor)
        shadowSize = typedArray.getDimension(R.styleable.ShadowView_shadow_size, shadowSize)
        shadowOffsetX = typedArray.getDimension(R.styleable.ShadowView_shadow_offsetX, shadowOffsetX)
        shadowOffsetY = typedArray.getDimension(R.styleable.ShadowView_shadow_offsetY, shadowOffsetY)
        shadowColor = typedArray.getColor(R.styleable.ShadowView_shadow_color, shadowColor)
        // shadow_padding sets all four sides, and each side attribute overrides it. With neither
        // attribute, a side becomes 0, not the field default.
        val padding = typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_padding, 0)
        paddingLeft = typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_paddingLeft, padding)
        paddingTop = typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_paddingTop, padding)
        paddingRight = typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_paddingRight, padding)
        paddingBottom = typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadow_paddingBottom, padding)
        cornerRadius = typedArray.getDimension(R.styleable.ShadowView_shadow_conner, cornerRadius)

        // 初始化Paint
        shadowPaint = Paint()
        // setShadowLayer copies the values it is given, so the paint has to be rebuilt after the
        // fields change.
        shadowPaint!!.color = shadowBackgroundColor
        shadowPaint!!.setShadowLayer(shadowSize, shadowOffsetX, shadowOffsetY, shadowColor)
        shadowRect = RectF()

        // ViewGroups skip onDraw by default, so without this the layout hosts would never paint
        // the shadow.
        view.setWillNotDraw(false)
        // 设置内边距
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // All reads must come before this call.
        typedArray.recycle()
    }

    /**
     * Only the fill changes; the shadow layer keeps its values.
     */
    fun setShadowBackground(color: Int) {
        this.shadowBackgroundColor = color
        shadowPaint!!.color = shadowBackgroundColor
        view.invalidate()
    }

    /**
     * 设置阴影的颜色
     */
    fun setShadowColor(color: Int) {
        // setShadowLayer takes all four values together, so the current size and offsets are
        // passed again.
        this.shadowColor = color
        shadowPaint!!.setShadowLayer(shadowSize, shadowOffsetX, shadowOffsetY, shadowColor)
        view.invalidate()
    }
}
