package com.meldelor.coin.lib.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldelor.coin.lib.widgets.helper.WPTShapeHelper

/**
 * LinearLayout whose background is built by WPTShapeHelper from the WPTShapeView attributes.
 */
open class WPTShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Nullable: the super constructor may change state before this field is assigned.
    private var shapeHelper: WPTShapeHelper? = null

    init {
        shapeHelper = WPTShapeHelper(this).also { it.loadAttributes(attrs, defStyleAttr) }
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
