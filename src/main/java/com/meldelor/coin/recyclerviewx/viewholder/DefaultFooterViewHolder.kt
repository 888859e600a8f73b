/*
 * View holder typed to Footer with no members beyond ViewHolderX; @Keep guards it against
 * shrinking.
 */
package com.meldelor.coin.recyclerviewx.viewholder

import android.view.View
import androidx.annotation.Keep
import com.meldelor.coin.recyclerviewx.Footer
import com.meldelor.coin.recyclerviewx.ViewHolderX

@Keep
class DefaultFooterViewHolder(itemView: View) : ViewHolderX<Footer>(itemView)
