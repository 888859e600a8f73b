/*
 * Reacts to real-time Remote Config updates by logging the changed keys and fetching again with
 * the Activity held in FireBaseManager; errors are only logged with their code.
 */
package com.meldelor.coin.client.util.firebase

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.meldelor.coin.lib.logger.WPTLogger

class FireBaseConfigUpdateListener: ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        WPTLogger.debug(FireBaseManager.TAG, "Updated keys: ${configUpdate.updatedKeys}")

        FireBaseManager.let {
            // weakrefe is lateinit, so reading it before assignment throws; a collected Activity
            // yields null and skips the fetch.
            val at = it.weakrefe.get()
            at?.let { it1 -> it.fetchConfigOnActivity(it1) }
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        WPTLogger.error(FireBaseManager.TAG, "Config update error with code: ${error.code}")
    }
}
