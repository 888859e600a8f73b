/*
 * Sets up the whole app process: before the base context attaches it starts MMKV storage and wraps
 * the context for the chosen language. Every Resources lookup has its font scale pinned to 1.0.
 * Configuration changes re-apply the locale, and startup work runs only in the main process.
 * Memory-trim signals are forwarded to Glide so its caches shrink with the system's request.
 */
package com.meldelor.coin.client

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import com.bumptech.glide.Glide
import com.meldelor.coin.client.init.AppInitUtil
import com.meldelor.coin.client.init.AppLazyInitUtil
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.base.BaseApplication
import com.meldelor.coin.lib.google.firebase.FirebaseInit
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.tencent.mmkv.MMKV

/**
 * APP入口并初始化
 *
 */
class App : BaseApplication() {
    override fun attachBaseContext(base: Context?) {
        // runCatching swallows any MMKV startup failure, so the context still attaches; MMKV is
        // started here, ahead of onCreate's init calls.
        runCatching { MMKV.initialize(base) }
        super.attachBaseContext(MultiLanguageUtil.wrapContext(base))
    }

    /**
     * 设置字体大小无效问题
     */
    override fun getResources(): Resources {
        var resources = super.getResources()
        val configuration = resources.configuration
        // With a system font scale such as 1.3, the configuration is forced to 1.0 and a new
        // Resources is built from it. Setting scaledDensity to density × 1.0 (for example 2.75 →
        // 2.75) makes sp text render the same as dp, whatever the user's font size.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            resources = createConfigurationContext(configuration).resources
            metrics.scaledDensity = metrics.density * configuration.fontScale
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        WPTLogger.error("tag","App --> onConfigurationChanged")
        // Resets the stored system locale and then refreshes the app locale; any exception is
        // swallowed, so a configuration change cannot crash here.
        runCatching {
            MultiLanguageUtil.getInstance().resetSystemLocale()
            MultiLanguageUtil.getInstance().refreshLocale()
            MultiLanguageUtil.wrapContext(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // When isMainProcess() is false, onCreate returns right after super, so none of the init
        // below runs in that process.
        if (!isMainProcess()) {
            return
        }
        AppInitUtil.init(this)
        AppLazyInitUtil.registerLifecycleCallbacks()
        // In debug mode, Crashlytics and Analytics collection are turned off after the normal init
        // has run.
        if (ConfigCenter.instance.isDebugMode()) {
            FirebaseInit.disableCrashlyticsCollection()
            FirebaseAnalyticsUtil.disableAnalyticsCollection(this)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }
}
