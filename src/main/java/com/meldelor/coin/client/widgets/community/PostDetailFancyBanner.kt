/*
 * Reuses FancyBanner with the banner_post_detail layout and leaves out its indicator layout step.
 */
package com.meldelor.coin.client.widgets.community

import android.content.Context
import android.util.AttributeSet
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.uikit.banner.FancyBanner

class PostDetailFancyBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FancyBanner(context, attrs) {

    override fun getLayoutResId(): Int {
        return R.layout.banner_post_detail
    }
    override fun applyIndicatorLayout() {
        // do nothing
    }
}
