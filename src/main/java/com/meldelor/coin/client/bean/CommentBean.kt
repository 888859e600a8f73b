/*
 * Parcelable comment settings, all nullable.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * RawValue writes queryParams through Parcel.writeValue, so each map value must be a type Parcel
 * can write.
 */
@Parcelize
data class CommentBean(
    val showComment: Boolean? = null,//是否展示comment
    val commentCount: Int? = null,//评论数量
    val commentCountText: String? = null,//评论数量展示
    val queryParams: @RawValue HashMap<String, Any?>? = null,
) : Parcelable
