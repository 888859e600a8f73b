/*
 * Holds fixed web page addresses and one default image address. appraiserIdentListUrl is built
 * once, when the object initializes, so the debug check in getH5BaseUrl applies only at that
 * moment. isDefaultImageUrl compares whole strings exactly, and null gives false.
 */
package com.meldelor.coin.lib

object UrlConstants {
    private val imageBaseUrl = "https://cdn.vendor.example/sky/official/d/image/20251223/c111436o42yhl68iz7-W444H444.png"

    val privacyPolicyUrl = "https://www.vendor.example/privacy-policy"
    val termsOfUseUrl = "https://www.vendor.example/terms-of-use"
    val trendsPrivacyPolicyUrl = "https://w.vendor.example/trendsPrivacyPolicy"
    val trendsTermsOfUseUrl = "https://w.vendor.example/trendsTermsOfUse"
    val appraiserIdentListUrl = getH5BaseUrl() + "/appraiser/ident/list"

    // 调试模式下使用测试环境的 H5 域名
    private fun getH5BaseUrl(): String {
        return if (ConfigCenter.instance.isDebugMode()) "http://official-t.staging.example" else "https://w.vendor.example"
    }

    fun isDefaultImageUrl(url: String?): Boolean{
        return url == imageBaseUrl
    }
}
