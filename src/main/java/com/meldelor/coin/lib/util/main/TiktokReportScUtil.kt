/*
 * Reads the stored sc string from the default LocalStore on every call. Nothing here writes it.
 */
package com.meldelor.coin.lib.util.main

import com.meldelor.coin.lib.localstore.LocalStore

/**
 * The "sc" (source channel) value of TikTok ad attribution, sent in the User-Agent header; empty
 * until one is stored.
 */
object TiktokReportScUtil {

    private const val KEY_SC = "sp_tiktok_report_sc"

    @JvmStatic
    fun getSc(): String = LocalStore.getDefault().getString(KEY_SC, "")
}
