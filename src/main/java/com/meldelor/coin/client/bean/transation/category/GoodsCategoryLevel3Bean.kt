/*
 * A leaf category entry with a name, an image URL and a secCategory; it is both Parcelable and a
 * list row of view type 2.
 */
package com.meldelor.coin.client.bean.transation.category

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsCategoryLevel3Bean(
    val name: String? = null,
    val imgUrl: String? = null,
    val secCategory: String? = null,
) : Parcelable, MultiItemEntity{
    override fun getItemType(): Int =
        2
}
