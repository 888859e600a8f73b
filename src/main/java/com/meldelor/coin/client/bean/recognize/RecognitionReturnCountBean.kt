/*
 * Keeps one persisted record per day under a single LocalStore key and, on the third counted call
 * of the same day, shows a tip toast once. check reads the record, compares its date with today's
 * date and updates the count and displayed flag. It writes the record back only when something
 * changed. The record holds the date, a running count and whether the tip was already shown.
 */
package com.meldelor.coin.client.bean.recognize

import android.os.Handler
import android.os.Looper
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.TimeUtil
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Date

@Parcelize
data class RecognitionReturnCountBean(
    var time: String? = null, //记录日期
    var count: Int? = null, //以天为单位积累的计数
    var isDisplayed: Boolean? = null
): Parcelable {
    companion object{
        /**
         * Only a value of exactly true counts; null or false returns before anything is read or
         * written.
         */
        fun check(isFrontCountEx1: Boolean?){
            if (isFrontCountEx1 != true) return
            var recognitionReturnCountBean = LocalStore.getDefault().getParcelable("sp_accumulated_recognition_return_time_count", RecognitionReturnCountBean::class.java)
            val today = TimeUtil.formatDate(Date())
            // A missing record becomes an empty bean whose null time never equals today, so it
            // takes the reset branch and is saved with count 1.
            if (recognitionReturnCountBean == null) {
                recognitionReturnCountBean = RecognitionReturnCountBean()
            }
            val countInt = recognitionReturnCountBean.count ?: 0
            if (recognitionReturnCountBean.time == today){
                if (recognitionReturnCountBean.isDisplayed == true){
                    //toast的tips已经提示了 不用做处理
                } else {
                    // countInt is the value before this increment, so the calls of one day store
                    // 1, then 2, and the third sees countInt 2, stores 3 and triggers the toast.
                    recognitionReturnCountBean.count = countInt + 1
                    if (countInt >= 2){
                        // Set before saving, so later calls the same day skip both counting and
                        // the toast.
                        recognitionReturnCountBean.isDisplayed = true
                        // The toast runs on the main thread 200 ms after this call.
                        Handler(Looper.getMainLooper()).postDelayed({
                            FancyToast.showWithDuration(
                                ContextHolder.getApplication(),
                                ContextHolder.getString(R.string.Batch_scan_saves_time_give_it_a_try_),
                                true
                            )
                        }, 200)
                    }
                    // Reached only while the tip is still unshown, so a day with the tip already
                    // shown causes no writes.
                    LocalStore.getDefault().putParcelable("sp_accumulated_recognition_return_time_count", recognitionReturnCountBean)
                }
            } else {
                // A new day, or a first use, restarts the count at 1 and clears the shown flag.
                recognitionReturnCountBean.time = today
                recognitionReturnCountBean.count = 1
                recognitionReturnCountBean.isDisplayed = false
                LocalStore.getDefault().putParcelable("sp_accumulated_recognition_return_time_count", recognitionReturnCountBean)
            }
        }
    }
}
