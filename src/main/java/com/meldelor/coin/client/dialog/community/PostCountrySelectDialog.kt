/*
 * Bottom dialog with a wheel of countries that preselects the entry whose countryName equals
 * selectedCountry. The layout id from onCreateRootView supplies the view that onViewCreated wires
 * up: it finds the wheel, fills it and binds Cancel and Done. Scrolling the wheel triggers
 * nothing, because every listener method is empty. Done reads the wheel's current item and
 * position, hands both to selectCallback and then closes the dialog.
 */
package com.meldelor.coin.client.dialog.community

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.community.PostCountryItemBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.dialog.FancyBottomDialog
import com.meldelor.coin.lib.widgets.wheelview.contract.OnWheelChangedListener
import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView

class PostCountrySelectDialog(
    activity: FragmentActivity?,
    private val countryList: List<PostCountryItemBean>?,
    private val selectedCountry: String?,
    private val selectCallback: (info: PostCountryItemBean?, position: Int?) -> Unit,
) : FancyBottomDialog(activity) {

    private var wheelView: WheelView? = null

    override fun onCreateRootView(): Int {
        return R.layout.dialog_post_country_select
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)

        wheelView = dialogView.findViewById(R.id.wheelView)
        wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelFinished(wheelView: WheelView?) {}

            override fun onWheelScrolled(wheelView: WheelView?, offset: Int) {}

            override fun onWheelSelected(wheelView: WheelView?, position: Int) {}

            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {}
        })
        // indexOfFirst yields -1 when no name matches, and the elvis yields 0 when countryList is
        // null.
        val currentPosition = countryList?.indexOfFirst {
            it.countryName == selectedCountry
        } ?: 0
        // Clamps -1 to 0, so an unmatched or null selectedCountry starts the wheel on the first
        // country.
        val currentItem = if (currentPosition > 0) {
            currentPosition
        } else {
            0
        }

        // A null or empty list leaves the wheel without data, and this check is what makes the !!
        // below hold.
        if (ObjectUtils.isNotEmpty(countryList)) {
            wheelView?.setData(countryList!!, currentItem)
        }

        dialogView.findViewById<View>(R.id.tvCancel)?.setOnSafeClick(::onCancelClicked)
        dialogView.findViewById<View>(R.id.tvDone)?.setOnSafeClick(::onDoneClicked)
    }

    private fun onCancelClicked(view: View) {

        dismiss()
    }

    private fun onDoneClicked(view: View) {

        // Both values are null if the wheel view was not found in the layout.
        val currentItem = wheelView?.currentItem as PostCountryItemBean?
        val currentPosition = wheelView?.currentPosition

        // The callback fires before dismiss, even when the item or position is null.
        selectCallback(currentItem, currentPosition)
        dismiss()
    }
}
