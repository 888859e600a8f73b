/*
 * After a page finishes loading, sets the container's key-page-finish flag to true, which
 * OnPageStartedActionImpl resets, stops any refresh animation and updates the toolbar close
 * button.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.webview.BaseWebView
import com.meldelor.coin.lib.webview.R
import com.meldelor.coin.lib.webview.action.OnPageFinishedAction
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.widgets.WPTRefreshLayout

class OnPageFinishedActionImpl(
    val container: WebViewContainer<*>
) : OnPageFinishedAction() {

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)

        container.saveValue("key-page-finish", true)

        // 结构化获取内容视图的对应控件
        val wView: BaseWebView? = container.webView
        val mRefreshLayout = container.getContentViewItem<WPTRefreshLayout>("RefreshLayout")
        val toolbar = container.getContentViewItem<View>("Toolbar")
        val tvTitle = container.getContentViewItem<TextView>("TvTitle")
        val tvClose = toolbar?.findViewById<TextView>(R.id.tv_top_close)

        mRefreshLayout?.finishRefresh()

        // 页面加载完成时动态处理 WebView 导航按钮状态
        wView?.postDelayed({
            if (url != null && ObjectUtils.isNotEmpty(url)) {
                if (url.contains("/webApp/discovery")) {
                    tvClose?.visibility = View.INVISIBLE
                } else if (!wView.canGoBack()) {
                    tvClose?.visibility = View.INVISIBLE
                } else {
                    tvClose?.visibility = View.VISIBLE
                }
            }
        }, 200)
    }

}
