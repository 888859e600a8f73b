/*
 * Parcelable value holder whose fifteen properties are all nullable and default to null, so a
 * no-argument instance is valid; four are read-only, the rest mutable.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, and itemList can be written because its element type is
 * itself Parcelable.
 */
@Parcelize
data class CatalogInfoBean constructor(
    var uniqUri:String? = null,
    var isWish:Boolean? = null,
    val catalogUri:String?=null,
    val catalogImg:String?=null,
    val catalogTitle:String?=null,
    val title:String?=null,
    var bookBackgroundImgUrl:String?=null,
    var bookImgUrl:String?=null,
    var bookTitle:String?=null,
    var bookYears:String?=null,
    var collectNums:Int?=null,
    var isFirst:Boolean?=null,
    var itemList:List<CatalogItemBean>?=null,
    var progress:String?=null,
    var totalNums:Int?=null
):Parcelable
