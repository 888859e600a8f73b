/*
 * Gives FancyBanner the note-recognition banner layout and replaces applyIndicatorLayout with a
 * method that does nothing.
 */
package com.meldelor.coin.client.widgets.banner

import android.content.Context
import android.util.AttributeSet
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.uikit.banner.FancyBanner

class NoteFancyBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FancyBanner(context, attrs) {

    override fun getLayoutResId(): Int = R.layout.banner_note_recognition

    override fun applyIndicatorLayout() {
        // 空实现
    }
}
