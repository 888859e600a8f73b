/*
 * Draws a rounded card with a drop shadow behind a LinearLayout's children. The XML constructor
 * lets CardShadowView attributes override the dp defaults, and initDrawing builds one Paint that
 * carries both the fill colour and the shadow layer. The same four insets set the view padding and
 * the card's edges in onDraw, so the children sit inside the card and the margin around the card
 * leaves room for the shadow. The setters change that shared Paint and redraw.
 */
package com.meldelor.coin.lib.widgets.cardview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.widgets.R

class MyCardView : LinearLayout {
    private var paint: Paint? = null
    private var cardRect: RectF? = null

    private var cardBackgroundColor: Int = Color.WHITE
    private var shadowSize = 5.dpToPx().toFloat()
    private var shadowColor = 0x18000000
    private var paddingLeft = 10.dpToPx()
    private var paddingTop = 7.dpToPx()
    private var paddingRight = 10.dpToPx()
    private var paddingBottom = 7.dpToPx()
    private var shadowOffsetX = 0.dpToPx().toFloat()
    private var shadowOffsetY = 0.dpToPx().toFloat()
    private var cornerSize = 7.dpToPx().toFloat()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.CardShadowView
        )

        cardBackgroundColor =
            typedArray.getColor(R.styleable.CardShadowView_card_background, cardBackgroundColor)
        shadowSize =
            typedArray.getDimension(R.styleable.CardShadowView_card_shadow_size, shadowSize)
        shadowOffsetX =
            typedArray.getDimension(R.styleable.CardShadowView_card_shadow_offsetX, shadowOffsetX)
        shadowOffsetY =
            typedArray.getDimension(R.styleable.CardShadowView_card_shadow_offsetY, shadowOffsetY)
        shadowColor =
            typedArray.getColor(R.styleable.CardShadowView_card_shadow_color, shadowColor)
        // getDimensionPixelOffset truncates to whole pixels because padding must be an int, while
        // the shadow and corner sizes keep their fractional value.
        paddingLeft = typedArray.getDimensionPixelOffset(
            R.styleable.CardShadowView_card_paddingLeft,
            paddingLeft
        )
        paddingTop = typedArray.getDimensionPixelOffset(
            R.styleable.CardShadowView_card_paddingTop,
            paddingTop
        )
        paddingRight = typedArray.getDimensionPixelOffset(
            R.styleable.CardShadowView_card_paddingRight,
            paddingRight
        )
        paddingBottom = typedArray.getDimensionPixelOffset(
            R.styleable.CardShadowView_card_paddingBottom,
            paddingBottom
        )
        cornerSize = typedArray.getDimension(R.styleable.CardShadowView_card_conner, cornerSize)

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        initDrawing()
    }


    constructor(context: Context?) : super(context) {
        initDrawing()
    }

    private fun initDrawing() {
        paint = Paint()
        paint!!.color = cardBackgroundColor
        paint!!.setShadowLayer(shadowSize, shadowOffsetX, shadowOffsetY, shadowColor)

        cardRect = RectF()
        // A LinearLayout skips onDraw by default; without this the card and its shadow would never
        // be painted.
        setWillNotDraw(false)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

    }

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on every draw from the current width and height, so the card follows size
        // changes; a 300 px wide view with 10 px side insets gets a card from x 10 to x 290.
        cardRect!!.set(paddingLeft.toFloat(), paddingTop.toFloat(), width - paddingRight.toFloat(), height - paddingBottom.toFloat())
        canvas.drawRoundRect(cardRect!!, cornerSize, cornerSize, paint!!)
        // The card is painted first so the children are drawn on top of it.
        super.onDraw(canvas)
    }

    @ColorInt
    @SuppressLint("SupportAnnotationUsage")
    fun setCardBackground(color: Int) {
        cardBackgroundColor = color
        paint!!.color = cardBackgroundColor
        invalidate()
    }

    @ColorInt
    @SuppressLint("SupportAnnotationUsage")
    fun setShadowColor(color: Int) {
        shadowColor = color
        // Passes the stored size and offsets again, because setShadowLayer takes every parameter
        // in one call.
        paint!!.setShadowLayer(shadowSize, shadowOffsetX, shadowOffsetY, color)
        invalidate()
    }

}
