/*
 * Describes one ranking entry with its coin images, details, grade info, nickname and votes.
 */
package com.meldelor.coin.client.bean.fission

import com.meldelor.coin.client.bean.PriceInfoBean

/**
 * All fields are read-only and default to null.
 */
data class RankBean(
    val backImg: String? =null,
    val denomination: String? =null,
    val frontImg: String? =null,
    val gradeInfo: PriceInfoBean? =null,
    val nickname: String? =null,
    val title: String? =null,
    val uri: String? =null,
    val votes: Int? =null,
    val year: String? = null
)
