/*
 * RecyclerView extensions that enable refresh and then register a status header row, each pairing
 * a fixed negative type id with its holder class and layout.
 */
package com.meldelor.coin.client.util.extensions

import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.setRefreshEnabled

fun RecyclerView.showEmptyPosts(
    listener: (CoinEmptyPostViewHolder) -> Unit = {}
) {
    setRefreshEnabled(true)
    // Only the empty row takes a listener, typed on CoinEmptyPostViewHolder so callers can use its
    // styling setters; by default it does nothing.
    addHeaderType(
        -2,
        CoinEmptyPostViewHolder::class.java,
        R.layout.item_rv_adapter_empty,
        listener
    )
}


fun RecyclerView.showLoadEndPosts() {
    setRefreshEnabled(true)
    addHeaderType(
        -6,
        CoinLoadEndPostViewHolder::class.java,
        R.layout.item_rv_adapter_empty_load_end,
    )
}

fun RecyclerView.showLoadingPosts() {
    setRefreshEnabled(true)
    addHeaderType(
        -4,
        CoinLoadingPostViewHolder::class.java,
        R.layout.item_rv_adapter_loading,
    )
}
