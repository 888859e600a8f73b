/*
 * Shows search history strings in one of two modes, switched by setEditMode. In normal mode each
 * row shows its title and reports taps through ClickCallback.onItemClick. In edit mode the edit
 * layout is shown and its delete view reports onDeleteClick. Both callbacks receive the row's
 * position.
 */
package com.meldelor.coin.client.adapter.transaction

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.extensions.setOnSafeClick

class SearchHistoryAdapter(activity: AppCompatActivity, dataList: MutableList<String>) :
    BaseSimpleAdapter<String, BaseViewHolder>(activity, R.layout.item_search_history_list, dataList) {

    private var editMode = false
    private var clickCallback: ClickCallback? = null

    override fun convertItem(helper: BaseViewHolder, item: String) {
        val itemSearchTitle = helper.getView<TextView>(R.id.itemSearchTitle)
        val itemSearchDel = helper.getView<View>(R.id.itemSearchDel)
        val itemEditRoot = helper.getView<View>(R.id.itemEditRoot)
        val itemSearchEditTitle = helper.getView<TextView>(R.id.itemSearchEditTitle)

        itemSearchTitle.text = item
        itemSearchEditTitle.text = item
        if (editMode) {
            itemEditRoot.visibility = View.VISIBLE
            itemSearchTitle.visibility = View.GONE
            // The position is read when the click happens, not at bind time, so it matches the
            // row's current place in the list.
            itemSearchDel.setOnSafeClick {
                clickCallback?.onDeleteClick(helper.layoutPosition)
            }
        } else {
            itemEditRoot.visibility = View.GONE
            itemSearchTitle.visibility = View.VISIBLE
            itemSearchTitle.setOnSafeClick {
                clickCallback?.onItemClick(helper.layoutPosition)
            }
        }
    }

    /**
     * The callback is read at click time, so a new one applies to rows already bound without a
     * rebind.
     */
    fun setClickCallback(callback: ClickCallback?) {
        clickCallback = callback
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        // Every row must be rebound because convertItem is where visibility and listeners are
        // chosen for the mode.
        notifyDataSetChanged()
    }

    interface ClickCallback {

        fun onItemClick(pos: Int)

        fun onDeleteClick(pos: Int)
    }
}
