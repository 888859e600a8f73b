/*
 * Same shape as Sold: a title and nested item-detail lists, Parcelable.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Unsold(
    var list: List<List<ItemDetailBean>>? = null,
    var title: String? = null,
): Parcelable
