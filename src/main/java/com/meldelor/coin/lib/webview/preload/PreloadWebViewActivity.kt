/*
 * Hosts a web page in a WebView that is either borrowed from a per-URL pool of preloaded WebViews
 * or built fresh, and plugs it into the shared WebViewContainer machinery. onCreate(intent) copies
 * the launch extras into saved values under "key-*" names and fixes the preloadable flag. The
 * container callbacks then read those values back to build the view, register event handlers and
 * make the first load. Back, close, user agent, cookies and post-create work are all handed to
 * named plugins through getPlugin(...).loadSync. On destroy, a pooled view goes back to the pool
 * it came from.
 */
package com.meldelor.coin.lib.webview.preload

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.OnInterceptSwipeBack
import com.meldelor.coin.lib.base.activity.AncestorsActivity
import com.meldelor.coin.lib.base.annos.UnSupportSlidingBack
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.webview.R
import com.meldelor.coin.lib.webview.SoftInputCompatFrameLayout
import com.meldelor.coin.lib.webview.WebViewManager
import com.meldelor.coin.lib.webview.action.impl.OnCreateWindowEventActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnOpenFileChooserActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnOverrideUrlLoadingActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnPageFinishedActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnPageStartedActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnProgressChangeEventActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnReceivedErrorActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnReceivedSslErrorActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnReceivedTitleEventActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnShowFileChooserActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnUpdateVisitedHistoryActionImpl
import com.meldelor.coin.lib.webview.container.ContainerArsenal
import com.meldelor.coin.lib.webview.container.ContainerType
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.WXXJavascriptInterface
import com.meldelor.coin.lib.webview.listener.IWebLoginListener
import com.meldelor.coin.lib.webview.plugin.Plugin
import com.meldelor.coin.lib.webview.register.WebViewEventRegister
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import com.meldelor.coin.lib.webview.util.PreloadUrlUtil
import com.meldelor.coin.lib.webview.util.WebViewConfig
import com.meldelor.coin.lib.webview.util.WebViewSettingsUtil
import com.meldelor.coin.lib.widgets.WPTRefreshLayout
import org.json.JSONObject

/**
 * Swipe-back is left to isDisallowIntercept, which blocks it while the page has history.
 */
@UnSupportSlidingBack
open class PreloadWebViewActivity : AncestorsActivity(), WebViewContainer<PreloadWebView>, OnInterceptSwipeBack, IWebLoginListener {
    private val containerArsenal = ContainerArsenal<PreloadWebView>()

    /**
     * Set once in onCreate(intent) before the container is created. It chooses pooled versus fresh
     * WebView, how the referer is delivered, whether the toolbar is hidden and whether the view is
     * released to a pool on destroy.
     */
    private var preloadable: Boolean = false
    private var showToolbar: Boolean = false
    private var preloadWebView: PreloadWebView? = null
    /**
     * Kept so onDestroy can return the borrowed view to the same pool it was taken from.
     */
    private var preloadWebViewPool: PreloadWebViewPool? = null
    private var fl_webview:SoftInputCompatFrameLayout?=null
    private var swipe_container: WPTRefreshLayout? = null
    private var myProgressBar: ProgressBar? = null
    protected var toolbar: View? = null
    private var ll_top_back: View? = null
    private var tv_top_close: View? = null
    protected var tv_top_title: TextView? = null
    protected var iv_top_more: ImageView? = null
    protected var shareTip: View? = null


