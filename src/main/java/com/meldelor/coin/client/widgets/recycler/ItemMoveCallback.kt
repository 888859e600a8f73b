package com.meldelor.coin.client.widgets.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * @Description ItemTouchHelper的回调接口
 *
 */
interface ItemMoveCallback {
    /**
     * 当长按选中item时（拖拽开始）调用
     * @param viewHolder
     */
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder)

    /**
     * 当移动拖拽的item时调用
     * @param fromPosition 起始位置
     * @param toPosition   停止位置
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int)

    /**
     * 当手指松开清空拖拽的item时调用
     * @param viewHolder
     */
    fun onItemCleared(viewHolder: RecyclerView.ViewHolder?)
}
