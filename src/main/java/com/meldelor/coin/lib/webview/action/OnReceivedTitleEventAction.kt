/*
 * Hook for page titles; its default body does nothing, not even superAction.
 */
package com.meldelor.coin.lib.webview.action

import android.webkit.WebView

open class OnReceivedTitleEventAction :
    BaseAction<Boolean>() {

    open fun onReceivedTitle(view: WebView?, title: String?) {

    }

}
