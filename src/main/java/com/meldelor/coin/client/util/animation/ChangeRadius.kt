/*
 * A transition that rounds a view's outline from square corners up to half its shorter side. Both
 * capture steps store the current outline provider under one key when the view clips to its
 * outline. createAnimator then runs a 0-to-1 animator for any end view. Each frame installs a new
 * outline provider with the radius for that fraction.
 */
package com.meldelor.coin.client.util.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Outline
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.meldelor.coin.lib.logger.WPTLogger
import kotlin.math.min

class ChangeRadius : Transition() {

    private fun captureRadiusValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        WPTLogger.error("tag","captureRadiusValues view = ${view}")
        if (view.clipToOutline) {
            transitionValues.values[PROPNAME_RADIUS] = view.outlineProvider
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureRadiusValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureRadiusValues(transitionValues)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        WPTLogger.error("tag","createAnimator endValues = ${endValues?.view}")
        val endView = endValues?.view ?: return null

        // The animator also runs when there are no start values, so a view that appears only in
        // the end scene is rounded too.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                updateOutlineRadius(endView, animation)
            }
        }
    }


    companion object {
        private const val PROPNAME_RADIUS = "customTransition:radius"
        private val TRANSITION_PROPERTIES = arrayOf(PROPNAME_RADIUS)

        private fun updateOutlineRadius(view: View, animation: ValueAnimator) {
            val fraction = animation.animatedFraction
            val width = view.width
            val height = view.height
            // Example: a 200x120 view has radius 30 at fraction 0.5 and 60 at the end, which fully
            // rounds the short sides.
            val newRadius = 0.5f * min(width, height) * fraction
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0 , width, height, newRadius)
                }
            }
            // The outline rounds what is drawn only if the view clips to its outline, and this
            // code does not turn that on.
            view.invalidateOutline()
        }
    }

    override fun getTransitionProperties(): Array<String> {
        return TRANSITION_PROPERTIES
    }
}
