package com.meldelor.coin.client.bean.transation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商品简介
 */
@Parcelize
data class ProfileBean(
    val year: String? = null,
    val variety: String? = null,
    val country: String? = null,
    val designer: String? = null,
    val edge: String? = null,
    val diameter: String? = null,
    val weight: String? = null,
    val metal: String? = null,
    val denomination: String? = null,
    val size: String? = null
) : Parcelable
