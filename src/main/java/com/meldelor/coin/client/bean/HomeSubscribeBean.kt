/*
 * Carries subscription state in nullable fields, with times as Long and counts as Int, made
 * Parcelable by the Parcelize plugin.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null.
 */
@Parcelize
data class HomeSubscribeBean (

    /**
     * 类型
     */
    var type: String? = null,

    /**
     * 下次可进行请求的时间点
     */
    var nextReqTime: Long? = null,

    var nextValidTime: Long? = null,

    /**
     * 过期时间
     */
    var timeout: Long? = null,

    var shareTotal: Int? = null,

    var serverTime: Long? = null,

    var popup: Int? = null,
    var allShareTotal: Int? = null,
    var lastShareTime: Long? = null

) : Parcelable
