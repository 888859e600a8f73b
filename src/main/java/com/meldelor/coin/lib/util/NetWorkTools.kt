/*
 * Reports the kind of the device's active data connection. getNetworkType reads the active
 * network's capabilities, and Wi-Fi and Ethernet both count as NETWORK_WIFI. A cellular link goes
 * to cellularType, which reads the radio generation and maps it to 5G, 4G, 3G or 2G. With no
 * connectivity service the result is NETWORK_UNKNOWN, and with no capabilities it is NETWORK_NO.
 */
package com.meldelor.coin.lib.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * Classifies the active connection. A cellular connection whose generation cannot be read (no
 * phone-state permission, or an unknown radio type) is reported as [NetworkType.NETWORK_WWAN].
 */
object NetWorkTools {

    enum class NetworkType {
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_WWAN,
        NETWORK_UNKNOWN,
        NETWORK_NO,
    }

    @JvmStatic
    fun getNetworkType(): NetworkType {
        val context = ContextHolder.getContext()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.NETWORK_UNKNOWN
        // A thrown exception and a null capabilities object both end as NETWORK_NO.
        val caps = runCatching { cm.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
            ?: return NetworkType.NETWORK_NO
        return when {
            // Ethernet is reported as Wi-Fi, so callers treat wired and Wi-Fi links alike. A link
            // with both Wi-Fi and cellular transports is reported as Wi-Fi because this branch is
            // checked first.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType(context)
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    private fun cellularType(context: Context): NetworkType {
        // Reading dataNetworkType needs this permission, so without it the generation is never
        // read.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return NetworkType.NETWORK_WWAN
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return NetworkType.NETWORK_WWAN
        // A thrown exception is read as NETWORK_TYPE_UNKNOWN, which falls to the else branch and
        // gives NETWORK_WWAN.
        val type = runCatching { tm.dataNetworkType }.getOrDefault(TelephonyManager.NETWORK_TYPE_UNKNOWN)
        return when (type) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            // IWLAN, cellular service carried over Wi-Fi, is grouped with LTE as 4G.
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G
            else -> NetworkType.NETWORK_WWAN
        }
    }
}
