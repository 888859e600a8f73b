/*
 * Handles page load errors only by running the default behaviour supplied through superAction,
 * adding nothing of its own.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.webkit.WebView
import com.meldelor.coin.lib.webview.action.OnReceivedErrorAction

class OnReceivedErrorActionImpl : OnReceivedErrorAction() {

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

}
