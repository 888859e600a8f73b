/*
 * Inflates the sale-item mask over its own area and forwards taps on its remove button to the
 * registered ItemMaskClickListener.
 */
package com.meldelor.coin.client.widgets.transaction

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meldelor.coin.client.R

class ItemMaskLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var maskClickListener: ItemMaskClickListener? = null

    interface ItemMaskClickListener {
        fun onMaskRemove()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_sale_list_mask, this, true)
        // When no listener is set, the tap does nothing; a later setMaskItemClickListener call
        // takes effect without rebinding.
        findViewById<View>(R.id.btn_mask_remove)?.setOnClickListener {
            maskClickListener?.onMaskRemove()
        }
        
        // 设置半透明背景
        setBackgroundColor(Color.parseColor("#80000000"))
    }

    fun setMaskItemClickListener(listener: ItemMaskClickListener?) {
        this.maskClickListener = listener
    }
}
