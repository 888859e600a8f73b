/*
 * Defines the contract for a host (dialog, activity or fragment) that owns one WebView. It builds
 * the WebView, wires its clients and registers, routes host lifecycle events to named actions, and
 * tears everything down. All mutable state lives in `arsenal`: the WebView, the WebView event
 * register, the activity event register, the plugin cache and a free-form value map.
 * `onCreateContainer` must run before anything that reads `webView`, and `onDestroyContainer`
 * should run last.
 */
package com.meldelor.coin.lib.webview.container

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldelor.coin.lib.webview.BaseWebView
import com.meldelor.coin.lib.webview.MessageCallback
import com.meldelor.coin.lib.webview.WebViewManager
import com.meldelor.coin.lib.webview.action.activity.OnActivityResultAction
import com.meldelor.coin.lib.webview.action.activity.OnNewIntentAction
import com.meldelor.coin.lib.webview.client.BaseWebChromeClient
import com.meldelor.coin.lib.webview.client.BaseWebViewClient
import com.meldelor.coin.lib.webview.plugin.Plugin
import com.meldelor.coin.lib.webview.plugin.WebViewPluginManager
import com.meldelor.coin.lib.webview.register.JavascriptActionRegister
import com.meldelor.coin.lib.webview.register.WebViewEventRegister
import org.json.JSONObject

/**
 * description: 负责创建不同的 WebView 容器.
 */
interface WebViewContainer<W : BaseWebView> {

    /**
     * Every default method reads and writes this object, so each container needs its own instance.
     */
    val arsenal: ContainerArsenal<W>

    /**
     * Stays null until `onCreateContainer` assigns it, and stays null if `onCreateWebView`
     * returned null.
     */
    val webView: W?
        get() = arsenal.webView

    val containerDialog: Dialog?

    val containerActivity: AppCompatActivity?

    val containerFragment: Fragment?

    val containerType: ContainerType

    /*创建 WebView 容器*/
    fun onCreateContainer(context: Context?) {
        /*创建 WebView*/
        arsenal.webView = onCreateWebView(context)

        /*在 WebViewManager 中保存 WebView*/
        WebViewManager.instance.onWebViewCreate(arsenal.webView)

        /*初始化 UA*/
        arsenal
            .webView
            ?.settings
            ?.apply {
                // The platform's default user agent goes through `onInitUserAgent`, and the
                // returned string replaces it. The steps below run in a fixed order: both clients
                // get the same `eventRegister` before `onRegisterWebViewEvent` fills it, then
                // cookies are set, then `onWebViewReady` fires. If `onCreateWebView` returns null,
                // every `?.` step is skipped. The registration, cookie and ready hooks still run,
                // and `onWebViewReady` receives null.
                userAgentString = onInitUserAgent(WebSettings.getDefaultUserAgent(context))
            }

        /*初始化 WebChromeClient*/
        webView
            ?.webChromeClient = BaseWebChromeClient(arsenal.eventRegister)

        /*初始化 WebViewClient*/
        webView
            ?.webViewClient = BaseWebViewClient(arsenal.eventRegister)

        /*注册事件*/
        onRegisterWebViewEvent(arsenal.eventRegister)

        /*给 WebView 绑定 Javascript Action 注册器*/
        arsenal
            .webView
            ?.bindJavascriptActionRegister(JavascriptActionRegister(this))

        /*初始化 Cookie*/
        onInitCookie()

        /*WebView 准备完毕回调*/
        onWebViewReady(arsenal.webView)
    }

    /*WebView 准备完毕回调*/
    fun onWebViewReady(webView: W?)

    /*注册 WebViewEvent*/
    fun onRegisterWebViewEvent(register: WebViewEventRegister)

    /*初始化 Cookie*/
    fun onInitCookie()

    /*初始化 UA，可以实现该方法修改 UA*/
    fun onInitUserAgent(userAgent: String?): String?

    /*是否拦截网页标题*/
    fun onInterceptWebTitle(): Boolean {
        // By default the page title is not intercepted; override this to return true.
        return false
    }

    /*创建 WebView，必须由子类实现具体的逻辑*/
    fun onCreateWebView(context: Context?): W?

    /*接收 WebView 传递过来的消息*/
    fun onMessage(param: JSONObject): JSONObject {
        // Synchronous messages get an empty JSON object by default; override this to send a real
        // answer.
        return JSONObject()
    }

