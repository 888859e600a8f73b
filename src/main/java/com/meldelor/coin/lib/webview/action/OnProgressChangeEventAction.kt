/*
 * Hook for loading progress updates; by default it passes straight through to superAction's
 * default behaviour.
 */
package com.meldelor.coin.lib.webview.action

import android.webkit.WebView
import kotlin.Unit

open class OnProgressChangeEventAction :
    BaseAction<Unit>() {

    open fun onProgressChanged(
        view: WebView?,
        newProgress: Int
    ) {
        superAction.callSuper()
    }

}
