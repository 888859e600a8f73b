/*
 * Turns ItemTouchHelper drag gestures into a start event, at most one move report and a clear
 * event on an ItemMoveCallback. onSelectedChanged records the start position when a drag begins,
 * onMove only overwrites the latest target position, and when the state returns to idle a single
 * onItemMoved(from, to) is sent if both positions are set and differ. clearView forwards
 * onItemCleared. setItemMoveCallback must be called before any drag starts, because the callback
 * field is lateinit.
 */
package com.meldelor.coin.client.widgets.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 主要用于监控recyclerview的item被move
 */
class ItemTouchHelperCallback : ItemTouchHelper.Callback() {
    /**
     * Layout position where the current drag began; NO_POSITION after a reported move.
     */
    private var dragFromPosition = 0
    /**
     * Set to NO_POSITION at drag start, so a drag that never reaches onMove reports nothing.
     */
    private var dragToPosition = 0
    /**
     * Never changed in this class, so long-press dragging stays off and a drag has to be started
     * through ItemTouchHelper.startDrag.
     */
    private var longPressDragEnabled = false

    /**
     * 设置拖拽移动的回调接口
     * @param moveCallback
     */
    fun setItemMoveCallback(moveCallback: ItemMoveCallback) {
        this.moveCallback = moveCallback
    }

    /**
     * 当长按选中item时，手指松开后，就会调用clearView，注意，onSelectedChanged和clearView成对出现，
     * 一个设置，一个清除
     */
    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        moveCallback.onItemCleared(viewHolder)
    }

    /**
     * 设置拖拽移动的标识,第一个参数标识上下拖拽的标识，第二个参数标识侧滑拖拽的标识，可以添加删除标识等
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        )

    /**
     * item长按开关
     */
    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    /**
     * 当长按选中item时（拖拽开始）调用,在ACTION_DOWN中保存起始拖拽位置
     */
    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                if (viewHolder == null) return
                dragFromPosition = viewHolder.layoutPosition
                dragToPosition = RecyclerView.NO_POSITION
                moveCallback.onItemSelected(viewHolder)
            }
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // 当手指松开，结束拖动时，将原始起始拖拽位置（ACTION_DOWN）和松开时最终位置(ACTION_UP)对比，如果发生了改变，才进行回调
                if (dragFromPosition != RecyclerView.NO_POSITION && dragToPosition != RecyclerView.NO_POSITION && dragFromPosition != dragToPosition) {
                    // Example: a drag starts at 2, hovers over 5 and then 3, and is released. The
                    // pair (2, 3) is reported once. A drag that ends back over position 2 reports
                    // nothing.
                    moveCallback.onItemMoved(dragFromPosition, dragToPosition)
                    // The reset happens only after a reported move. After a no-op drag, the old
                    // dragToPosition stays until the next drag begins and clears it.
                    dragFromPosition = RecyclerView.NO_POSITION
                    dragToPosition = RecyclerView.NO_POSITION
                }
            }
            else -> {}
        }
    }

    /**
     * 当移动拖拽的item时调用 ACTION_MOVE,这里只记录拖拽的最终位置，不进行回调
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only the last target counts; intermediate targets are overwritten.
        dragToPosition = target.layoutPosition
        // The adapter is not changed during the drag, and false tells ItemTouchHelper that no move
        // happened, so the only report is the pair sent at idle.
        return false
    }

    /**
     * The swipe flags are 0 in getMovementFlags, so swipe gestures do not reach this.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Reading this before setItemMoveCallback throws UninitializedPropertyAccessException on the
     * first drag event.
     */
    private lateinit var moveCallback: ItemMoveCallback
}
