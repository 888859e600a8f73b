/*
 * A Parcelable level-2 category node with level-3 children; isSelect and rightIndex are its only
 * mutable fields, and every field defaults to null.
 */
package com.meldelor.coin.client.bean.transation.category

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsCategoryLevel2Bean(
    val name: String? = null,
    val category: String? = null,
    val list:ArrayList<GoodsCategoryLevel3Bean>? = null,
    var isSelect:Boolean? = null,
    var rightIndex:Int? = null
) : Parcelable
