/*
 * Initializes MMKV through AndroidX Startup. Its dependency on AppInitializer makes Startup run
 * that one first, and runCatching swallows any exception thrown by MMKV.initialize.
 */
package com.meldelor.coin.lib.initializer

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

@Keep
class LibInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Log.e("Initializer", "LibInitializer init success")
        runCatching {
            MMKV.initialize(context)
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(AppInitializer::class.java)
    }
}
