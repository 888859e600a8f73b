/*
 * Declares a ViewHolderX typed to CoinPromotionItemBean with a parseData entry point that takes a
 * nullable bean.
 */
package com.meldelor.coin.client.adapter.coinpromotion

import android.view.View
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemBean
import com.meldelor.coin.recyclerviewx.ViewHolderX

class VerticCoinViewHolder (itemView: View) : ViewHolderX<CoinPromotionItemBean>(itemView) {
    fun parseData(bean: CoinPromotionItemBean?) {
    }
}
