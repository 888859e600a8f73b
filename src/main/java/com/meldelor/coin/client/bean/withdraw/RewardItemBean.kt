/*
 * One reward record: date, amount text, unit, titles and an integer operation type.
 */
package com.meldelor.coin.client.bean.withdraw

data class RewardItemBean(
        val date: String? = null,
        val money: String? = null,
        val optType: Int? = null,
        val rewardTypeText: String? = null,
        val title: String? = null,
        val unit: String? = null
)
