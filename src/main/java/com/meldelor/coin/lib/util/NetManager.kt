/*
 * Maps the current NetWorkTools network type to a short label, and checks for Wi-Fi by comparing
 * that same type.
 */
package com.meldelor.coin.lib.util

object NetManager {
    fun describeNetworkType(): String {
        // Types without a case here fall through to the fixed fallback label.
        return when (NetWorkTools.getNetworkType()) {
            NetWorkTools.NetworkType.NETWORK_WIFI -> "WIFI"
            NetWorkTools.NetworkType.NETWORK_5G -> "5G"
            NetWorkTools.NetworkType.NETWORK_4G -> "4G"
            NetWorkTools.NetworkType.NETWORK_3G -> "3G"
            NetWorkTools.NetworkType.NETWORK_2G -> "2G"
            NetWorkTools.NetworkType.NETWORK_WWAN -> "WWAN"
            else -> "Unknwon"
        }
    }

    fun isWifiConnected(): Boolean {
        return NetWorkTools.getNetworkType() == NetWorkTools.NetworkType.NETWORK_WIFI
    }
}
