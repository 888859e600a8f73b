/*
 * Hosts a web page inside a Fragment, either on a WebView borrowed from a pool keyed by the page
 * URL (preload mode) or on a freshly built one. newInstance packs the arguments into a Bundle, and
 * onCreate copies them into the container's value store with saveValue and decides whether
 * preloading applies. The container callbacks (onCreateWebView, onWebViewReady,
 * onRegisterWebViewEvent) read those values back with getValue, so onCreate has to run before
 * them. onViewCreated looks up the holder layout and then calls onCreateContainer, the other
 * lifecycle methods forward to dispatch events, and onDestroyView hands a pooled WebView back to
 * its pool.
 */
package com.meldelor.coin.lib.webview.preload

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.meldelor.coin.lib.webview.register.WebViewEventRegister
import com.meldelor.coin.lib.webview.util.PreloadUrlUtil
import com.meldelor.coin.lib.webview.util.WebViewConfig
import com.meldelor.coin.lib.webview.util.WebViewSettingsUtil
import org.json.JSONObject
import java.util.HashMap

/**
 * 预加载版
 */
class PreloadWebViewFragment : Fragment(), WebViewContainer<PreloadWebView> {

    companion object {
        /**
         * isBankPay and isHtml are written for every call, but onCreate reads them only when
         * urlType is "pay".
         */
        fun newInstance(
            originalUrl: String,
            urlType: String = "web",
            referer: String = "",
            showToolbar: Boolean = false,
            isHtml: Boolean = false,
            isBankPay: Boolean = false,
            isCategorySearch: Boolean = false
        ): PreloadWebViewFragment {
            val args = Bundle()
            args.putString("originalUrl", originalUrl)
            args.putString("urlType", urlType)
            args.putString("referer", referer)
            args.putBoolean("showToolbar", showToolbar)
            args.putBoolean("isHtml", isHtml)
            args.putBoolean("isBankPay", isBankPay)
            args.putBoolean("is_category_search", isCategorySearch)
            val fragment = PreloadWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays false until onCreate sets it, and onCreateWebView, onWebViewReady, onInitUserAgent and
     * onDestroyView all branch on it.
     */
    private var preloadable: Boolean = false
    /**
     * Kept so that onDestroyView releases the WebView to the same pool it was taken from; it stays
     * null when preloading is off.
     */
    private var preloadWebViewPool: PreloadWebViewPool? = null
    /**
     * Assigned in onViewCreated; while it is null, the addView call in onCreateWebView does
     * nothing.
     */
    private var layoutWebViewContainer: SoftInputCompatFrameLayout? = null
    override val arsenal: ContainerArsenal<PreloadWebView> = ContainerArsenal()

    /**
     * In preload mode the view comes from the pool for the stored original URL and may be null if
     * the pool yields none. Otherwise a new view is built on a MutableContextWrapper. Only pooled
     * views get updateContext, which gives them the current context.
     */
    override fun onCreateWebView(context: Context?): PreloadWebView? {
        val webView: PreloadWebView?
        if (preloadable) {
            val preloadUrl = getValue("key-original-url", "")
            preloadWebViewPool = PreloadWebViewPoolManager.requireWebViewPool(preloadUrl)
            webView = preloadWebViewPool?.requireWebView()
        } else {
            webView = PreloadWebView(MutableContextWrapper(context), false)
        }
        webView?.let {
            layoutWebViewContainer?.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (preloadable) {
                it.updateContext(context)
            }
            // Settings are applied after the view is attached, and they receive the preload flag
            // so pooled and fresh views can be set up differently.
            WebViewSettingsUtil.initWebViewSettings(context, preloadable, it)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.background?.alpha = 0
        }
        return webView;
    }

    /**
     * Preload mode sends the referer to the page through a WPT.setRefer script instead of an HTTP
     * header, then clears it in the store and locally. Because of that, preload mode always goes
     * to preloadUrl. Without preload, a non-empty referer loads the URL with a "referer" header,
     * and an empty one falls through to preloadUrl with the plugin's userUri ("" when no plugin is
     * registered).
     */
    override fun onWebViewReady(view: PreloadWebView?) {
        val originalUrl = getValue("key-original-url", "")
        val urlType = getValue("key-url-type", "web")
        var referer: String? = getValue<String>("key-referer")
        if (preloadable) {
            if (!TextUtils.isEmpty(referer)) {
                // A javascript: URL is percent-decoded before it runs, so "%" is escaped as well.
                view?.loadUrl("javascript:WPT.setRefer(${JSONObject.quote(referer).replace("%", "\\u0025")})")
            }
            // Clearing the stored value means later getValue("key-referer") calls see an empty
            // referer.
            saveValue("key-referer", "")
            referer = null
        }
        //如果入口是支付结果，不加载页面，直接不做任何处理
        if (urlType != "pay") {
            if (!TextUtils.isEmpty(referer)) {
                val headers = HashMap<String, String>()
                headers.put("referer", referer!!)
                view?.loadUrl(originalUrl, headers)
            } else {
                val plugin = getPlugin("plugin-user-info")
                val userInfo = plugin?.loadSync(JSONObject())
                val userUri = userInfo?.optString("userUri") ?: ""
                view?.preloadUrl(originalUrl, userUri)
            }
        }

        // Runs for every urlType, including "pay", where no page is loaded.
        getPlugin("plugin-webview-oncreate")?.loadSync(JSONObject())
    }

    override fun onInitCookie() {
        val params = JSONObject()
        params.put("type", 1)
        getPlugin("plugin-cookie-manager")?.loadSync(params)
    }

    override fun onInitUserAgent(defaultUserAgent: String?): String? {
        val params = JSONObject()
        params.put("defaultUserAgentString", defaultUserAgent)
        params.put("isPreload", preloadable)
        getPlugin("plugin-user-agent")?.let {
            val result = it.loadSync(params)
            // Any missing link, whether no result, no "userAgent" key or no plugin, yields the
            // literal "nullUserAgent".
            return result?.optString("userAgent", "nullUserAgent") ?: "nullUserAgent"
        }
        return "nullUserAgent"
    }

    /**
     * 是否开启预加载
     */
    private fun isPreloadEnable(url: String?, urlType: String?): Boolean {
        //如果是支付H5，不开启预加载
        if (urlType == "pay") {
            return false
        }
        // Both the global switch and the URL check must pass; a "pay" URL never reaches this line.
        return WebViewConfig.instance.isPreloadEnable && PreloadUrlUtil.isPreloadUrl(url)
    }

    override val containerType: ContainerType get() {
        return ContainerType.FRAGMENT
    }

    override val containerActivity: AppCompatActivity? get() {
        // This is null when the host activity is not an AppCompatActivity.
        return activity as? AppCompatActivity
    }

    override val containerDialog: Dialog? get() {
        return null
    }

    override val containerFragment: Fragment get() {
        return this
    }

    /**
     * Returns null for every name, since this container exposes no named views.
     */
    override fun <T : View> getContentViewItem(viewName: String): T? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dispatchOnActivityResultEvent(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default gives that default when the key is absent, so these fallbacks
        // after ?: take effect only when arguments itself is null.
        val originalUrl = arguments?.getString("originalUrl", "") ?: ""
        val urlType = arguments?.getString("urlType", "web") ?: "web"
        // Because the default is "", a missing referer key stores "". The originalUrl fallback
        // applies only when the fragment has no arguments; for example, with null arguments
        // originalUrl is "" too, so the referer becomes "".
        val referer = arguments?.getString("referer", "")
            ?: originalUrl
        val showToolbar = arguments?.getBoolean("showToolbar", false) ?: false
        val isCategorySearch =
            arguments?.getBoolean("is_category_search", false) ?: false
        saveValue("key-original-url", originalUrl)
        saveValue("key-url-type", urlType)
        saveValue("key-referer", referer)
        saveValue("key-show_toolbar", showToolbar)
        saveValue("key-is-search", isCategorySearch)
        // The payment flags are saved only for "pay" entries; other types leave these keys unset.
        if (urlType == "pay") {
            val isBankPay = arguments?.getBoolean("isBankPay", false) ?: false
            val isHtml = arguments?.getBoolean("isHtml", false) ?: false
            saveValue("key-is-bank-pay", isBankPay)
            saveValue("key-is-html", isHtml)
        }
        // This must be set here, before onViewCreated triggers onCreateContainer, because
        // onCreateWebView depends on it when choosing a pooled or fresh view.
        preloadable = isPreloadEnable(originalUrl, urlType)
        saveValue("key-preloadable", preloadable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_preload_webview, container, false)
    }

    override fun onRegisterWebViewEvent(register: WebViewEventRegister) {
        register.registerOnCreateWindowEventAction(OnCreateWindowEventActionImpl())
        register.registerOnOpenFileChooserAction(OnOpenFileChooserActionImpl(this))
        register.registerOnShowFileChooserEvent(OnShowFileChooserActionImpl(this))
        register.registerOnProgressChangeEvent(OnProgressChangeEventActionImpl(this))
        register.registerOnUpdateVisitedHistoryEvent(OnUpdateVisitedHistoryActionImpl(this))
        register.registerOnReceivedErrorEvent(OnReceivedErrorActionImpl())
        register.registerOnReceivedSslErrorEvent(OnReceivedSslErrorActionImpl())
        // The URL type is read once, when the handler is registered, and passed into the
        // URL-override handler.
        register.registerOnOverrideUrlLoadingEvent(
            OnOverrideUrlLoadingActionImpl(
                this,
                getValue("key-url-type", "web")
            )
        )
        register.registerOnPageStartedEvent(OnPageStartedActionImpl(this))
        register.registerOnPageFinishedEvent(OnPageFinishedActionImpl(this))
    }

    /**
     * The container is torn down first, and then the container's webView is returned to the pool.
     * Non-preload views are not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyContainer()
        if (preloadable) {
            preloadWebViewPool?.releaseWebView(webView)
        }
    }

    /**
     * Each lifecycle override calls super first and then forwards the matching event to the
     * container.
     */
    override fun onPause() {
        super.onPause()
        dispatchOnPauseEvent()
    }

    override fun onResume() {
        super.onResume()
        dispatchOnResumeEvent()
    }

    override fun onStart() {
        super.onStart()
        dispatchOnStartEvent()
    }

    override fun onStop() {
        super.onStop()
        dispatchOnStopEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder must be found before onCreateContainer runs, or the created WebView would not
        // be attached to it.
        layoutWebViewContainer = view.findViewById(R.id.layoutWebViewContainer)
        onCreateContainer(context)
    }

}
