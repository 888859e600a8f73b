/*
 * Gives onViewAttachedToWindow an empty body, so subclasses must still implement the detach
 * callback.
 */
package com.meldelor.coin.extensions

import android.view.View

abstract class SimpleOnAttachStateChangeListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }
}
