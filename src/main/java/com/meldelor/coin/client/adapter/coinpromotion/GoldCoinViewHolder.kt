/*
 * Wraps a RecyclerView that parseData sets up with a linear layout manager from the app-wide
 * context. It then registers VerticCoinViewHolder with its layout to display CoinPromotionItemBean
 * rows.
 */
package com.meldelor.coin.client.adapter.coinpromotion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemBean
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class GoldCoinViewHolder(itemView: View) : ViewHolderX<CoinPromotionItemBean>(itemView) {

    private val recycler = itemView.findViewById<RecyclerView>(R.id.recycler)

    fun parseData(bean: CoinPromotionItemBean?) {
        recycler.setLinearLayoutManagerWithOrientation(ContextHolder.get(), 1)
        recycler.registerItemType(
            CoinPromotionItemBean::class.java,
            VerticCoinViewHolder::class.java,
            R.layout.coin_promotion_item_layout_vertical_second
        ) {
            // The lambda hands every created holder the bean captured from parseData, not a
            // per-row item.
            it.parseData(bean)
        }
    }

}
