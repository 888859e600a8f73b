/*
 * Places one ItemMaskLayout overlay over a FrameLayout item and reports a tap on the mask's item,
 * with the label and position it was shown for, to a listener. The same mask view is reused: show
 * first detaches it from the previous item, and a tap on the mask, any scroll-state change of the
 * attached RecyclerView or removeMask takes it off again. label and position are overwritten on
 * each show, so the callback always reports the most recent item.
 */
package com.meldelor.coin.client.helper.transaction

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.widgets.transaction.ItemMaskLayout

class ItemLongClickMaskHelper constructor(
    private val mContext: Context
) {
    private var label: String? = null
    private var position: Int = -1
    private var maskLayout: ItemMaskLayout? = ItemMaskLayout(mContext)
    private var parentLayout: FrameLayout? = null
    /**
     * Does nothing unless the view is a FrameLayout and the label is non-empty; the previous mask
     * stays where it was in that case.
     */
    fun show(view: View?, position: Int, label: String?) {
        if (view is FrameLayout) {
            if (ObjectUtils.isEmpty(label)) return

            // A view can have only one parent, and addView throws for a child that already has
            // one, so the mask is detached from the old item first.
            parentLayout?.removeView(maskLayout)
            parentLayout = view
            this.label = label
            this.position = position

            view.addView(maskLayout)
        }
    }

    /**
     * Initializers run in declaration order; maskLayout is set above this block, while listener
     * and scrollListener are only read later from callbacks and attachTo.
     */
    init {
        maskLayout?.setOnClickListener {
            removeMask()
        }
        maskLayout?.setMaskItemClickListener(object : ItemMaskLayout.ItemMaskClickListener {
            override fun onMaskRemove() {
                removeMask()
                // The mask is removed before the listener runs, so the listener receives the label
                // and position stored by the last show.
                listener?.onMaskItemClick(label, position)
            }
        })
    }

    private var listener: ItemMaskClickHelperListener? = null

    fun setMaskClickHelperListener(listener: ItemMaskClickHelperListener?) {
        this.listener = listener
    }

    fun attachTo(recyclerView: RecyclerView) {
        // Removing first keeps repeated attachTo calls on the same RecyclerView from registering
        // the listener twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any scroll-state change, including a return to idle, hides the mask.
            removeMask()
        }
    }

    fun removeMask() {
        // Safe to call before any show, because parentLayout is still null and the call is
        // skipped.
        parentLayout?.removeView(maskLayout)
    }

    interface ItemMaskClickHelperListener {
        fun onMaskItemClick(
            label: String?,
            position: Int
        )
    }
}
