/*
 * A popup list of date filter labels that highlights one row and reports which row the user taps.
 * show() fills the list and sets up the window, with defaultSelectIndex as the highlighted row,
 * and returns the window for chaining with setOnSelectListener. Actually placing the popup on
 * screen is left to the caller through PopupWindow. Tapping a row stores its position, rebinds all
 * rows, passes the position to the listener and closes the popup.
 */
package com.meldelor.coin.client.dialog.collect

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class DateSelectWindow(private val mContext: Context) : PopupWindow(mContext) {

    private val dataSource = DataSource()

    private var listener: ((Int) -> Unit)? = null

    /**
     * This is the position of the highlighted row in the list. It is set from show() and updated
     * on each tap.
     */
    private var selectedIndex: Int = 0

    class DateFilterViewHolder(itemView: View) : ViewHolderX<String>(itemView) {
        private val tvName = itemView.findViewById<TextView>(R.id.tvName)
        private val tvLine = itemView.findViewById<View>(R.id.tvLine)
        /**
         * The divider under the last row is hidden, and the selected row gets the first text
         * colour while every other row gets the second. The click reports layoutPosition at the
         * moment of the tap, not at bind time.
         */
        fun bindData(isLast: Boolean, isSelected: Boolean, filterListener: (Int) -> Unit) {
            tvName.text = data
            if (isLast) {
                tvLine.visibility = View.GONE
            } else {
                tvLine.visibility = View.VISIBLE
            }
            if (isSelected) {
                tvName.setTextColor(Color.parseColor("#ff656979"))
            } else {
                tvName.setTextColor(Color.parseColor("#ff9AA0B1"))
            }
            itemView.setOnSafeClick {
                filterListener.invoke(layoutPosition)
            }
        }
    }

    private fun setupList(recyclerView: RecyclerView, data: List<String>) {
        recyclerView.setLinearLayoutManager(mContext)
        recyclerView.bindDataSource(dataSource)
        recyclerView.registerItemType(String::class.java, DateFilterViewHolder::class.java, R.layout.item_collect_custom_set_filter) { viewHolder ->
            viewHolder.bindData(
                isLast = viewHolder.layoutPosition == dataSource.getItemCount() - 1,
                isSelected = selectedIndex == viewHolder.layoutPosition
            ) {
                // Example with four labels and row 2 highlighted: tapping row 0 sets selectedIndex
                // to 0. The refresh then rebinds every row, so row 0 turns highlighted and row 2
                // goes back to the plain colour, before the listener receives 0.
                selectedIndex = it
                recyclerView.refreshAdapter()
                listener?.invoke(selectedIndex)
                dismiss()
            }
        }
        // Clearing first means calling show() again replaces the labels rather than appending to
        // them.
        dataSource.clearItems()
        dataSource.addItems(data)
        recyclerView.refreshAdapter()
    }

    fun show(defaultSelectIndex: Int, list: List<String>): DateSelectWindow {
        selectedIndex = defaultSelectIndex
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable together let a tap outside the popup, or the back key,
        // close it.
        isFocusable = true
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_collect_date_select, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvDateSelect)
        setupList(recyclerView, list)
        contentView = view
        // The transparent drawable means the popup frame adds no colour of its own around the
        // inflated layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.Base_Dialog_Center
        isOutsideTouchable = true
        return this
    }

    fun setOnSelectListener(listener: ((Int) -> Unit)?): DateSelectWindow {
        this.listener = listener
        return this
    }
}
