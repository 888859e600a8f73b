/*
 * Text-only button that reuses the base widget and only supplies its own layout. FancyIconButton
 * extends it and overrides the layout with the icon version.
 */
package com.meldelor.coin.lib.uikit.button

import android.content.Context
import android.util.AttributeSet
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyButtonWidget

open class FancyTextButton : FancyButtonWidget {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override val layoutId: Int
        get() = R.layout.fancy_layout_text_button
}
