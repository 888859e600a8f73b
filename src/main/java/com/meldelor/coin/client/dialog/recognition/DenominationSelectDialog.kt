/*
 * Shows a bottom sheet holding a wheel of strings, starting at the entry equal to selectedItem.
 * When Done is tapped it hands the wheel's current entry and position to selectCallback. Cancel
 * and Done both dismiss the sheet, but only Done invokes the callback.
 */
package com.meldelor.coin.client.dialog.recognition

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.dialog.FancyBottomDialog
import com.meldelor.coin.lib.widgets.wheelview.contract.OnWheelChangedListener
import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView

class DenominationSelectDialog(
    activity: FragmentActivity?,
    private val items: List<String>?,
    private val selectedItem: String?,
    private val selectCallback: (item: String?, position: Int?) -> Unit,
) : FancyBottomDialog(activity) {

    private var wheelView: WheelView? = null

    override fun onCreateRootView() = R.layout.dialog_post_country_select

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        wheelView = dialogView.findViewById(R.id.wheelView)

        // All four listener methods are empty, so scrolling by itself reports nothing; the choice
        // is read from the wheel only when Done is tapped.
        wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelFinished(wheelView: WheelView?) {

            }

            override fun onWheelScrolled(wheelView: WheelView?, newValue: Int) {

            }

            override fun onWheelScrollStateChanged(wheelView: WheelView?, newValue: Int) {

            }

            override fun onWheelSelected(wheelView: WheelView?, position: Int) {

            }

        })

        // indexOfFirst gives -1 when no entry equals selectedItem, and a null list gives 0; the
        // next line clamps -1 to 0, so items ["1","5","10"] with selectedItem "7" start at
        // position 0.
        val indexOf = items?.indexOfFirst { it == selectedItem } ?: 0
        val defaultPosition = if (indexOf > 0) indexOf else 0
        // With a null or empty list the wheel gets no data, and Done passes whatever the wheel
        // reports as current.
        if (ObjectUtils.isNotEmpty(items)) wheelView?.setData(items, defaultPosition)

        dialogView.findViewById<View>(R.id.tvCancel)?.setOnSafeClick {
            dismiss()
        }

        dialogView.findViewById<View>(R.id.tvDone)?.setOnSafeClick {
            // The cast to String? holds because the wheel was filled only with items' strings.
            selectCallback(wheelView?.currentItem as String?, wheelView?.currentPosition)
            dismiss()
        }

    }

}
