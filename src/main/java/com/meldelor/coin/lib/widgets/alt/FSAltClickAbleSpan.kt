/*
 * An abstract touchable span that drops repeated clicks: each span instance records its own last
 * accepted click time, and subclasses implement onClicked.
 */
package com.meldelor.coin.lib.widgets.alt

import android.view.View
import com.meldelor.coin.lib.widgets.qmui.QMUITouchableSpan
import java.util.Calendar

/**
 *
 * desc   : 防止快速重复点击的点击事件监听
 */

abstract class FSAltClickAbleSpan(
    linkColor: Int
) : QMUITouchableSpan(linkColor, linkColor, 0,0) {


    private var lastClickTime: Long = 0L
    override fun onSpanClick(view: View) {
        val now = Calendar.getInstance().timeInMillis
        // Clicks 500 ms or less after the last accepted one are ignored, e.g. accepted at 1000,
        // ignored at 1400, accepted at 1501.
        if (now - lastClickTime > 500) {
            lastClickTime = now
            onClicked(view)
        }
    }

    abstract fun onClicked(view: View)
}
