/*
 * Sends Firebase Analytics events built from server-supplied GoogleReportBean data or from fixed
 * names and parameters. Every event goes through FirebaseAnalytics.getInstance on the context from
 * ContextHolder. The bean-driven methods act only when need is "1" and skip empty event names.
 * Only reportEvents also forwards the bean to ReportManager.
 */
package com.meldelor.coin.client.util.firebase

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.meldelor.coin.client.bean.pay.GoogleReportBean
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.GsonUtil

object FirebaseAnalyticsUtil {

    fun reportEvents(bean:GoogleReportBean?){
        // A null bean or any need value other than "1" skips both the Firebase events and
        // ReportManager.report.
        if (bean?.need == "1"){
            bean.eventName?.forEach {
                if (ObjectUtils.isNotEmpty(it)){
                    // Each event name is also the key into bean.event; that entry's JSON is turned
                    // into the Bundle, and deviceOs is then added on top.
                    val param = GsonUtil.jsonToBundle(bean.event?.get(it))
                    param.putString("deviceOs", "android")
                    WPTLogger.info("tag","真实上报数据,eventName = $it bundle = $param")
                    FirebaseAnalytics.getInstance(ContextHolder.getContext())
                        .logEvent(it, param)
                }
            }

            // Runs once after the loop, even when eventName is null and no event was logged.
            ReportManager.report(bean)
        }
    }

    // 用户首次打开APP事件上报
    fun reportFirstProcess(type: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(ContextHolder.getContext())
        val bundle = Bundle()
        bundle.putString("deviceOS", "android")
        bundle.putString("scene", type)
        firebaseAnalytics.logEvent("first_process", bundle)
    }
    // 根据结果上报流汇总
    fun reportEventsWithState(result:Boolean,bean:GoogleReportBean?){
        // Same gate as reportEvents, but bean.event is ignored here; each event carries only state
        // and deviceOs.
        if (bean?.need == "1"){
            bean.eventName?.forEach {
                if (ObjectUtils.isNotEmpty(it)){
                    FirebaseAnalytics.getInstance(ContextHolder.getContext())
                        .logEvent(it, Bundle().apply {
                            putString("state", if (result) "success" else "fail")
                            putString("deviceOs", "android")
                        })
                }
            }
        }
    }
    // 专家鉴定结果的事件上报
    fun reportExpertAppraisal(result: Boolean, type: String) {
        FirebaseAnalytics.getInstance(ContextHolder.getContext()).logEvent("r_expert_appraisal", Bundle().apply {
            putString("state", if (result) "success" else "fail")
            putString("type", type)
        })
    }

    // 重新鉴定的上报
    fun reportIdentifyState(result: Boolean, type: String) {
        FirebaseAnalytics.getInstance(ContextHolder.getContext()).logEvent("r_identify_state", Bundle().apply {
            putString("state", if (result) "success" else "fail")
            putString("type", type)
        })
    }

    /**
     * 上报页面浏览事件
     *
     * @param screenName:  页面名称
     * @param activity:  当前的activity
     *
     */
    fun reportScreenView(screenName: String, activity: Activity?) {
        // With a null activity nothing is logged.
        if (activity == null) return
        FirebaseAnalytics.getInstance(ContextHolder.getContext()).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                // Uses the runtime class, so a subclass Activity reports its own simple name.
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.java.simpleName)
            }
        )
    }

}
