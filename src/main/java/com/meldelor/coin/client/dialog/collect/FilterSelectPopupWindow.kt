/*
 * Shows a list of filter options with one row highlighted as chosen. Tapping a row stores its
 * position, redraws the list, passes the position and that row's bean to the listener, then
 * dismisses. show inflates a fresh content view, refills the shared DataSource and sets the
 * window's size, focus, background and outside-touch behaviour. It returns the window without
 * displaying it, so the caller still has to call one of PopupWindow's show methods. The listener
 * is read only when a row is tapped, so setSelectListener must be called before then.
 */
package com.meldelor.coin.client.dialog.collect

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.FilterSelectPopupBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class FilterSelectPopupWindow(mContext: Context) : PopupWindow(mContext){
    private val context = mContext
    /**
     * Index of the highlighted row. Each holder compares it with its layoutPosition at bind time,
     * so show assigns it before the list is filled and refreshed.
     */
    private var selectedPosition = 0
    private var selectListener: ((Int,FilterSelectPopupBean?)->Unit)? = null
    private val dataSource = DataSource()
    fun show(mSelectedPosition: Int,list: List<FilterSelectPopupBean>) : FilterSelectPopupWindow {
        selectedPosition = mSelectedPosition
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // Each call to show inflates a new layout, so the previous content view is replaced rather
        // than reused.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_select_popup_layout,null)
        val rvDateSelect = contentView.findViewById<RecyclerView>(R.id.rvDateSelect)
        setupRecyclerView(rvDateSelect,list)
        setContentView(contentView)
        // ColorDrawable(0) is a fully transparent background, so only the inflated layout's own
        // drawing is visible.
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.Base_Dialog_Center
        isOutsideTouchable = true
        return this
    }

    fun setSelectListener(mSelectListener: ((Int,FilterSelectPopupBean?)->Unit)?): FilterSelectPopupWindow {
        selectListener = mSelectListener
        return this
    }

    private fun setupRecyclerView(rv: RecyclerView,list: List<FilterSelectPopupBean>) {
        rv.setLinearLayoutManager(context)
        rv.bindDataSource(dataSource)
        rv.registerItemType(FilterSelectPopupBean::class.java,DateFilterViewHolder::class.java,R.layout.item_filter_select_popup_window){
            // isLast is true only for the final row (with 3 items, position 2 == 3 - 1), which
            // hides that row's divider. The click lambda updates selectedPosition, refreshes so
            // the highlight moves, reports the holder's current bean, then closes the popup.
            it.bindData(it.layoutPosition == dataSource.getItemCount() - 1, selectedPosition == it.layoutPosition) inner@{ position ->
                selectedPosition = position
                rv.refreshAdapter()
                selectListener?.invoke(selectedPosition,it.data)
                dismiss()
            }
        }
        // Clearing before adding means a repeated show replaces the items instead of appending
        // duplicates.
        dataSource.clearItems()
        dataSource.addItems(list)
        rv.refreshAdapter()
    }

    class DateFilterViewHolder(itemView: View): ViewHolderX<FilterSelectPopupBean>(itemView){
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvLine: View = itemView.findViewById(R.id.tvLine)
        private val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        /**
         * 绑定数据
         */
        fun bindData(isLast: Boolean,isSelected: Boolean,filterListener: (Int)->Unit){
            // data may be null; the safe calls leave the name empty and take the no-icon branch in
            // that case.
            val item = data
            tvName.text = item?.content
            // The icon is loaded and shown only when the bean has a non-empty icon value;
            // otherwise GONE removes it from the layout.
            if(ObjectUtils.isNotEmpty(item?.icon)){
                ivIcon.loadUrl(item?.icon)
                ivIcon.visibility = View.VISIBLE
            }else{
                ivIcon.visibility = View.GONE
            }

            if(isLast){
                tvLine.visibility = View.GONE
            }else{
                tvLine.visibility = View.VISIBLE
            }

            if(isSelected){
                tvName.setTextColor(Color.parseColor("#ff656979"))
            }else{
                tvName.setTextColor(Color.parseColor("#ff9AA0B1"))
            }

            itemView.setOnSafeClick {
                // layoutPosition is read at click time, so the position reported is the row's
                // current one.
                filterListener.invoke(layoutPosition)
            }
        }
    }
}
