package com.meldelor.coin.extensions

import android.view.View

/**
 * With setOnSafeClick's 800 ms interval SafeOnClickListener splits rapid and safe clicks;
 * firstAction handles rapid clicks.
 */
class DualSafeClickListenerFirst protected constructor() : SafeOnClickListener(
    defaultInterval = 800L) {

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
