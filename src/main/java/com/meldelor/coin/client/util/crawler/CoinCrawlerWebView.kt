/*
 * Loads a page in a WebView built in code, injects a script, and waits for it to return HTML
 * through the "coin" interface. The result or an error goes to a Callback. identify wires up both
 * clients and the interface, starts a timeout coroutine, and then loads the URL. Whichever of
 * finishWithHtml or finishWithError runs first cancels the timeout, invokes the callback, clears
 * it so later finishes report nothing, and destroys the view.
 */
package com.meldelor.coin.client.util.crawler

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import com.meldelor.coin.lib.util.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 钱币类型基本信息识别
 */
class CoinCrawlerWebView : WebView{

    /**
     * onError receives the timeout message when no HTML arrives in time.
     */
    interface Callback{
        fun onHtmlParsed(html: String?)
        fun onError(msg: String)
    }

    companion object{
        /**
         * 开始识别钱币
         *
         * @param url 识别页面地址
         * @param timeout 超时时间（秒）
         * @param callback 识别结果返回接口
         */
        public fun identify(
            url: String,
            timeout: Int,
            callback: Callback
        ): CoinCrawlerWebView {
            Log.e("CoinIdentifyWebView", "identify:$url")

            val webView = CoinCrawlerWebView(ContextHolder.get(),callback)
            webView.setWebChromeClient(CoinCrawlerWebChromeClient(webView))
            webView.setWebViewClient(OptimizedWebViewClient(webView))
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // 设置混合内容模式
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // The name "coin" must match the one removed in destroyView and the one the injected
            // script calls.
            webView.addJavascriptInterface(CoinCrawlerJavascriptInterface(webView), "coin")

            webView.identify(url, timeout)
            return webView

        }
    }


    /**
     * CoroutineScope adds a Job when the context has none, so scope.cancel() stops the pending
     * timeout coroutine.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext)
    private var callback: Callback? = null

    /**
     * Only this constructor sets a callback. Views built with the other two constructors report
     * nothing when they finish.
     */
    constructor(context: Context,callback: Callback) : super(context){
        this.callback = callback
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun identify(url: String, timeout: Int) {
        scope.launch(
                context = Dispatchers.IO
        ) {
            // A timeout of 15 waits 15000 ms. Multiplying by 1000L does the math in Long, so it
            // cannot overflow Int.
            delay(timeout * 1000L)
            // The switch to Main is needed because finishing touches the WebView, which must be
            // used on the main thread.
            withContext(context = Dispatchers.Main) {
                finishWithError("钱币识别超时")
            }
        }
        // The timer starts before loading, so the timeout covers page load plus script run.
        loadUrl(url)
    }

    fun finishWithError(message: String){
        scope.cancel()
        callback?.onError(message)
        // Clearing the callback means a late second finish, such as a timeout after success, does
        // not call it again.
        callback = null
        destroyView()
    }

    fun finishWithHtml(html: String){
        scope.cancel()
        callback?.onHtmlParsed(html)
        callback = null
        destroyView()
    }

    fun destroyView() {
        try {
            stopLoading()
            // The page is replaced with about:blank so the loaded page stops running before
            // destroy.
            loadUrl("about:blank")
            removeJavascriptInterface("coin")
            webChromeClient = null
            scope.cancel()
            callback = null
            // After destroy the view must not be reused. Any Throwable from these steps is only
            // printed.
            destroy()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

}
