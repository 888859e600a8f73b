/*
 * Row holder for the loading status, adding nothing beyond its base holder.
 */
package com.meldelor.coin.client.util.extensions

import android.view.View
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinLoadingPostViewHolder(itemView: View) : ViewHolderX<Status>(itemView)
