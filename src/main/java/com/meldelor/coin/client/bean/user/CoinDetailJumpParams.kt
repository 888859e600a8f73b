/*
 * Carries the ids and type strings needed to open a coin detail page between screens.
 */
package com.meldelor.coin.client.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinDetailJumpParams(
    val topRootUriList: String? = null, // 根评论id
    val topReplyUriList: String? = null,      // 二级评论id
    val uniqUri: String? = null,       // 内容uniqUri
    val coinType: String? = null,      // 币种类型
    val pageType: String? = null       // 页面类型
) : Parcelable
