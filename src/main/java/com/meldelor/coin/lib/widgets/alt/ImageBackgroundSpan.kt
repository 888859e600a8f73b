/*
 * A replacement span that draws its text range over a drawable background with its own text size,
 * padding and margin. getSize reserves the width and draw paints the background and text at that
 * size. Both temporarily change the shared Paint's text size, and draw also changes its colour;
 * each restores them before returning. Text size and padding can be changed through chained
 * setters, which should be called before the span is laid out so measuring and drawing agree.
 */
package com.meldelor.coin.lib.widgets.alt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.meldelor.coin.extensions.dp

class ImageBackgroundSpan(
    private val context: Context,
    private val textColor: Int,
    private val drawableResId: Int
) : ReplacementSpan() {
    /**
     * Null when the resource cannot be loaded, in which case only the text is drawn.
     */
    private val backgroundDrawable: Drawable? = ContextCompat.getDrawable(context, drawableResId)
    /**
     * Applied through TypedValue.COMPLEX_UNIT_SP, so it is a scaled-pixel value despite its name.
     */
    private var textSizeDp = 11f
    private val horizontalMargin = 3.dp
    private var horizontalPadding = 10.dp
    private var verticalPadding = 2.dp

    /**
     * Returns this so it can be chained after construction.
     */
    fun setTextSize(sizeDp: Int): ImageBackgroundSpan {
        textSizeDp = sizeDp.toFloat()
        return  this
    }

    /**
     * Values are used directly as pixel offsets, the same units as the dp extension results used
     * for the defaults.
     */
    fun setPadding(horizontal: Int, vertical: Int): ImageBackgroundSpan {
        horizontalPadding = horizontal
        verticalPadding = vertical
        return this
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val oldColor = paint.color
        val oldTextSize = paint.textSize
        
        // 设置文本大小
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeDp, context.resources.displayMetrics)
        
        // 计算文字宽度
        val textWidth = paint.measureText(text, start, end)
        
        // 计算背景范围（考虑边距和内边距）
        val bgWidth = textWidth + horizontalPadding * 2
        // The margin is applied only on the left here, while getSize reserves it on both sides,
        // which leaves an equal gap after the background.
        val bgLeft = x + horizontalMargin
        val bgRight = bgLeft + bgWidth
        // The background is inset vertically from the line's top and bottom, so its height follows
        // the line height.
        val bgTop = top + verticalPadding
        val bgBottom = bottom - verticalPadding
        
        // 绘制背景
        backgroundDrawable?.bounds = Rect(bgLeft.toInt(), bgTop.toInt(), bgRight.toInt(), bgBottom.toInt())
        backgroundDrawable?.draw(canvas)
        
        // 计算文字位置（垂直居中）
        val textHeight = paint.descent() - paint.ascent()
        val backgroundHeight = bgBottom - bgTop
        // Centres the glyph box in the background, then subtracts the negative ascent to get a
        // baseline. Example: bgTop 10, height 40, ascent -20, descent 5 gives 10 + (40 - 25) / 2 +
        // 20 = 37.5.
        val textY = bgTop + (backgroundHeight - textHeight) / 2 - paint.ascent()
        
        // 绘制文字
        paint.color = textColor
        val textX = bgLeft + horizontalPadding
        canvas.drawText(text, start, end, textX, textY, paint)
        
        // 恢复原始画笔设置
        paint.color = oldColor
        // The paint is shared with the rest of the text, so leaving it changed would alter the
        // following characters.
        paint.textSize = oldTextSize
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val oldTextSize = paint.textSize
        // Measures at the same size draw uses, so the reserved width matches what is drawn.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeDp, context.resources.displayMetrics)
        val textWidth = paint.measureText(text, start, end).toInt()
        // Example: text width 40, margin 3, padding 10 gives 40 + 6 + 20 = 66.
        val result = textWidth + horizontalMargin * 2 + horizontalPadding * 2
        paint.textSize = oldTextSize
        return result
    }
}
