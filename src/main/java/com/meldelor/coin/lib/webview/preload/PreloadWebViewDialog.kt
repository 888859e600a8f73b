/*
 * Shows a web page in a centered dialog whose WebView either comes from a pool keyed by URL or is
 * built fresh. onViewCreated copies the Bundle arguments into the container's saved values, works
 * out whether the page may be preloaded, finds the host layout and then calls onCreateContainer.
 * The overridden hooks below (onCreateWebView, onWebViewReady, onInitUserAgent,
 * onRegisterWebViewEvent) read those saved values back through getValue, so the values must be
 * stored before the container is created. Most other members pass straight to WebViewContainer's
 * default implementations. The dialog lifecycle callbacks turn into container events, and
 * onDestroy hands a pooled view back to its pool.
 */
package com.meldelor.coin.lib.webview.preload

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldelor.coin.lib.uikit.dialog.FancyDialog
import com.meldelor.coin.lib.webview.MessageCallback
import com.meldelor.coin.lib.webview.R
import com.meldelor.coin.lib.webview.SoftInputCompatFrameLayout
import com.meldelor.coin.lib.webview.action.impl.OnCreateWindowEventActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnOpenFileChooserActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnOverrideUrlLoadingActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnPageFinishedActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnPageStartedActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnProgressChangeEventActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnReceivedErrorActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnReceivedSslErrorActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnShowFileChooserActionImpl
import com.meldelor.coin.lib.webview.action.impl.OnUpdateVisitedHistoryActionImpl
import com.meldelor.coin.lib.webview.container.ContainerArsenal
import com.meldelor.coin.lib.webview.container.ContainerType
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import com.meldelor.coin.lib.webview.register.WebViewEventRegister
import com.meldelor.coin.lib.webview.util.PreloadUrlUtil
import com.meldelor.coin.lib.webview.util.WebViewConfig
import com.meldelor.coin.lib.webview.util.WebViewSettingsUtil
import java.util.HashMap
import org.json.JSONObject

/**
 * The activity may be null and is handed to FancyDialog as its fragment manager source; arguments
 * is the Bundle built by newInstance, or one that uses the same keys.
 */
