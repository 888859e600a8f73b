/*
 * Carries a series' catalog info as a Parcelable data class.
 */
package com.meldelor.coin.client.bean.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores the five constructor properties.
 */
@Parcelize
data class InfoItemBean(
    var imgList: MutableList<String>? = null,
    var seriesGroupUri: String? = null,
    var seriesUri: String? = null,
    var subTitle: String? = null,
    var title: String? = null,
): Parcelable
