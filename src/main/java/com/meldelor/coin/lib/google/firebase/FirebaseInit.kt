/*
 * Turns off Crashlytics crash report collection through the shared FirebaseCrashlytics instance
 * when called.
 */
package com.meldelor.coin.lib.google.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseInit {

    // 关闭Crashlytics收集
    fun disableCrashlyticsCollection(){

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)



    }

}
