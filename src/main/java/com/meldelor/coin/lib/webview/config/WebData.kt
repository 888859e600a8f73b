/*
 * Groups string constants for the web view code: keys for passed or stored values, URL fragments
 * matched to intercept payment pages, and a regular expression for pages under the /900 path.
 */
package com.meldelor.coin.lib.webview.config

object WebData {
    const val KEY_ORIGINAL_URL = "key-original-url"
    const val KEY_SHOW_TOOLBAR = "key-show_toolbar"
    const val KEY_PRELOADABLE = "key-preloadable"
    const val KEY_IS_SEARCH = "key-is-search"
    const val KEY_IS_HTML = "key-is-html"
    const val KEY_IS_BANK_PAY = "key-is-bank-pay"
    const val KEY_REFERER = "key-referer"
    const val KEY_URL_TYPE = "key-url-type"
    const val KEY_PAGE_FINISH = "key-page-finish"
    const val KEY_BZJ_ID = "key-bzj-id"


    // 支付拦截
    const val InterceptUrl_PayMethod = "/webApp/backToApp"
    /**
     * Unlike the pay-method path above, this fragment has no leading slash.
     */
    const val InterceptUrl_PayResult = "live/payResult"

    // 匹配 /900 开头页面的正则
    const val Url_NineHundred = "https?:\\/\\/w.shop-host.example\\/900.*"
}
