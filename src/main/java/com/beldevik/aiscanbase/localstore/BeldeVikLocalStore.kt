/*
 * Wraps MMKV key-value storage with typed getters, chainable putters and a background JSON write.
 * Instances are cached in a lazily created map keyed by store name, so each call to
 * getDefaultStore returns the same object for that name. getDefaultStore opens the MMKV instance
 * named by STORE_NAME rather than MMKV's default instance.
 */
package com.beldevik.aiscanbase.localstore

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeldeVikLocalStore private constructor(private val store: MMKV) {

    companion object {
        private val defaultStoreLazy = lazy { MMKV.defaultMMKV().let { BeldeVikLocalStore(it) } }
        private val storeMapLazy = lazy { mutableMapOf<String, BeldeVikLocalStore>() }

        fun getDefaultStore(): BeldeVikLocalStore = getOrCreateStore(BeldeVikLocalStoreKey.LocalStoreType.STORE_NAME)

        private fun getOrCreateStore(storeName: String): BeldeVikLocalStore {
            return storeMapLazy.value.getOrPut(storeName) {
                BeldeVikLocalStore(MMKV.mmkvWithID(storeName))
            }
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return store.decodeBool(key, defaultValue)
    }


    fun getString(key: String, defaultValue: String = ""): String {
        // decodeString can return null, so the default is applied again to keep the result
        // non-null.
        return store.decodeString(key, defaultValue) ?: defaultValue
    }

    /**
     * Returns this store so that puts can be chained.
     */
    fun putString(key: String, value: String) = apply { store.encode(key, value) }


    fun putBoolean(key: String, value: Boolean) = apply { store.encode(key, value) }

    fun <T> putGsonStringAsync(key: String, value: T) {
        // Returns at once while the encoding runs later on the IO dispatcher, so a read made right
        // after this call may not see the new value yet.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Failures are ignored
                runCatching {
                    store.encode(key, Gson().toJson(value))
                }
            }
        }
    }
}