    /*接收 WebView 传递过来的异步消息*/
    fun onMessageAsync(param: JSONObject, onAsyncResponse: (response: JSONObject) -> Unit) {
        // Adapts the lambda form to the `MessageCallback` overload, so overriding only that
        // overload serves both entry points.
        onMessageAsync(
            param, object : MessageCallback {
                override fun onResponse(response: JSONObject) {
                    // The callback overload below does nothing by default, so this lambda is never
                    // invoked unless that overload is overridden.
                    onAsyncResponse(response)
                }
            }
        )
    }

    /*接收 WebView 传递过来的异步消息*/
    fun onMessageAsync(param: JSONObject, callback: MessageCallback) {

    }

    /*获取指定关键字的 Plugin*/
    fun getPlugin(pluginName: String): Plugin? {
        // Checks the per-container plugin cache first, so repeated calls for one name reuse the
        // same instance.
        var plugin = arsenal.initializedPluginMap[pluginName] as Plugin?
        if (plugin == null) {
            // On a miss, the plugin is built by `WebViewPluginManager` and cached. A null result
            // is stored too, but reads as a miss, so the next call tries again.
            plugin = WebViewPluginManager.getPlugin(pluginName, this)
            arsenal.initializedPluginMap[pluginName] = plugin
        }
        return plugin
    }

    /*销毁 WebViewContainer*/
    fun onDestroyContainer() {
        /*移除 WebView*/
        WebViewManager.instance.onWebViewDestroy(webView)

        // Wrapped so a failing destroy action cannot stop the remaining teardown.
        runCatching {
            arsenal.activityEventRegister.runOnDestroyAction()
        }

        runCatching {
            // Releases JavaScript actions before the WebView is destroyed, with any failure
            // swallowed.
            arsenal
                .webView
                ?.releaseJavascriptAction()
        }

        // Stops loading and disables JavaScript before clearing history and views. `destroy` comes
        // last because the WebView cannot be used after it.
        webView?.stopLoading()
        webView?.settings?.javaScriptEnabled = false
        webView?.clearHistory()
        webView?.clearView()
        webView?.removeAllViews()
        webView?.destroy()
    }

    /*获取绑定的指定 contentViewItem*/
    fun <T : View> getContentViewItem(key: String): T?

    /***************************** Activity 事件相关 开始 *****************************/
    /*dispatchOnResumeEvent*/
    fun dispatchOnResumeEvent(resumeWebView: Boolean = true) {
        // Exceptions are swallowed. If `webView.onResume()` throws, the registered resume actions
        // are skipped for this event.
        runCatching {
            if (resumeWebView) {
                webView?.onResume()
            }
            arsenal.activityEventRegister.runOnResumeAction()
        }
    }

    /*dispatchOnPauseEvent*/
    fun dispatchOnPauseEvent(pauseWebView: Boolean = true) {
        // Same pattern as resume: a throw from `webView.onPause()` skips the pause actions, and
        // nothing reaches the caller.
        runCatching {
            if (pauseWebView) {
                webView?.onPause()
            }
            arsenal.activityEventRegister.runOnPauseAction()
        }
    }

    /*dispatchOnActivityResultEvent*/
    fun dispatchOnActivityResultEvent(requestCode: Int, resultCode: Int, data: Intent?) {
        runCatching {
            // Passes the request code, result code and data unchanged to every action registered
            // for activity results.
            arsenal.activityEventRegister.runOnActivityResultAction(requestCode, resultCode, data)
        }
    }

    /*dispatchOnStartEvent*/
    fun dispatchOnStartEvent() {
        runCatching {
            arsenal.activityEventRegister.runOnStartAction()
        }
    }

    /*dispatchOnStopEvent*/
    fun dispatchOnStopEvent() {
        runCatching {
            arsenal.activityEventRegister.runOnStopAction()
        }
    }

    /*dispatchOnNewIntentEvent*/
    fun dispatchOnNewIntentEvent(intent: Intent?) {
        // Unlike the other dispatchers, this call has no `runCatching`, so an exception from a
        // new-intent action reaches the caller.
        arsenal.activityEventRegister.runOnNewIntentAction(intent)
    }

    /*dispatchOnRestartEvent*/
    fun dispatchOnRestartEvent() {
        runCatching {
            arsenal.activityEventRegister.runOnRestartAction()
        }
    }

