/*
 * View holder typed to Header with no members beyond ViewHolderX, kept from shrinking by @Keep.
 */
package com.meldelor.coin.recyclerviewx.viewholder

import android.view.View
import androidx.annotation.Keep
import com.meldelor.coin.recyclerviewx.Header
import com.meldelor.coin.recyclerviewx.ViewHolderX

@Keep
class DefaultHeaderViewHolder(itemView: View) : ViewHolderX<Header>(itemView)
