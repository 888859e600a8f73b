package com.meldelor.coin.client.util.transaction

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.meldelor.coin.extensions.dpToPx

fun TextView.animateTextColor(colors: IntArray) {
    val animator = ObjectAnimator.ofArgb(this, "textColor", *colors)
    animator.duration = 500
    // A repeatCount of 1 plays the animation twice, 1000 ms in total.
    animator.repeatCount = 1
    animator.start()
}

fun View.shakeHorizontally() {
    val shakeAnimation = TranslateAnimation(dpToPx(5).toFloat(), 0f, 0f, 0f)
    // Four back-and-forth cycles over 600 ms, starting from a 5 dp offset.
    shakeAnimation.interpolator = CycleInterpolator(4f)
    shakeAnimation.duration = 600
    this.startAnimation(shakeAnimation)
}
