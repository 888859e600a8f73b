/*
 * Wraps MMKV behind a small key-value API made of one shared default store plus named stores
 * cached by name, each wrapping one MMKV instance. Put methods write straight through to MMKV and
 * return the same store, so calls can be chained. Get methods return the caller's default when the
 * key is absent. MMKV must already be initialized, as LibInitializer does, before the first store
 * is created.
 */
package com.meldelor.coin.lib.localstore

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getDefault, defaultStore or getStore.
 */
class LocalStore private constructor(private val kv: MMKV) {

    companion object {
        /**
         * Created on first access through getDefault or defaultStore, and both of those return
         * this same instance.
         */
        private val sharedStore by lazy {
            MMKV.defaultMMKV().let {
                LocalStore(it)
            }
        }

        private val storeNamed: MutableMap<String, LocalStore> by lazy {
            mutableMapOf<String, LocalStore>()
        }

        @JvmStatic
        fun getDefault(): LocalStore {
            return sharedStore
        }

        /** Property spelling of [getDefault], used by most callers. */
        @JvmStatic
        val defaultStore: LocalStore
            get() = sharedStore

        // 按名称缓存各自的 MMKV 实例
        @JvmStatic
        fun getStore(name: String): LocalStore {
            // A repeat call with the same name returns the cached wrapper rather than calling
            // mmkvWithID again.
            var store = storeNamed[name]
            if (store == null) {
                store = LocalStore(MMKV.mmkvWithID(name))
                storeNamed[name] = store
            }
            return store
        }
    }

    fun putString(key: String, value: String): LocalStore {
        kv.encode(key, value)
        return this
    }

    fun putBool(key: String, value: Boolean): LocalStore {
        kv.encode(key, value)
        return this
    }

    fun putInt(key: String, value: Int): LocalStore {
        kv.encode(key, value)
        return this
    }

    fun putLong(key: String, value: Long): LocalStore {
        kv.encode(key, value)
        return this
    }

    fun putStringSet(key: String, value: MutableSet<String>): LocalStore {
        kv.encode(key, value)
        return this
    }

    fun putParcelable(key: String, value: Parcelable): LocalStore {
        kv.encode(key, value)
        return this
    }

    fun getString(key: String, defaultValue: String): String {
        // The elvis covers a null from decodeString, so callers always receive a non-null string.
        return kv.decodeString(key, defaultValue) ?: defaultValue
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return kv.decodeLong(key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return kv.decodeStringSet(key, defaultValue) ?: defaultValue
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return kv.decodeParcelable(key, tClass)
    }

    fun containsKey(key: String): Boolean {
        return kv.containsKey(key)
    }

    fun removeKey(key: String) {
        kv.removeValueForKey(key)
    }

    fun clearAll() {
        kv.clearAll()
    }

    suspend fun putGsonStringAsync(key: String, obj: Any?) {
        withContext(Dispatchers.IO) {
            runCatching {
                // Serializes obj with a new Gson on the IO dispatcher, and runCatching drops any
                // exception so the call returns normally.
                kv.encode(key, Gson().toJson(obj))
            }
        }
    }
}
