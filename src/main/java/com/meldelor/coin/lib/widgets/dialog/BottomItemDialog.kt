/*
 * Builds a bottom sheet dialog with one tappable row per given string, thin separators between
 * rows, and a cancel button. Tapping a row dismisses the dialog and then reports the row's index
 * to the listener. Rows stack 52dp tall in portrait and share the width equally in landscape. The
 * setters return the dialog so calls can be chained before show().
 */
package com.meldelor.coin.lib.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.widgets.R
import com.meldelor.coin.lib.widgets.databinding.WidgetDialogBottomItemBinding

class BottomItemDialog(context: Context, items: Array<out CharSequence>) :
    Dialog(context, R.style.CommonDialogStyle) {
    private val binding: WidgetDialogBottomItemBinding
    private var itemClickListener: OnItemClickListener? = null

    init {
        with(window!!) {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.Widget_Dialog_Anim_BottomIn)
            // Clears the decor view's padding so the full-width window reaches the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }

        binding = WidgetDialogBottomItemBinding.inflate(LayoutInflater.from(context))
        // Clears whatever the layout placed in the holder so only the generated rows and
        // separators remain.
        binding.layoutHolder.removeAllViews()
        for (i in items.indices) {
            val tv = TextView(context)
            // Each row's view id is its index in items.
            tv.id = i
            tv.text = items[i]
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.meldelor.coin.lib.util.R.color.color_040a23
                )
            )
            tv.textSize = 17f
            tv.gravity = Gravity.CENTER
            tv.setOnClickListener {
                // Dismisses before calling the listener, so the callback runs after the sheet has
                // started closing.
                dismiss()
                itemClickListener?.onItemClick(i)
            }

            val lp =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        52.dpToPx()
                    )
                } else {
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    ).apply {
                        weight = 1f
                    }
                }
            binding.layoutHolder.addView(tv, lp)
            // Separators go only between rows: three items give five children, row, line, row,
            // line, row.
            if (i < items.size - 1) {
                val splitLine = View(context)
                val lp2 =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0.5f.dpToPx())
                lp2.setMargins(12.dpToPx(), 0, 12.dpToPx(), 0)
                splitLine.layoutParams = lp2
                splitLine.setBackgroundColor(Color.parseColor("#E1E5EC"))
                binding.layoutHolder.addView(splitLine)
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
    }

    fun setCancelText(text: String): BottomItemDialog {
        binding.tvCancel.text = text
        return this
    }

    fun setCancelTextColor(color: Int): BottomItemDialog {
        binding.tvCancel.setTextColor(color)
        return this
    }

    fun setItemTextColor(position: Int, color: Int): BottomItemDialog {
        var childPos = 0
        // Only TextViews are counted, so separators are skipped: position 1 is the third child. A
        // position past the last row changes nothing.
        for (i in 0 until binding.layoutHolder.childCount) {
            val child = binding.layoutHolder.getChildAt(i)
            if (child is TextView) {
                if (childPos == position) {
                    child.setTextColor(color)
                    return this
                } else {
                    childPos++
                }
            }
        }
        return this
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Passing null removes the listener, and taps then only dismiss.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?): BottomItemDialog {
        itemClickListener = listener
        return this
    }
}
