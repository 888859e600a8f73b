/*
 * Opens the subscription flow for the given activity: showSubscribe only forwards to
 * openSubscribePage, which records a click report and then starts one of two screens. In main type
 * it starts SubscriberOpenVipActivity with a mode taken from the home data; otherwise it starts
 * GuideSubscriberActivity and ignores the home data.
 */
package com.meldelor.coin.client.util.subscriber

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.activity.pay.GuideSubscriberActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.HomeIndexBean
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.util.main.MainTypeUtil

/**
 * The type Home sub dialog manager.
 *
 * @param activity the activity
 */
class HomeSubDialogManager(
    private val activity: AppCompatActivity,
) {

    private val logTag = "tag-HomeSubDialogManager"

    /**
     * 打开订阅页
     *
     * @param indexBean 首页数据，决定订阅页的跳转类型
     */
    private fun openSubscribePage(indexBean: HomeIndexBean?) {
        // Set before the click report; the same "21" is also passed as the report's second
        // argument.
        ReportConfigUtil.config = "21"
        AppReportManager.appReportClick("1022", "21")
        if (MainTypeUtil.isMainType()) {
            // A null bean or any other jump type gives mode 1, e.g. 3 → 1; only 2 gives mode 2.
            val isRemoveAd = indexBean?.subscribeJumpType == 2
            SubscriberOpenVipActivity.start(activity, if (isRemoveAd) 2 else 1, fromSubGuide = true)
        } else {
            GuideSubscriberActivity.start(activity)
        }
    }

    /**
     * 展示订阅，直接打开订阅页
     *
     * @param indexBean 首页数据
     */
    fun showSubscribe(indexBean: HomeIndexBean?) {
        openSubscribePage(indexBean)
    }
}
