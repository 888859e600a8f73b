/*
 * Tracks a page number and fires a PageLoadCallback once scrolling comes within threshold
 * positions of the end of a DataSource's loadable items. Firing stays blocked until reset(false)
 * clears triggered, and it is blocked again after each firing until the next reset; reset(true)
 * also blocks it by marking loading.
 */
package com.meldelor.coin.recyclerviewx

/**
 * 分页管理：阈值触发、加载状态
 */
class PageLoader {

    private var page = 1

    private var loading = false

    private var threshold = 5

    private var triggered = true

    private var autoIncrement = true

    private var callback: PageLoadCallback? = null

    fun setCallback(callback: PageLoadCallback) {
        this.callback = callback
    }

    fun reset(notifyLoading: Boolean) {
        loading = notifyLoading
        triggered = false
        autoIncrement = true
    }

    fun setThreshold(value: Int) {
        if (value >= 0) threshold = value
    }

    fun onScrolled(lastVisibleItemPosition: Int, dataSource: DataSource) {
        if (triggered) return
        // 加载状态
        if (loading) return
        val size = countLoadable(dataSource)
        // maybe empty
        if (size <= 0) return
        // 阈值检测
        if (lastVisibleItemPosition + threshold >= size) {
            triggered = true
            if (autoIncrement) {
                page += 1
            }
            // 回调页码
            callback?.onPageLoad(page)
        }
    }

    private fun countLoadable(dataSource: DataSource): Int {
        var size = dataSource.getDisplayItems().size
        if (dataSource.isHeaderEnabled()) size -= 1
        if (dataSource.isFooterEnabled()) size -= 1
        if (dataSource.isStatusEnabled()) size -= 1
        return size
    }
}
