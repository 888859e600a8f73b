/*
 * Turns a JavaScript function name into a JavascriptAction bound to one WebViewContainer.
 * callJavascriptAction returns early if the container's WebView is already destroyed. Otherwise it
 * gets the action, building it on first use, and passes the parameter to onJavascriptCall.
 * releaseJavascriptAction ends the cycle by calling onDestroy on each cached instance.
 */
package com.meldelor.coin.lib.webview.register

import android.util.Log
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.javascript.JavascriptActionManger
import java.lang.reflect.Constructor

/**
 * Javascript事件注册器：根据JavascriptAction的Class类创建实例，并缓存已创建的实例
 *
 */
class JavascriptActionRegister(container: WebViewContainer<*>) {

    private val container = container
    /**
     * A name with no known class is cached as null. The lookup's as? cast still yields null for
     * that entry, so the next call repeats the class lookup instead of using the cache.
     */
    private val initializedJavascriptActionMap =
        mutableMapOf<String, JavascriptAction<*>?>()

    /**
     * 获取当前Javascript执行函数
     *
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getJavascriptAction(
        javascriptFunctionName: String
    ): JavascriptAction<T>? {
        // A missing constructor, a failed newInstance or an exception in onCreate is logged and
        // turned into null, so the JavaScript call is dropped. If onCreate throws, the instance is
        // already cached, so later calls reuse it without running onCreate again.
        return try {
            val action = initializedJavascriptActionMap[javascriptFunctionName]
                    as? JavascriptAction<T>
                ?: let {
                    val actionClass: Class<*>? =
                        JavascriptActionManger.getClassOfAction(javascriptFunctionName)
                    // The action class must declare a constructor that takes exactly one
                    // WebViewContainer. Otherwise NoSuchMethodException is thrown and handled by
                    // the catch below.
                    val constructor: Constructor<*>? =
                        actionClass?.getDeclaredConstructor(WebViewContainer::class.java)
                    val newAction = constructor?.newInstance(container) as JavascriptAction<T>?
                    initializedJavascriptActionMap[javascriptFunctionName] = newAction
                    newAction?.onCreate()
                    newAction
                }
            action
        } catch (e: Throwable) {
            Log.e("JavascriptAction", e.message.toString())
            null
        }
    }

    fun <T> callJavascriptAction(javascriptFunctionName: String, param: T?) {
        // A null webView is not treated as destroyed, so the call still goes ahead.
        if(container.webView?.isDestroyed() == true) {
            return
        }
        getJavascriptAction<T>(javascriptFunctionName)
            ?.onJavascriptCall(param)
    }

    /**
     * 释放所有已创建的Javascript执行函数
     *
     */
    fun releaseJavascriptAction() {
        // runCatching wraps the whole loop, so the first onDestroy that throws stops the rest from
        // running. The map is not cleared afterwards.
        kotlin.runCatching {
            initializedJavascriptActionMap.values.forEach {
                it?.onDestroy()
            }
        }
    }

}
