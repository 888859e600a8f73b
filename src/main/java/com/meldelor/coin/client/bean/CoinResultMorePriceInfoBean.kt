/*
 * Parcelable holder of two nullable mutable lists; levelList holds
 * CoinResultMorePriceGradeInfoBean items, gradeList holds CoinResultMorePriceItemInfoBean.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinResultMorePriceInfoBean(
    var gradeList: MutableList<CoinResultMorePriceItemInfoBean>? = null,
    var levelList: MutableList<CoinResultMorePriceGradeInfoBean>? = null,
) : Parcelable
