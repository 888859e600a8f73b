/*
 * Runs the Play in-app review in two async steps and reports a Boolean to the caller.
 * requestReview asks the ReviewManager for a review flow, and its completion goes to
 * onReviewRequestComplete. On success, that method launches the flow with the returned ReviewInfo;
 * on failure, it logs the ReviewException code and reports false. onStartupComplete then decides
 * the result only from the time between launch and completion.
 */
package com.meldelor.coin.lib.google.review

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder

class GooglePlayReviewUtil {
    /**
     * Created when the instance is constructed, using the context from ContextHolder; the nullable
     * type is handled with safe calls in requestReview.
     */
    private val reviewManager: ReviewManager? = ReviewManagerFactory.create(ContextHolder.get())

    /**
     * If reviewManager is null, no listener is attached and result is never invoked.
     */
    fun requestReview(activity: AppCompatActivity, result:(isSuccess:Boolean) -> Unit){

        reviewManager?.requestReviewFlow()?.addOnCompleteListener { task ->
            onReviewRequestComplete(this, activity, result, task)
        }

    }

    companion object {

        @JvmStatic
        fun onReviewRequestComplete(
            googlePlayReviewUtil: GooglePlayReviewUtil,
            activity: AppCompatActivity,
            result: (isSuccess: Boolean) -> Unit,
            task: Task<ReviewInfo>
        ) {
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val startTime = System.currentTimeMillis()
                val reviewInfo = task.result
                // When reached through requestReview, the manager is non-null, because the
                // listener could only be attached through a non-null manager. startTime is taken
                // just before launching, so the gap measures launch-to-completion.
                val flow: Task<Void> =
                    googlePlayReviewUtil.reviewManager!!.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { onStartupComplete(startTime, result, it) }
            } else {
                // There was some problem, log or handle the error code.
                val errCode = (task.exception as? ReviewException)?.errorCode
                WPTLogger.error("tag", "注册应用内评价失败 code = ${errCode}")
                result.invoke(false)

            }
        }

        @JvmStatic
        fun onStartupComplete(
            startTime: Long,
            result: (isSuccess: Boolean) -> Unit,
            it: Task<Void>
        ) {
            val endTime = System.currentTimeMillis()
            val timeGap = endTime - startTime
            WPTLogger.error("tag", "启动结束回调 --》 addOnCompleteListener 耗时 = $timeGap")
            // The Task's own success state is never read; only elapsed time counts. For example, a
            // completion after 12 ms gives false and one after 450 ms gives true.
            if (timeGap <= 30) {
                result.invoke(false)
            } else {
                result.invoke(true)
            }
        }
    }
}
