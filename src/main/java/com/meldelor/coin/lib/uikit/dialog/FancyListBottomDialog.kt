/*
 * Shows a bottom dialog whose content is a RecyclerView list. The content layout is fixed here,
 * and onViewCreated attaches a LinearLayoutManager and a new ItemAdapter. The adapter reads the
 * items list on every count and bind, and a tap on a row asks the listener whether to dismiss.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.lib.uikit.R

class FancyListBottomDialog protected constructor(): FancyBottomDialog(null) {

    /**
     * Passed as the context of the LinearLayoutManager when the view is created.
     */
    private var activity7: FragmentActivity? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ItemAdapter? = null

    private var itemClickListener: OnItemClickListener? = null

    private var items: MutableList<Item>? = null

    override fun onCreateContentView(): Int {
        return R.layout.fancy_dialog_bottom_list
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        // The double-bang throws if the content layout lacks this title view, so that id must
        // exist in fancy_dialog_bottom_list.
        dialogView.findViewById<TextView>(R.id.fancyInternalDialogTitleTextView)!!.setBackgroundResource(R.color.fancy_list_bottom_dialog_title_background)

        recyclerView = dialogView.findViewById(R.id.fancyInternalDialogRecyclerView)
        if (recyclerView != null) {
            recyclerView!!.setLayoutManager(LinearLayoutManager(activity7))
        }
        // A new adapter is made each time the view is created, so every show starts from the
        // current items.
        adapter = ItemAdapter()
        if (recyclerView != null) {
            recyclerView!!.setAdapter(adapter)
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.fancy_item_dialog_bottom_list, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // items must be non-null before binding; getItemCount reports zero while it is null.
            val item = items!![position]
            if (holder.textView != null) {
                holder.textView!!.text = item.text
            }
            if (holder.textView != null) {
                holder.textView!!.setTextColor(item.textColor)
            }
            if (holder.textView != null) {
                // The listener is read at click time, so it can be set after binding; position and
                // item are the ones captured when the row was bound.
                holder.textView!!.setOnClickListener { v: View? ->
                    val listener = itemClickListener
                    // The dialog closes only when a listener exists and returns true; with no
                    // listener a tap does nothing.
                    if (listener != null && listener.onItemClick(position, item)) {
                        dismiss()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as empty, so no row is ever bound while items is null.
            return items?.size ?: 0
        }
    }

    class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so a row layout without this view leaves the holder's text untouched in every
         * bind step.
         */
        val textView: TextView?

        init {
            textView = itemView.findViewById(R.id.fancyInternalListItemTextView)
        }
    }

    interface OnItemClickListener {
        /**
         * @param item # 子项
         * @return true: 点击子项后dialog dismiss起作用， false: 点击子项后，禁止dialog dismiss.
         */
        fun onItemClick(position: Int, item: Item): Boolean
    }

    class Item {
        var text: String? = null
            private set
        var textColor = 0
            private set
    }
}
