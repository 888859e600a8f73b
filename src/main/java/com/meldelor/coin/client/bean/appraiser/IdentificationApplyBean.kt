/*
 * Carries three optional texts and is Parcelable through @Parcelize, so it can be passed in a
 * Bundle or Intent.
 */
package com.meldelor.coin.client.bean.appraiser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentificationApplyBean(
    val successTitle: String? = null,
    val successDesc: String? = null,
    val chanceWastedText: String? = null
) : Parcelable
