package com.meldelor.coin.lib.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定ViewHolder
 *
 */
class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
