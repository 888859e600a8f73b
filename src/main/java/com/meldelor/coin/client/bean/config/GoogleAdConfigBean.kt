/*
 * Groups a nullable user type string with a nullable AdUnitIdBean; Parcelize makes it Parcelable.
 */
package com.meldelor.coin.client.bean.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAdConfigBean(
    val userType: String? = null,
    val adUnitId: AdUnitIdBean? = null
): Parcelable
