/*
 * Binds a list row whose only wired view is tvExpandNow; the owner calls bindExpandNowClick so
 * that its own action runs through setOnSafeClick when that view is tapped.
 */
package com.meldelor.coin.client.adapter.collect

import android.view.View

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CollectListSubscribeViewHolder(itemView: View): ViewHolderX<CoinItemBean>(itemView) {
    private val tvExpandNow = itemView.findViewById<View>(R.id.tvExpandNow)


    fun bindExpandNowClick(onClick: ()->Unit) {
        tvExpandNow.setOnSafeClick {
            onClick()
        }
    }

}
