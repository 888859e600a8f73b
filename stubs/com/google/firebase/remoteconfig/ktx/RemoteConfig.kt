// Stand-in for Firebase Remote Config KTX (com.google.firebase:firebase-config-ktx), which is not served here.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The default [FirebaseRemoteConfig] instance. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
