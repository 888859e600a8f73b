/*
 * Runs endCallback when an animation ends; assign it first, since an unassigned lateinit access
 * throws.
 */
package com.meldelor.coin.client.widgets.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AutoFlipAnimatorListener : AnimatorListenerAdapter() {

    lateinit var endCallback: () -> Unit

    override fun onAnimationEnd(animation: Animator) {
        endCallback()
    }
}
