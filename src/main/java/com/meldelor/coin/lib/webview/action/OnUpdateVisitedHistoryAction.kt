/*
 * Hook run when a URL enters the visited history, flagged when it is a reload; delegates to
 * superAction by default.
 */
package com.meldelor.coin.lib.webview.action

import android.webkit.WebView
import kotlin.Unit

open class OnUpdateVisitedHistoryAction :
    BaseAction<Unit>(){

    open fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        superAction.callSuper()
    }

}
