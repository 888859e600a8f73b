/*
 * Base view holder that stores the row and payloads of its latest bind, then runs its optional
 * callback, which reads them from the holder.
 */
package com.meldelor.coin.recyclerviewx

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

@Keep
open class ViewHolderX<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var data: T? = null
    val payloads = mutableListOf<Any>()
    internal var callback: ViewHolderCallback<out ViewHolderX<T>>? = null

    internal fun onBind(data: Any, payloads: List<Any>) {
        // Status, header and footer rows span all columns of a staggered grid
        if (data is Status || data is Header || data is Footer){
            val layoutParams = itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
        this.data = data as T
        // The payload list is reused across binds, so it is cleared first to drop the previous
        // bind's payloads.
        this.payloads.clear()
        this.payloads.addAll(payloads)
        callback?.dispatchBind(this)
    }
}
