/*
 * Lets subclasses implement only detach handling; attaching does nothing by default.
 */
package com.beldevik.aiscanbase.extensions

import android.view.View

abstract class SimpleOnAttachStateChangeListener : View.OnAttachStateChangeListener {
    // 默认不处理 onViewAttachedToWindow
    override fun onViewAttachedToWindow(v: View) {}
}
