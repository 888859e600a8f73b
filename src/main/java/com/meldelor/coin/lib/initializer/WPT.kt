/*
 * Holds the context that AppInitializer sets and computes the process name from ProcessNameUtil
 * once, on first request.
 */
package com.meldelor.coin.lib.initializer

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.Utils

@SuppressLint("StaticFieldLeak")
object WPT {

    lateinit var context: Context

    private val processNameLazy = lazy {
        ProcessNameUtil.getProcessName()
    }

    // 未设置上下文时回退到 Utils 的 Application
    fun getAppContext(): Context {
        // Reading an unset lateinit throws, and runCatching replaces that with Utils.getApp().
        return runCatching { context }.getOrDefault(Utils.getApp())
    }

    fun getCachedProcessName(): String? = processNameLazy.value
}
