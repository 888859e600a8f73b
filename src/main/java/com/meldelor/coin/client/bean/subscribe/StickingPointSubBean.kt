/*
 * Tracks how often and when subscription views were shown for each trigger, in one Parcelable
 * record that Android components can pass between them.
 */
package com.meldelor.coin.client.bean.subscribe

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StickingPointSubBean(
    var totalShowSubCount: Int = 0,                                 //总计查看订阅次数
    var totalShowSubLastTime: Long = 0,                             //最后一次查看订阅的时间
    var notFirstLastOpenAppShowSubscriberTime:Long = 0,             //最后一次非今天的第一次打开app进入到我的页面的查看订阅的时间
    var notFirstLastOpenAppShowSubscriberCount:Long = 0,            //非今天的第一次打开app进入到我的页面的查看订阅的次数
    var firstOpenAppShowSubscriberTime:Long = 0,                    //最后一个当天第一次打开app进入到我的页面的查看订阅的时间
    var firstOpenAppShowSubscriberCount:Long = 0,                   //当天第一次打开app进入到我的页面的查看订阅的次数
    var expireSoonShowSubscriberTime:Long = 0,                      //最后一个专辑里面过期订阅弹窗的查看订阅的时间
    var expireSoonShowSubscriberCount:Long = 0,                     //专辑里面过期订阅弹窗的查看订阅的次数
    var detailPageBackShowSubscriberTime:Long = 0,                  //最后一个从详情页返回的查看订阅的时间
    var detailPageBackShowSubscriberCount:Long = 0,                 //从详情页返回的查看订阅的次数
    var replenishmentShowSubscriberTime: Long = 0,                //最后一个补充金额弹窗的查看订阅的时间
) : Parcelable
