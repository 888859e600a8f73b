/*
 * Hook for certificate errors, where the handler decides whether loading goes on; by default it
 * only calls superAction.callSuper().
 */
package com.meldelor.coin.lib.webview.action

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import kotlin.Unit

open class OnReceivedSslErrorAction :
    BaseAction<Unit>() {

    open fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        superAction.callSuper()
    }

}
