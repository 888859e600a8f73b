/*
 * Waits for an activity transition to end and then shows the banner header's image titles when
 * recognition text exists. It also closes the scan activity and logs how long the transition took
 * since the given start time.
 */
package com.meldelor.coin.client.activity

import android.transition.Transition
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.widgets.recognition.CoinBannerHeaderView
import com.meldelor.coin.lib.logger.WPTLogger

class RecognitionTransitionEndListener(
    private val startTimeMillis: Long,
    private val activity: CoinRecognitionResultActivity
) : Transition.TransitionListener {
    /**
     * The start, cancel, pause and resume callbacks do nothing, and only the end callback acts.
     */
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // runCatching catches any exception from these steps, so the elapsed-time log below still
        // runs.
        kotlin.runCatching {
            val recognitionText = activity.recognizeResult?.translate?.recognitionText
            if (ObjectUtils.isNotEmpty(recognitionText)) {
                activity.findViewById<CoinBannerHeaderView>(R.id.headerBanner)?.setImgTitlesVisible(true)
            }
            ActivityUtils.finishActivity(CoinRecognitionScanActivity::class.java)
        }
        // Elapsed time is now minus startTimeMillis, so a start at 1000 and an end at 1450 logs
        // 450. It is logged at error level.
        WPTLogger.error(
            "tag",
            "TransitionSet 转场动画结束 耗时 = ${System.currentTimeMillis() - startTimeMillis}"
        )
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
