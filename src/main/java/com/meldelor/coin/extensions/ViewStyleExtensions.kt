/*
 * Small view styling helpers: a compound drawable on one side of a TextView, corner rounding on a
 * view's background, and two forwards to captureScrollView and inflateClamped.
 */
package com.meldelor.coin.extensions

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/**
 * @desc   View 外观扩展
 */

fun NestedScrollView.captureBitmap(): Bitmap = captureScrollView()

fun Rect.expandRect(amount: Int, maxWidth: Int, maxHeight: Int): RectF = inflateClamped(amount, maxWidth, maxHeight)

/**
 * Puts the drawable at the start of the text at its intrinsic size; null removes it. The other
 * compound drawables are cleared.
 */
fun TextView.drawableStart(drawable: Drawable?) {
    // Relative placement puts start on the left in left-to-right layouts and on the right in
    // right-to-left ones.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Puts the drawable at the end of the text at its intrinsic size; null removes it. The other
 * compound drawables are cleared.
 */
fun TextView.setEndDrawable(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

/**
 * Rounds the corners (in px) of the view's background. A shape background is mutated in place; a
 * plain colour background becomes a shape of that colour; any other background is left as it is.
 */
fun View.setCornerRadius(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
    // GradientDrawable reads the eight values as x and y radius pairs, clockwise from top-left, so
    // bottomRight comes before bottomLeft here.
    val radii = floatArrayOf(
        topLeft.toFloat(), topLeft.toFloat(),
        topRight.toFloat(), topRight.toFloat(),
        bottomRight.toFloat(), bottomRight.toFloat(),
        bottomLeft.toFloat(), bottomLeft.toFloat()
    )
    when (val bg = background) {
        is GradientDrawable -> (bg.mutate() as GradientDrawable).cornerRadii = radii
        is ColorDrawable -> background = GradientDrawable().apply {
            setColor(bg.color)
            cornerRadii = radii
        }
        else -> Unit
    }
}
