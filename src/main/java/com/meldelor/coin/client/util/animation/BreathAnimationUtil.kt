/*
 * Makes a view pulse by scaling it between 95% and 100% on both axes, 450 ms each way, back and
 * forth without end. The constructor builds the animator once for the given view. start and cancel
 * then drive that single instance, and listeners set the scale back to 1 when it stops. Each step
 * is wrapped so that a failure is printed instead of thrown.
 */
package com.meldelor.coin.client.util.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

class BreathAnimationUtil(private val animationView: View){

    /**
     * Stays null if building it failed, and then start and cancel do nothing.
     */
    private var animator: ObjectAnimator? = null
    val targetView get() = animationView

    init {
        setupAnimator()
    }

    private fun setupAnimator() {
        runCatching {
            animator = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.0f)
            ).apply {
                duration = 450
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            // With an infinite repeat, the end callback comes only from cancel or end. On cancel
            // the platform calls onAnimationCancel and then onAnimationEnd, so either listener
            // puts the view back at full size.
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    targetView.scaleX = 1f
                    targetView.scaleY = 1f
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    targetView.scaleX = 1f
                    targetView.scaleY = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun start() {
        runCatching {
            if (animator?.isRunning != true) {
                animator?.start()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun cancel(){
        runCatching {
            animator?.cancel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    companion object
}
