/*
 * Contract for a component notified when its activity receives a new intent.
 */
package com.meldelor.coin.lib.webview.action.activity

import android.content.Intent

interface OnNewIntentAction {

    fun onNewIntent(intent: Intent?)

}
