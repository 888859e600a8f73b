/*
 * Banner built on FancyBanner that supplies its own layout resource and leaves
 * applyIndicatorLayout empty, so calls to it here change nothing.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.uikit.banner.FancyBanner

class Coin3dFancyBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FancyBanner(context, attrs) {
    override fun getLayoutResId(): Int {
        return R.layout.banner_coin_recognition_3d
    }

    override fun applyIndicatorLayout() {
        // Override to do nothing for Coin3dFancyBanner
    }
}
