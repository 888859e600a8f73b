/*
 * Parcelable pair of nullable string lists, obverse and reverse, both defaulting to null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LetterBean(val obverse: List<String>? = null, val reverse: List<String>? = null) : Parcelable
