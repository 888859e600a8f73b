/*
 * Holds the data items and, on buildDisplayItems, rebuilds a display list made of an optional
 * Header placeholder, every item, an optional Footer placeholder and an optional Status item at
 * the end. Changes to items reach the display list only after the next build, and rawItems keeps
 * the copy of items taken at that build. The getters hand out the live internal lists rather than
 * copies.
 */
package com.meldelor.coin.recyclerviewx

/**
 * 保存列表数据，并构建包含Header、Footer、状态项的显示列表
 */
class DataSource {

    private var statusEnabled = false

    private var headerEnabled = false

    private var footerEnabled = false

    /**
     * 数据数量不超过该值时，状态项不加入显示列表
     */
    private var footerThreshold = 0

    /**
     * 数据列表
     */
    private val items: MutableList<Any> = ArrayList()

    /**
     * 构建显示列表时的数据副本
     */
    private val rawItems = mutableListOf<Any>()

    /**
     * 待显示的数据列表
     */
    private val displayItems = mutableListOf<Any>()

    /**
     * 顶部布局
     */
    private val headerItem = Header()

    /**
     * 底部布局
     */
    private val footerItem = Footer()

    /**
     * 状态布局
     */
    private val statusItem = Status()

    /**
     * 状态项的位置，在构建显示列表时计算
     */
    private var statusPosition: Int = -1

    fun addItem(item: Any) {
        items.add(item)
    }

    fun getItem(index: Int): Any {
        return items[index]
    }

    fun getItems(): List<Any> {
        return items
    }

    /**
     * Returns the same list object as getItems, so edits made by callers change items directly.
     */
    fun getAllItems(): MutableList<Any> {
        return items
    }

    fun clearItems() {
        items.clear()
    }

    fun addItems(items: List<Any>) {
        this.items.addAll(items)
    }

    fun getItemCount(): Int {
        return items.size
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun setHeaderEnabled(enabled: Boolean) {
        headerEnabled = enabled
    }

    fun setFooterEnabled(enabled: Boolean) {
        footerEnabled = enabled
    }

    fun setStatusEnabled(enabled: Boolean) {
        statusEnabled = enabled
    }

    fun isHeaderEnabled(): Boolean {
        return headerEnabled
    }

    fun isFooterEnabled(): Boolean {
        return footerEnabled
    }

    fun isStatusEnabled(): Boolean {
        return statusEnabled
    }

    fun getStatusPosition(): Int {
        return statusPosition
    }

    fun getStatusItem(): Status {
        return statusItem
    }

    fun buildDisplayItems() {
        rawItems.clear()
        rawItems.addAll(items)
        displayItems.clear()
        if (headerEnabled) {
            displayItems.add(headerItem)
        }
        displayItems.addAll(items)
        if (footerEnabled) {
            displayItems.add(footerItem)
        }
        if (statusEnabled) {
            // 状态值为 -6 且数据不超过阈值时：位置记为 0，不加入列表；否则追加到末端
            if (statusItem.value == -6 && getItemCount() <= footerThreshold) {
                statusPosition = 0
            } else {
                // Example: header enabled, three items and footer enabled give size 5, so the
                // Status item sits at index 5.
                statusPosition = displayItems.size
                displayItems.add(statusItem)
            }
        }
    }

    fun getDisplayItems(): MutableList<Any> {
        return displayItems
    }

    fun getRawItems(): MutableList<Any> {
        return rawItems
    }

    fun removeItems(items: List<Any>) {
        this.items.removeAll(items.toSet())
    }

    /**
     * The position indexes items, not the display list, which is shifted by one when the header is
     * enabled.
     */
    fun removeItemAt(position: Int) {
        this.items.removeAt(position)
    }
}
