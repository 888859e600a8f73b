/*
 * Base for handlers of JavaScript calls: onCreate and onDestroy are optional hooks, and
 * onJavascriptCall is required and marked to run on the main thread.
 */
package com.meldelor.coin.lib.webview.javascript

import androidx.annotation.Keep
import androidx.annotation.MainThread

import com.meldelor.coin.lib.webview.container.WebViewContainer

@Keep
abstract class JavascriptAction<T>(protected val container: WebViewContainer<*>?) {

    open fun onCreate() {
    }

    @MainThread
    abstract fun onJavascriptCall(data: T?)

    open fun onDestroy() {
    }

}
