package com.meldelor.coin.lib.webview.util

/**
 * Page-type keys distinguishing payment, verification and the default web fragment.
 */
object UrlType {
    /**
     * 支付页面
     */
    const val PAY = "pay"

    /**
     * 认证页面
     */
    const val VERIFY = "verify"

    /**
     * Web Fragment 默认打开，用于加载 WebView
     */
    const val WEB = "web"
}
