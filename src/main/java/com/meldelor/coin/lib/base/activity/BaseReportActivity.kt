/*
 * Activity base that wraps its context with MultiLanguageUtil and takes a one-shot sourceId from
 * ReportConfigUtil.config when it is created and on each new intent. It also times each resumed
 * period so that subclasses can report how long the user stayed.
 */
package com.meldelor.coin.lib.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil

/**
 * 基于Report的activity
 */
open class BaseReportActivity : AppCompatActivity() {

    private var mEnterTime = 0L
    var sourceId: String? = null
        private set

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguageUtil.createThemedContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The value is cleared right after it is read, so only this activity's create or
        // new-intent call receives it.
        sourceId = ReportConfigUtil.config
        ReportConfigUtil.config = null
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        sourceId = ReportConfigUtil.config
        ReportConfigUtil.config = null
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        val duration = (System.currentTimeMillis() - mEnterTime) / 1000
        // Seconds use integer division, so 2.9 s becomes 2 and is skipped; 43200 s (12 hours) is
        // the longest duration reported.
        if (duration in 3..43200) {//统计3s到12小时
            reportStayDuration(duration)
        }
    }

    override fun onResume() {
        super.onResume()
        mEnterTime = System.currentTimeMillis()
    }

    open fun isBindEnglish(): Boolean {
        return false
    }

    open fun reportStayDuration(duration: Long) {}
}
