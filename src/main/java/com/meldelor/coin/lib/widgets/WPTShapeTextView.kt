package com.meldelor.coin.lib.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meldelor.coin.lib.widgets.helper.WPTShapeHelper

/**
 * TextView whose background is built by WPTShapeHelper from the WPTShapeView attributes (solid,
 * stroke, corners, gradient, pressed and selected colors).
 */
open class WPTShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Nullable: the super constructor may change state before this field is assigned.
    private var shapeHelper: WPTShapeHelper? = null

    init {
        shapeHelper = WPTShapeHelper(this).also { it.loadAttributes(attrs, defStyleAttr) }
    }

    fun setSolidColor(color: Int) {
        shapeHelper?.let {
            it.solid(it.getStrokeColor(), color)
            it.applyState(isPressed, isSelected)
        }
    }

    fun setStrokeColor(color: Int) {
        shapeHelper?.let {
            it.setStrokeColor(color)
            it.applyState(isPressed, isSelected)
        }
    }

    fun setStrokeAndSolidColor(strokeColor: Int, solidColor: Int) {
        shapeHelper?.let {
            it.solid(strokeColor, solidColor)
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
