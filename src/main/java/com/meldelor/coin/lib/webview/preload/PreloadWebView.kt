/*
 * Wraps a WebView that loads a placeholder page ahead of time and can later reuse it for a real
 * URL. prepare loads the placeholder, and the page reports readiness through notifyPrepareSuccess.
 * The first preloadUrl call then either hands the URL to the page through injected JavaScript or
 * falls back to a plain load. History reports no back entries until doUpdateVisitedHistory clears
 * it once. When preloadable is false, the history and preload logic is skipped.
 */
package com.meldelor.coin.lib.webview.preload

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.webview.BaseWebView
import com.meldelor.coin.lib.webview.javascript.NativeCallJSRequest
import com.meldelor.coin.lib.webview.util.LogUtil
import com.meldelor.coin.lib.webview.util.PreloadUrlUtil

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@SuppressLint("ViewConstructor")
class PreloadWebView(private val context: MutableContextWrapper, private val preloadable: Boolean) :
    BaseWebView(context) {

    interface PreloadConsumeListener {
        fun onPreloadConsumeSuccess()

        fun onPreloadConsumeFail()
    }


    /**
     * Set only by notifyPrepareSuccess and never reset in this class.
     */
    private var prepareSuccess: Boolean = false
    /**
     * While false, canGoBack returns false and goBack does nothing.
     */
    private var historyInitialized = false
    /**
     * Lets only the first preloadUrl call try the placeholder path; every later call loads
     * directly.
     */
    private var preloadExecuted = false
    private var placeHolderUrl: String? = null
    private val tag: String = "PreloadWebView"
    /**
     * Told on the first qualifying preloadUrl call whether the placeholder was used; if null,
     * nobody is told.
     */
    private var preloadConsumeListener: PreloadConsumeListener? = null

    override fun loadUrl(url: String, headers: MutableMap<String, String>) {
        super.loadUrl(url, headers)
        LogUtil.log(tag, "loadUrl:url:$url headers:$headers")
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        LogUtil.log(tag, "loadUrl:url:$url")
    }

    private fun loadUrlByPlaceHolder(url: String, userInfoUri: String?) {
        try {
            val obj = HashMap<String, String>()
            obj["url"] = URLEncoder.encode(String(url.toByteArray(), StandardCharsets.UTF_8), "UTF-8")
            obj["userinfoUri"] = userInfoUri ?: ""
            val json = NativeCallJSRequest<Any>()
            json.name = "preloadPageJump"
            json.params = obj
            val jsUrl = "javascript:wptBridgeNativeCallJs(" + GsonUtil.toJson(json) + ")"
            // Goes to super.loadUrl, so the logging in this class's loadUrl override is skipped.
            super.loadUrl(jsUrl)
            LogUtil.log(tag, "loadUrlByPlaceHolder:预加载调用成功:$jsUrl")
        } catch (e: Throwable) {
            LogUtil.log(tag, "loadUrlByPlaceHolder:预加载调用失败:${e.message}")
        }
    }

    /**
     * Clears history and sets historyInitialized back to false, so the next doUpdateVisitedHistory
     * clears history again. It is used when the placeholder is abandoned for a direct load.
     */
    private fun resetHistory() {
        if (!preloadable) {
            return
        }
        LogUtil.log(tag, "resetHistory")
        clearHistory()
        historyInitialized = false
    }

    override fun canGoBack(): Boolean {
        if (!preloadable) {
            return super.canGoBack()
        }
        if (!historyInitialized) {
            return false
        }
        return super.canGoBack()
    }

    /**
     * Only the first call after creation or resetHistory clears history; later calls do nothing.
     */
    fun doUpdateVisitedHistory(url: String?, isReload: Boolean) {
        if (!preloadable) {
            return
        }
        if (!historyInitialized) {
            LogUtil.log(tag, "doUpdateVisitedHistory url:${url} isReload:${isReload}")
            clearHistory()
            historyInitialized = true
        }
    }

    /**
     * The platform may have no background, so an empty ColorDrawable is returned to honour the
     * non-null return type.
     */
    override fun getBackground(): Drawable {
        val background = super.getBackground()
        if (background == null) {
            return ColorDrawable()
        }
        return background
    }

    override fun goBack() {
        if (!preloadable) {
            super.goBack()
            return
        }
        if (historyInitialized) {
            super.goBack()
        }
    }

    /**
     * Needs both the page's readiness message and a finished load; readiness at progress 90 still
     * gives false.
     */
    fun isPreloadPrepared(): Boolean {
        return prepareSuccess && getProgress() == 100
    }

    fun notifyPrepareSuccess() {
        LogUtil.log(tag, "PlaceHolder notifyPrepareSuccess  url:$placeHolderUrl")
        prepareSuccess = true
    }

    /**
     * Example: with preloadable true, a first non-javascript preload URL, readiness set and
     * progress at 100, the listener gets success and the URL is injected. At progress 80, history
     * is reset, the listener gets failure and the URL loads normally.
     */
    fun preloadUrl(url: String, userInfoUri: String?) {
        LogUtil.log(tag, "loadUrlByPlaceHolder:${url}")
        if (!preloadable) {
            LogUtil.log(tag, "loadUrlByPlaceHolder:preloadable == false 直接加载:$url")
            super.loadUrl(url)
            return
        }
        if (url.startsWith("javascript")) {
            LogUtil.log(tag, "loadUrlByPlaceHolder:javascript 直接加载:$url")
            super.loadUrl(url)
            return
        }
        if (preloadExecuted) {
            LogUtil.log(tag, "loadUrlByPlaceHolder:preloadExecuted == true 直接加载:$url")
            super.loadUrl(url)
            return
        }
        // Set before the preload-URL check, so even a non-preload URL uses up the single attempt.
        preloadExecuted = true
        if (!PreloadUrlUtil.isPreloadUrl(url)) {
            LogUtil.log(tag, "loadUrlByPlaceHolder:isPreloadUrl == false 直接加载:$url")
            super.loadUrl(url)
            return
        }
        if (!prepareSuccess) {
            LogUtil.log(tag, "preloadSuccess == false 直接加载:$url")
            resetHistory()
            preloadConsumeListener?.onPreloadConsumeFail()
            super.loadUrl(url)
            return
        }
        val progress = getProgress()
        if (progress < 100) {
            LogUtil.log(tag, "loadUrlByPlaceHolder:progress:$progress 直接加载 url:$url")
            resetHistory()
            preloadConsumeListener?.onPreloadConsumeFail()
            super.loadUrl(url)
            return
        }
        preloadConsumeListener?.onPreloadConsumeSuccess()
        loadUrlByPlaceHolder(url, userInfoUri)
    }

    /**
     * Stores placeHolderUrl for logging and loads it only when preloadable and non-null; otherwise
     * nothing loads.
     */
    internal fun prepare(placeHolderUrl: String?) {
        this.placeHolderUrl = placeHolderUrl
        LogUtil.log(tag, "preload preloadable:$preloadable  url:$placeHolderUrl")
        if (preloadable && placeHolderUrl != null) {
            super.loadUrl(placeHolderUrl)
        }
    }

    internal fun setPreloadConsumeListener(preloadConsumeListener: PreloadConsumeListener) {
        this.preloadConsumeListener = preloadConsumeListener
    }

    override fun toString(): String {
        return "PreloadWebView(preloadable=$preloadable, prepareSuccess=$prepareSuccess, historyInitialized=$historyInitialized, preloadExecuted=$preloadExecuted, placeHolderUrl=$placeHolderUrl)"
    }

    /**
     * Swaps the base of the MutableContextWrapper, so the existing view can run under a new
     * context without being rebuilt.
     */
    fun updateContext(context: Context?) {
        this.context.baseContext = context
    }
}
