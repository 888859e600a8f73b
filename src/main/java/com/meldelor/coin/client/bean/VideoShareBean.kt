/*
 * Nullable video share state: timing values, share counts and a video path, each defaulting to
 * null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class VideoShareBean(
    var type:String?=null,
    var videoDuration:Long?=null,//视频时长
    var nextReqTime:Long?=null,//下次请求时间
    var nextValidTime:Long?=null,//下次可分享时间
    var timeout:Long?=null,
    var shareTotal:Int?=null,//分享次数
    var serverTime:Long?=null,
    var popup:Int?=null,
    var allShareTotal:Int?=null,
    var lastShareTime:Long?=null,
    var needShareVideoPath:String?=null
):Parcelable
