package com.meldelor.coin.client.util.transaction

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import com.meldelor.coin.lib.logger.WPTLogger

object ViewUtils {
    fun scrollViewToCenter(view: View,scrollView: ScrollView){
        val rect = Rect()
        val isShow = view.getGlobalVisibleRect(rect)
        WPTLogger.error("tag-ViewUtils", "rect = $rect, isShow = $isShow")
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // This puts the view's center at half the screen height. view.top is relative to the
        // view's parent.
        val scrollTo = view.top - screenHeight / 2 + view.height / 2
        // Scrolls only when the view is hidden or partly clipped.
        when{
            isShow && rect.height()<view.height -> scrollView.smoothScrollTo(0, scrollTo)
            !isShow -> scrollView.smoothScrollTo(0, scrollTo)
            else -> {}
        }
    }
}
