/*
 * Holds server settings in one process-wide instance, stored in the "config_store" LocalStore.
 * getServerMode returns ONLINE whenever isDebugMode is false; otherwise it reads the stored
 * ordinal, which defaults to 0, the first ServerMode. Each URL getter branches on getServerMode,
 * so while isDebugMode is true, a setServerMode call changes the URLs returned after it.
 */
package com.meldelor.coin.lib

import android.text.TextUtils
import com.meldelor.coin.lib.coin.R
import com.meldelor.coin.lib.initializer.WPT
import com.meldelor.coin.lib.localstore.LocalStore

class ConfigCenter private constructor() {

    private val keyServerMode = "key_server_mode"
    private val keyServerEnv = "key_server_env"
    private val keyMiniProgram = "key_mini_program"

    private var mServerMode: ServerMode? = null

    companion object {
        /**
         * by lazy is synchronized by default, so only one instance is built even across threads.
         */
        val instance by lazy { ConfigCenter() }
    }

    fun getApiBaseUrl(): String {
        return if (getServerMode() == ServerMode.TEST) {
            "https://api.vendor.example"
        } else {
            when (getServerMode()) {
                ServerMode.TEST -> "https://api.vendor.example"
                ServerMode.GRAY -> "https://api.vendor.example"
                ServerMode.ONLINE -> "https://api.vendor.example"
            }
        }
    }

    fun getWebBaseUrl(): String {
        return if (getServerMode() == ServerMode.TEST) {
            "http://www.vendor.example"
        } else {
            when (getServerMode()) {
                ServerMode.TEST -> "https://api.vendor.example"
                ServerMode.GRAY -> "https://api.vendor.example"
                ServerMode.ONLINE -> "https://api.vendor.example"
            }
        }
    }

    fun getIdentifyApiUrl(): String {
        return if (getServerMode() == ServerMode.TEST) {
            "http://identify-api-t.staging.example"
        } else {
            when (getServerMode()) {
                ServerMode.TEST -> "https://api.vendor.example"
                ServerMode.GRAY -> "https://api.vendor.example"
                ServerMode.ONLINE -> "https://api.vendor.example"
            }
        }
    }

    private var mServerEnv = ""
    fun getServerEnv(): String {
        // The stored value is read once and then kept in memory; an empty string counts as unset,
        // so the store is read again, with test-03 as the default.
        if (TextUtils.isEmpty(mServerEnv)) {
            mServerEnv = LocalStore.getStore("config_store").getString(keyServerEnv, "test-03")
        }
        return mServerEnv
    }

    fun setServerEnv(server: String) {
        this.mServerEnv = server
        LocalStore.getStore("config_store").putString(keyServerEnv, this.mServerEnv)
    }

    fun getServerMode(): ServerMode {
        if (!isDebugMode()) {
            return ServerMode.ONLINE
        }
        // The stored int indexes ServerMode.values(), so it must lie within 0..2; the store is
        // read on every call.
        return ServerMode.values()[LocalStore.getStore("config_store").getInt(keyServerMode, 0)]
    }

    fun setServerMode(serverMode: ServerMode) {
        mServerMode = serverMode
        // Storing the ordinal ties saved values to the enum order, so reordering ServerMode
        // changes what saved settings mean.
        LocalStore.getStore("config_store").putInt(keyServerMode, serverMode.ordinal)
    }

    fun getMiniProgram() = LocalStore.getStore("config_store").getInt(keyMiniProgram, 0)

    fun setMiniProgram(value: Int) {
        LocalStore.getStore("config_store").putInt(keyMiniProgram, value)
    }

    fun isDebugMode(): Boolean {
        // Any exception while reading the resource gives false, which makes getServerMode return
        // ONLINE.
        return runCatching {
            WPT.getAppContext().getResources().getBoolean(R.bool.config_center_is_debug_mode)

        }.getOrDefault(false)
    }
}
