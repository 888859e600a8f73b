/*
 * Forwards WebViewClient callbacks to actions held by a WebViewEventRegister, using one pattern
 * for each callback. It stores a SuperAction that runs the platform default with the same
 * arguments, runs the action inside runCatching so that exceptions or a missing action are
 * swallowed, and then runs the default. shouldOverrideUrlLoading returns the action's answer, or
 * the default's answer when the action failed. Both error overloads feed the same
 * onReceivedErrorAction, and the forwardingResourceError flag keeps one error from reaching that
 * action twice.
 */
package com.meldelor.coin.lib.webview.client

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.meldelor.coin.lib.webview.action.SuperAction
import com.meldelor.coin.lib.webview.register.WebViewEventRegister

class BaseWebViewClient(private val eventRegister: WebViewEventRegister) : WebViewClient() {

    /**
     * True only while the default of the WebResourceError overload is running, because that
     * platform default can call the older four-argument onReceivedError. The flag tells that
     * override to skip the action.
     */
    private var forwardingResourceError = false

    private fun onReceivedErrorSuper(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError) {
        forwardingResourceError = true
        // finally clears the flag even if the default throws, so later four-argument errors still
        // reach the action.
        try {
            super.onReceivedError(webView, webResourceRequest, webResourceError)
        } finally {
            forwardingResourceError = false
        }
    }

    override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError) {
        eventRegister.onReceivedErrorAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                onReceivedErrorSuper(webView, webResourceRequest, webResourceError)
            }
        }

        // The action gets the error flattened to the four-argument form, and a null request gives
        // the URL text "null" because toString on a null Uri yields that string.
        runCatching {
            eventRegister.onReceivedErrorAction!!.onReceivedError(
                webView,
                webResourceError.errorCode,
                webResourceError.description.toString(),
                webResourceRequest?.url.toString()
            )
        }

        onReceivedErrorSuper(webView, webResourceRequest, webResourceError)
    }

    private fun onReceivedErrorSuper(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) =
        super.onReceivedError(view, errorCode, description, failingUrl)

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // The flag is set when this call comes from the default above, where the action has
        // already seen this error, so only the default runs here.
        if (forwardingResourceError) {
            onReceivedErrorSuper(view, errorCode, description, failingUrl)
            return
        }

        eventRegister.onReceivedErrorAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                onReceivedErrorSuper(view, errorCode, description, failingUrl)
            }
        }

        runCatching {
            eventRegister.onReceivedErrorAction!!.onReceivedError(view, errorCode, description, failingUrl)
        }

        onReceivedErrorSuper(view, errorCode, description, failingUrl)
    }

    private fun doUpdateVisitedHistorySuper(webView: WebView?, url: String?, isReload: Boolean) =
        super.doUpdateVisitedHistory(webView, url, isReload)

    override fun doUpdateVisitedHistory(webView: WebView?, url: String?, isReload: Boolean) {
        eventRegister.onUpdateVisitedHistoryAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                doUpdateVisitedHistorySuper(webView, url, isReload)
            }
        }

        runCatching {
            eventRegister.onUpdateVisitedHistoryAction!!.doUpdateVisitedHistory(webView, url, isReload)
        }

        doUpdateVisitedHistorySuper(webView, url, isReload)
    }

    private fun onPageFinishedSuper(webView: WebView?, url: String?) = super.onPageFinished(webView, url)

    override fun onPageFinished(webView: WebView?, url: String?) {
        eventRegister.onPageFinishedAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                onPageFinishedSuper(webView, url)
            }
        }

        runCatching {
            eventRegister.onPageFinishedAction!!.onPageFinished(webView, url)
        }

        onPageFinishedSuper(webView, url)
    }

    private fun onPageStartedSuper(webView: WebView?, url: String?, favicon: Bitmap?) = super.onPageStarted(webView, url, favicon)

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        eventRegister.onPageStartedAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                onPageStartedSuper(webView, url, favicon)
            }
        }

        runCatching {
            eventRegister.onPageStartedAction!!.onPageStarted(webView, url, favicon)
        }

        onPageStartedSuper(webView, url, favicon)
    }

    private fun onReceivedSslErrorSuper(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) =
        super.onReceivedSslError(webView, sslErrorHandler, sslError)

    override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
        // As in the other callbacks, the default always runs after the action, so whatever the
        // action does with sslErrorHandler happens before the default's own handling.
        eventRegister.onReceivedSslErrorAction?.superAction = object : SuperAction<Unit>() {
            override fun onCallSuper() {
                onReceivedSslErrorSuper(webView, sslErrorHandler, sslError)
            }
        }

        runCatching {
            eventRegister.onReceivedSslErrorAction!!.onReceivedSslError(webView, sslErrorHandler, sslError)
        }

        onReceivedSslErrorSuper(webView, sslErrorHandler, sslError)
    }

    private fun shouldOverrideUrlLoadingSuper(webView: WebView?, url: String?): Boolean = super.shouldOverrideUrlLoading(webView, url)

    /**
     * Only the String overload of shouldOverrideUrlLoading is overridden in this class.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        eventRegister.onOverrideUrlLoadingAction?.superAction = object : SuperAction<Boolean>() {
            override fun onCallSuper(): Boolean {
                return shouldOverrideUrlLoadingSuper(webView, url)
            }
        }

        val result = runCatching {
            eventRegister.onOverrideUrlLoadingAction!!.shouldOverrideUrlLoading(webView, url)
        }

        // Calls super directly rather than through the helper, which has the same effect.
        val superResult = super.shouldOverrideUrlLoading(webView, url)

        // For example, an action that returns true blocks the load, while one that throws or is
        // missing gives the default's answer.
        return if (result.isFailure) superResult else result.getOrThrow()
    }

}
