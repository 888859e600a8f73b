/*
 * Keeps a newest-first list of at most 50 search keywords in the local store, saved as one string
 * with "####" between entries. Every public call reads the list from storage, changes it and
 * writes it back, so nothing is held in memory between calls and each call sees the latest saved
 * state.
 */
package com.meldelor.coin.client.helper.search

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.localstore.LocalStore

object CollectSearchHistoryHelper {
    /**
     * Puts "####" only between entries, so ["a","b"] becomes "a####b"; an empty list is written as
     * "", which loadHistory reads back as an empty list.
     */
    private fun saveKeywords(historyList: ArrayList<String>) {
        val builder = StringBuilder()
        historyList.forEachIndexed { index, history ->
            builder.append(history)
            if (index != historyList.size - 1) {
                builder.append("####")
            }
        }
        LocalStore.defaultStore.putString("sp_search_collect_history_keyword_list", builder.toString())
    }

    fun addKeyword(keyword: String?) {
        val historyList = loadHistory()
        // Null, empty and already-present keywords are skipped, but the list is still written back
        // unchanged.
        if (historyList.contains(keyword).not() && ObjectUtils.isNotEmpty(keyword)) {
            historyList.add(0, keyword!!)
            // The new keyword goes to index 0, so trimming from the end drops the oldest entries
            // until 50 remain.
            while (historyList.size > 50) {
                historyList.removeAt(historyList.size - 1)
            }
        }
        saveKeywords(historyList)
    }

    fun clearHistory() {
        val historyList = loadHistory()
        historyList.clear()
        saveKeywords(historyList)
    }

    fun removeKeyword(position: Int): List<String> {
        val historyList = loadHistory()
        // Position refers to the freshly loaded list; if it is out of range, removeAt throws
        // before anything is saved.
        historyList.removeAt(position)
        saveKeywords(historyList)
        return historyList
    }

    fun loadHistory(): ArrayList<String> {
        val historyList = ArrayList<String>()
        // A missing key yields "", so the first load returns an empty list.
        val string = LocalStore.defaultStore.getString("sp_search_collect_history_keyword_list", "")
        if (ObjectUtils.isNotEmpty(string)) {
            if (string.contains("####")) {
                val ss = string.split("####")

                for (s in ss) {
                    historyList.add(s)
                }
            } else {
                historyList.add(string)
            }
        }
        return historyList
    }
}
