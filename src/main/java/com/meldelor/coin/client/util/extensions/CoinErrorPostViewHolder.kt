/*
 * Row holder for the error status, adding nothing beyond its base holder.
 */
package com.meldelor.coin.client.util.extensions

import android.view.View
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinErrorPostViewHolder(itemView: View,) : ViewHolderX<Status>(itemView)
