/*
 * Reads device identifiers and falls back instead of throwing: the Android ID becomes an empty
 * string on error, and the advertising ID becomes null.
 */
package com.meldelor.coin.lib.google.firebase.util

import com.blankj.utilcode.util.DeviceUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder

object GoogleUtilV2 {
    /**
     * Recomputed on each read; any Throwable from DeviceUtils yields an empty string.
     */
    val androidId: String
        get() = try {
            DeviceUtils.getAndroidID()
        } catch (e: Throwable) {
            ""
        }

    /**
     * 获取 google advertising id
     * return 为 null 则表示没有拿到，所以要注意判空处理
     */
    fun getAdvertisingId(): String? {
        val isGooglePlayServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(ContextHolder.getApplication())
        // Zero is ConnectionResult.SUCCESS; any other Play Services status skips the lookup and
        // returns null.
        if (
            isGooglePlayServicesAvailable == 0
        ) {
            try {
                // This lookup blocks and may throw; any Exception is printed and falls through to
                // the null return.
                val adid = AdvertisingIdClient.getAdvertisingIdInfo(ContextHolder.getApplication()).id
                WPTLogger.error("tag","广告id = $adid")
                return adid
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
