/*
 * Groups a collect URI and process flag, fixed once built, with a URI, an unmatched flag and a
 * report that can be set later.
 */
package com.meldelor.coin.client.bean.recognize

import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean

/**
 * isProcess is a nullable Boolean, so it can be true, false or null, while isUnmatchedBoxCoin is
 * typed as a String.
 */
data class IdentCollectBindBean(
    val collectUri: String? = null,
    val isProcess: Boolean? = null,
    var uri: String? = null,
    var isUnmatchedBoxCoin: String? = null,
    var report: GoogleReportBean? = null

)
