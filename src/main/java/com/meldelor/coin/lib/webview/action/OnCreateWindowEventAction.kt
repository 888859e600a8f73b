/*
 * Hook for new-window requests; by default it returns whatever superAction's default behaviour
 * returns.
 */
package com.meldelor.coin.lib.webview.action

import android.os.Message
import android.webkit.WebView

open class OnCreateWindowEventAction :
    BaseAction<Boolean>() {

    open fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return superAction.callSuper()
    }
}
