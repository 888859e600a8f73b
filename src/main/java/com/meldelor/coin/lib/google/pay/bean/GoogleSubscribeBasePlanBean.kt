/*
 * Parcelable selection of a subscription base plan and offer, with a display icon text. The type
 * field drives the trial checks: 4 is the 3-day plan and 9 the 7-day plan.
 */
package com.meldelor.coin.lib.google.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleSubscribeBasePlanBean(
    var type:Int? = null,
    var basePlanId: String? = null,
    var offerId:String? = null,
    var iconText:String? = null,
) : Parcelable{
    /**
     * 为3天会员，或者七天会员
     */
    fun isFreeYearSub():Boolean{
        // True exactly when either is3DaysFree or is7DaysFree is true; a null type gives false.
        return type == 4 || type == 9
    }

    /**
     * 是否为3天会员
     */
    fun is3DaysFree():Boolean{
        return type == 4
    }

    /**
     * 是否为7天会员
     */
    fun is7DaysFree():Boolean{
        return type == 9
    }
}
