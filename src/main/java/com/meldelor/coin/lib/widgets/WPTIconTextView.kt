/*
 * Resizes the text view's four compound icons to square sizes given in XML, once, at construction.
 * After the parent constructor has set up the drawables, init reads one size per side, then
 * rebounds and reapplies whichever drawables exist.
 */
package com.meldelor.coin.lib.widgets

import android.content.Context
import android.util.AttributeSet
import com.meldelor.coin.lib.R

class WPTIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WPTShapeTextView(context, attrs, defStyleAttr) {

    init {
        applyIconSizes(context, attrs, defStyleAttr)
    }

    private fun applyIconSizes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.WPTIconTextView, defStyleAttr, 0)

        // A missing size attribute gives 0, so that side's icon gets empty bounds and draws
        // nothing; a size of 24px gives bounds 0,0,24,24.
        val leftIconSize = typedArray.getDimensionPixelOffset(R.styleable.WPTIconTextView_icon_left_size, 0)
        val topIconSize = typedArray.getDimensionPixelOffset(R.styleable.WPTIconTextView_icon_top_size, 0)
        val rightIconSize = typedArray.getDimensionPixelOffset(R.styleable.WPTIconTextView_icon_right_size, 0)
        val bottomIconSize = typedArray.getDimensionPixelOffset(R.styleable.WPTIconTextView_icon_bottom_size, 0)

        val leftDrawable = compoundDrawables[0]
        val topDrawable = compoundDrawables[1]
        val rightDrawable = compoundDrawables[2]
        val bottomDrawable = compoundDrawables[3]

        leftDrawable?.setBounds(0, 0, leftIconSize, leftIconSize)
        topDrawable?.setBounds(0, 0, topIconSize, topIconSize)
        rightDrawable?.setBounds(0, 0, rightIconSize, rightIconSize)
        bottomDrawable?.setBounds(0, 0, bottomIconSize, bottomIconSize)

        // setCompoundDrawables keeps the bounds just set, unlike the variant that uses intrinsic
        // sizes.
        setCompoundDrawables(
            leftDrawable,
            topDrawable,
            rightDrawable,
            bottomDrawable
        )
    }
}