    companion object {
        /**
         * Builds the launch intent whose extras onCreate(intent) reads back. Only urlType "pay"
         * adds isBankPay and isHtml; for other types those reads fall back to false.
         */
        @JvmStatic
        @JvmOverloads
        private fun start(
            context: Context,
            originalUrl: String,
            urlType: String = "web",
            referer: String = "",
            showToolbar: Boolean = false,
            newTask: Boolean = false,
            isHtml: Boolean = false
        ) {
            val intent = Intent(context, PreloadWebViewActivity::class.java)
            intent.putExtra("originalUrl", originalUrl)
            intent.putExtra("urlType", urlType)
            intent.putExtra("referer", referer)
            intent.putExtra("showToolbar", showToolbar)
            if (urlType == "pay") {
                intent.putExtra("isBankPay", true)
                intent.putExtra("isHtml", isHtml)
            }
            // Assigning flags replaces any flags already on the intent. NEW_TASK is what Android
            // requires when the context is not an Activity.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    }


    /**
     * Order matters here: onCreate(intent) must run before onCreateContainer, because the
     * container callbacks read preloadable and the saved "key-*" values it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        onCreate(intent)
        onCreateContainer(this)
    }

    /**
     * On the preload path the pool is chosen by the saved original URL, and requireWebView may
     * yield null. In that case the setup block is skipped and null is returned. A fresh view is
     * wrapped in a MutableContextWrapper over this activity and gets the "Android" JavaScript
     * interface. The transparent background lets the swipe_container colour show through.
     */
    override fun onCreateWebView(context: Context?): PreloadWebView? {
        preloadWebView = if (preloadable) {
            val url = getValue<String>("key-original-url", "")
            preloadWebViewPool = PreloadWebViewPoolManager.requireWebViewPool(url)
            preloadWebViewPool?.requireWebView()
        } else {
            PreloadWebView(MutableContextWrapper(this), false).apply {
                addJavascriptInterface(WXXJavascriptInterface(this), "Android")
            }
        }
        preloadWebView?.let { webView ->
            swipe_container?.setRefreshContent(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Only a pooled view is rebound to this activity, and only when the global config
            // allows it.
            if (preloadable && isContextUpdateEnable()) {
                webView.updateContext(this)
            }
            WebViewSettingsUtil.initWebViewSettings(this, preloadable, webView)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.background?.alpha = 0
        }
        return preloadWebView
    }

    /**
     * Makes the first load. For a preloaded page, the referer is pushed into the page through
     * WPT.setRefer and then cleared, so the request goes down the preloadUrl branch. Example:
     * launched without a "referer" extra on a non-preloaded URL, the referer equals originalUrl,
     * so loadUrl sends it as a header. With referer "" the user-info plugin's userUri goes to
     * preloadUrl instead. For "pay" nothing is loaded here.
     */
    override fun onWebViewReady(webView: PreloadWebView?) {
        val url = getValue<String>("key-original-url", "")
        val urlType = getValue<String>("key-url-type", "web")
        var referer = getValue<String?>("key-referer")
        var headers: MutableMap<String, String>? = null
        var params: JSONObject? = null
        var uri = ""
        // A preloaded page receives the referer through JS instead of a request header
        if (preloadable) {
            if (!TextUtils.isEmpty(referer) && webView != null) {
                // JSONObject.quote escapes the string so it forms a valid JavaScript string
                // literal.
                webView.evaluateJavascript("WPT.setRefer(${JSONObject.quote(referer as String)})", null)
            }
            // Clearing the saved value keeps any later read from applying the referer a second
            // time.
            saveValue("key-referer", "")
            referer = null
        }
        if (urlType != "pay") {
            if (!TextUtils.isEmpty(referer)) {
                headers = HashMap()
                headers["referer"] = referer as String
                webView?.loadUrl(url, headers)
            } else {
                params = getPlugin("plugin-user-info")?.loadSync(JSONObject())
                if (params != null) {
                    // optString gives "" when the plugin result has no "userUri" key.
                    uri = params.optString("userUri") ?: ""
                }
                webView?.preloadUrl(url, uri)
            }
        }
        // Runs for every urlType, pay included, after any load has been started.
        getPlugin("plugin-webview-oncreate")?.loadSync(JSONObject())
    }

    /**
     * Code 0 sends the failed-login script and 1 the successful one; any other code does nothing.
     * The script goes through WebViewManager.instance rather than this activity's view field.
     */
    override fun evaluateJavascript(stateCode: Int) {
        when (stateCode) {
            0 -> WebViewManager.instance.evaluateJavascript(NativeCallBackUtils.myFailLoginCallJS())
            1 -> WebViewManager.instance.evaluateJavascript(NativeCallBackUtils.mySuccessLoginCallJS())
        }
    }

    /**
     * The saved url type is passed to the URL-override handler so it can behave differently per
     * type, e.g. "pay".
     */
    override fun onRegisterWebViewEvent(register: WebViewEventRegister) {
        register.registerOnCreateWindowEventAction(OnCreateWindowEventActionImpl())
        register.registerOnOpenFileChooserAction(OnOpenFileChooserActionImpl(this))
        register.registerOnShowFileChooserEvent(OnShowFileChooserActionImpl(this))
        register.registerOnProgressChangeEvent(OnProgressChangeEventActionImpl(this))
        register.registerOnUpdateVisitedHistoryEvent(OnUpdateVisitedHistoryActionImpl(this))
        register.registerOnReceivedErrorEvent(OnReceivedErrorActionImpl())
        register.registerOnReceivedSslErrorEvent(OnReceivedSslErrorActionImpl())
        val urlType = getValue<String>("key-url-type", "web")
        register.registerOnOverrideUrlLoadingEvent(OnOverrideUrlLoadingActionImpl(this, urlType))
        register.registerOnPageStartedEvent(OnPageStartedActionImpl(this))
        register.registerOnPageFinishedEvent(OnPageFinishedActionImpl(this))
        register.registerOnReceivedTitleEvent(OnReceivedTitleEventActionImpl(this))
    }

    /**
     * These members identify the host as an activity, with no dialog or fragment.
     */
    override val arsenal: ContainerArsenal<PreloadWebView> get() = containerArsenal

    override val containerActivity: AppCompatActivity? get() = this

    override val containerDialog: Dialog? get() = null

    override val containerFragment: Fragment? get() = null

    override val containerType: ContainerType get() = ContainerType.ACTIVITY

    /**
     * Maps fixed view names to fields. An unknown name gives null, and so does a field whose view
     * was not found in the layout.
     */
    override fun <T : View> getContentViewItem(viewName: String): T? {
        return kotlin.runCatching {
            when (viewName) {
                "Toolbar" -> toolbar as T
                "ProgressBar" -> myProgressBar as T
                "RefreshLayout" -> swipe_container as T
                "PreloadWebView" -> preloadWebView as T
                "TvTitle" -> tv_top_title as T
                "TvTopClose" -> tv_top_close as T
                else -> null
            }
        }.getOrNull()
    }

    /**
     * Returns "" rather than null when there is no container WebView or it has no current URL.
     */
    fun getWebViewUrl(): String? {
        val webView: WebView = this.webView ?: return ""
        val url: String = webView.url ?: return ""
        return if (ObjectUtils.isEmpty(url)) "" else url
    }

    /**
     * Empty URLs and a missing WebView are ignored. Otherwise the URL is loaded and saved as the
     * new original URL for later reads of "key-original-url".
     */
    override fun gotoUrl(url: String?) {
        if (ObjectUtils.isNotEmpty(url) && webView != null) {
            webView?.loadUrl(url!!)
            saveValue("key-original-url", url)
        }
    }

    /**
     * True while the page can go back, so in-page history takes priority over swipe gestures.
     * False when no view exists.
     */
    override fun isDisallowIntercept(): Boolean {
        return preloadWebView?.canGoBack() ?: false
    }


    private fun getWebViewBackground(originUrl: String?): String {
        return WebViewConfig.instance.getWebViewBackground(originUrl ?: "")
    }

    private fun checkBackTwoYuanGouWebUrl(originUrl: String?, webView: WebView?): Boolean {
        return false
    }

    private fun checkBackGoodsDetailsWebUrl(webView: WebView?): Boolean {
        return false
    }

    /**
     * Missing extras fall back to "" for the URL, originalUrl for the referer and "web" for the
     * type. Preloaded pages draw edge to edge with no set colour; others get a light status bar on
     * white. The toolbar is hidden only when the page is preloadable and the caller did not ask
     * for it.
     */
    private fun onCreate(intent: Intent) {
        val originalUrl = intent.getStringExtra("originalUrl") ?: ""
        val referer = intent.getStringExtra("referer") ?: originalUrl
        val urlType = intent.getStringExtra("urlType") ?: "web"

        saveValue("key-original-url", originalUrl)
        saveValue("key-url-type", urlType)
        saveValue("key-referer", referer)
        saveValue("key-is-bank-pay", intent.getBooleanExtra("isBankPay", false))
        saveValue("key-is-html", intent.getBooleanExtra("isHtml", false))

        showToolbar = intent.getBooleanExtra("showToolbar", false)
        preloadable = isPreloadEnable(originalUrl, urlType)

        if (preloadable) {
            EdgeToEdgeUtil.applyToActivity(this, true)
        } else {
            StatusBarUtil.makeStatusBarLight(this)
            EdgeToEdgeUtil.applyToActivity(
                this,
                false,
                getColor(R.color.white),
            )
        }

        setContentView(R.layout.activity_preload_webview);
        fl_webview = findViewById(R.id.fl_webview)
        swipe_container = findViewById(R.id.swipe_container)
        myProgressBar = findViewById(R.id.myProgressBar)
        toolbar = findViewById(R.id.toolbar)
        ll_top_back = findViewById(R.id.ll_top_back)
        tv_top_close = findViewById(R.id.tv_top_close)
        tv_top_title = findViewById(R.id.tv_top_title)
        iv_top_more = findViewById(R.id.iv_top_more)

        // Color.parseColor throws on a string it cannot parse, so the configured background must
        // be a valid colour string.
        swipe_container?.setBackgroundColor(Color.parseColor(getWebViewBackground(originalUrl)))
        // Disables pull-to-refresh; the layout is used only as the WebView's holder.
        swipe_container?.isEnabled = false
        if (preloadable && !showToolbar) {
            toolbar?.visibility = View.GONE
        } else {
            toolbar?.visibility = View.VISIBLE
        }

        // Back and close share one path, and close always forces "close" to true.
        ll_top_back?.setOnClickListener { view: View? -> onWebViewGoBack(false) }
        tv_top_close?.setOnClickListener { view: View? -> onWebViewGoBack(true) }
        // Asks the page itself to run its checkShare() function.
        iv_top_more?.setOnClickListener { view: View? -> preloadWebView?.loadUrl("javascript:checkShare()") }

        shareTip = findViewById(R.id.shareTip)

    }

    /**
     * Asks for a translucent pixel format and hardware acceleration. Failures are swallowed by
     * runCatching so window setup never stops creation.
     */
    private fun initWindow() {
        runCatching {
            window.setFormat(PixelFormat.TRANSLUCENT)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
    }

    private fun isContextUpdateEnable(): Boolean {
        return WebViewConfig.instance.isContextUpdateEnable
    }

    /**
     * Pay pages are never preloaded. Other pages need both the global switch and a URL that
     * PreloadUrlUtil accepts.
     */
    private fun isPreloadEnable(originalUrl: String?, urlType: String?): Boolean {
        if (urlType == "pay") return false
        return WebViewConfig.instance.isPreloadEnable && PreloadUrlUtil.isPreloadUrl(originalUrl)
    }

    /**
     * System back is routed to the back plugin instead of finishing the activity directly.
     */
    override fun onBackPressed() {
        onWebViewGoBack(false)
    }

    /**
     * "close" is true when forced or when the page has no history. Example: with two pages
     * visited, back gives close=false and the plugin decides whether to navigate back.
     */
    private fun onWebViewGoBack(forceClose: Boolean) {
        val params = JSONObject()
        if (forceClose) {
            params.put("close", forceClose)
        } else {
            params.put("close", !(preloadWebView?.canGoBack() ?: false))
        }
        getPlugin("plugin-webview-onback")?.loadSync(params)
    }

    /**
     * Lifecycle overrides are final so the container always gets each event after the platform
     * call.
     */
    final override fun onStart() {
        super.onStart()
        dispatchOnStartEvent()
    }

    final override fun onRestart() {
        super.onRestart()
        dispatchOnRestartEvent()
    }

    final override fun onStop() {
        super.onStop()
        dispatchOnStopEvent()
    }

    final override fun onPause() {
        super.onPause()
        dispatchOnPauseEvent()
    }

    final override fun onResume() {
        super.onResume()
        dispatchOnResumeEvent()
    }

    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dispatchOnActivityResultEvent(requestCode, resultCode, data)
    }

    /**
     * Container teardown runs first. Then only a pooled view is handed back; a fresh view is not
     * given to any pool.
     */
    final override fun onDestroy() {
        super.onDestroy()
        onDestroyContainer()
        if (preloadable) {
            preloadWebViewPool?.releaseWebView(webView)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatchOnNewIntentEvent(intent)
    }

    /**
     * Force dark follows the system night flag; an undefined night mode leaves the setting
     * unchanged. preloadWebView!! throws if no view was created.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    WebSettingsCompat.setForceDark(preloadWebView!!.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(preloadWebView!!.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }
    }

    /**
     * The plugin receives the default agent and the preload flag. "nullUserAgent" is returned when
     * the plugin is absent or gives no "userAgent".
     */
    override fun onInitUserAgent(defaultUserAgentString: String?): String? {
        val params = JSONObject()
        params.put("defaultUserAgentString", defaultUserAgentString)
        params.put("isPreload", preloadable)
        val data = getPlugin("plugin-user-agent")?.loadSync(params)
        return data?.optString("userAgent", "nullUserAgent") ?: "nullUserAgent"
    }

    /**
     * Cookie setup is delegated entirely to the cookie-manager plugin, with type 1 passed as its
     * parameter.
     */
    override fun onInitCookie() {
        val params = JSONObject()
        params.put("type", 1)
        getPlugin("plugin-cookie-manager")?.loadSync(params)
    }
}
