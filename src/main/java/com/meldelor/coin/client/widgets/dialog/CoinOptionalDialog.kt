/*
 * Shows a bottom-sheet picker that lists string choices in a wheel and reports the chosen one
 * back. When the view is built, the header label is set up by category, the wheel is filled with
 * the items and scrolled to the preselected entry, and click handlers are attached. Cancel only
 * closes the dialog. Done passes the wheel's current item and position to selectCallback and then
 * closes it, so the wheel reference is kept in a field for that later read.
 */
package com.meldelor.coin.client.widgets.dialog

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.dialog.MintMarkTipsDialog
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.dialog.FancyBottomDialog
import com.meldelor.coin.lib.widgets.wheelview.contract.OnWheelChangedListener
import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView

class CoinOptionalDialog(
    private val activity: FragmentActivity?,
    private val items: List<String>?,
    private val selectedItem: String?,
    private val category: String? = "",
    private val selectCallback: (selectedItem: String?, position: Int?) -> Unit,
) : FancyBottomDialog(activity) {

    private var wheelView: WheelView? = null

    override fun onCreateRootView(): Int {
        return R.layout.dialog_coin_optional
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        // Only the exact strings "mint" and "year" show the header. "mint" adds a trailing tips
        // icon, "year" clears any icon, and any other category, null included, hides the label.
        if (category == "mint") {
            dialogView.findViewById<TextView>(R.id.tvVariety)?.apply {
                visibility = View.VISIBLE
                text = activity?.getString(R.string.Variety)
                // 获取图标Drawable
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_tips_yiwen_back)
                // 设置图标的大小
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setCompoundDrawables(null, null, drawable, null)
            }
        } else if (category == "year") {
            dialogView.findViewById<TextView>(R.id.tvVariety)?.apply {
                visibility = View.VISIBLE
                text = activity?.getString(R.string.Year)
                setCompoundDrawables(null, null, null, null)
            }

        } else {
            dialogView.findViewById<TextView>(R.id.tvVariety)?.apply {
                visibility = View.GONE
            }
        }

        wheelView = dialogView.findViewById(R.id.wheelView)
        wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(wheelView: WheelView, offset: Int) {}
            override fun onWheelSelected(wheelView: WheelView, position: Int) {}
            override fun onWheelScrollStateChanged(wheelView: WheelView, state: Int) {}
            override fun onWheelFinished(wheelView: WheelView) {}
        })
        // Fall back to the first item when the selected one is absent
        var index = items?.indexOfFirst { it == selectedItem } ?: 0
        // indexOfFirst gives -1 when no item matches, and this clamps it to 0. For items A, B, C,
        // a selectedItem of Z starts the wheel on A, while B starts it at position 1.
        if (index <= 0) index = 0

        // Null or empty items leave the wheel without data, and the index computed above goes
        // unused.
        if (ObjectUtils.isNotEmpty(items)) {
            wheelView?.setData(items, index)
        }
        // The tips handler is attached whatever the category, but a label hidden with GONE cannot
        // be tapped.
        dialogView.findViewById<View>(R.id.tvVariety)?.let { view ->
            view.setOnSafeClick {
                showMintMarkTips(view)
            }
        }
        dialogView.findViewById<View>(R.id.tvCancel)?.let { view ->
            view.setOnSafeClick {
                onCancelClicked(it)
            }
        }
        dialogView.findViewById<View>(R.id.tvDone)?.let { view ->
            view.setOnSafeClick {
                onDoneClicked(it)
            }
        }
    }

    private fun showMintMarkTips(view: View?) {
        // No tips dialog is shown when the dialog was built without an activity.
        MintMarkTipsDialog(activity ?: return).show()
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun onDoneClicked(view: View?) {
        // The callback runs before dismiss, with whatever item and position the wheel holds at the
        // moment Done is tapped.
        selectCallback(
            wheelView?.currentItem as String?,
            wheelView?.currentPosition
        )
        dismiss()
    }
}
