/*
 * Keeps a list of WebView entries for one placeholder URL: one is loaded ahead of time, handed out
 * by requireWebView, and removed again by releaseWebView. When no loaded idle entry exists,
 * getReference builds a plain view on the spot and counts the miss in resetThreshold. After three
 * misses in a row, once every handed-out view has been released, resetCache empties the list and
 * starts a fresh preload with a cleared cache. A listener on each preload counts failed
 * consumptions, so that after two failures the next preload clears its cache. All counters and the
 * list are plain fields shared without locking.
 */
package com.meldelor.coin.lib.webview.preload

import android.content.Context
import android.content.MutableContextWrapper
import com.meldelor.coin.lib.webview.javascript.WXXJavascriptInterface
import com.meldelor.coin.lib.webview.plugin.WebViewPluginManager
import com.meldelor.coin.lib.webview.util.LogUtil
import com.meldelor.coin.lib.webview.util.WebViewSettingsUtil
import org.json.JSONObject

class PreloadWebViewPool(
    private val applicationContext: Context,
    private val placeHolderUrl: String,
    private val tag: String
) {

    /**
     * Holds every entry the pool creates, both handed-out and idle ones; entries leave it only
     * through releaseWebView, resetCache, evaluateJavascript with shouldClear, or
     * invalidateCacheList.
     */
    private val cacheList = arrayListOf<WebViewReference>()

    /**
     * Makes prepare() start a preload at most once per pool.
     */
    private var isPrepared = false

    /**
     * Counts consecutive failed consumptions; it goes back to 0 on a success or when it reaches
     * the threshold.
     */
    private var preloadConsumeFailCount = 0

    private val preloadConsumeFailThreshold = 2

    /**
     * Set when failures reach the threshold; the next prepareNewPreloadWebView clears its view's
     * cache and resets this flag, so the fix applies to one preload only.
     */
    private var needFixPrepare = false

    /**
     * Number of handed-out views not yet released; requireWebView compares it with the list size
     * to decide whether a new spare is needed.
     */
    private var referenceCount = 0

    /**
     * Counts fallback creations since the last reuse of a preloaded view; for example, three
     * misses in a row reach resetThresholdMax.
     */
    private var resetThreshold = 0

    private val resetThresholdMax = 3

    private fun createNewPreloadWebView(context: Context): PreloadWebView {
        // The MutableContextWrapper lets the view's context be swapped later with updateContext;
        // the true flag marks this view as a preload.
        val preloadWebView = PreloadWebView(MutableContextWrapper(context), true).apply {
            WebViewSettingsUtil.initWebViewSettings(context, true, this)
            initUserAgent(this)
            syncCookie()
            addJavascriptInterface(WXXJavascriptInterface(this), "Android")
        }
        return preloadWebView
    }

    /**
     * Returns the first entry in list order that passes isPreparedReference, or null when none
     * does.
     */
    private fun getPreparedReference(): WebViewReference? {
        val it = cacheList.iterator()
        while (it.hasNext()) {
            val reference = it.next()
            if (isPreparedReference(reference)) {
                return reference
            }
        }
        return null
    }

    /**
     * On a miss it builds a non-preloaded view synchronously and adds it to cacheList so
     * releaseWebView can later find it; a reuse sets resetThreshold to 0, so only consecutive
     * misses add up.
     */
    private fun getReference(): WebViewReference {
        LogUtil.log("PreloadWebView:$tag:", "cache size:${cacheList.size}")
        var reference = getPreparedReference()
        if (reference == null) {
            LogUtil.log("PreloadWebView:$tag:", "没有预加载完成的WebView 使用新建WebView")
            val startTime = System.currentTimeMillis()
            val preloadWebView = PreloadWebView(MutableContextWrapper(applicationContext), false).apply {
                WebViewSettingsUtil.initWebViewSettings(applicationContext, true, this)
                initUserAgent(this)
                syncCookie()
                addJavascriptInterface(WXXJavascriptInterface(this), "Android")
            }
            reference = WebViewReference(preloadWebView)
            cacheList.add(reference)
            resetThreshold++
            val endTime = System.currentTimeMillis()
            val timeCost = endTime - startTime
            LogUtil.log(
                "PreloadWebView:$tag:",
                "新建成功 time cost:${timeCost}ms resetThreshold:$resetThreshold"
            )
            LogUtil.log("PreloadWebView:$tag:", "cache size:${cacheList.size}")
        } else {
            resetThreshold = 0
            LogUtil.log("PreloadWebView:$tag:", "使用预加载WebView")
        }
        return reference
    }

    /**
     * Matches by equality against each entry's view; returns -1 for views this pool does not hold.
     */
    private fun indexOfReference(webView: PreloadWebView): Int {
        for (index in cacheList.indices) {
            val reference = cacheList[index]
            if (webView == reference.preloadWebView) {
                return index
            }
        }
        return -1
    }

    /**
     * Asks the user-agent plugin for a value based on the default string; if the plugin is absent
     * the user agent becomes the literal "nullUserAgent", and any exception leaves the current
     * string in place.
     */
    private fun initUserAgent(preloadWebView: PreloadWebView) {
        runCatching {
            val data = JSONObject().apply {
                put("defaultUserAgentString", preloadWebView.settings.userAgentString)
                put("isPreload", true)
            }
            val result =
                WebViewPluginManager.getPlugin("plugin-user-agent", null)?.loadSync(data)
            runCatching {
                val userAgent = result?.optString("userAgent", "nullUserAgent") ?: "nullUserAgent"
                preloadWebView.settings.userAgentString = userAgent
            }
        }
    }

    /**
     * An entry is usable only when it is not handed out, not still preloading, and its view
     * reports it is prepared.
     */
    private fun isPreparedReference(reference: WebViewReference): Boolean {
        if (reference.isReferenced) {
            return false
        }
        if (reference.isPreloading) {
            return false
        }
        return reference.preloadWebView.isPreloadPrepared()
    }

    /**
     * 创建新的PreloadWebView，并开始预加载
     */
    private fun prepareNewPreloadWebView(clearCache: Boolean) {
        LogUtil.log("PreloadWebView:$tag", "PlaceHolder开始加载")
        val startTime = System.currentTimeMillis()
        val preloadWebView = createNewPreloadWebView(applicationContext)
        // clearCache is true only when called from resetCache.
        if (clearCache || needFixPrepare) {
            needFixPrepare = false
            preloadWebView.clearCache(true)
        }
        val newReference = WebViewReference(preloadWebView)
        // While set, getPreparedReference skips this entry; the client receives newReference so it
        // can change the flag.
        newReference.isPreloading = true
        cacheList.add(newReference)
        preloadWebView.webChromeClient = PreloadWebChromeClient(tag)
        preloadWebView.webViewClient = PreloadWebViewClient(tag, newReference, startTime)
        // With the threshold at 2, two failures in a row bring the count to 2, which resets it to
        // 0 and sets needFixPrepare; a success in between resets the count instead.
        preloadWebView.setPreloadConsumeListener(object :
            PreloadWebView.PreloadConsumeListener {
            override fun onPreloadConsumeFail() {
                preloadConsumeFailCount++
                if (preloadConsumeFailCount >= preloadConsumeFailThreshold) {
                    preloadConsumeFailCount = 0
                    needFixPrepare = true
                }
            }

            override fun onPreloadConsumeSuccess() {
                preloadConsumeFailCount = 0
            }
        })
        // Loading the placeholder URL starts the preload.
        preloadWebView.prepare(placeHolderUrl)
    }

    /**
     * Called only when referenceCount is 0; the new preload always clears its cache, and
     * resetThreshold restarts from 0.
     */
    private fun resetCache() {
        LogUtil.log(
            "PreloadWebView:$tag:",
            "重置cache referenceCount:$referenceCount resetThreshold:$resetThreshold cache size:${cacheList.size}"
        )
        cacheList.clear()
        prepareNewPreloadWebView(true)
        resetThreshold = 0
    }

    /**
     * Runs the cookie plugin with an empty JSON object; any failure is ignored.
     */
    private fun syncCookie() {
        runCatching {
            WebViewPluginManager.getPlugin("plugin-cookie-manager", null)?.loadSync(JSONObject())
        }
    }

    /**
     * An exception stops the loop at the first failing view.
     */
    fun clearHistory() {
        runCatching {
            for (referenceWebView in cacheList) {
                referenceWebView.preloadWebView.clearHistory()
            }
        }
    }

    /**
     * Runs the script only on handed-out views; with shouldClear, idle and preloading entries are
     * dropped and a new preload starts, otherwise the list stays unchanged.
     */
    fun evaluateJavascript(javascript: String, shouldClear: Boolean) {
        runCatching {
            var cacheWebView: ArrayList<WebViewReference>? = null
            if (shouldClear) {
                cacheWebView = arrayListOf()
            }
            for (reference in cacheList) {
                if (reference.isReferenced) {
                    reference.preloadWebView.evaluateJavascript(javascript) { value ->
                        LogUtil.log(this@PreloadWebViewPool.tag, "onReceiveValue:$value")
                    }
                    if (shouldClear) {
                        cacheWebView?.add(reference)
                    }
                }
            }
            if (shouldClear) {
                cacheList.clear()
                cacheWebView?.let {
                    cacheList.addAll(it)
                }
                prepareNewPreloadWebView(false)
            }
        }
    }

    /**
     * Keeps only handed-out entries, then always starts a new preload.
     */
    fun invalidateCacheList() {
        val list = arrayListOf<WebViewReference>()
        for (item in cacheList) {
            if (item.isReferenced) {
                list.add(item)
            }
        }
        cacheList.clear()
        cacheList.addAll(list)
        prepareNewPreloadWebView(false)
    }

    fun prepare() {
        if (isPrepared) {
            return
        }
        prepareNewPreloadWebView(false)
        isPrepared = true
    }

    /**
     * A null view or one not in the list is ignored, but the reset check still runs; for example,
     * with resetThreshold at 3, the release that brings referenceCount to 0 triggers resetCache.
     */
    fun releaseWebView(preloadWebView: PreloadWebView?) {
        val referenceWebView = preloadWebView
        runCatching {
            LogUtil.log("PreloadWebView:$tag:", "开始释放")
            if (referenceWebView != null) {
                val startTime = System.currentTimeMillis()
                val index = indexOfReference(referenceWebView)
                if (index >= 0) {
                    referenceWebView.webChromeClient = null
                    referenceWebView.destroy()
                    cacheList.removeAt(index)
                    referenceWebView.updateContext(applicationContext)
                    referenceCount--
                    val endTime = System.currentTimeMillis()
                    val timeCost = endTime - startTime
                    LogUtil.log(
                        "PreloadWebView:$tag:",
                        "释放完成 timeCost:${timeCost}ms referenceCount:$referenceCount cache size:${cacheList.size}"
                    )
                }
            }
            if (referenceCount == 0 && resetThreshold >= resetThresholdMax) {
                resetCache()
            }
        }
    }

    /**
     * Example: the list holds a preloaded A; the first call takes A (count 1, size 1) and starts
     * preload B; if B is still loading on the next call, a fallback C is built (count 2, size 3)
     * and no preload starts.
     */
    fun requireWebView(): PreloadWebView {
        val reference = getReference()
        reference.isReferenced = true
        referenceCount++
        val cacheSize = cacheList.size
        if (referenceCount == cacheSize) {
            prepareNewPreloadWebView(false)
        }
        return reference.preloadWebView
    }

    fun size(): Int {
        return cacheList.size
    }
}
