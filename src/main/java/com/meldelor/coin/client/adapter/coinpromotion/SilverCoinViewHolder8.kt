package com.meldelor.coin.client.adapter.coinpromotion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemBean
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

/**
 * Holder that hosts a nested vertical RecyclerView holding a single promotion item bean.
 */
class SilverCoinViewHolder8(itemView: View) : ViewHolderX<CoinPromotionItemBean>(itemView) {

    private val recycler  = itemView.findViewById<RecyclerView>(R.id.recycler)
    private val dataSource = DataSource()

    /**
     * Each call appends another item to the same DataSource and re-registers the type, so repeated
     * binds of one holder grow the nested list.
     */
    fun parseData(bean: CoinPromotionItemBean?) {
        dataSource.addItem(mutableListOf(bean))
        recycler.setLinearLayoutManagerWithOrientation(ContextHolder.get(), RecyclerView.VERTICAL)
        recycler.bindDataSource(dataSource)
        recycler.registerItemType(
            CoinPromotionItemBean::class.java,
            GridCoinViewHolder::class.java,
            R.layout.coin_promotion_item_layout_vertical_second
        ) {
            // The nested holder is bound with the outer bean captured here, not with the item
            // passed at bind time.
            it.parseData(bean)
        }
    }
}
