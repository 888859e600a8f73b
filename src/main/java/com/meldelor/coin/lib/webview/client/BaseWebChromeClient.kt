/*
 * Forwards chosen WebChromeClient callbacks to actions held by a WebViewEventRegister. Before each
 * call it gives the action a SuperAction that runs the platform default with the same arguments.
 * It then runs the action inside runCatching, so a thrown exception or a missing action is
 * ignored, and finally runs the platform default itself. For Boolean callbacks the action's answer
 * wins unless the action failed, in which case the default's answer is returned.
 */
package com.meldelor.coin.lib.webview.client

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.meldelor.coin.lib.webview.action.SuperAction
import com.meldelor.coin.lib.webview.register.WebViewEventRegister

class BaseWebChromeClient(private val eventRegister: WebViewEventRegister) : WebChromeClient() {

    /**
     * Wraps super so that the anonymous SuperAction objects below can reach the platform default.
     */
    private fun onCreateWindowSuper(
        webView: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ) = super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)

    override fun onCreateWindow(
        webView: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
        eventRegister.onCreateWindowEventAction?.superAction = object : SuperAction<Boolean>() {
            override fun onCallSuper(): Boolean {
                return onCreateWindowSuper(webView, isDialog, isUserGesture, resultMsg)
            }
        }

        val result = runCatching {
            // A null action makes !! throw inside runCatching, which leads to the failure path
            // below.
            eventRegister.onCreateWindowEventAction!!.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
        }

        // The default runs on every call, whether or not the action already called it through its
        // SuperAction.
        val superResult = onCreateWindowSuper(webView, isDialog, isUserGesture, resultMsg)

        // For example, an action that returns false yields false, while an action that throws
        // yields whatever super returned.
        return if (result.isFailure) superResult else result.getOrThrow()
    }

    private fun onProgressChangedSuper(webView: WebView?, progress: Int) = super.onProgressChanged(webView, progress)

    override fun onProgressChanged(webView: WebView?, progress: Int) {
        eventRegister.onProgressChangeEventAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                onProgressChangedSuper(webView, progress)
            }
        }

        runCatching {
            eventRegister.onProgressChangeEventAction!!.onProgressChanged(webView, progress)
        }

        onProgressChangedSuper(webView, progress)
    }

    /**
     * Unlike the other callbacks, the default runs first and no SuperAction is set, and a null
     * action just skips the call.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        kotlin.runCatching {
            eventRegister.onReceivedTitleEventAction?.onReceivedTitle(view, title)
        }

    }

    private fun onShowFileChooserSuper(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        eventRegister.onShowFileChooserAction?.superAction = object : SuperAction<Boolean>() {
            override fun onCallSuper(): Boolean {
                return onShowFileChooserSuper(webView, filePathCallback, fileChooserParams)
            }
        }

        val result = runCatching {
            eventRegister.onShowFileChooserAction!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        val superResult = onShowFileChooserSuper(webView, filePathCallback, fileChooserParams)

        return if (result.isFailure) superResult else result.getOrThrow()
    }

}
