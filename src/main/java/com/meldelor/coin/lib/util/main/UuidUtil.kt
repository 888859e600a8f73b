/*
 * Keeps one install id. initUuid loads it from the default LocalStore or makes and saves a new
 * one, and getUuid calls initUuid lazily.
 */
package com.meldelor.coin.lib.util.main

import com.meldelor.coin.lib.localstore.LocalStore
import java.util.UUID

/**
 * A random install id, made once and kept in the default LocalStore; it is sent as the "uuid"
 * header and used as the analytics user id.
 */
object UuidUtil {

    private const val KEY_UUID = "sp_app_uuid"

    /**
     * Volatile, so getUuid sees the id written under initUuid's lock without taking the lock
     * itself.
     */
    @Volatile
    private var uuid: String? = null

    /** Creates and stores the id on the first start; later calls keep the stored one. */
    @JvmStatic
    @Synchronized
    fun initUuid() {
        // Together with @Synchronized, this early return means concurrent first calls create one
        // id, not two.
        if (!uuid.isNullOrEmpty()) return
        val store = LocalStore.getDefault()
        var stored = store.getString(KEY_UUID, "")
        if (stored.isEmpty()) {
            // A random UUID without dashes, which leaves 32 hex characters.
            stored = UUID.randomUUID().toString().replace("-", "")
            store.putString(KEY_UUID, stored)
        }
        uuid = stored
    }

    @JvmStatic
    fun getUuid(): String {
        if (uuid.isNullOrEmpty()) initUuid()
        return uuid ?: ""
    }

    /** The same install id, for use as a device id. */
    @JvmStatic
    fun getUDID(): String = getUuid()
}
