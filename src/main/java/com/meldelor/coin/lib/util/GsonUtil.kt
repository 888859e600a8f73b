/*
 * Wraps one shared Gson for serialising and for parsing into a class, a typed list or a
 * string-keyed map. It also converts a JSON object into a Bundle.
 */
package com.meldelor.coin.lib.util

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Shared Gson helpers. Parse failures give null (or an empty list/map) instead of throwing.
 */
object GsonUtil {

    /**
     * Default-configured. Gson instances are thread-safe, so this one instance serves every
     * caller.
     */
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        // Malformed JSON, or JSON whose shape does not fit clazz, gives null, as does the JSON
        // text null.
        return runCatching { gson.fromJson(json, clazz) }.getOrNull()
    }

    @JvmStatic
    fun <T> fromJsonToList(json: String?, clazz: Class<T>): ArrayList<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        // The parameterized type makes Gson build clazz elements instead of generic maps. A JSON
        // null or a parse failure returns a new empty list.
        val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
        return runCatching { gson.fromJson<ArrayList<T>>(json, type) }.getOrNull() ?: ArrayList()
    }

    @JvmStatic
    fun <V> fromJsonToMap(json: String?, valueClass: Class<V>): HashMap<String, V> {
        if (json.isNullOrEmpty()) return HashMap()
        // Built as HashMap<String, valueClass>, so keys are always strings.
        val type = TypeToken.getParameterized(HashMap::class.java, String::class.java, valueClass).type
        return runCatching { gson.fromJson<HashMap<String, V>>(json, type) }.getOrNull() ?: HashMap()
    }

    /**
     * Copies the members of a JSON object into a Bundle: strings, numbers and booleans keep their
     * type, nested objects and arrays are stored as JSON text. Anything else gives an empty Bundle.
     */
    @JvmStatic
    fun jsonToBundle(json: JsonElement?): Bundle {
        val bundle = Bundle()
        // An array, a primitive or a null element gives an empty Bundle.
        val obj: JsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return bundle
        for ((key, value) in obj.entrySet()) {
            // Arrays and objects reach the last branch and are stored as JSON text through
            // toString.
            when {
                // A JSON null still creates the key, holding a null string.
                value == null || value.isJsonNull -> bundle.putString(key, null)
                value.isJsonPrimitive -> {
                    val p = value.asJsonPrimitive
                    // Strings reach the last branch and are stored with putString.
                    when {
                        p.isBoolean -> bundle.putBoolean(key, p.asBoolean)
                        p.isNumber -> {
                            val n = p.asNumber.toDouble()
                            // Whole values within the Long range are stored as Long and all others
                            // as Double. For example, 3 and 3.0 become 3L, 2.5 stays 2.5, and 1e20
                            // is outside the range, so it stays a Double.
                            if (n == Math.rint(n) && n >= Long.MIN_VALUE && n <= Long.MAX_VALUE) {
                                bundle.putLong(key, n.toLong())
                            } else {
                                bundle.putDouble(key, n)
                            }
                        }
                        else -> bundle.putString(key, p.asString)
                    }
                }
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
