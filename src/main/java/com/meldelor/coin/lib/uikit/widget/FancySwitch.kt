/*
 * A SwitchCompat styled through a ContextThemeWrapper carrying R.style.Fancy_Switch in every
 * constructor, with an option to stop the thumb from being dragged. The flag filters only
 * ACTION_MOVE in onTouchEvent; other events still reach SwitchCompat, and the flag can be changed
 * at any time.
 */
package com.meldelor.coin.lib.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent

import androidx.appcompat.widget.SwitchCompat

import com.meldelor.coin.lib.uikit.R

class FancySwitch : SwitchCompat {

    private var disableSliding = false


    constructor(
        context: Context?
    ) : super(
        ContextThemeWrapper(context, R.style.Fancy_Switch)
    )


    constructor(
        context: Context?, attrs: AttributeSet?
    ) : super(
        ContextThemeWrapper(context, R.style.Fancy_Switch), attrs, 0
    )


    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Fancy_Switch), attrs, defStyleAttr
    )


    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Drag gestures are swallowed while sliding is disabled
        if (disableSliding && event?.action == MotionEvent.ACTION_MOVE) {

            // Returning false leaves the move unconsumed by this view.
            return false
        }

        return super.onTouchEvent(event)
    }

    fun setDisableSliding(disableSliding: Boolean) {

        this.disableSliding = disableSliding
    }


}
