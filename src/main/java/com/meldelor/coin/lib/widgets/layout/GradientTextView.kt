package com.meldelor.coin.lib.widgets.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meldelor.coin.lib.widgets.R

/**
 * TextView whose text is painted with a left-to-right gradient (start, optional center, end
 * color). Without gradient colors it draws like a plain TextView.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor = 0
    private var centerColor = 0
    private var endColor = 0
    private var shaderWidth = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0)
        startColor = typedArray.getColor(R.styleable.GradientTextView_gradient_startColor, 0)
        centerColor = typedArray.getColor(R.styleable.GradientTextView_gradient_centerColor, 0)
        endColor = typedArray.getColor(R.styleable.GradientTextView_gradient_endColor, 0)
        typedArray.recycle()
    }

    /**
     * A center color of 0 gives a two-color gradient.
     */
    fun setGradientColors(startColor: Int, centerColor: Int, endColor: Int) {
        this.startColor = startColor
        this.centerColor = centerColor
        this.endColor = endColor
        shaderWidth = -1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width - compoundPaddingLeft - compoundPaddingRight
        if (startColor == 0 && endColor == 0) {
            paint.shader = null
        } else if (width > 0 && (shaderWidth != width || paint.shader == null)) {
            val colors = if (centerColor != 0) intArrayOf(startColor, centerColor, endColor) else intArrayOf(startColor, endColor)
            paint.shader = LinearGradient(
                compoundPaddingLeft.toFloat(), 0f, (compoundPaddingLeft + width).toFloat(), 0f,
                colors, null, Shader.TileMode.CLAMP
            )
            shaderWidth = width
        }
        super.onDraw(canvas)
    }
}
