/*
 * Item detail with title, image, web page and VR links; @Parcelize generates the Parcelable code,
 * so it can pass through Intents or Bundles.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemDetailBean(
    var goodsTitle: String? = null,
    var h5Url: String? = null,
    var imgUrl: String? = null,
    var vrUrl: String? = null
) : Parcelable
