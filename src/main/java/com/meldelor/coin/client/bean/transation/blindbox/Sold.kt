/*
 * Parcelable pair of a title and item details grouped in nested lists.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sold(
    var list: List<List<ItemDetailBean>>? = null,
    var title: String? = null,
): Parcelable
