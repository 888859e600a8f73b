/*
 * Turns the app and system locales held by MultiLanguageUtil into tags and reads the device time
 * zone id. Tags put a hyphen between language and country. isChinese matches on the language only,
 * so zh-CN, zh-TW and zh-HK all count.
 */
package com.meldelor.coin.lib.util.language

import java.util.Locale
import java.util.TimeZone

/**
 * Language and region values sent to the server and the web pages. The app language comes from
 * MultiLanguageUtil (the saved choice, or the system language); the device language is the system
 * locale.
 */
object LanguageUtil {

    /** The app language as a tag such as "en-US" or "zh-CN". */
    @JvmStatic
    fun getLanguage(): String = tagOf(MultiLanguageUtil.getInstance().locale)

    /** The device (system) locale as "language-COUNTRY", e.g. "zh-HK". */
    @JvmStatic
    fun getLocaleAscii(): String = tagOf(MultiLanguageUtil.getInstance().systemLocale)

    /** True when the app language is any Chinese. */
    @JvmStatic
    fun isChinese(): Boolean = MultiLanguageUtil.getInstance().locale.language == Locale.CHINESE.language

    /** The device time zone id, e.g. "America/New_York". */
    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id

    private fun tagOf(locale: Locale?): String {
        locale ?: return ""
        // The country is added only when present: Locale("en", "US") gives "en-US", Locale("en")
        // gives "en", and a null locale gives "".
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
    }
}
