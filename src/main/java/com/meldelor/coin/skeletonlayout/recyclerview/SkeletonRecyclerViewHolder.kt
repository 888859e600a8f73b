/*
 * Holder whose item view is always a skeleton layout, the type the placeholder adapter creates.
 */
package com.meldelor.coin.skeletonlayout.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.skeletonlayout.SkeletonLayout

internal class SkeletonRecyclerViewHolder(itemView: SkeletonLayout) : RecyclerView.ViewHolder(itemView)
