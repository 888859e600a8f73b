/*
 * Runs the Play in-app review flow in two asynchronous steps and reports a guessed outcome through
 * a Boolean callback. requestReview asks the ReviewManager for a ReviewInfo. When that task
 * completes, launchReviewFlow either shows the review sheet or logs the error code and reports
 * false. After the sheet's task completes, onReviewFlowComplete judges success only by how long
 * the launch took.
 */
package com.meldelor.coin.client.util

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
     * Created from the context held by ContextHolder when the instance is built; launchReviewFlow
     * dereferences it with !!.
     */
    private var reviewManager: ReviewManager? = ReviewManagerFactory.create(ContextHolder.getContext())

    fun requestReview(activity: AppCompatActivity, callback: ((Boolean) -> Unit)) {
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { task ->
            launchReviewFlow(activity, task, callback)
        }
    }

    // 引导用户App内部好评
    private fun launchReviewFlow(activity: AppCompatActivity, task: Task<*>, callback: (Boolean) -> Unit) {
        if (task.isSuccessful) {
            // Taken just before launching, so the elapsed time covers only the launch task and not
            // the earlier ReviewInfo request.
            val startTime = System.currentTimeMillis()
            // We can get the ReviewInfo object
            val reviewInfo = task.result as ReviewInfo
            // Utilize reviewInfo object
            val flow = reviewManager!!.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { task2 ->
                onReviewFlowComplete(startTime, callback, task2)
            }
        } else {
            val exception = task.exception
            // errorCode is logged only for a ReviewException; any other exception type logs null,
            // and the callback still gets false.
            val reviewException = (exception as? ReviewException)
            WPTLogger.info("tag", "注册应用内评价失败 code = ${reviewException?.errorCode}")
            callback.invoke(false)
        }


    }

    companion object {
        // 打印完成回调的时间，耗时不超过30ms视为失败
        private fun onReviewFlowComplete(startTime: Long, callback: (Boolean) -> Unit, task2: Task<*>) {
            val elapsed = System.currentTimeMillis() - startTime
            WPTLogger.info("tag", "启动结束回调 --》 addOnCompleteListener 耗时 = $elapsed")
            // Example: startTime 1000 and completion at 1020 give 20, so false; completion at 1500
            // gives 500, so true.
            if (elapsed > 30) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

}
