/*
 * A transition that animates the corner radius of a CardView whose transition name is
 * SCAN_RESULT_SHARED_IMAGE_1 or SCAN_RESULT_SHARED_IMAGE_2. It records 0 as the start radius and
 * (app screen width − 84 dp) / 2 as the end radius. createAnimator turns the pair into a float
 * animator that writes the radius to the card on each frame. Views with other names or types get
 * no values and no animator.
 */
package com.meldelor.coin.client.util.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.logger.WPTLogger

class ChangeCornerRadius : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view.transitionName ==  IntentConfig.SCAN_RESULT_SHARED_IMAGE_1  || view.transitionName ==  IntentConfig.SCAN_RESULT_SHARED_IMAGE_2) {
            if (view is CardView) {
                // The start is always 0, whatever radius the card has now.
                transitionValues.values[PROPNAME_RADIUS] = 0F
            }
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view.transitionName ==  IntentConfig.SCAN_RESULT_SHARED_IMAGE_1  || view.transitionName ==  IntentConfig.SCAN_RESULT_SHARED_IMAGE_2) {
            if (view is CardView) {
                // If 84 dp is 252 px on a screen 1080 px wide, the end radius is (1080 − 252) / 2
                // = 414.
                transitionValues.values[PROPNAME_RADIUS] = (ScreenUtils.getAppScreenWidth() - 84.dpToPx())/2f
            }
        }
    } 

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val view = endValues?.view as? CardView ?: return null
        if (view.transitionName != IntentConfig.SCAN_RESULT_SHARED_IMAGE_1 && view.transitionName != IntentConfig.SCAN_RESULT_SHARED_IMAGE_2)  {
            return null
        }

        val startRadius = startValues?.values?.get(PROPNAME_RADIUS) as? Float
        val endRadius = endValues?.values?.get(PROPNAME_RADIUS) as? Float
        
        // No animator is made when either side has no radius, as for a card present in only one
        // scene. None is made when both radii are equal either.
        if (startRadius != null && endRadius != null && startRadius != endRadius) {
            WPTLogger.error("tag","startRadius = ${startRadius}. endRadius = ${endRadius}")
            return ValueAnimator.ofFloat(startRadius, endRadius).apply {
                addUpdateListener { animator -> updateCornerRadius(view, animator) }
            }
        }
        return null
    }

    companion object {
        private const val PROPNAME_RADIUS = "customTransition:cardview:radius"
        private val TRANSITION_PROPERTIES = arrayOf(PROPNAME_RADIUS)

        private fun updateCornerRadius(view: CardView, animator: ValueAnimator) {
            val value = animator.animatedValue as Float
            view.radius = value
        }
    }

    /**
     * Lists the one key this transition records.
     */
    override fun getTransitionProperties(): Array<String> {
        return TRANSITION_PROPERTIES
    }
}
