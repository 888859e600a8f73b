package com.meldelor.coin.client.util.google

import android.app.Activity
import android.content.Context

/**
 * Ad consent (GDPR/UMP) of the user. There is no consent service in this build, so consent counts
 * as gathered without showing a form: ads may be requested and no privacy options form is needed.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {

    /**
     * Error of a consent step; none occurs here, so listeners always get null.
     */
    class ConsentError(val errorCode: Int, val message: String?)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: ConsentError?)
    }

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        listener.consentGatheringComplete(null)
    }

    fun canRequestAds(): Boolean = true

    fun isPrivacyOptionsRequired(): Boolean = false

    fun showPrivacyOptionsForm(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        listener.consentGatheringComplete(null)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            return instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
        }
    }
}
