/*
 * Wraps an item view for Status items and binds it once, at construction, to the generated view
 * binding exposed as bind.
 */
package com.meldelor.coin.lib.widgets.viewholder

import android.view.View
import com.meldelor.coin.lib.widgets.databinding.WidgetItemRecyclerviewStatusEmptyBinding
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

open class EmptyStatusViewHolder(
    itemView: View
) : ViewHolderX<Status>(itemView) {

    val bind: WidgetItemRecyclerviewStatusEmptyBinding = WidgetItemRecyclerviewStatusEmptyBinding.bind(itemView)
}
