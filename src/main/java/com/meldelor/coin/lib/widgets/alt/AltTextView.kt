/*
 * A TextView subclass whose three constructors each pass their arguments to the
 * QMUISpanTouchFixTextView superclass and then set the movement method to the instance returned by
 * QMUILinkTouchMovementMethod.getInstance(), so touches on link spans in the text are routed
 * through it.
 */
package com.meldelor.coin.lib.widgets.alt

import android.content.Context
import android.util.AttributeSet
import com.meldelor.coin.lib.widgets.qmui.QMUILinkTouchMovementMethod
import com.meldelor.coin.lib.widgets.qmui.QMUISpanTouchFixTextView

class AltTextView : QMUISpanTouchFixTextView {

    constructor(context: Context?) : super(context) {
        // The movement method is set only after the superclass constructor finishes.
        movementMethod = QMUILinkTouchMovementMethod.getInstance()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        movementMethod = QMUILinkTouchMovementMethod.getInstance()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        movementMethod = QMUILinkTouchMovementMethod.getInstance()
    }

}
