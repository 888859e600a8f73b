/*
 * Hook for the file-chooser request; it returns superAction's result by default, and a true result
 * commits the handler to invoke the callback later, with null on cancel.
 */
package com.meldelor.coin.lib.webview.action

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

open class OnShowFileChooserAction :
    BaseAction<Boolean>() {

    open fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        return superAction.callSuper()
    }

}
