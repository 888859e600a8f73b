/*
 * Hook run when a page finishes loading; by default it only runs superAction's default behaviour.
 */
package com.meldelor.coin.lib.webview.action

import android.webkit.WebView
import kotlin.Unit

open class OnPageFinishedAction :
    BaseAction<Unit>() {

    open fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        superAction.callSuper()
    }

}
