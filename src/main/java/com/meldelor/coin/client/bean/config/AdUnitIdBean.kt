/*
 * Holds optional ad unit identifiers, one per ad placement, as an immutable value object.
 */
package com.meldelor.coin.client.bean.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field defaults to null, so any id not
 * supplied stays null.
 */
@Parcelize
data class AdUnitIdBean(
    val launchInterstitialId: String? = null,
    val launchAppOpenId:  String? = null,
    val appOpenId:  String? = null,
    val identInterstitialId: String? = null,
    val tabInterstitialId: String? = null,
    val homeBannerId: String? = null,
    val historyBannerId: String? = null,
    val languageSettingsNativeId: String? = null,
    val identMotivateId: String? = null
) : Parcelable
