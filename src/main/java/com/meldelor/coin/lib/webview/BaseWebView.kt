/*
 * Extends WebView so native code can call JavaScript through a bound JavascriptActionRegister.
 * Every call is posted to a main-thread handler, so any thread can invoke it. Calls made while no
 * register is bound are silently dropped. destroy marks the view as destroyed, hides it and
 * detaches it, then postpones the real WebView destruction.
 */
package com.meldelor.coin.lib.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.webview.register.JavascriptActionRegister

open class BaseWebView(context: Context) : WebView(context) {
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private var register: JavascriptActionRegister? = null
    /**
     * Set at the start of destroy, before super.destroy runs, so isDestroyed already reports true
     * during the delay.
     */
    private var destroyed = false

    fun <T> callJavascriptAction(javascriptFunctionName: String, param: T?) {
        WPTLogger.error("BaseWebView", "callJavascriptAction:$javascriptFunctionName param:$param")
        runCatching {
            // The register is read when the posted message runs, so a register bound after posting
            // but before execution still receives the call.
            mainThreadHandler.post {
                register?.callJavascriptAction(javascriptFunctionName, param)
            }
        }
    }

    fun callJavascriptAction(javascriptFunctionName: String) {
        WPTLogger.error("BaseWebView", "callJavascriptAction:$javascriptFunctionName")
        runCatching {
            mainThreadHandler.post {
                register?.callJavascriptAction(javascriptFunctionName, null)
            }
        }
    }

    fun bindJavascriptActionRegister(register: JavascriptActionRegister) {
        this.register = register
    }

    fun isDestroyed(): Boolean {
        return destroyed
    }

    fun releaseJavascriptAction() {
        register?.releaseJavascriptAction()
    }

    override fun destroy() {
        destroyed = true
        runCatching {
            settings.builtInZoomControls = true
            visibility = GONE
            (parent as ViewGroup?)?.removeView(this)
            // Destroy only after the zoom controls have timed out
            Handler().postDelayed({
                super.destroy()
            }, ViewConfiguration.getZoomControlsTimeout().toLong())
        }
    }

}
