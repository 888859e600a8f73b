/*
 * Wraps an item view for Status items, adding no binding or behavior.
 */
package com.meldelor.coin.lib.widgets.viewholder

import android.view.View
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

class HideStatusViewHolder(
    itemView: View,
) : ViewHolderX<Status>(itemView)
