package com.beldevik.aiscanbase.utils

import android.util.Log

/**
 * 日志打印
 */
object AiLogger {
    /**
     * Every method logs only when debug was enabled in initialize. error and info use the tag
     * "BeldeVik", and camera and download use their own tags.
     */
    @JvmStatic
    fun logError(tag: String, msg: String?) {
        if (BeldeVikInitManager.isDebugEnabled) {
            Log.e("BeldeVik", "${tag}: ${msg}")
        }
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        if (BeldeVikInitManager.isDebugEnabled) {
            Log.i("BeldeVik", "${tag}: ${msg}")
        }
    }

    fun logCamera(msg: String) {
        if (BeldeVikInitManager.isDebugEnabled) {
            Log.d("Camerax", msg)
        }
    }

    fun logDownload(msg: String) {
        if (BeldeVikInitManager.isDebugEnabled) {
            Log.d("download", msg)
        }
    }
}
