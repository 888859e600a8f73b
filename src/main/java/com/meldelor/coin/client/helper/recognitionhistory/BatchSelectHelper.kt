/*
 * Runs multi-select editing of a RecyclerView backed by a DataSource. It flips the isSelect flag
 * on each BatchSelectModel item and keeps a bottom sheet of batch actions, plus an optional
 * select-all icon and label, in step with the selected count. The list is redrawn after each
 * change. Build the helper with create, which also builds the sheet, then call setOperateListener
 * so the sheet buttons, the dismiss hook and the select-all views reach the caller. The collect,
 * custom-set and delete actions capture the selected CoinItemBean order and collect URIs when
 * their dialog opens, then pass them to dialogs or caller callbacks.
 */
package com.meldelor.coin.client.helper.recognitionhistory

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.BatchSelectModel
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.collect.AddMultiCollectDialog
import com.meldelor.coin.client.dialog.collect.BatchSelectBottomDialog
import com.meldelor.coin.client.dialog.collect.CollectCustomSetDialog
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter

class BatchSelectHelper(
    private val mContext: Activity,
    private val rv: RecyclerView,
    private val dataSource: DataSource,
    selectAllIcon: ImageView?,
    selectAllLabel: TextView?
) {

    companion object {
        /**
         * @param activity      传 Activity
         * @param rv            列表，用于刷新
         * @param dataSource    数据源，提供待批量操作的集合
         * @param selectAllIcon 可选，全选图标
         * @param selectAllLabel 可选，全选文字
         */
        fun create(
            activity: FragmentActivity,
            rv: RecyclerView,
            dataSource: DataSource,
            selectAllIcon: ImageView?,
            selectAllLabel: TextView?,
            addToCollect: Boolean,
            sheetHeight: Int
        ): BatchSelectHelper {
            // Building the sheet here means it exists before enterBatchMode; without it, the show
            // and dismiss calls in batch mode would do nothing.
            return BatchSelectHelper(activity, rv, dataSource, selectAllIcon, selectAllLabel).apply {
                initDialog(addToCollect, sheetHeight)
            }
        }

    }

    private var bottomDialog: BatchSelectBottomDialog? = null
    private var batchMode: Boolean = false
    private var showing: Boolean = true
    /**
     * The listener is kept here as well as on the sheet because the sheet's dismiss hook and the
     * select-all clicks read this field; until setOperateListener runs, those events are dropped.
     */
    private var operateListener: BatchSelectBottomDialog.OnOperateListener? = null
    private var selectAllIcon: ImageView? = selectAllIcon
    private var selectAllLabel: TextView? = selectAllLabel

    private fun initDialog(addToCollect: Boolean, sheetHeight: Int) {
        if (bottomDialog == null) {
            bottomDialog = BatchSelectBottomDialog(mContext, addToCollect, sheetHeight).apply {
                setOnDismissListener {
                    operateListener?.onDismiss()
                }
            }
        }
        // Taps on the select-all views do not toggle anything here; they only report onCancel to
        // the listener.
        selectAllIcon?.setOnSafeClick { operateListener?.onCancel() }
        selectAllLabel?.setOnSafeClick { operateListener?.onCancel() }
    }

    private fun updateSelectAllState(isSelectedAll: Boolean) {
        selectAllIcon?.setImageResource(
            if (isSelectedAll) R.drawable.ic_selected_black else R.drawable.ic_subscriber_unselect
        )
        selectAllLabel?.setTextColor(
            Color.parseColor(
                if (isSelectedAll) "#040A23" else "#9AA0B1"
            )
        )
    }

    fun refreshList() {
        // Entries that are not BatchSelectModel map to null but still add to the size that
        // refreshState compares against.
        val list = dataSource.getItems().map { it as? BatchSelectModel }
        refreshState(list)
        rv.refreshAdapter()
    }

    /**
     * Every flag is cleared on entry, so each session starts with nothing selected.
     */
    fun enterBatchMode() {
        batchMode = true
        bottomDialog?.show()
        dataSource.getItems().onEach {
            val obj = it as? BatchSelectModel ?: return@onEach
            obj.isSelect = false
        }
        rv.refreshAdapter()
    }

    fun exitBatchMode() {
        batchMode = false
        // Zeroes the sheet buttons and the select-all look before dismissing; dismissing also
        // fires the listener's onDismiss through the hook set in initDialog.
        resetSelection()
        bottomDialog?.dismiss()
        dataSource.getItems().onEach {
            val obj = it as? BatchSelectModel ?: return@onEach
            obj.isSelect = false
        }
        rv.refreshAdapter()
    }

    /**
     * Clears all flags if every entry is selected, otherwise selects all. Example: with 3 models
     * and 2 selected, all 3 become selected; a second call clears them and resetSelection disables
     * the buttons.
     */
    fun toggleSelectAll() {
        val all = dataSource.getItems().map { it as? BatchSelectModel }
        // A non-model entry maps to null, and null never equals true, so a list that contains one
        // is never seen as fully selected; an empty list counts as fully selected.
        val isSelectedAll = all.all { it?.isSelect == true }
        dataSource.getItems().onEach {
            val obj = it as? BatchSelectModel ?: return@onEach
            obj.isSelect = !isSelectedAll
        }
        refreshState(all)
        if (isSelectedAll) {
            resetSelection()
        }
        rv.refreshAdapter()
    }

    fun isBatchMode(): Boolean = batchMode

    /**
     * The sheet shows only while batch mode is on and the caller asks for it; every other case
     * dismisses it.
     */
    fun setDialogVisible(visible: Boolean) {
        showing = visible
        if (batchMode.not() || visible.not()) {
            bottomDialog?.dismiss()
        } else {
            if (bottomDialog == null) {
                bottomDialog = BatchSelectBottomDialog(mContext)
            }
            bottomDialog?.show()
        }
    }

    fun setOperateListener(listener: BatchSelectBottomDialog.OnOperateListener) {
        operateListener = listener
        bottomDialog?.setOnOperateListener(listener)
    }

    /**
     * Only selected CoinItemBean items with a non-empty orderUri are returned, so the result can
     * be shorter than countSelected.
     */
    fun getSelectedOrderUris(): List<String?> {
        val list = dataSource.getItems().map { it as? CoinItemBean }
        return list.filter { it?.isSelect == true && ObjectUtils.isNotEmpty(it.orderUri) }
            .map { it?.orderUri }
    }

    fun getSelectedCollectUris(): List<String?> {
        val list = dataSource.getItems().map { it as? CoinItemBean }
        return list.filter { it?.isSelect == true && ObjectUtils.isNotEmpty(it.collectUri) }
            .map { it?.collectUri }
    }

    /**
     * The select-all look turns on when the selected count equals the list size. Example: 4
     * entries with 4 selected turns it on; a null list never matches.
     */
    fun refreshState(list: List<BatchSelectModel?>?) {
        var activeSelected = countSelected()
        bottomDialog?.updateButtons(activeSelected)
        val isSelectAll = activeSelected == list?.size
        updateSelectAllState(isSelectAll)
        rv.refreshAdapter()
    }

    /**
     * Resets only the sheet and the select-all views; the item flags are left for the caller to
     * clear.
     */
    fun resetSelection() {
        updateSelectAllState(false)
        bottomDialog?.disableButtons()
        bottomDialog?.updateButtons(0)
        // With no items left after an action, the sheet closes.
        if (ObjectUtils.isEmpty(dataSource.getItems())) {
            bottomDialog?.dismiss()
        }
    }

    fun showAddToCollect(activity: AppCompatActivity?) {
        if (activity == null) return
        // The URIs are taken before the dialog opens, so the success branch marks exactly the
        // items that were selected at that moment.
        val ids = getSelectedOrderUris()
        AddMultiCollectDialog(
            activity,
            ids.filterNotNull()
        ) { selectCollect ->
            if (selectCollect) {
                //更新收藏状态
                Messenger.getInstance().dispatch(10034, Bundle())
                // 刷新列表
                ids.onEach { nonCollectId ->
                    dataSource.getItems().onEach {
                        val collection = (it as? CoinItemBean) ?: return@onEach
                        // Items are matched by orderUri. Every id here is non-empty, so items that
                        // have no URI are never marked.
                        if (nonCollectId == collection.orderUri) {
                            collection.isCollect = true
                        }
                    }
                }
                // The local isCollect flags change without a reload, so a redraw is needed to show
                // them.
                rv.refreshAdapter()
            }
        }.show()
    }

    /**
     * Both URI lists are fixed when the dialog opens, and a null set URI is passed on as an empty
     * string.
     */
    fun showCustomCollectSet(fragmentManager: FragmentActivity?, onConfirm: ((List<String?>, List<String?>, String) -> Unit)?) {
        if (fragmentManager == null) return
        val ids = getSelectedOrderUris()
        val collectIds = getSelectedCollectUris()
        CollectCustomSetDialog(
            fragmentManager,
            initialSetUri = null,
            submitCallback = { setUri, setName ->
                onConfirm?.invoke(ids, collectIds, setUri.orEmpty())
            }
        ).show()
    }

    /**
     * The count in the prompt includes selected items that have no URI, so it can be larger than
     * the lists handed to onConfirm.
     */
    fun confirmDeleteSelected(activity: AppCompatActivity?, onConfirm: ((List<String?>, List<String?>) -> Unit)?) {
        if (activity == null) return
        val ids = getSelectedOrderUris()
        val collectIds = getSelectedCollectUris()
        showDeleteConfirm(activity, countSelected()) {
            onConfirm?.invoke(ids, collectIds)
        }
    }

    private fun showDeleteConfirm(activity: AppCompatActivity, itemNum: Int, onConfirm: (() -> Unit)?) {
        CommonTextDialog(activity).apply {
            setTitleText(activity.getString(R.string.Confirm_Delete))
            setContentText(activity.getString(R.string.Are_you_sure_to_delete_item, itemNum.toString()))
            setLeftButton(activity.getString(R.string.Cancel))
            // Only the right button runs onConfirm; the left button is given no action here.
            setRightButton(activity.getString(R.string.Confirm)) {
                onConfirm?.invoke()
            }
        }.show()
    }

    /**
     * Only selected CoinItemBean entries are counted, whatever the other BatchSelectModel types
     * hold.
     */
    private fun countSelected(): Int {
        return dataSource.getItems().map { it as? CoinItemBean }
            .filter { it?.isSelect == true }
            .size
    }

}
