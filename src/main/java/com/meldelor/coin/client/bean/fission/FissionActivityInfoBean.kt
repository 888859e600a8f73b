/*
 * Holds timing, state, ranking and sharing data of one fission activity.
 */
package com.meldelor.coin.client.bean.fission

import com.meldelor.coin.client.bean.PriceGradeBean

import java.util.ArrayList
import java.util.HashMap

/**
 * Every property defaults to null, so any may be omitted; only activityState, coinState and
 * shareRequestData can be reassigned after construction.
 */
data class FissionActivityInfoBean(
    val activityEndTime: String? = null,
    val activityStartTime: String? = null,
    var activityState: Int? = null,
    val activityUri: String? = null,
    var coinState: Int? = null,
    val reviewInfo: String? = null,
    val describe: String? = null,
    val getVotes: Int? = null,
    val gradeMap: ArrayList<PriceGradeBean>? = null,
    val inviterCoin: RankBean? = null,
    val myCoin: RankBean? = null,
    val myRank: String? = null,
    val rankList: ArrayList<RankBean>? = null,
    val winInfo: WinInfoBean? = null,
    var shareRequestData: HashMap<String, String>? = null
)
