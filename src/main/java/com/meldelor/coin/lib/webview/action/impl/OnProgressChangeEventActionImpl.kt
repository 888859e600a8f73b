/*
 * Mirrors load progress on the container's progress bar; when loading completes it hides the bar
 * and calls the page's setPayMethod function if the check-is-install plugin reports wechat
 * installed.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.meldelor.coin.lib.webview.action.OnProgressChangeEventAction
import com.meldelor.coin.lib.webview.container.WebViewContainer
import org.json.JSONObject

class OnProgressChangeEventActionImpl(
    val container: WebViewContainer<*>
) : OnProgressChangeEventAction() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val progressBar = container.getContentViewItem<ProgressBar>("ProgressBar")

        // Only the exact value 100 counts as done; 99, for example, updates the bar and shows it
        // again if an earlier 100 hid it.
        if (newProgress == 100) {
            progressBar?.visibility = View.GONE
            val param = JSONObject().put("type", "wechat")
            val result = container?.getPlugin("check-is-install")?.loadSync(param)
            if (result?.optInt("isInstalled") == 1) {
                view?.loadUrl("javascript: window.setPayMethod && window.setPayMethod()")
            }
        } else {
            if (progressBar?.visibility == View.GONE) progressBar?.visibility = View.VISIBLE
            progressBar?.progress = newProgress
        }
        super.onProgressChanged(view, newProgress)
    }

}
