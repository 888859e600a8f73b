/*
 * Receives the taps from the fission views, which call it back so the host decides what each tap
 * does.
 */
package com.meldelor.coin.client.helper.fission

import com.meldelor.coin.client.bean.fission.RankBean

interface FissionActivityListener {
    fun onShareClick()
    fun onVoteClick()
    fun onAddCoinsClick()
    fun onRankItemClick(rank: RankBean?)
    fun onRankingClick()
    fun onViewMoreClick()
}
