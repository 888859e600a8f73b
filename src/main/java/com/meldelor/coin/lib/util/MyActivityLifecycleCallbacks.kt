/*
 * Tracks the foreground activity for code that has no context of its own. The single instance is
 * registered as lifecycle callbacks: onCreated and onResumed overwrite one weak reference, and
 * onDestroyed clears it only while it still points at the dying activity. Readers must call get()
 * and handle null.
 */
package com.meldelor.coin.lib.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Registered on the Application; keeps a weak reference to the activity that was last created or
 * resumed, so code without a context of its own (HTTP error handling, ads) can reach the top
 * activity.
 */
class MyActivityLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Lazy, so the instance is made on first use of the companion and is never replaced
         * afterwards.
         */
        private val sInstance by lazy { MyActivityLifecycleCallbacks() }

        @JvmStatic
        fun getInstance(): MyActivityLifecycleCallbacks = sInstance
    }

    /** Null before the first activity and after the tracked one is destroyed. */
    var currentActivityReference: WeakReference<Activity>? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityReference = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityReference = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so when A opens B and A is destroyed later, the reference to B
        // stays.
        if (currentActivityReference?.get() === activity) {
            currentActivityReference = null
        }
    }
}
