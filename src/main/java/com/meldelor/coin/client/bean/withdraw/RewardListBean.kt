/*
 * One page of reward records, where isEnd marks the last page and entries may be null.
 */
package com.meldelor.coin.client.bean.withdraw

data class RewardListBean(
        val page: String? = null,
        val isEnd: Boolean? = null,
        val rewardList: List<RewardItemBean?>? = null
)
