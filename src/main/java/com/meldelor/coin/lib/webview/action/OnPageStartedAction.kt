/*
 * Hook run when a page starts loading, with its favicon; by default it only delegates to
 * superAction.
 */
package com.meldelor.coin.lib.webview.action

import android.graphics.Bitmap
import android.webkit.WebView
import kotlin.Unit

open class OnPageStartedAction :
    BaseAction<Unit>() {

    open fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        superAction.callSuper()
    }

}
