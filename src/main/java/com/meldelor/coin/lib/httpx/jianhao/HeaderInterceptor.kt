/*
 * Adds identity and client headers to outgoing OkHttp requests. intercept rewrites each request
 * with User-Agent, Cookie, ut and uuid headers and passes it on. The companion builds those
 * strings on every access from the device, app, locale and config stores. Only brand and model are
 * cached, while tokenInfo builds a separate token string that intercept does not use.
 */
package com.meldelor.coin.lib.httpx.jianhao

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.ServerMode
import com.meldelor.coin.lib.util.NetManager
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.lib.util.main.MainTypeUtil
import com.meldelor.coin.lib.util.main.TiktokReportScUtil
import com.meldelor.coin.lib.util.main.UuidUtil
import com.meldelor.coin.lib.util.store.SystemPhoneStore
import com.meldelor.coin.lib.util.store.UserInfoStore
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The logged-in token wins; if it is null or empty, the anonymous token is used. If that
        // is also null, ut is sent as an empty string.
        var authToken: String? = UserInfoStore.getToken()
        if(ObjectUtils.isEmpty(authToken)) {
            authToken = UserInfoStore.getAnonymousToken()
        }

        val build = chain.request()
        // header() replaces any existing value with the same name, so a caller's own User-Agent or
        // Cookie is overwritten. The original method and body are kept unchanged.
        val request = build.newBuilder()
            .header("User-Agent", userAgent)
            .header("Cookie", cookie)
            .header("ut", authToken?:"")
            .header("uuid", UuidUtil.getUuid())
            .method(build.method, build.body)
            .build()
        return chain.proceed(request)
    }

    companion object {

        /**
         * An empty string means "not computed yet", so a failed lookup is retried on the next
         * access instead of being cached.
         */
        private var cachedModel = ""
        private var cachedBrand = ""

        private val brand: String
            get() {
                if (TextUtils.isEmpty(cachedBrand)) {
                    cachedBrand = Build.BRAND
                }
                return cachedBrand
            }

        private val encodeModel: String
            get() {
                var model = ""
                try {
                    // URL-encoding keeps spaces and non-ASCII text out of the header, for example
                    // "Pixel 7" becomes "Pixel+7". On an exception the result is "", so the model
                    // stays uncached.
                    model = URLEncoder.encode(DeviceUtils.getModel(), "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return model
            }

        private val model: String
            get() {
                if (TextUtils.isEmpty(cachedModel)) {
                    cachedModel = encodeModel
                }
                return cachedModel
            }

        /**
         * Only GRAY and TEST add content, and the two cannot both apply; other modes give "". For
         * example, in TEST mode with server env 3 the value is "wpt_env_num=3;hl_env_num=3;".
         */
        val cookie: String
            get() {
                var cookie = ""
                if (ConfigCenter.instance.getServerMode() == ServerMode.GRAY) {
                    cookie = "wpt_debug=YOUR_WPT_DEBUG_TOKEN;wpt_payapi_debug=YOUR_WPT_PAYAPI_DEBUG_TOKEN;$cookie"
                }
                if (ConfigCenter.instance.getServerMode() == ServerMode.TEST) {
                    cookie = "wpt_env_num=" + ConfigCenter.instance.getServerEnv() + ";" + "hl_env_num=" +
                            ConfigCenter.instance.getServerEnv() + ";" + cookie
                }
                return cookie
            }

        /**
         * Rebuilt on every request as slash-separated key/value pairs joined by ";", in the order
         * network, appVer, devModel, brand, os, osVer, timeZone, language, langSys, areaSys, lang,
         * area, appUi, sc. language comes from LanguageUtil and lang from MultiLanguageUtil's app
         * locale, so the two can differ.
         */
        val userAgent: String
            get() {
                val network = NetManager.describeNetworkType()
                val versionName = SystemPhoneStore.versionName
                val model = HeaderInterceptor.model
                val brand = this.brand
                val osVer = Build.VERSION.RELEASE
                val timeZone = LanguageUtil.getTimeZone()

                val language = LanguageUtil.getLanguage()
                val languageStr = ";language/$language"

                val langSysStr = ";langSys/" + MultiLanguageUtil.getInstance().systemLocale.language
                val areaSysStr = ";areaSys/" + MultiLanguageUtil.getInstance().systemLocale.country

                val langStr = ";lang/" + MultiLanguageUtil.getInstance().locale.language
                val areaStr = ";area/" + MainTypeUtil.getArea()
                val appUi = ";appUi/" + MainTypeUtil.getAppUi()

                val sc = ";sc/" + TiktokReportScUtil.getSc()
                return ("network/" + network
                        + ";appVer/" + versionName
                        + ";devModel/" + model
                        + ";brand/" + brand
                        + ";os/android;osVer/" + osVer
                        + ";timeZone/" + timeZone
                        + languageStr
                        + langSysStr + areaSysStr + langStr
                        + areaStr + appUi + sc
                        )
            }

        /**
         * Uses the same token fallback as intercept, but string concatenation turns a null token
         * into the text "null". The result starts and ends with ";".
         */
        val tokenInfo: String
            get() {
                var authToken: String? = UserInfoStore.getToken()
                if(ObjectUtils.isEmpty(authToken)) {
                    authToken = UserInfoStore.getAnonymousToken()
                }

                val versionName = SystemPhoneStore.versionName
                return (";os/android"
                        + ";appVer/" + versionName
                        + ";language/" + LanguageUtil.getLanguage()
                        + ";token/" + authToken
                        + ";")
            }
    }
}
