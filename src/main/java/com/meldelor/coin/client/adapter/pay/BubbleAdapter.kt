/*
 * Shows a list of plain strings, one per row, each written into tvBubble of item_bubble_text; the
 * list may be null at construction.
 */
package com.meldelor.coin.client.adapter.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R

class BubbleAdapter(data: MutableList<String>? = null) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_bubble_text, data
) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvBubble, item)
    }
}
