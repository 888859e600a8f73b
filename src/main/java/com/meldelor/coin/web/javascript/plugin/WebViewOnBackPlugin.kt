/*
 * Handles a page's back request. When isForceCloseWebView is "1", the host activity finishes.
 * Otherwise the WebView steps back through its history if it can, and the activity finishes when
 * it cannot. After a step back, the top close button is shown while more history remains and
 * hidden once the first page is reached. syncLoad goes through finishOrBackWebView to backWebview,
 * then returns the base result.
 */
package com.meldelor.coin.web.javascript.plugin

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.webview.R
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

class WebViewOnBackPlugin(container: WebViewContainer<*>?) : Plugin(container) {
    /**
     * Copies the container's WebView into a local val so it can be smart-cast after the null
     * check.
     */
    private fun backWebview(container: WebViewContainer<*>?) {
        var webView: WebView? = null
        container?.let {
            webView = it.webView
        }
        val view: WebView? = webView

        // canGoBack is checked before goBack to pick back or finish, then checked again after it
        // to set the close button.
        if (null != view && view.canGoBack()) {
            view.goBack()
            //WebView中所有的页面都返回了，设置右上角关闭按钮消失
            if (view.canGoBack()) {
                container?.let {
                    var activity = it.containerActivity
                    activity?.let {
                        // tv_top_close is looked up in the activity's layout; if the layout has no
                        // such view, nothing changes.
                        var tvClose: TextView? = activity.findViewById<TextView>(R.id.tv_top_close)
                        tvClose?.visibility = View.VISIBLE
                    }
                }
            } else {
                container?.let {
                    var activity = it.containerActivity
                    activity?.let {
                        var tvClose: TextView? = activity.findViewById<TextView>(R.id.tv_top_close)
                        tvClose?.visibility = View.GONE
                    }
                }
            }

        } else {
            // Reached when there is no WebView or no history left, so the back press leaves the
            // screen.
            container?.let {
                var activity = container.containerActivity
                activity?.let {
                    it.finish()
                }
            }
        }
    }

    private fun finishOrBackWebView(container: WebViewContainer<*>?, isForceCloseWebView: String) {
        // Any other value, including a missing key, goes back instead of closing.
        if (isForceCloseWebView == "1") {
            container?.let {
                var activity = container.containerActivity
                activity?.let {
                    it.finish()
                }
            }
        } else {
            backWebview(container)
        }
    }

    override fun syncLoad(param: JSONObject): JSONObject {
        var isForceCloseWebView = param.optString("isForceCloseWebView")
        WPTLogger.error("tag", "isForceCloseWebView = $isForceCloseWebView")
        finishOrBackWebView(container, isForceCloseWebView!!)
        return super.syncLoad(param)
    }
}
