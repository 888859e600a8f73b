/*
 * Defers part of app setup until the first suitable activity is created: the router debug flag,
 * AppConfig, the BeldeVik manager and the default SmartRefreshLayout header.
 * registerLifecycleCallbacks installs a callback that calls initLazily when
 * SystemPhoneStore.isSupported() is true, setup has not finished, and the activity does not
 * implement INoAppInitListener. initLazily runs initLibraries at most once successfully, because
 * the flag is set only after every step returns. A thrown exception is logged, the flag stays
 * false, and the next qualifying activity retries from the first step.
 */
package com.meldelor.coin.client.init

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import com.beldevik.aiscanbase.utils.BeldeVikInitManager
import com.meldelor.coin.client.R
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.store.SystemPhoneStore
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.therouter.TheRouter

object AppLazyInitUtil {

    /**
     * Read and written without synchronization; the activity callbacks that drive it arrive on the
     * main thread.
     */
    private var isLazyInitialized = false

    private fun initLibraries() {
        // The debug flag is set first, before the other libraries are set up.
        TheRouter.isDebug = ConfigCenter.instance.isDebugMode()
        AppConfig.instance.init(ContextHolder.get())
        BeldeVikInitManager.initialize(
            ContextHolder.get(),
            ConfigCenter.instance.isDebugMode(),
        )

        // SmartRefreshLayout 全局配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            return@setDefaultRefreshHeaderCreator createRefreshHeader(
                context,
                refreshLayout = layout
            )
        }
    }

    /**
     * Colors the layout black and stops its content from moving with the header, then returns a
     * MaterialHeader with a black spinner as the value of the run block.
     */
    private fun createRefreshHeader(context: Context, refreshLayout: RefreshLayout): RefreshHeader = run {
        refreshLayout.setPrimaryColors(ContextCompat.getColor(context, R.color.black))
        refreshLayout.setEnableHeaderTranslationContent(false)
        MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * 注册 Activity 生命周期监听器
     */
    fun registerLifecycleCallbacks() {
        // The held context is used here as the Application on which the callback is registered.
        val app = ContextHolder.get()
        app.registerActivityLifecycleCallbacks(object : InitActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                if (SystemPhoneStore.isSupported()) {
                    // Activities marked with INoAppInitListener never trigger setup; it runs
                    // instead on the next unmarked activity.
                    if (!isInitialized() && activity !is INoAppInitListener) {
                        initLazily()
                    }
                }
            }
        })
    }

    /**
     * 处理延迟初始化
     */
    fun initLazily() {
        try {
            // Guards direct callers, since the lifecycle check above is not the only way to reach
            // this method.
            if (isLazyInitialized) {
                Log.e("LazyInitializer", "isLazyInitialized = true")
                return
            }

            val startTime = System.currentTimeMillis()
            initLibraries()
            // Set only after initLibraries returns, so a throw leaves it false and a later call
            // repeats all steps, including those that already ran.
            isLazyInitialized = true

            Log.e(
                "LazyInitializer",
                "延迟初始化共耗时：${System.currentTimeMillis() - startTime} ms"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LazyInitializer", "延迟初始化异常：${e.message}")
        }
    }

    fun isInitialized(): Boolean {
        return isLazyInitialized
    }
}
