/*
 * Shows the page title reported by the WebView in the container's "TvTitle" TextView, unless the
 * container intercepts titles or has no such view.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.text.TextUtils
import android.webkit.WebView
import android.widget.TextView

import com.meldelor.coin.lib.webview.action.OnReceivedTitleEventAction
import com.meldelor.coin.lib.webview.container.WebViewContainer

class OnReceivedTitleEventActionImpl(
    val container: WebViewContainer<*>
) : OnReceivedTitleEventAction() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        val titleView = container.getContentViewItem("TvTitle") as TextView?
        if (!container.onInterceptWebTitle() && titleView != null) {
            // A null or empty title clears the view instead of leaving the old text.
            titleView.text = if (TextUtils.isEmpty(title)) "" else title
        }
    }

}
