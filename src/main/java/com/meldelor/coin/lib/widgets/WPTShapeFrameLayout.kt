package com.meldelor.coin.lib.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meldelor.coin.lib.widgets.helper.WPTShapeHelper

/**
 * FrameLayout whose background is built by WPTShapeHelper from the WPTShapeView attributes.
 */
open class WPTShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Nullable: the super constructor may change state before this field is assigned.
    private var shapeHelper: WPTShapeHelper? = null

    init {
        shapeHelper = WPTShapeHelper(this).also { it.loadAttributes(attrs, defStyleAttr) }
    }

    fun setStrokeColor(color: Int) {
        shapeHelper?.let {
            it.setStrokeColor(color)
            it.applyState(isPressed, isSelected)
        }
    }

    /**
     * Corner radii in pixels.
     */
    fun setCornerRadius(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        shapeHelper?.let {
            it.setCornerRadius(topLeft.toFloat(), topRight.toFloat(), bottomLeft.toFloat(), bottomRight.toFloat())
            it.applyState(isPressed, isSelected)
            invalidate()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        shapeHelper?.applyState(isPressed, selected)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        shapeHelper?.applyState(pressed, isSelected)
    }
}
