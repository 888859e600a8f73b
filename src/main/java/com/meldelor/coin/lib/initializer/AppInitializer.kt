/*
 * Runs as an AndroidX Startup initializer with no dependencies, storing the application context in
 * WPT.context so other code can read it later.
 */
package com.meldelor.coin.lib.initializer

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.startup.Initializer

@Keep
class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Log.e("Initializer", "AppInitializer init success")
        // 初始化上下文
        WPT.context = context.applicationContext
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
