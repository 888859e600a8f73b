/*
 * Holds the avatar, name and comment views of one banner comment page, looked up once when the
 * holder is created so each bind doesn't search the view tree again.
 */
package com.meldelor.coin.client.adapter.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R

class BannerCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val ivUserHead = view.findViewById<ImageView>(R.id.ivUserHead)
    val tvUserName = view.findViewById<TextView>(R.id.tvUserName)
    val tvCommentContent = view.findViewById<TextView>(R.id.tvCommentContent)

}
