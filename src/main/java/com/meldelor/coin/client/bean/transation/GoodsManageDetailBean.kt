/*
 * Holds a goods item's management details in one bean. Every property is nullable and defaults to
 * null, so the bean can be built from partial data or with no arguments at all.
 */
package com.meldelor.coin.client.bean.transation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the primary constructor properties,
 * including the var ones, so the whole bean can be passed in an Intent or Bundle.
 */
@Parcelize
data class GoodsManageDetailBean(
    val uri: String? = null,
    val appraiseUri: String? = null,
    val title: String? = null,
    val category: String? = null,
    val saleState: String? = null,
    val originalPrice: String? = null,
    val salePrice: String? = null,
    val postage: String? = null,
    val coverImg: String? = null,
    val imageList: ArrayList<String>?= null,
    val description: String? = null,
    val uniqUri: String? = null,
    val profile: ProfileBean? = null,
    var globalPostage: String? = null,
    var countryCode: String? = null,
    var isGlobalShipping: Int? = null,
    var coinGrade: String? = null,
    var currencyNumber: String? = null,
    var editable: String? = null,
    var showShopCity: String? = null,
) : Parcelable
