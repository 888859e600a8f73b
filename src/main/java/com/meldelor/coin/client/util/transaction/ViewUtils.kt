/*
 * Provides view helpers: scrolling a child toward the screen middle in a ScrollView, animating a
 * TextView's colour and shaking a view sideways.
 */
package com.meldelor.coin.client.util.transaction

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ScrollView
import android.widget.TextView
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.logger.WPTLogger

object ViewUtils {
    fun scrollViewToCenter(view: View,scrollView: ScrollView){
        val rect = Rect()
        val isShow = view.getGlobalVisibleRect(rect)
        WPTLogger.error("tag-ViewUtils", "rect = $rect, isShow = $isShow")
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Uses view.top, which is relative to the view's parent, and the screen height. For
        // example, top 2000, screen 1600 and height 200 give 2000 - 800 + 100 = 1300.
        val scrollTo = view.top - screenHeight / 2 + view.height / 2
        when{
            // Scrolls only when the view is partly clipped or not visible; a fully visible view
            // leaves the scroll unchanged.
            isShow && rect.height()<view.height -> scrollView.smoothScrollTo(0, scrollTo)
            !isShow -> scrollView.smoothScrollTo(0, scrollTo)
            else -> {}
        }
    }
}

fun TextView.animateTextColor(colors: IntArray) {
    val animator = ObjectAnimator.ofArgb(this, "textColor", *colors)
    animator.duration = 500
    // One repeat plays the colour sequence twice, so it lasts 1000 ms in total.
    animator.repeatCount = 1
    animator.start()
}

fun View.shakeHorizontally() {
    // Starts 5 dp to the side and returns to place; CycleInterpolator(4f) makes it swing four
    // times within 600 ms.
    val shakeAnimation = TranslateAnimation(dpToPx(5).toFloat(), 0f, 0f, 0f)
    shakeAnimation.interpolator = CycleInterpolator(4f)
    shakeAnimation.duration = 600
    this.startAnimation(shakeAnimation)
}
