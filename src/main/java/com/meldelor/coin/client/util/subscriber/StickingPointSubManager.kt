/*
 * Decides whether to open the subscription page at several trigger points and records each show in
 * one persisted StickingPointSubBean. Every entry point reads that bean through loadBean, which
 * keeps a single in-memory copy. Each shouldShow* check both tests and updates the bean's
 * counters, and calls saveBean only when it grants a show. The checks share a cap of six shows and
 * a two-minute gap since the last show, on top of each trigger's own limits. tryShowHomeJumpSub
 * tries the home triggers in a fixed order and stops at the first one that passes.
 */
package com.meldelor.coin.client.util.subscriber

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.subscribe.StickingPointSubBean
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.TimeUtil

object StickingPointSubManager {
    private val TAG = "StickingPointSubManager"

    /**
     * One copy shared by all checks, so a reset made here without a save still carries into later
     * checks in the same process and reaches storage at the next saveBean.
     */
    private var cachedBean: StickingPointSubBean? = null

    /**
     * Reads LocalStore only while nothing is cached, falling back to a fresh bean when nothing is
     * stored; later calls return the same cached instance.
     */
    private fun loadBean(): StickingPointSubBean? {
        if (cachedBean == null) {
            cachedBean =
                LocalStore.defaultStore.getParcelable(KEY, StickingPointSubBean::class.java)
                    ?: StickingPointSubBean()
        }
        return cachedBean
    }

    /**
     * Does nothing until some call has loaded the bean.
     */
    private fun saveBean() {
        cachedBean?.let {
            LocalStore.defaultStore.putParcelable(KEY, it)
        }
    }

    /**
     * Returns false for subscribers without touching the counters; otherwise the return value
     * tells the caller whether page mode 1, tagged "48", was started.
     */
    fun showDetailPageBackSub(activity: AppCompatActivity): Boolean {
        if (GoogleBillingStateUtil.isSubscribed()) {
            return false
        }

        val pair = shouldShowDetailPageBack()
        if (pair) {
            ReportConfigUtil.config = "48"
            SubscriberOpenVipActivity.start(activity, 1)
        }
        return pair
    }

    /**
     * Order matters: first launch, expire-soon, non-first launch, then replenishment. A check that
     * passes consumes the show and skips the rest, while a failing check may already have reset
     * day counters in the cached bean.
     */
    fun tryShowHomeJumpSub(activity: AppCompatActivity, isOptimization: Boolean): Boolean {
        // shouldShowFirstOpenApp records and saves the show before the ad-user checks below, so a
        // non-ad user, or style "2", returns false with the first-open slot already used.
        if (shouldShowFirstOpenApp()) {

            val isAdUser = LocalStore.defaultStore.getBool("sp_is_ad_user", false)
            logMessage("isHomeJumpSub 1 isAdUser = $isAdUser")
            if (!isAdUser) {
                return false
            }
            val adStyle =
                LocalStore.defaultStore.getString("sp_is_ad_user_guide_page_style", "1")
            // The style reads as "1" when nothing is stored, which lets the page open.
            if (isAdUser && adStyle == "2") {
                return false
            }
            ReportConfigUtil.config = "46"
            SubscriberOpenVipActivity.start(activity, 1)
            logMessage("isHomeJumpSub 2")
            return true
        }
        // When isOptimization is false, shouldShowExpireSoon returns at once and leaves the bean
        // alone.
        if (shouldShowExpireSoon(isOptimization)) {
            ReportConfigUtil.config = "45"
            SubscriberOpenVipActivity.start(activity, 3)
            logMessage("isHomeJumpSub 3")
            return true
        }
        if (shouldShowNotFirstOpenApp()) {
            ReportConfigUtil.config = "46"
            SubscriberOpenVipActivity.start(activity, 1)
            logMessage("isHomeJumpSub 4")
            return true
        }

        if (shouldShowReplenishment()) {
            val bean = loadBean()
            // Only one of the two counts can be 1 here, because shouldShowReplenishment needs
            // their sum below two; for example, expire-soon 1 and not-first 0 reopens page 3
            // tagged "45".
            if (bean != null && bean.expireSoonShowSubscriberCount == 1L) {
                ReportConfigUtil.config = "45"
                SubscriberOpenVipActivity.start(activity, 3)
                logMessage("isHomeJumpSub 5")
                return true
            } else if (bean != null && bean.notFirstLastOpenAppShowSubscriberCount == 1L) {
                ReportConfigUtil.config = "46"
                SubscriberOpenVipActivity.start(activity, 1)
                logMessage("isHomeJumpSub 6")
                return true
            }
        }

        return false
    }

