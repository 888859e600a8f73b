package com.meldelor.coin.lib.util.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        BETWEEN,
        ANIMATEIN,
        ANIMATEOUT
    }

    private var currentState: State? = null
    private var previousOffset = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // Threshold at three quarters of the scroll range for the animate-in/out states
        val progressFraction = 1.0 * appBarLayout.totalScrollRange * 0.75
        // The listener reports offsets as zero or negative; the magnitude is used for every
        // comparison.
        val abs = abs(i)
        when {
            0 == abs -> {
                if (currentState != State.EXPANDED) onStateChanged(appBarLayout, State.EXPANDED)
                currentState = State.EXPANDED
            }
            // Order matters: the threshold crossings are checked before COLLAPSED, so reaching
            // full collapse on the frame that crosses 75% reports ANIMATEIN rather than COLLAPSED.
            abs >= progressFraction && previousOffset < progressFraction -> {
                if (currentState != State.ANIMATEIN) onStateChanged(appBarLayout, State.ANIMATEIN)
                currentState = State.ANIMATEIN
            }
            // For a 400 px range the threshold is 300; moving from 320 to 290 reports ANIMATEOUT.
            abs <= progressFraction && previousOffset > progressFraction -> {
                if (currentState != State.ANIMATEOUT) onStateChanged(appBarLayout, State.ANIMATEOUT)
                currentState = State.ANIMATEOUT
            }
            abs >= appBarLayout.totalScrollRange -> {
                if (currentState != State.COLLAPSED) onStateChanged(appBarLayout, State.COLLAPSED)
                currentState = State.COLLAPSED
            }
            else -> {
                if (currentState != State.BETWEEN) onStateChanged(appBarLayout, State.BETWEEN)
                currentState = State.BETWEEN
            }
        }
        // Called on every offset, even without a state change; a zero scroll range divides by zero
        // and gives NaN here.
        onProgressChanged(
            appBarLayout,
            abs,
            abs.toFloat() / appBarLayout.totalScrollRange.toFloat()
        )
        // Kept so the next call can tell which direction the threshold was crossed.
        previousOffset = abs
    }

    /**
     * Called when the [AppBarLayout]'s [State] changes.
     *
     * @param appBarLayout the [AppBarLayout] that was offset.
     * @param state the new [State] of the [AppBarLayout].
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)

    /**
     * Called on [onOffsetChanged].
     *
     * @param appBarLayout the [AppBarLayout] that was offset.
     * @param verticalOffset the absolute vertical offset of the [AppBarLayout].
     * @param progress a float in the range `[0,1]` indicating how expanded or collapsed
     * the [AppBarLayout] is.
     */
    abstract fun onProgressChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
        progress: Float
    )

}
