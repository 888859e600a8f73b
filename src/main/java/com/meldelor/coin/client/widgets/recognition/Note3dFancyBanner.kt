/*
 * A FancyBanner that inflates the 3D note recognition banner layout and overrides
 * applyIndicatorLayout so that it does nothing.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet

import com.meldelor.coin.client.R
import com.meldelor.coin.lib.uikit.banner.FancyBanner

class Note3dFancyBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FancyBanner(context, attrs) {

    override fun getLayoutResId(): Int = R.layout.banner_note_recognition_3d

    override fun applyIndicatorLayout() = Unit
}
