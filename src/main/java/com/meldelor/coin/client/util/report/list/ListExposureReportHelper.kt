/*
 * Collects the ids of list items seen on screen and sends each id not yet reported through
 * AppReportManager. Callers add entries with addPendingEntry, and scheduleFlush queues a debounced
 * flush on the main thread. The flush checks the pending ids against the reported ones and posts
 * the new ids in insertion order. Both maps are guarded by the instance monitor, which
 * addPendingEntry and flush share.
 */
package com.meldelor.coin.client.util.report.list

import android.os.Handler
import android.os.Looper
import com.meldelor.coin.lib.base.util.report.AppReportManager

class ListExposureReportHelper<T> {
    /**
     * The handler is created on first use, so a main-looper Handler exists only once a flush has
     * been scheduled.
     */
    private val handlerLazy = lazy { createMainHandler() }
    private val handler: Handler by handlerLazy

    /**
     * 保持顺序以及判重
     */
    private val reportedEntries = LinkedHashMap<String?, Any>()
    /**
     * Ids waiting for the next flush; the first entry added for an id is kept and later ones for
     * it are ignored.
     */
    private val pendingEntries = LinkedHashMap<String?, Any>()

    fun addPendingEntry(itemId: String?, entry: Any?) {
        if (itemId == null) return
        if (entry == null) return
        synchronized(this) {
            if (!pendingEntries.containsKey(itemId)) {
                pendingEntries[itemId] = entry
            }
        }
    }

    fun log(message: String?) {
    }

    fun scheduleFlush() {
        try {
            // Clearing every queued callback first makes calls debounce: several calls within 300
            // ms lead to a single flush, 300 ms after the last call.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ flushDelayed() }, 300)
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    private fun flushDelayed() {
        flush(false)
    }

    @Synchronized
    fun flush(resetCache: Boolean = false) {
        try {
            if (pendingEntries.isEmpty()) {
                if (resetCache) {
                    clearCaches()
                }
                log("没有需要上报的数据...")
                return
            }
            log("过滤前需上报条目数:${pendingEntries.size},resetCache:${resetCache}")
            val filterMap = LinkedHashMap<String?, Any>()
            for (entry in pendingEntries) {
                // Ids already in reportedEntries are dropped, so an item is reported only once
                // until the caches are cleared.
                if (!reportedEntries.containsKey(entry.key)) {
                    filterMap[entry.key] = entry.value
                }
            }
            log("过滤后需上报条目数:${filterMap.size}")
            pendingEntries.clear()
            if (filterMap.isEmpty()) {
                log("过滤后无上报数据")
                return
            }
            // With resetCache the sent ids are not remembered, so the same ids can be reported
            // again on a later flush.
            if (resetCache) {
                clearCaches()
            } else {
                reportedEntries.putAll(filterMap)
            }
            val uriList = ArrayList<String?>()
            for (entry in filterMap) {
                uriList.add(entry.key)
            }
            log("需要上报的数据有 = $uriList")
            AppReportManager.appReportPostList(uriList.filterNotNull().toMutableList())
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    private fun clearCaches() {
        reportedEntries.clear()
        pendingEntries.clear()
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
