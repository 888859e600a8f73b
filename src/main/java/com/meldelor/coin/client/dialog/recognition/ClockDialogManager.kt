/*
 * Chooses which weekly check-in dialog to show, based on the liveness day count. showClockDialog
 * shows the open dialog for 0 as a start prompt, the open dialog for any value other than 0 or 7
 * as progress, and the VIP code dialog for 7. showVipDialogIfNeeded shows the VIP dialog only on
 * day 7, and only once, by keeping a boolean flag in LocalStore. Both VIP paths run the caller's
 * callback and then call GoogleUtil.openRedeemPage with the code.
 */
package com.meldelor.coin.client.dialog.recognition

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.util.GoogleUtil
import com.meldelor.coin.lib.localstore.LocalStore

object ClockDialogManager {

    /**
     * 第七天时只显示一次VIP兑换码弹窗
     */
    fun showVipDialogIfNeeded(activity: AppCompatActivity?, liveness: Int, code: String, function: (() -> Unit)?) {
        // A null activity, or any day other than 7, returns without reading or setting the flag.
        if(activity == null || liveness != 7 ) {
            return
        }
        val showedKey = "sp_clock_show_vip_dialog_show"
        val hasShown = LocalStore.defaultStore.getBool(showedKey, false)
        if(!hasShown) {
            ClockActivitiesVipDialog(activity).setCode(code).setOnConfirm {
                function?.invoke()
                GoogleUtil.openRedeemPage(activity, code)
            }.show()
            // The flag is set right after show() rather than on confirm, so dismissing without
            // redeeming still counts as shown, and later calls do nothing.
            LocalStore.defaultStore.putBool(showedKey, true)
        }
    }

    /**
     * 活动弹窗
     */
    fun showClockDialog(activity: AppCompatActivity?, liveness: Int, code: String, function: (() -> Unit)?) {
        val dateArrays = ArrayList<String>()
        // Builds the labels "1" through "7", one for each day of the seven-day row.
        for (i in 0 until 7) {
            dateArrays.add((i + 1).toString())
        }
        // Example: liveness 3 takes the else branch, puts "3" into the progress message and lights
        // 3 of the 7 days. Negative values and values above 7 also land in the else branch.
        when (liveness) {
            0 -> { // 未激活
                activity?.let {
                    ClockActivitiesOpenDialog(it)
                        .setTitle(activity.getString(R.string.VIP_Weekly_Challenge_is_on))
                        .setContent(activity.getString(R.string.Upload_coin_day_7_Days_to_get_VIP_pass))
                        .setActivities(0, dateArrays)
                        .setButton(activity.getString(R.string.Join_Now)) {
                            // Join Now opens the recognition camera; the open dialog then
                            // dismisses itself.
                            CoinRecognitionCameraActivity.startCamera(activity)
                        }.show()
                }
            }
            // Unlike showVipDialogIfNeeded, this branch shows the VIP dialog every time and
            // neither reads nor sets the shown flag.
            7 -> { // 激活第七天
                if(activity != null) {
                    ClockActivitiesVipDialog(activity).setCode(code).setOnConfirm {
                        function?.invoke()
                        GoogleUtil.openRedeemPage(activity, code)
                    }.show()
                }
            }
            else -> { // 激活中
                // The button's callback is empty here, so the button only dismisses the dialog.
                activity?.let {
                    ClockActivitiesOpenDialog(it)
                        .setTitle(activity.getString(R.string.Task_done_today))
                        .setContent(activity.getString(R.string._Days_Done_Keep_going_VIP_is_close, liveness.toString()))
                        .setActivities(liveness, dateArrays)
                        .setButton(activity.getString(R.string.See_you_tomorrow)) {

                        }.show()
                }
            }
        }
    }
}
