/*
 * An AppCompatTextView that sets LinkMovementMethod at construction, so ClickableSpan instances in
 * its text receive taps.
 */
package com.meldelor.coin.lib.widgets.alt

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Without a link movement method, ClickableSpan.onClick would not fire from touches.
     */
    init {
        movementMethod = LinkMovementMethod.getInstance()
    }
}
