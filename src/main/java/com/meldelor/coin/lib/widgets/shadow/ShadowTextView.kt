/*
 * AppCompatTextView that draws a rounded shadow panel behind its text through a ShadowShareHelper
 * bound to itself. The attrs constructor loads the XML shadow settings, and the shadow padding
 * replaces any padding set in XML. The one-argument constructor keeps the helper defaults and the
 * view's own padding.
 */
package com.meldelor.coin.lib.widgets.shadow

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ShadowTextView : AppCompatTextView, IShadowShare {

    private val shadowHelper = ShadowShareHelper(this)

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        attrs?.let {
            shadowHelper.loadAttributes(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        shadowHelper.drawShadow(canvas)
        super.onDraw(canvas)
    }

    fun getHelper(): ShadowShareHelper {
        return shadowHelper
    }

    fun setShadowBackground(color: Int) {
        shadowHelper.setShadowBackground(color)
    }

    fun setShadowColor(color: Int) {
        shadowHelper.setShadowColor(color)
    }
}
