/*
 * Captures a browser user agent under a time limit. load() starts a 6-second coroutine that
 * reports a timeout to the Callback. deliverUserAgent(), fed by ShareWebViewClient, cancels that
 * scope and hands over the value. Either path clears the callback, so the other has no one to
 * notify.
 */
package com.meldelor.coin.lib.share.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    private var callback: Callback? = null
    private val scope = CoroutineScope(EmptyCoroutineContext)
    fun load() {
        // Reports a timeout unless a user agent is delivered within 6 seconds
        scope.launch {
            delay(6_000)
            callback?.onTimeout("超时")
            callback = null
        }
    }

    fun deliverUserAgent(userAgent: String?) {
        // Cancelling the scope stops the pending delay, so onTimeout is not also called once a
        // user agent has arrived.
        scope.cancel()
        callback?.onUserAgent(userAgent)
        callback = null
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun onTimeout(msg: String?)
        fun onUserAgent(userAgent: String?)
    }

    companion object {
        fun getUserAgent(): String? {
            return try {
                // Any Throwable raised while building this view or reading its settings yields
                // null, which is still logged.
                ShareWebView(ContextHolder.get()).settings.userAgentString
            } catch (e: Throwable) {
                null
            }.also {
                WPTLogger.error("tag", "直接获取webview userAgent = $it")
            }
        }
    }
}
