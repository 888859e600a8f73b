/*
 * Wraps an item view as a ViewHolderX typed to CoinPromotionItemBean; parseData leaves the view
 * unchanged for any bean, null included.
 */
package com.meldelor.coin.client.adapter.coinpromotion

import android.view.View
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemBean
import com.meldelor.coin.recyclerviewx.ViewHolderX

class GridCoinViewHolder(itemView: View) : ViewHolderX<CoinPromotionItemBean>(itemView) {
    fun parseData(bean: CoinPromotionItemBean?) {
    }
}
