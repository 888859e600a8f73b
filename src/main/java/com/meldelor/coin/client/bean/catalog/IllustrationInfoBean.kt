/*
 * Parcelable detail of one illustration: nullable circulation, collector and commemorative
 * sections, plus the country code, title, subtitle and series URI.
 */
package com.meldelor.coin.client.bean.catalog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IllustrationInfoBean(
    var circulation: CirculationBean? = null,
    var collector: CollectorBean? = null,
    var commemorative: CommemorativeBean? = null,
    var countryCode: String? = null,
    var subTitle: String? = null,
    var title: String? = null,
    var seriesUri: String? = null
): Parcelable
