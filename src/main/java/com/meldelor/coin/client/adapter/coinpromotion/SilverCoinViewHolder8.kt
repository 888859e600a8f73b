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
    private var dataSource = DataSource()

    /**
     * Each call starts a fresh DataSource holding only the given bean and re-registers the type, so
     * repeated binds of one holder keep a single nested item.
     */
    fun parseData(bean: CoinPromotionItemBean?) {
        dataSource = DataSource()
        dataSource.addItem(mutableListOf(bean))
        recycler.setLinearLayoutManagerWithOrientation(ContextHolder.get(), RecyclerView.VERTICAL)
        recycler.bindDataSource(dataSource)
        recycler.registerItemType(
            CoinPromotionItemBean::class.java,
            GridCoinViewHolder::class.java,
            R.layout.coin_promotion_item_layout_vertical_second
        ) {
            // The nested holder is bound with the outer bean captured here, which is the only
            // item in the current DataSource.
            it.parseData(bean)
        }
    }
}
