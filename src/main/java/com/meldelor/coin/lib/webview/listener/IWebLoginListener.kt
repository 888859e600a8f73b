package com.meldelor.coin.lib.webview.listener

/**
 * Two callbacks: one takes a nullable URL, the other an integer code.
 */
interface IWebLoginListener {

    fun gotoUrl(url: String?)
    fun evaluateJavascript(code:Int)
}
