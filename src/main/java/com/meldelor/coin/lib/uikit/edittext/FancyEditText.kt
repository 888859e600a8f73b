/*
 * AppCompatEditText that applies the Fancy_EditText theme through a ContextThemeWrapper in its
 * constructors that take attributes.
 */
package com.meldelor.coin.lib.uikit.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.meldelor.coin.lib.uikit.R

class FancyEditText : AppCompatEditText {

    /**
     * Passes the context unwrapped, so the Fancy_EditText theme is not applied.
     */
    constructor(context: Context) : super(context)
    /**
     * Uses AppCompat's editTextStyle as the default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        ContextThemeWrapper(context, R.style.Fancy_EditText),
        attributeSet,
        androidx.appcompat.R.attr.editTextStyle
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(context, R.style.Fancy_EditText),
        attributeSet,
        defStyleAttr
    )
}
