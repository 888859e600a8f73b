/*
 * Looks up a string resource in a fixed language while leaving the app's own locale untouched: it
 * copies the current configuration, sets the requested locale and reads the string through a
 * configuration context built from that copy.
 */
package com.meldelor.coin.client.util.resource

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object ResourceStrUtils {
    fun getEnglishString(context: Context, resId: Int): String {
        return getStringForLanguage(context, resId, "en")
    }

    fun getStringForLanguage(context: Context, resId: Int, languageCode: String): String {
        val locale = Locale(languageCode)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val localizedContext = context.createConfigurationContext(config)
        return localizedContext.getString(resId)
    }
}
