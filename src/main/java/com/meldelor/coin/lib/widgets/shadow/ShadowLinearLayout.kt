/*
 * LinearLayout that paints a rounded shadow panel behind its children through a ShadowShareHelper
 * bound to itself. Only the attrs constructor calls loadAttributes, which switches on onDraw and
 * applies the shadow padding. The colour setters forward to the helper.
 */
package com.meldelor.coin.lib.widgets.shadow

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

class ShadowLinearLayout : LinearLayout, IShadowShare {
    private val shadowHelper = ShadowShareHelper(this)

    constructor(context: Context?) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        attrs?.let {
            shadowHelper.loadAttributes(it)
        }
    }

    /**
     * The shadow goes first so the children paint over it.
     */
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
