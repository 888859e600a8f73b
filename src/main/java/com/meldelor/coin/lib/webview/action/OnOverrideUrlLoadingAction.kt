/*
 * Hook deciding whether a URL load is overridden; by default it returns the superAction result.
 */
package com.meldelor.coin.lib.webview.action

import android.webkit.WebView

open class OnOverrideUrlLoadingAction :
    BaseAction<Boolean>() {

    open fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        return superAction.callSuper()
    }

}
