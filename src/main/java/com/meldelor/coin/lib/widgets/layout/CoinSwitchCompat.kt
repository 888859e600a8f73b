package com.meldelor.coin.lib.widgets.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch, a SwitchCompat styled by the theme's switchStyle.
 */
class CoinSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr)
