/*
 * Gives an empty body to every Application.ActivityLifecycleCallbacks method, so subclasses such
 * as the lazy-init callback override only the events they need. Calls to super from an override
 * land here and do nothing.
 */
package com.meldelor.coin.client.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 生命周期回调监听器，用于处理 App 初始化。
 */
open class InitActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
