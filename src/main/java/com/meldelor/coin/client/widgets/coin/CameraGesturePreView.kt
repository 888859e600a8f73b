/*
 * Shows a tap-to-focus marker over a camera preview and hides it shortly after each tap. The
 * marker view is created once, added as a child on the first tap and only made visible again on
 * later taps. Each tap recenters the marker, cancels the previous hide job and starts a new one,
 * so only the latest tap's 500 ms timer hides it.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meldelor.coin.client.widgets.FocusView
import com.meldelor.coin.extensions.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraGesturePreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var focusView: FocusView? = null

    private var focusJob: Job? = null
    private val focusSize = 100f.dpToPx()

    init {
        initFocusView(context)
    }

    private fun initFocusView(context: Context) {
        focusView = FocusView(context)
        focusView?.layoutParams = LayoutParams(focusSize, focusSize)
    }

    fun showFocusAnimation(x: Float, y: Float) {
        if (this.childCount == 0) {
            focusView?.also {
                this.addView(it)
            }
        } else {
            focusView?.visibility = View.VISIBLE
        }
        // Offsets by half the marker size, so the marker's center lands on the touch point.
        focusView?.x = x - focusSize / 2f
        focusView?.y = y - focusSize / 2f
        focusJob?.cancel()
        focusView?.reset()
        focusJob = GlobalScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                focusView?.visibility = View.GONE
            }
        }
    }
}
