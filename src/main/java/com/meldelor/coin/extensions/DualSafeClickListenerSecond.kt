/*
 * Sends rapid clicks to firstAction and safe clicks to secondAction under an 800 ms interval; both
 * are lateinit, so assign them before any click.
 */
package com.meldelor.coin.extensions

import android.view.View

class DualSafeClickListenerSecond protected constructor() : SafeOnClickListener(
    defaultInterval = 800L){

    lateinit var firstAction: (View) -> Unit

    lateinit var secondAction: (View) -> Unit

    override fun onRapidClick(view: View) {
        firstAction.invoke(view)
    }

    override fun onSafeClick(view: View) {
        secondAction.invoke(view)
    }
}
