/*
 * Immutable data for one banner comment: an avatar drawable plus a nullable name and comment text.
 */
package com.meldelor.coin.client.adapter.banner

import androidx.annotation.DrawableRes

data class CommentItemBean(
    @DrawableRes val imgRes: Int,
    val userName: String?,
    val comment: String?
)
