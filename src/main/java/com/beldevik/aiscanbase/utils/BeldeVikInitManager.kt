/*
 * Holds the debug flag that AiLogger reads and the application context used for model downloads.
 * initialize must run first because updateModel reads the lateinit context, and isInitialized
 * reports whether it has been set. Initialization also sets up MMKV and DetectManager.
 */
package com.beldevik.aiscanbase.utils

import android.content.Context
import com.beldevik.aiscanbase.bean.RemoteModelResult
import com.beldevik.aiscanbase.interfaces.OnModelDownloadListener
import com.beldevik.aiscanbase.tflite.DetectManager
import com.beldevik.aiscanbase.tflite.ModelFileConfig
import com.tencent.mmkv.MMKV

/**
 * 初始化类
 */
object BeldeVikInitManager {
    private var debugEnabled = false
    @JvmStatic
    val isDebugEnabled: Boolean get() = debugEnabled

    lateinit var applicationContext: Context

    val isInitialized: Boolean
        get() = ::applicationContext.isInitialized

    /**
     * 更新模型
     */
    fun updateModel(result: RemoteModelResult?, listener: OnModelDownloadListener?) {
        // A null result is ignored; for any other result the context must already be set, or
        // reading the lateinit property throws.
        result ?: return
        ModelFileConfig.downloadModels(applicationContext, result, listener)
    }

    /**
     * 初始化
     * @param enabledDebug 是否打印日志
     */
    fun initialize(applicationContext: Context, enabledDebug: Boolean) {
        try {
            debugEnabled = enabledDebug
            // The flag and context are assigned before MMKV starts, so they stay set even if MMKV
            // initialization throws.
            this.applicationContext = applicationContext
            //mmkv初始化
            MMKV.initialize(applicationContext)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        //初始化检测管理器
        try {
            // Runs even when the first block failed, and its errors are dropped without any trace.
            DetectManager.init(applicationContext)
        } catch (t: Throwable) {
        }
    }


}
