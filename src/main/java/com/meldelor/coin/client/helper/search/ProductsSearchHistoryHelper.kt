/*
 * Holds search keywords in a single in-memory list that loadHistory fills from the local store and
 * saveHistory writes back, joined with "####". addKeyword, removeKeyword and clearHistory change
 * only memory, so edits are lost unless saveHistory runs afterwards. Calling loadHistory after
 * unsaved edits replaces them with the stored state.
 */
package com.meldelor.coin.client.helper.search

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.localstore.LocalStore

object ProductsSearchHistoryHelper {

    /**
     * loadHistory and removeKeyword return this same list instance, so callers holding it see
     * every later change to it.
     */
    private var historyList = ArrayList<String>()

    fun addKeyword(keyword: String?) {
        // Keeps the newest keyword at index 0, skips null, empty and duplicate keywords, and trims
        // the oldest entries once the list passes 50.
        if (historyList.contains(keyword).not() && ObjectUtils.isNotEmpty(keyword)) {
            historyList.add(0, keyword!!)
            while (historyList.size > 50) {
                historyList.removeAt(historyList.size - 1)
            }
        }
    }

    fun clearHistory() {
        historyList.clear()
    }

    fun removeKeyword(position: Int): List<String> {
        // Throws for a position outside the current in-memory list.
        historyList.removeAt(position)
        return historyList
    }

    fun loadHistory(): ArrayList<String> {
        // Clears before filling, so repeated loads do not pile up duplicate entries.
        historyList.clear()
        val string = LocalStore.defaultStore.getString("sp_search_history_keyword_list", "")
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

    /**
     * Uses the same "a####b" format that loadHistory splits; an empty list stores "".
     */
    fun saveHistory() {
        val builder = StringBuilder()
        historyList.forEachIndexed { index, history ->
            builder.append(history)
            if (index != historyList.size - 1) {
                builder.append("####")
            }
        }
        LocalStore.defaultStore.putString("sp_search_history_keyword_list", builder.toString())
    }
}
