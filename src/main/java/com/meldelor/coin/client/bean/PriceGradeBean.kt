/*
 * Parcelable label and title with a replaceable range list; as a plain class, equality is by
 * identity.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PriceGradeBean(
    val label: String? = null,
    val title: String? = null,
    var range: ArrayList<String>? = null
) : Parcelable
