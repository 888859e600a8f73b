/*
 * Carries share state in mutable nullable fields: server-side timestamps, a share timeout in
 * milliseconds, today's and all-time share counts, and a ranking popup value.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable implementation from the constructor properties, so the bean can be put
 * in a Bundle.
 */
@Parcelize
data class HomeShareBean(
    var type: String ?= null,        
    var nextReqTime: Long ?= null,   //下次请求时间戳
    var nextValidTime: Long ?= null, //下次有效时间戳
    var timeout: Long ?= null,       //分享超时时间（毫秒）
    var shareTotal: Int ?= null,     //今日分享次数
    var serverTime: Long ?= null,    //当前服务器时间
    var popup: Int ?= null,          //排名弹窗
    var allShareTotal: Int ?= null,  //总分享次数
    var lastShareTime: Long ?= null, //最后分享时间
) : Parcelable
