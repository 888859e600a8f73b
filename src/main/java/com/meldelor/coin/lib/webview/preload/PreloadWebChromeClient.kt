package com.meldelor.coin.lib.webview.preload

import android.webkit.WebChromeClient
import android.webkit.WebView

import com.meldelor.coin.lib.webview.util.LogUtil

/**
 * Logs placeholder load progress, writing one line only when the percentage differs from the last
 * one reported.
 */
internal class PreloadWebChromeClient(private val tag: String) : WebChromeClient() {

    /**
     * Starts at -1 so the first report, even 0, is logged.
     */
    private var lastProcess = -1

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress != lastProcess) {
            lastProcess = newProgress
            LogUtil.log("PreloadWebView:$tag", "PlaceHolder加载进度 :$newProgress url:${view?.url}")
        }
    }
}
