/*
 * Measures how long an activity stays resumed over its whole life and reports the total in whole
 * seconds when it is destroyed. One lifecycle observer, registered at construction, stamps the
 * start on each resume, adds the elapsed span on each pause, and on destroy sends the sum through
 * AppReportManager under reportId.
 */
package com.meldelor.coin.client.util.report

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.meldelor.coin.lib.base.util.report.AppReportManager

class ActivityTimeTracker(private val activity: AppCompatActivity, val reportId: String) {

    private var resumeTime = 0L
    private var totalTime = 0L


    init {
        activity.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        resumeTime = System.currentTimeMillis()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        totalTime += System.currentTimeMillis() - resumeTime
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        // Integer division drops the remainder, so 2999 ms of resumed time is sent
                        // as "2".
                        AppReportManager.appReportClick(
                            reportId,
                            scene = "coinPromotion",
                            extendParams = hashMapOf<String, Any?>(
                                "time" to (totalTime / 1000).toString()
                            )
                        )
                    }

                    else -> {}
                }
            }
        )
    }


}
