/*
 * Hook for page load errors with code, description and failing URL; by default it only delegates
 * to superAction.
 */
package com.meldelor.coin.lib.webview.action

import android.webkit.WebView
import kotlin.Unit

open class OnReceivedErrorAction :
    BaseAction<Unit>() {

    open fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        superAction.callSuper()
    }

}
