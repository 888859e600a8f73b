/*
 * Holds one shared FirebaseRemoteConfig, created lazily on first use, and fetches then activates
 * its values, logging the outcome. weakrefe must be assigned before FireBaseConfigUpdateListener
 * reads it.
 */
package com.meldelor.coin.client.util.firebase

import android.app.Activity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldelor.coin.lib.logger.WPTLogger
import java.lang.ref.WeakReference

object FireBaseManager {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the instance
     * once.
     */
    private val remoteConfigDelegate = lazy { createRemoteConfig() }
    internal lateinit var weakrefe: WeakReference<Activity>
    private var closeFlag = "close"
    internal const val TAG = "FireBase-AB"

    internal fun fetchConfigOnActivity(activity: Activity) {
        // Passing the Activity scopes the completion listener to it, so the listener is dropped
        // once that Activity stops.
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                val updated = task.result

                WPTLogger.debug(TAG, "Config params get success: $updated}")
            } else {
                // On failure this logs the "CaptureMode" value currently active, which is whatever
                // an earlier activation or default left in place.
                WPTLogger.debug(TAG, "Config params get fail  result:${getRemoteConfig().getString("CaptureMode")}")

            }
        }
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfigDelegate.value
    }

    private fun createRemoteConfig(): FirebaseRemoteConfig {
        return Firebase.remoteConfig
    }
}
