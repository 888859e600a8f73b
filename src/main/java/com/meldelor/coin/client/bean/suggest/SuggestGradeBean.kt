/*
 * Holds persisted flags, counters and millisecond timestamps about rating prompts, and decides
 * from them whether a score or inquiry dialog may show. Neither check writes any field, so callers
 * must record each display themselves.
 */
package com.meldelor.coin.client.bean.suggest

import android.os.Parcelable
import java.util.Date
import kotlin.math.abs
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestGradeBean(
    var lastShowScoreDialogTime: Long = 0,
    var lastShowInquiriesDialogTime: Long = 0,
    var lastEnteredFeedbackPageTime: Long = 0,
    var ignoreScoreDialogList: ArrayList<Int> = arrayListOf(),
    var appraisalFailedCount: Int = 0,
    var ratingDisplayedCount: Int = 0,
    var is5StarRated: Boolean = false,
    var isEnteredAppraisalResultPage: Boolean = false,
    var isEnteredCommunityDetailsPage: Boolean = false,
    var isRatedAsStar: Boolean = false,
    var recognizeSuccessCount: Int = 0,//? 辨币成功次数
) : Parcelable {

    /**
     * 上次界面时间距今小于两天且大于0返回true
     */
    private fun checkTime(time: Long): Boolean {
        val currentTime = Date().time
        val dif = abs(currentTime - time).toFloat()

        // Milliseconds become days. A time of 0 that was never set lies decades back and fails,
        // while 36 hours gives 1.5 and passes. abs makes future times count too.
        val days = dif / (1000 * 60 * 60 * 24)
        return (days < 2 && days > 0)
    }

    fun checkInquiryDialog(): Boolean {
        // Offered only once: a nonzero show time blocks it, as does any of the three flags.
        return lastShowInquiriesDialogTime == 0L && !isEnteredAppraisalResultPage && !isEnteredCommunityDetailsPage && !isRatedAsStar
    }

    fun checkShowScoreDialog(type: Int): Boolean {
        if (is5StarRated)
            return false
        // Any of these three events within the last two days suppresses the prompt.
        if (checkTime(lastEnteredFeedbackPageTime) || checkTime(lastShowInquiriesDialogTime) || checkTime(lastShowScoreDialogTime))
            return false
        if (ratingDisplayedCount >= 4)
            return false
        when (type) {
            SuggestType.enter_community_details_page,SuggestType.identification_success_slide_bottom -> {
                return !ignoreScoreDialogList.contains(type)
            }
            SuggestType.second_appraisal_fails -> {
                return !ignoreScoreDialogList.contains(type) && appraisalFailedCount >= 2
            }
            SuggestType.recognize_success -> {
                // Needs at least four successful recognitions, unlike the two failures above.
                return !ignoreScoreDialogList.contains(type) && recognizeSuccessCount > 3
            }
            else -> return false
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
