/*
 * Provides two view animations. The first is a press effect that shrinks a view to 90% and
 * restores it, with a callback that runs on a fixed delay. The second is an endless pulse between
 * 95% and 100% scale. The pulse returns its ObjectAnimator so the caller can stop it later, and
 * listeners put the scale back to 1 when it ends or is cancelled.
 */
package com.meldelor.coin.lib.util.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.meldelor.coin.extensions.postDelayedTask

object AnimationUtil {

    private fun animateScaleReset(view: View) {
        runCatching {
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .start()
        }
    }

    fun playClickAnimation(view: View, onEndAction: () -> Unit) {
        view.animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(150)
            .withEndAction {
                animateScaleReset(view)
            }.start()

        // The callback's timing does not depend on the animation: 300 ms covers the 150 ms shrink
        // plus the 150 ms restore, so it does not wait for the end action.
        view.postDelayedTask(300) {
            runAction(onEndAction)
        }
    }

    private fun runAction(action: () -> Unit) = action()

    fun playScaleDownUpInfinite(view: View): ObjectAnimator? {
        return try {
            // With REVERSE and INFINITE repeats, each 450 ms leg alternates 1.0→0.95 and 0.95→1.0,
            // so the view keeps pulsing until the animator is stopped.
            val scaleDown = PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.0f)
            val scaleDown2 = PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.0f)
            ObjectAnimator.ofPropertyValuesHolder(view, scaleDown, scaleDown2).apply {
                duration = 450
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        /* NO-OP */
                    }

                    // Restores full scale so a stopped pulse does not leave the view at an
                    // intermediate size.
                    override fun onAnimationEnd(p0: Animator) {
                        view.scaleX = 1f
                        view.scaleY = 1f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        /* NO-OP */
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        /* NO-OP */
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        /* NO-OP */
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        /* NO-OP */
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        runCatching {
                            view.scaleX = 1f
                            view.scaleY = 1f
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        /* NO-OP */
                    }
                })
                start()
            }
        } catch (cause: Throwable) {
            cause.printStackTrace()
            null
        }
    }
}
