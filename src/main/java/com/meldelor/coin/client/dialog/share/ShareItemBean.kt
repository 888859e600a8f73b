package com.meldelor.coin.client.dialog.share

/**
 * 分享Item数据类
 */
data class ShareItemBean(
    val drawableRes: Int?,
    val title: String?,
    val shareType: String?
)
