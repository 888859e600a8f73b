/*
 * Sends analytics events to Firebase Analytics through the application held by ContextHolder.
 * Server-driven reporting takes a GoogleReportBean: when its need flag is "1", each named event
 * gets its parameters from the bean's JSON event map plus a fixed deviceOs field, and once-only
 * events are gated by a per-event boolean in LocalStore. Other methods log fixed event names with
 * a success or fail state and a type or scene. reportAppOpen uses its own LocalStore flag to tell
 * the first launch from later ones.
 */
package com.meldelor.coin.lib.google.firebaseanalytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.blankj.utilcode.util.ObjectUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import com.meldelor.coin.lib.google.firebase.util.HcFirebaseReportManager
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.main.UuidUtil

object FirebaseAnalyticsUtil {

    /**
     * 禁止 Firebase 自动收集事件
     */
    fun disableAnalyticsCollection(application: Application) {
        // Turns off collection for the whole app instance; no method of this object turns it back
        // on.
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(false)
    }

    /**
     * 数据上报
     */
    fun reportEvents(bean: GoogleReportBean?) {
        // 1.判断接口的 need 是否为 1，为 1 则需要上报。
        if (bean == null || bean.need != "1") {
            // A null bean or any need value other than the string "1" reports nothing, not even
            // the success report at the end.
            return
        }
        bean.eventName?.forEach { eventName ->
            if (ObjectUtils.isNotEmpty(eventName)) {
                // Parameters come from the bean's event map under the same name; when bean.event
                // is null or has no entry, jsonToBundle receives null.
                val bundle = GsonUtil.jsonToBundle(bean.event?.get(eventName))
                // Put after the conversion, so it replaces any deviceOs key that came from the
                // JSON.
                bundle.putString("deviceOs", "android") // 添加一个字段deviceOs，值固定为android即可
                WPTLogger.error("tag", "真实上报数据,eventName = $eventName bundle = $bundle")
                FirebaseAnalytics.getInstance(ContextHolder.application)
                    .logEvent(eventName, bundle)
            }
        }

        // 只上报一次的事件
        bean.onceEventName?.let { onceEventNameList ->
            onceEventNameList.forEach { eventName ->
                if (ObjectUtils.isNotEmpty(eventName)) {
                    // The LocalStore key is the event name itself, defaulting to true, so an event
                    // never seen before is reported; the flag is cleared before logging, so a
                    // later call skips the event even if this one throws.
                    if (LocalStore.getDefault().getBool(eventName, true)) {
                        LocalStore.getDefault().putBool(eventName, false)
                        val bundle = GsonUtil.jsonToBundle(bean.event?.get(eventName))
                        bundle.putString("deviceOs", "android") // 添加一个字段deviceOs，值固定为android即可
                        WPTLogger.error(
                            "tag",
                            "真实上报数据,eventName = $eventName bundle = $bundle"
                        )
                        FirebaseAnalytics.getInstance(ContextHolder.application)
                            .logEvent(eventName, bundle)
                    }
                }
            }
        }

        // Called once per report after both loops, whether or not any event name was non-empty.
        HcFirebaseReportManager.reportFirebaseSuccess(bean)
    }

    /**
     * 上报 hc_first_process 事件，scene 为 type
     */
    fun reportFirstProcess(type: String) {
        FirebaseAnalytics.getInstance(ContextHolder.application).logEvent("hc_first_process",
            Bundle().apply {
                putString("deviceOS", "android")
                putString("scene", type)
            })
    }

    /**
     * Logs each non-empty name in bean.eventName with only a success or fail state; the bean's
     * event map is not used here.
     */
    fun reportEventResult(isSuccess: Boolean, bean: GoogleReportBean?) {
        if (bean == null || bean.need != "1") {
            return
        }
        bean.eventName?.forEach { eventName ->
            if (ObjectUtils.isNotEmpty(eventName)) {
                FirebaseAnalytics.getInstance(ContextHolder.application).logEvent(eventName,
                    Bundle().apply {
                        putString("state", if (isSuccess) "success" else "fail")
                        putString("deviceOs", "android")
                    })
            }
        }
    }

    fun reportExpertAppraisal(isSuccess: Boolean, type: String) {
        FirebaseAnalytics.getInstance(ContextHolder.application).logEvent("hc_expert_appraisal",
            Bundle().apply {
                putString("state", if (isSuccess) "success" else "fail")
                putString("type", type)
            })
    }

    fun reportIdentifyState(isSuccess: Boolean, type: String) {
        FirebaseAnalytics.getInstance(ContextHolder.application).logEvent("hc_identify_state",
            Bundle().apply {
                putString("state", if (isSuccess) "success" else "fail")
                putString("type", type)
            })
    }

    fun reportScreenView(screenName: String, activity: Activity?) {
        // With a null activity no screen_view is logged; screen_class is the activity's simple
        // class name.
        activity ?: return
        FirebaseAnalytics.getInstance(ContextHolder.application).logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", screenName)
                putString("screen_class", activity.javaClass.simpleName)
            }
        )
    }


    /**
     * Logs one named event with no parameters (page shows and clicks).
     */
    fun logEvent(eventName: String) {
        // runCatching drops any exception from getInstance or logEvent, so callers get no failure
        // signal.
        runCatching {
            FirebaseAnalytics.getInstance(ContextHolder.application).logEvent(eventName, Bundle())
        }
    }

    fun reportAppOpen(){
        runCatching {
            // The first call after install finds no flag and gets the default true, sets the user
            // id to the UDID and logs hc_first_open; every later call logs hc_open.
            if (LocalStore.getDefault().getBool("sp_hc_is_first_open_report_firebase", true)){
                LocalStore.getDefault().putBool("sp_hc_is_first_open_report_firebase", false)
                FirebaseAnalytics.getInstance(ContextHolder.application).setUserId(UuidUtil.getUDID())
                FirebaseAnalytics.getInstance(ContextHolder.application).logEvent("hc_first_open",
                    Bundle().apply {
                    })
            }else{
                FirebaseAnalytics.getInstance(ContextHolder.application).logEvent("hc_open",
                    Bundle().apply {
                    })
            }
        }
    }
}
