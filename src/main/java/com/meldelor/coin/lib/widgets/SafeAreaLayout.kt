/*
 * Pads a FrameLayout's top by the system status-bar height and paints two solid color bands behind
 * its children, one over that strip and one below it. The height is read once in the constructor;
 * the draw, color and visibility methods act on the bands only when it is above zero, otherwise
 * the content color becomes the plain view background.
 */
package com.meldelor.coin.lib.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

class SafeAreaLayout : FrameLayout {

    private val statusBarDrawable = ColorDrawable(Color.TRANSPARENT)
    private val contentDrawable = ColorDrawable(Color.TRANSPARENT)

    private var statusBarHeight = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Everything below applies only when the layout fits system windows; otherwise the layout adds
        // no padding and draws nothing of its own.
        if(ViewCompat.getFitsSystemWindows(this)) {
            statusBarHeight = getStatusBarHeight(context)
            // A FrameLayout skips onDraw by default; without this the bands would never paint.
            setWillNotDraw(false)
            // Lets the drawables invalidate this view when their state changes.
            statusBarDrawable.callback = this
            contentDrawable.callback = this

            if(statusBarHeight > 0) {
                setPadding(0, statusBarHeight, 0, 0)
            }
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            // Looks the dimension up by name in the platform package; an id of 0 or any exception
            // leaves the height at 0.
            val resourceId = context.applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.applicationContext.resources.getDimensionPixelSize(resourceId)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(statusBarHeight > 0) {
            // Bands paint before the children draw, so the content color shows only where children
            // are transparent.
            statusBarDrawable.setBounds(0, 0, width, statusBarHeight)
            statusBarDrawable.draw(canvas)

            contentDrawable.setBounds(0, statusBarHeight, width, bottom)
            contentDrawable.draw(canvas)
        }
    }

    fun setContentBackgroundColor(@ColorInt color: Int) {
        if(statusBarHeight > 0) {
            contentDrawable.color = color
            invalidate()
        } else super.setBackgroundColor(color)
    }

    fun setStatusBarBackgroundColor(@ColorInt color: Int) {
        if(statusBarHeight > 0) {
            statusBarDrawable.color = color
            invalidate()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if(statusBarHeight > 0) {
            val newVisible = visibility == View.VISIBLE
            // Visibility is pushed only on change; the false argument asks the drawable not to
            // restart any animation.
            if(statusBarDrawable.isVisible != newVisible) {
                statusBarDrawable.setVisible(newVisible, false)
            }
            if(contentDrawable.isVisible != newVisible) {
                contentDrawable.setVisible(newVisible, false)
            }
        }
    }
}
