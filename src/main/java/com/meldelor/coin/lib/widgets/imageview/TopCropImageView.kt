/*
 * Scales its image to fill the view while keeping the aspect ratio, cropping only on the right or
 * at the bottom, and recomputes the matrix whenever the size or the drawable changes.
 */
package com.meldelor.coin.lib.widgets.imageview

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    // Scales the drawable to cover the view, anchored at the top-left corner.
    private fun scaleToTopCrop() {
        val drawable = drawable ?: return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()

        // Skips the work before layout, when sizes are 0, and for drawables with no intrinsic
        // size, which report -1.
        if (drawableWidth <= 0f || drawableHeight <= 0f || viewWidth <= 0f || viewHeight <= 0f) return

        // The larger ratio covers both sides: a 300x200 view and a 100x100 image give scale 3, so
        // the 300x300 result loses 100 px at the bottom.
        val scale = maxOf(viewWidth / drawableWidth, viewHeight / drawableHeight)
        val matrix = Matrix()

        matrix.setScale(scale, scale)
        matrix.postTranslate(0f, 0f)

        imageMatrix = matrix
        // imageMatrix only takes effect with the MATRIX scale type.
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scaleToTopCrop()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        scaleToTopCrop()
    }
}
