/*
 * A Drawable that paints one text string, normally a single icon-font glyph, as a filled path. On
 * each draw it sizes the text to the smaller side of its bounds, converts the text to a path,
 * measures that path and shifts it to the bounds' center. Intrinsic width and height both equal
 * size. Tinting works through a PorterDuffColorFilter placed on the paint, which is rebuilt
 * whenever the tint list or the tint mode changes.
 */
package com.meldelor.coin.lib.uikit.util

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import kotlin.math.min

class FancyIconDrawable internal constructor(
    typeface: Typeface,
    private val icon: String,
    private val size: Int,
) : Drawable() {

    /**
     * Null means no tint. updateColorFilter then returns early and leaves any existing filter in
     * place.
     */
    private var tintList: ColorStateList? = null
    private var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    private val paint = Paint()
    private val path = Path()
    private val bounds = RectF()

    init {
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.isUnderlineText = false
        paint.color = Color.BLACK
        paint.typeface = typeface
        paint.isAntiAlias = true
    }

    private fun offsetToCenter(rect: Rect?) {
        rect?.also {
            // Example: bounds 0..100 and path bounds left 10, width 60 give dx = 50 - 30 - 10 =
            // 10, so the path spans 20..80.
            val dx = it.centerX() - this.bounds.width() / 2 - this.bounds.left
            val dy = it.centerY() - this.bounds.height() / 2 - this.bounds.top
            this.path.offset(dx.toFloat(), dy.toFloat())
        }
    }

    private fun updatePath(rect: Rect?) {
        rect?.also {
            // The smaller side is used so the glyph fits. A 120x80 rect gives text size 80, with
            // the baseline at y = 80.
            val textSize = min(it.height(), it.width()).toFloat()
            this.paint.textSize = textSize
            // With center alignment at x = 0, the path sits around x = 0, which is why
            // offsetToCenter must follow.
            this.paint.getTextPath(this.icon, 0, this.icon.length, 0f, textSize, this.path)
            this.path.computeBounds(this.bounds, true)
        }
    }

    private fun updateColorFilter() {
        // The color is taken for the drawable's current state, and is transparent when no state
        // entry matches.
        val tintTmp = tintList ?: return
        /**
         * PorterDuff.Mode is just the smart selection of src and dst.
         * SRC means the origin bitmap.
         * Src and Dst are both mixed color if let it enabled with alpha.
         */
        val porterDuffColorFilter =
            PorterDuffColorFilter(tintTmp.getColorForState(state, Color.TRANSPARENT), tintMode)
        // This assignment calls setColorFilter below, which puts the filter on the paint used in
        // draw.
        colorFilter = porterDuffColorFilter
        invalidateSelf()
    }

    fun setTintColor(fillColor: Int) {
        tintMode = PorterDuff.Mode.SRC_IN
        tintList = ColorStateList.valueOf(fillColor)
        updateColorFilter()
    }

    override fun draw(canvas: Canvas) {
        if (TextUtils.isEmpty(icon)) {
            return
        }
        val drawTmp = getBounds()
        updatePath(drawTmp)
        offsetToCenter(drawTmp)
        // Just close it.
        path.runCatching {
            close()
        }
        canvas.drawPath(path, paint)
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    override fun getOpacity(): Int {
        val alpham = alpha
        return if (alpham != 255) {
            PixelFormat.TRANSPARENT
        } else {
            PixelFormat.OPAQUE
        }
    }

    override fun setAlpha(alpha: Int) {
        // Alpha is applied to the paint, so it fades the filled glyph.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun setTintList(tint: ColorStateList?) {
        tintList = tint
        updateColorFilter()
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        // Null falls back to SRC_IN, which keeps the glyph's shape and fills it with the tint
        // color.
        this.tintMode = tintMode ?: PorterDuff.Mode.SRC_IN
        updateColorFilter()
    }
}
