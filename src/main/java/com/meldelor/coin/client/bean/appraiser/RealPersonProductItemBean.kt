/*
 * Describes one appraiser product option: its text, avatar images, nested product entries and a
 * selection flag.
 */
package com.meldelor.coin.client.bean.appraiser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so instances can travel
 * in Bundles or Intents.
 */
@Parcelize
data class RealPersonProductItemBean(
    var name: String? = null,
    var appraiserId: String? = null,
    var avatar: String? = null,
    var transparentAvatar: String? = null,
    var introduce: String? = null,
    var durationTime: String? = null,
    var realPersonProductArr: MutableList<RealPersonProductArr>? = null,
    var appraiserType: String? = null,
    var times: String? = null,
    var isSelected: Boolean = false,
) : Parcelable