    private fun logMessage(msg: String) {
        WPTLogger.error("tag-${TAG}", msg)
    }

    /**
     * Grants at most one show ever while the app is on its first launch; unlike the other checks,
     * it does not reset totalShowSubCount on a new day.
     */
    private fun shouldShowFirstOpenApp(): Boolean {
        logMessage("----------------")
        logMessage("isFirstOpenApp 1")
        if (!AppCacheManager.Companion.instance.isFirstLaunch) {
            return false
        }

        logMessage("isFirstOpenApp 2")
        val bean = loadBean() ?: return false

        val now = System.currentTimeMillis()

        logMessage("isFirstOpenApp 3")
        if (bean.totalShowSubCount >= 6) {
            return false
        }

        logMessage("isFirstOpenApp 4")
        // 2 * 60 * 1000 = 120000 ms, so a show at 10:00:00 blocks every check until 10:02:00.
        if (now - bean.totalShowSubLastTime < 2 * 60 * 1000) {
            return false
        }

        if (bean.firstOpenAppShowSubscriberCount < 1) {
            bean.firstOpenAppShowSubscriberTime = now
            bean.firstOpenAppShowSubscriberCount += 1

            bean.totalShowSubLastTime = now
            bean.totalShowSubCount += 1

            saveBean()
            logMessage("isFirstOpenApp 5")
            return true
        }
        logMessage("isFirstOpenApp 6")
        return false
    }

    /**
     * Limits this trigger to two shows per day, at least five hours apart, and never grants a show
     * on first launch.
     */
    private fun shouldShowNotFirstOpenApp(): Boolean {
        logMessage("----------------")
        logMessage("isNotFirstOpenApp 1")

        if (AppCacheManager.Companion.instance.isFirstLaunch) {
            return false
        }

        logMessage("isNotFirstOpenApp 2")
        val bean = loadBean() ?: return false

        val now = System.currentTimeMillis()

        logMessage("isNotFirstOpenApp 3")
        // 如果不是同一天，复原次数
        if (TimeUtil.formatDate(bean.notFirstLastOpenAppShowSubscriberTime) == TimeUtil.formatDate(now)) {
            logMessage("isNotFirstOpenApp 4")
            if (bean.notFirstLastOpenAppShowSubscriberCount >= 2) {
                return false
            }
        } else {
            // The reset stays only in the cached bean unless this check passes or a later save
            // writes it.
            bean.notFirstLastOpenAppShowSubscriberCount = 0
        }

        // 如果不是同一天，复原次数
        if (TimeUtil.formatDate(bean.totalShowSubLastTime) != TimeUtil.formatDate(now)) {
            bean.totalShowSubCount = 0
        }

        logMessage("isNotFirstOpenApp 5")
        if (bean.totalShowSubCount >= 6) {
            return false
        }

        logMessage("isNotFirstOpenApp 6")
        if (now - bean.totalShowSubLastTime < 2 * 60 * 1000) {
            return false
        }

        logMessage("isNotFirstOpenApp 7")
        // 每个敏感点5个小时间隔
        if (now - bean.notFirstLastOpenAppShowSubscriberTime < 5 * 60 * 60 * 1000) {
            return false
        }

        bean.notFirstLastOpenAppShowSubscriberTime = now
        bean.notFirstLastOpenAppShowSubscriberCount += 1

        bean.totalShowSubLastTime = now
        bean.totalShowSubCount += 1

        saveBean()

        logMessage("isNotFirstOpenApp 8")
        return true
    }

    /**
     * Does not look at first launch, and limits this trigger with a rolling 24-hour window rather
     * than the calendar day.
     */
    private fun shouldShowDetailPageBack(): Boolean {
        logMessage("----------------")
        logMessage("isDetailPageBack 1")

        val bean = loadBean() ?: return false

        val now = System.currentTimeMillis()

        if (TimeUtil.formatDate(bean.totalShowSubLastTime) != TimeUtil.formatDate(now)) {
            bean.totalShowSubCount = 0
        }

        logMessage("isDetailPageBack 2")
        if (bean.totalShowSubCount >= 6) {
            return false
        }

        logMessage("isDetailPageBack 3")
        if (now - bean.totalShowSubLastTime < 2 * 60 * 1000) {
            return false
        }

        logMessage("isDetailPageBack 4")
        // 每天一次
        if (now - bean.detailPageBackShowSubscriberTime < 24 * 60 * 60 * 1000) {
            return false
        }

        bean.detailPageBackShowSubscriberTime = now
        bean.totalShowSubLastTime = now
        bean.totalShowSubCount += 1
        saveBean()

        logMessage("isDetailPageBack 5")
        return true
    }

