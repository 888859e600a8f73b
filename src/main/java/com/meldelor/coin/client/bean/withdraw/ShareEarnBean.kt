/*
 * Holds share-and-earn activity data: an open flag, URLs, display texts, season times and nested
 * activity and invite-URL beans.
 */
package com.meldelor.coin.client.bean.withdraw

/**
 * Every field defaults to null, so callers must null-check each; isOpen is an Int, not a Boolean.
 */
data class ShareEarnBean(
    val isOpen: Int? = null,
    val ruleUrl: String? = null,
    val activityUri: String? = null,
    val records: String? = null,
    val Wallet: String? = null,
    val unit: String? = null,
    val expirationText: String? = null,
    val seasonEndTime: String? = null,//活动结束时间
    val seasonText: String? = null,//当前赛季
    val nextSeasonText: String? = null,//下一季赛季
    val activityList: List<ActivityListItemBean>? = null,
    val inviteUrlList: InviteUrlListBean? = null,
)
