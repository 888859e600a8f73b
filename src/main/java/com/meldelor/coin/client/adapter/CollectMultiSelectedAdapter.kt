/*
 * Shows coin results in a multi-select list, drawing a checkbox state, description and front image
 * for each item from its isSelected and isCollect flags. selectAll and clearSelection change those
 * flags on the backing data and redraw every row with notifyDataSetChanged. getSelectedItems reads
 * the flags back, so selection state lives in the beans rather than in the adapter.
 */
package com.meldelor.coin.client.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder

class CollectMultiSelectedAdapter(list: List<CoinRecognizeResultBean>) :
    BaseQuickAdapter<CoinRecognizeResultBean, BaseViewHolder>(R.layout.item_multi_collect_selected_layout, list) {
    override fun convert(holder: BaseViewHolder, item: CoinRecognizeResultBean){
        // Three states: selected and not collected shows checked, selected and collected shows the
        // disabled box, and unselected shows empty.
        if (item.isSelected == true){
            if (!(item.isCollect == true)){
                holder.setImageResource(R.id.checkbox, R.drawable.ic_collect_checkbox_checked)
            }else{
                holder.setImageResource(R.id.checkbox, R.drawable.ic_collect_checkbox_disable)
            }
        }else{
            holder.setImageResource(R.id.checkbox, R.drawable.ic_collect_checkbox_empty)
        }
        holder.setText(R.id.tvDesc, item.recognitionText)
        holder.getView<ImageView>(R.id.ivObverseCoin).loadUrlWithPlaceholder(item.imgs?.firstOrNull(),R.drawable.ic_common_loading)
    }

    fun selectAll() {
        data.forEach { it.isSelected = true }
        notifyDataSetChanged()
    }

    /** Items already collected stay selected: they are fixed and cannot be unselected. */
    fun clearSelection() {
        data.forEach { it.isSelected = it.isCollect == true }
        notifyDataSetChanged()
    }

    /**
     * After clearSelection this returns exactly the collected items, since those keep isSelected
     * true.
     */
    fun getSelectedItems(): List<CoinRecognizeResultBean> = data.filter { it.isSelected == true }

}