open class PreloadWebViewDialog(
    private val activity: AppCompatActivity?,
    private val arguments: Bundle,
) : FancyDialog(activity?.supportFragmentManager), WebViewContainer<PreloadWebView> {

    /**
     * Found in onViewCreated. If a WebView is created before then, the safe call in
     * onCreateWebView skips adding it to the layout.
     */
    private var layoutWebViewContainer: SoftInputCompatFrameLayout? = null
    /**
     * Set only on the preloadable path of onCreateWebView; onDestroy uses it to give the view back
     * to the same pool.
     */
    private var preloadWebViewPool: PreloadWebViewPool? = null
    /**
     * Stays false until onViewCreated runs isPreloadEnable, so any hook that runs earlier takes
     * the non-preload path.
     */
    private var preloadable = false
    override val arsenal = ContainerArsenal<PreloadWebView>()

    /**
     * Most actions get this dialog as their container; the create-window, error and SSL-error
     * actions are built without it.
     */
    override fun onRegisterWebViewEvent(register: WebViewEventRegister) {
        register.registerOnCreateWindowEventAction(OnCreateWindowEventActionImpl())
        register.registerOnOpenFileChooserAction(OnOpenFileChooserActionImpl(this))
        register.registerOnShowFileChooserEvent(OnShowFileChooserActionImpl(this))
        register.registerOnProgressChangeEvent(OnProgressChangeEventActionImpl(this))
        register.registerOnUpdateVisitedHistoryEvent(OnUpdateVisitedHistoryActionImpl(this))
        register.registerOnReceivedErrorEvent(OnReceivedErrorActionImpl())
        register.registerOnReceivedSslErrorEvent(OnReceivedSslErrorActionImpl())
        // Read from the saved values, so the value stored in onViewCreated is used; it falls back
        // to "web" if nothing was saved.
        val urlType: String = getValue("key-url-type", "web")
        register.registerOnOverrideUrlLoadingEvent(OnOverrideUrlLoadingActionImpl(this, urlType))
        register.registerOnPageStartedEvent(OnPageStartedActionImpl(this))
        register.registerOnPageFinishedEvent(OnPageFinishedActionImpl(this))
    }

    override fun onCreateContainer(context: Context?) {
        super<WebViewContainer>.onCreateContainer(context)
    }

    override fun onDestroyContainer() {
        super<WebViewContainer>.onDestroyContainer()
    }

    /**
     * Reports DIALOG, yet containerDialog below returns null, and containerFragment is null as
     * well; only containerActivity gives a host.
     */
    override val containerType: ContainerType
        get() = ContainerType.DIALOG

    override val containerActivity: AppCompatActivity?
        get() = activity

    override val containerFragment: Fragment?
        get() = null

    override val containerDialog: Dialog?
        get() = null

    override val webView: PreloadWebView?
        get() = super<WebViewContainer>.webView

    /**
     * Always returns null, whatever name is asked for.
     */
    override fun <T : View> getContentViewItem(viewName: String): T? {
        return null
    }

    override fun getPlugin(pluginName: String): Plugin? {
        return super<WebViewContainer>.getPlugin(pluginName)
    }

    override fun <T : Any?> getValue(key: String): T? {
        return super<WebViewContainer>.getValue(key)
    }

    override fun <T : Any?> getValue(key: String, defaultValue: T): T {
        return super<WebViewContainer>.getValue(key, defaultValue)
    }

    override fun saveValue(key: String, value: Any?) {
        super<WebViewContainer>.saveValue(key, value)
    }

    override fun dispatchOnActivityResultEvent(requestCode: Int, resultCode: Int, data: Intent?) {
        super<WebViewContainer>.dispatchOnActivityResultEvent(requestCode, resultCode, data)
    }

    override fun dispatchOnNewIntentEvent(intent: Intent?) {
        super<WebViewContainer>.dispatchOnNewIntentEvent(intent)
    }

    override fun dispatchOnStartEvent() {
        super<WebViewContainer>.dispatchOnStartEvent()
    }

    override fun dispatchOnRestartEvent() {
        super<WebViewContainer>.dispatchOnRestartEvent()
    }

    override fun dispatchOnResumeEvent(onlyResumed: Boolean) {
        super<WebViewContainer>.dispatchOnResumeEvent(onlyResumed)
    }

    override fun dispatchOnPauseEvent(onlyPaused: Boolean) {
        super<WebViewContainer>.dispatchOnPauseEvent(onlyPaused)
    }

    override fun dispatchOnStopEvent() {
        super<WebViewContainer>.dispatchOnStopEvent()
    }

    override fun registerOnActivityResultAction(
        actionTag: String,
        onActivityResultAction: (Int, Int, Intent?) -> Unit
    ) {
        super<WebViewContainer>.registerOnActivityResultAction(actionTag, onActivityResultAction)
    }

    override fun registerOnNewIntentAction(actionTag: String, onNewIntentAction: (Intent?) -> Unit) {
        super<WebViewContainer>.registerOnNewIntentAction(actionTag, onNewIntentAction)
    }

    override fun registerOnStartAction(actionTag: String, onStartAction: () -> Unit) {
        super<WebViewContainer>.registerOnStartAction(actionTag, onStartAction)
    }

    override fun registerOnRestartAction(actionTag: String, onRestartAction: () -> Unit) {
        super<WebViewContainer>.registerOnRestartAction(actionTag, onRestartAction)
    }

    override fun registerOnResumeAction(actionTag: String, onResumeAction: () -> Unit) {
        super<WebViewContainer>.registerOnResumeAction(actionTag, onResumeAction)
    }

    override fun registerOnPauseAction(actionTag: String, onPauseAction: () -> Unit) {
        super<WebViewContainer>.registerOnPauseAction(actionTag, onPauseAction)
    }

    override fun registerOnStopAction(actionTag: String, onStopAction: () -> Unit) {
        super<WebViewContainer>.registerOnStopAction(actionTag, onStopAction)
    }

    override fun registerOnDestroyAction(actionTag: String, onDestroyAction: () -> Unit) {
        super<WebViewContainer>.registerOnDestroyAction(actionTag, onDestroyAction)
    }

    override fun removeOnActivityResultAction(actionTag: String) {
        super<WebViewContainer>.removeOnActivityResultAction(actionTag)
    }

    override fun removeOnNewIntentAction(actionTag: String) {
        super<WebViewContainer>.removeOnNewIntentAction(actionTag)
    }

    override fun removeOnStartAction(actionTag: String) {
        super<WebViewContainer>.removeOnStartAction(actionTag)
    }

    override fun removeOnRestartAction(actionTag: String) {
        super<WebViewContainer>.removeOnRestartAction(actionTag)
    }

    override fun removeOnResumeAction(actionTag: String) {
        super<WebViewContainer>.removeOnResumeAction(actionTag)
    }

    override fun removeOnPauseAction(actionTag: String) {
        super<WebViewContainer>.removeOnPauseAction(actionTag)
    }

    override fun removeOnStopAction(actionTag: String) {
        super<WebViewContainer>.removeOnStopAction(actionTag)
    }

    override fun removeOnDestroyAction(actionTag: String) {
        super<WebViewContainer>.removeOnDestroyAction(actionTag)
    }

    override fun onMessage(message: JSONObject): JSONObject {
        return super<WebViewContainer>.onMessage(message)
    }

    override fun onMessageAsync(message: JSONObject, messageCallback: MessageCallback) {
        super<WebViewContainer>.onMessageAsync(message, messageCallback)
    }

    override fun onMessageAsync(message: JSONObject, messageCallback: (JSONObject) -> Unit) {
        super<WebViewContainer>.onMessageAsync(message, messageCallback)
    }

    override fun onInitDialogStyle(): Int {
        return com.meldelor.coin.lib.uikit.R.style.Fancy_Center_Dialog
    }


    override fun onCreateRootView(): Int {
        return R.layout.dialog_preload_webview
    }

    /**
     * The plugin is told the default agent and whether this view is preloaded. If the plugin is
     * missing, returns null, or has no "userAgent" field, the result is the literal
     * "nullUserAgent".
     */
    override fun onInitUserAgent(defaultUserAgent: String?): String? {
        val params = JSONObject()
        params.put("defaultUserAgentString", defaultUserAgent)
        params.put("isPreload", preloadable)
        val userAgentInfo = getPlugin("plugin-user-agent")?.loadSync(params)
        return userAgentInfo?.optString("userAgent", "nullUserAgent") ?: "nullUserAgent"
    }

    /**
     * Sends a message with type 1 to the cookie-manager plugin and ignores the reply; nothing
     * happens if that plugin is absent.
     */
    override fun onInitCookie() {
        val message = JSONObject().apply {
            put("type", 1)
        }
        getPlugin("plugin-cookie-manager")?.loadSync(message)
    }

    /**
     * Preload path: a view is taken from the pool for the saved URL, and the result can be null if
     * the pool gives none, in which case nothing is added or set up. Otherwise a fresh view is
     * wrapped in a MutableContextWrapper around the given context.
     */
    override fun onCreateWebView(context: Context?): PreloadWebView? {
        val webView = if (preloadable) {
            val url: String = getValue("key-original-url", "")
            preloadWebViewPool = PreloadWebViewPoolManager.requireWebViewPool(url)
            preloadWebViewPool?.requireWebView()
        } else {
            PreloadWebView(MutableContextWrapper(context), false)
        }
        webView?.let {
            layoutWebViewContainer?.addView(
                it,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A pooled view is handed this dialog's context through updateContext after being
            // added; a fresh view was built on that context already.
            if (preloadable) {
                it.updateContext(context)
            }
            WebViewSettingsUtil.initWebViewSettings(context, preloadable, it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // The background drawable is also made fully transparent after the color is set, and
            // the safe call skips this when there is no background.
            it.background?.alpha = 0
        }
        return webView
    }

    override fun onWebViewReady(webView: PreloadWebView?) {
        val originalUrl: String = getValue("key-original-url", "")
        val urlType: String = getValue("key-url-type", "web")
        var referer: String? = getValue("key-referer")
        if (preloadable) {
            // 预加载webView通过javascript接口传递referer
            if (!TextUtils.isEmpty(referer)) {
                // The referer is passed as an escaped JavaScript string literal.
                webView?.loadUrl("javascript:WPT.setRefer(${toJsString(referer)})")
            }
            // 预加载webView使用referer后设置为空
            saveValue("key-referer", "")
            // Clearing both the saved value and the local one makes the referer count once and
            // sends control to the preloadUrl branch below instead of a header load.
            referer = null
        }
        // 支付界面不请求
        if (urlType != "pay") {
            // 带referer加载
            if (!TextUtils.isEmpty(referer)) {
                // Only reached when the referer is non-empty, so the !! cannot fail here.
                val extraHeaders = HashMap<String, String>()
                extraHeaders["referer"] = referer!!
                webView?.loadUrl(originalUrl, extraHeaders)
            } else {
                // 其他界面预加载webView
                val data = getPlugin("plugin-user-info")?.loadSync(JSONObject())
                // A missing plugin or field gives an empty userUri rather than null.
                val userUri = data?.optString("userUri") ?: ""
                webView?.preloadUrl(originalUrl, userUri)
            }
        }
        getPlugin("plugin-webview-oncreate")?.loadSync(JSONObject())
    }

    override fun onInterceptWebTitle(): Boolean {
        return super<WebViewContainer>.onInterceptWebTitle()
    }

    /**
     * Each lifecycle override calls super first and then dispatches the matching container event.
     */
    override fun onStop() {
        super.onStop()
        dispatchOnStopEvent()
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        val argumentsValid = arguments

        val originalUrl = argumentsValid.getString(ARG_ORIGINAL_URL, "") ?: ""
        val urlType = argumentsValid.getString(ARG_URL_TYPE, "web") ?: "web"
        // newInstance stores "" when no referer is given, so by default the referer is empty and
        // no header load happens.
        val referer = argumentsValid.getString(ARG_REFERER, "") ?: originalUrl
        val showToolbar = argumentsValid.getBoolean(ARG_SHOW_TOOLBAR, false)
        val isCategorySearch = argumentsValid.getBoolean("is_category_search", false)

        // These must be saved before onCreateContainer below, because the hooks read them back by
        // these same string keys.
        saveValue("key-original-url", originalUrl)
        saveValue("key-url-type", urlType)
        saveValue("key-referer", referer)
        saveValue("key-show_toolbar", showToolbar)
        saveValue("key-is-search", isCategorySearch)
        // Bank-pay and HTML flags are stored only for "pay" pages; for other types those keys stay
        // unsaved.
        if (urlType == "pay") {
            val isBankPlugin = argumentsValid.getBoolean("isBankPay", false)
            val isHtml = argumentsValid.getBoolean("isHtml", false)
            saveValue("key-is-bank-pay", isBankPlugin)
            saveValue("key-is-html", isHtml)
        }

        // Must be set before onCreateContainer, since onCreateWebView and onWebViewReady branch on
        // it.
        preloadable = isPreloadEnable(originalUrl, urlType)
        saveValue("key-preloadable", preloadable)
        layoutWebViewContainer = dialogView.findViewById(R.id.layoutWebViewContainer)

        onCreateContainer(dialogView.context)
    }

    private fun toJsString(value: String?): String =
        JSONObject.quote(value).replace("%", "\\u0025")

    /**
     * Example: a "pay" URL returns false at once; a "web" URL returns true only when the global
     * preload switch is on and PreloadUrlUtil accepts the URL.
     */
    private fun isPreloadEnable(url: String, urlType: String): Boolean {
        // 支付界面不预加载
        if (urlType == "pay") {
            return false
        }
        return (WebViewConfig.instance.isPreloadEnable
                && PreloadUrlUtil.isPreloadUrl(url))
    }

    override fun onResume() {
        super.onResume()
        dispatchOnResumeEvent()
    }

    override fun onPause() {
        super.onPause()
        dispatchOnPauseEvent()
    }

    /**
     * The container is torn down first, and only after that is the view released to the pool it
     * came from; non-preloaded views are not released.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDestroyContainer()
        if (preloadable) {
            preloadWebViewPool?.releaseWebView(webView)
        }
    }

    companion object {
        private const val ARG_ORIGINAL_URL = "originalUrl"
        private const val ARG_URL_TYPE = "urlType"
        private const val ARG_REFERER = "referer"
        private const val ARG_SHOW_TOOLBAR = "showToolbar"

        /**
         * Key strings here must match what onViewCreated reads. isHtml and isBankPay are written
         * for every type but only used when urlType is "pay".
         */
        fun newInstance(
            activity: AppCompatActivity?,
            originalUrl: String,
            urlType: String = "web",
            referer: String = "",
            showToolbar: Boolean = false,
            isHtml: Boolean = false,
            isBankPay: Boolean = false,
            isCategorySearch: Boolean = false
        ): PreloadWebViewDialog {
            val arguments = Bundle().apply {
                putString(ARG_ORIGINAL_URL, originalUrl)
                putString(ARG_URL_TYPE, urlType)
                putString(ARG_REFERER, referer)
                putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
                putBoolean("isHtml", isHtml)
                putBoolean("isBankPay", isBankPay)
                putBoolean("is_category_search", isCategorySearch)
            }
            return PreloadWebViewDialog(activity, arguments)
        }

    }
}
