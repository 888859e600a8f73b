/*
 * Trigger codes understood by checkShowScoreDialog; any other value makes it return false.
 */
package com.meldelor.coin.client.bean.suggest

object SuggestType {
    const val identification_success_slide_bottom = 1//? 用户辨币成功，且从底部上滑
    const val second_appraisal_fails = 3
    const val enter_community_details_page = 6
    const val recognize_success = 7//* 用户辨币成功
}
