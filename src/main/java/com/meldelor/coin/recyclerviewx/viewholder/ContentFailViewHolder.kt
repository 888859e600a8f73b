/*
 * Status-typed view holder with no members of its own, marked @Keep so shrinking leaves it in
 * place.
 */
package com.meldelor.coin.recyclerviewx.viewholder

import android.view.View
import androidx.annotation.Keep
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

@Keep
class ContentFailViewHolder(itemView: View) : ViewHolderX<Status>(itemView)