    /*registerOnRestartAction*/
    fun registerOnRestartAction(actionName: String, action: () -> Unit) {
        // Actions are keyed by `actionName`, and the matching `remove` method takes the same name.
        arsenal.activityEventRegister.registerOnRestartAction(actionName, action)
    }

    /*registerOnStopAction*/
    fun registerOnStopAction(actionName: String, action: () -> Unit) {
        arsenal.activityEventRegister.registerOnStopAction(actionName, action)
    }

    /*registerOnStartAction*/
    fun registerOnStartAction(actionName: String, action: () -> Unit) {
        arsenal.activityEventRegister.registerOnStartAction(actionName, action)
    }

    /*registerOnPauseAction*/
    fun registerOnPauseAction(actionName: String, action: () -> Unit) {
        arsenal.activityEventRegister.registerOnPauseAction(actionName, action)
    }

    /*registerOnResumeAction*/
    fun registerOnResumeAction(actionName: String, action: () -> Unit) {
        arsenal.activityEventRegister.registerOnResumeAction(actionName, action)
    }

    fun registerOnNewIntentAction(actionName: String, action: (intent: Intent?) -> Unit) {
        // Wraps the lambda in an `OnNewIntentAction` so callers can register with a plain
        // function.
        arsenal.activityEventRegister.registerOnNewIntentAction(actionName, object : OnNewIntentAction {
            override fun onNewIntent(intent: Intent?) {
                action(intent)
            }
        })
    }

    fun registerOnActivityResultAction(
        actionName: String,
        action: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) {
        // Wraps the lambda in an `OnActivityResultAction` and forwards all three arguments
        // unchanged.
        arsenal.activityEventRegister.registerOnActivityResultAction(actionName, object : OnActivityResultAction {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                action(requestCode, resultCode, data)
            }

        })
    }

    fun registerOnDestroyAction(actionName: String, action: () -> Unit) {
        // Wraps the action in a new lambda. Destroy actions run from `onDestroyContainer` before
        // the WebView is released.
        arsenal.activityEventRegister.registerOnDestroyAction(actionName) {
            action()
        }
    }

    /**
     * Removal uses only the name given at registration.
     */
    fun removeOnRestartAction(actionName: String) {
        arsenal.activityEventRegister.removeOnRestartAction(actionName)
    }

    fun removeOnStopAction(actionName: String) {
        arsenal.activityEventRegister.removeOnStopAction(actionName)
    }

    fun removeOnStartAction(actionName: String) {
        arsenal.activityEventRegister.removeOnStartAction(actionName)
    }

    fun removeOnPauseAction(actionName: String) {
        arsenal.activityEventRegister.removeOnPauseAction(actionName)
    }

    fun removeOnResumeAction(actionName: String) {
        arsenal.activityEventRegister.removeOnResumeAction(actionName)
    }

    fun removeOnNewIntentAction(actionName: String) {
        arsenal.activityEventRegister.removeOnNewIntentAction(actionName)
    }

    fun removeOnActivityResultAction(actionName: String) {
        arsenal.activityEventRegister.removeOnActivityResultAction(actionName)
    }

    fun removeOnDestroyAction(actionName: String) {
        arsenal.activityEventRegister.removeOnDestroyAction(actionName)
    }

    /***************************** Activity 事件相关 结束 *****************************/

    /***************************** 数值相关 开始 *****************************/
    fun saveValue(key: String, value: Any?) {
        // Null is stored as a value, so a later `getValue` with a default treats that key like a
        // missing one.
        arsenal.valueMap[key] = value
    }

    fun <T> getValue(key: String): T? {
        return runCatching {
            // Because of type erasure, this cast to `T` is unchecked. A mismatched type usually
            // fails later at the caller, outside this `runCatching`, instead of yielding null
            // here.
            arsenal.valueMap[key] as T
        }.getOrNull()
    }

    /**
     * The default is used when the key is absent or holds null. For example, after `saveValue("n",
     * null)`, `getValue("n", 5)` returns 5.
     */
    fun <T> getValue(key: String, def: T): T {
        return runCatching {
            (arsenal.valueMap[key] ?: def) as T
        }.getOrElse {
            // This is reached only if the cast throws inside the block. With an erased `T`, that
            // is rare.
            def
        }
    }
    /***************************** 数值相关 结束 *****************************/
}
