/*
 * Paints its whole canvas with one fixed color parsed from a hex string, so its size and position
 * come entirely from layout.
 */
package com.meldelor.coin.lib.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class FancyLine : View {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The lazy delegate makes the parse run at most once per view instead of on every draw.
     */
    private val colorValue by lazy {
        defaultColor()
    }

    private val color: Int get() = colorValue

    companion object {
        private fun defaultColor(): Int {
            return Color.parseColor("#FFE1E5EC")
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(color)
    }
}
