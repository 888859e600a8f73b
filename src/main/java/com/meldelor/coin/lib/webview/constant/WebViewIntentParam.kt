/*
 * Names the string parameters for opening a web view; the values differ from the similar keys in
 * WebData, so the two sets cannot stand in for each other.
 */
package com.meldelor.coin.lib.webview.constant

object WebViewIntentParam {
    const val URL = "originalUrl"

    // 是否可预加载
    const val PRELOADABLE = "preloadable"

    const val SHOW_TOOLBAR = "showToolbar"
    // 是否携带搜索参数
    const val IS_CATEGORY_SEARCH = "is_category_search"
    // 区分是否是html类型传递给h5
    const val IS_HTML = "isHtml"
    // 是否为银行相关跳转
    const val IS_BANK_PAY = "isBankPay"
    const val REFERER = "referer"
    const val URL_TYPE = "urlType"
}
