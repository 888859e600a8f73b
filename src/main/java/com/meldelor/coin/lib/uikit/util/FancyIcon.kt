/*
 * Turns an icon name into a FancyIconDrawable that draws one glyph from a bundled icon font.
 * createDrawable stores the application context before anything reads assets, because both the
 * icon list and the typeface are lazy and load from appContext's assets. Each loads once and is
 * then reused. A name matches when it equals "fancy_" plus a JSON entry's name, and that entry's
 * hex unicode becomes the character drawn.
 */
package com.meldelor.coin.lib.uikit.util

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

object FancyIcon {

    private var appContext: Context? = null
    private val iconListLazy = lazy { initIconList() }
    private val iconList: List<Icon>? by iconListLazy
    private val typefaceLazy = lazy { loadTypeface() }
    private val typeface: Typeface by typefaceLazy

    /**
     * Any read or parse failure gives an empty list. If appContext is missing at first access, the
     * result is null. Either result is cached, so every later lookup returns "??".
     */
    private fun initIconList() = runCatching { readIconList() }.getOrDefault(arrayListOf())

    private fun readIconList(): List<Icon>? {
        appContext?.assets?.open("icon-list.json")?.use {
            return Gson().fromJson<List<Icon>>(JsonReader(InputStreamReader(it)))
        }
        return null
    }

    private inline fun <reified T> Gson.fromJson(reader: JsonReader): T {
        return fromJson(reader, object : TypeToken<T>() {}.type)
    }

    private fun findUnicode(iconName: String?): String {
        if (iconName == null) {
            return "??"
        }
        // For example, unicode "e601" becomes 0xE601 and then that single char. A non-hex value
        // throws NumberFormatException out of createDrawable.
        return iconList?.firstOrNull {
            "fancy_${it.name}" == iconName
        }?.unicode?.toInt(16)?.toChar()?.toString() ?: "??"
    }

    private fun loadTypeface(): Typeface {
        return Typeface.createFromAsset(appContext?.assets, "iconfont.ttf")
    }

    fun createDrawable(context: Context, iconName: String?, size: Int): FancyIconDrawable {
        if (appContext == null) {
            appContext = context.applicationContext
        }
        return FancyIconDrawable(typeface, findUnicode(iconName), size)
    }

    @Keep
    private data class Icon(val name: String, val unicode: String) {
        /**
         * Equality and hash use only unicode, so two names sharing one glyph compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Icon) {
                this.unicode == other.unicode
            } else false
        }

        override fun hashCode(): Int {
            return unicode.hashCode()
        }

        override fun toString(): String {
            return "Icon(name=$name, unicode=$unicode)"
        }
    }
}
