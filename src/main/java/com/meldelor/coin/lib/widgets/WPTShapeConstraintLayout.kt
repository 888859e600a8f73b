package com.meldelor.coin.lib.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.lib.widgets.helper.WPTShapeHelper

/**
 * ConstraintLayout whose background is built by WPTShapeHelper from the WPTShapeView attributes.
 */
open class WPTShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Nullable: the super constructor may change state before this field is assigned.
    private var shapeHelper: WPTShapeHelper? = null

    init {
        shapeHelper = WPTShapeHelper(this).also { it.loadAttributes(attrs, defStyleAttr) }
    }

    fun setShapeColors(backgroundColor: Int, strokeColor: Int) {
        shapeHelper?.let {
            it.solid(strokeColor, backgroundColor)
            it.applyState(isPressed, isSelected)
        }
    }

    fun setStroke(width: Int, color: Int) {
        shapeHelper?.let {
            it.setStrokeWidth(width)
            it.setStrokeColor(color)
            it.applyState(isPressed, isSelected)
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
