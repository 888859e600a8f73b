package com.meldelor.coin.extensions

import android.view.View

/**
 * With interval 0 the split between rapid and safe clicks depends on SafeOnClickListener;
 * firstAction handles rapid clicks.
 */
class DualSafeClickListenerFirst protected constructor() : SafeOnClickListener(
    defaultInterval = 0) {

    /**
     * Both actions must be assigned before the first click, or lateinit access throws.
     */
    lateinit var firstAction: (View) -> Unit

    lateinit var secondAction: (View) -> Unit


    override fun onRapidClick(view: View) {
        firstAction.invoke(view)
    }

    override fun onSafeClick(view: View) {
        secondAction.invoke(view)
    }
}