    /**
     * Follows the same steps as shouldShowNotFirstOpenApp, but uses the expire-soon fields and is
     * gated by isOptimization.
     */
    private fun shouldShowExpireSoon(isOptimization: Boolean): Boolean {
        logMessage("----------------")
        if (!isOptimization) {
            logMessage("isExpireSoon 1")
            return false
        }

        logMessage("isExpireSoon 2")
        if (AppCacheManager.Companion.instance.isFirstLaunch) {
            return false
        }

        logMessage("isExpireSoon 3")
        val bean = loadBean() ?: return false

        val now = System.currentTimeMillis()

        logMessage("isExpireSoon 4")
        if (TimeUtil.formatDate(bean.expireSoonShowSubscriberTime) == TimeUtil.formatDate(now)) {
            logMessage("isExpireSoon 5")
            // 当天生效的次数
            if (bean.expireSoonShowSubscriberCount >= 2) {
                return false
            }
        } else {
            bean.expireSoonShowSubscriberCount = 0L
        }

        // 如果不是同一天，复原次数
        if (TimeUtil.formatDate(bean.totalShowSubLastTime) != TimeUtil.formatDate(now)) {
            bean.totalShowSubCount = 0
        }

        logMessage("isExpireSoon 6")
        if (bean.totalShowSubCount >= 6) {
            return false
        }

        logMessage("isExpireSoon 7")
        if (now - bean.totalShowSubLastTime < 2 * 60 * 1000) {
            return false
        }

        logMessage("isExpireSoon 8")
        // 每个敏感点5个小时间隔
        if (now - bean.expireSoonShowSubscriberTime < 5 * 60 * 60 * 1000) {
            return false
        }

        bean.expireSoonShowSubscriberTime = now
        bean.expireSoonShowSubscriberCount += 1

        bean.totalShowSubLastTime = now
        bean.totalShowSubCount += 1

        saveBean()
        logMessage("isExpireSoon 9")
        return true
    }

    /**
     * Repeats a trigger that has shown once today, updating only its own time and the shared
     * totals; it leaves the per-trigger counts unchanged, so it can fire again every five hours
     * while they stay at one.
     */
    private fun shouldShowReplenishment(): Boolean {
        logMessage("----------------")
        logMessage("isReplenishment 1")

        if (AppCacheManager.Companion.instance.isFirstLaunch) {
            return false
        }

        logMessage("isReplenishment 2")
        val bean = loadBean() ?: return false

        val now = System.currentTimeMillis()

        logMessage("isReplenishment 3")
        // 是否是同一天显示
        if (TimeUtil.formatDate(bean.totalShowSubLastTime) != TimeUtil.formatDate(now)) {
            return false
        }

        logMessage("isReplenishment 4")
        if (bean.totalShowSubCount >= 6) {
            return false
        }

        logMessage("isReplenishment 5")
        if (now - bean.totalShowSubLastTime < 2 * 60 * 1000) {
            return false
        }

        logMessage("isReplenishment 6")
        // 每个敏感点5个小时间隔
        if (now - bean.replenishmentShowSubscriberTime < 5 * 60 * 60 * 1000) {
            return false
        }

        logMessage("isReplenishment 7")
        // 每个触点最多显示两次
        if (bean.expireSoonShowSubscriberCount + bean.notFirstLastOpenAppShowSubscriberCount >= 2) {
            return false
        }

        logMessage("isReplenishment 8")
        // 显示了一次
        if (bean.expireSoonShowSubscriberCount == 1L || bean.notFirstLastOpenAppShowSubscriberCount == 1L) {
            bean.replenishmentShowSubscriberTime = now
            bean.totalShowSubLastTime = now
            bean.totalShowSubCount += 1
            saveBean()
            logMessage("isReplenishment 9")
            return true
        }

        logMessage("isReplenishment 10")
        return false
    }

    private const val KEY = "sp_Sticking_Point_Sub_Bean"

    /**
     * Starts the two-minute gap without adding to the total of six; the per-trigger times stay
     * unchanged.
     */
    fun updateLastShowTime() {
        loadBean()?.let {
            it.totalShowSubLastTime = System.currentTimeMillis()
        }
        saveBean()
    }

    /**
     * 强制订阅
     */
    fun showForcedSubscriber(activity: AppCompatActivity) {
        // Skips every limit and the subscription state, yet counts toward the shared cap and the
        // gap, so the other checks hold off afterwards.
        val bean = loadBean() ?: return
        bean.totalShowSubLastTime = System.currentTimeMillis()
        bean.totalShowSubCount += 1
        saveBean()

        ReportConfigUtil.config = "44"
        SubscriberOpenVipActivity.start(activity, 1, null, true)
    }
}
