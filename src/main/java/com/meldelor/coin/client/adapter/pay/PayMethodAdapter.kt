/*
 * Shows pay-method rows with a name, an icon and a radio image that follows each bean's isSelected
 * flag. selectItem rewrites those flags for single choice, and filterPayMethods prepares the
 * source list by dropping entries by code before it reaches the adapter.
 */
package com.meldelor.coin.client.adapter.pay

import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.pay.PayMethodItemBean
import com.meldelor.coin.client.util.pay.other.ThirdPayManager
import com.meldelor.coin.imageloader.loadUrl

class PayMethodAdapter(
    mActivity: AppCompatActivity, data: List<PayMethodItemBean>
) : BaseSimpleAdapter<PayMethodItemBean, BaseViewHolder>(mActivity, R.layout.item_dialog_pay_method, data) {
    override fun convertItem(helper: BaseViewHolder, item: PayMethodItemBean) {
        helper.setText(R.id.payMethodName, item.name)
        (helper.getView<View>(R.id.payMethodPic) as ImageView).loadUrl(item.icon)
        if (item.isSelected) {
            helper.setImageResource(R.id.payMethodChoose, R.drawable.icon_edit_radiobox_checked)
        } else {
            helper.setImageResource(R.id.payMethodChoose, R.drawable.icon_edit_radiobox_empty)
        }
    }

    /**
     * Sets isSelected only on the row at index and clears it on every other row. An index outside
     * the list clears every selection. All rows are redrawn because both the old and the new
     * choice change.
     */
    fun selectItem(index: Int) {
        data.forEachIndexed { currentIndex, item ->
            item.isSelected = currentIndex == index
        }
        notifyDataSetChanged()
    }

    companion object {
        fun filterPayMethods(
            source: List<PayMethodItemBean>?,
            payManager: ThirdPayManager?
        ): List<PayMethodItemBean>? {
            // Code "22" is always removed. Code "21" is kept only when isGooglePayAvailable
            // returns true, and a null manager counts as not available. The result is a new
            // ArrayList, or null when source is null.
            return if (payManager?.isGooglePayAvailable() == true) {
                source?.filter { it.code != "22" }
                    ?.let { ArrayList(it) }
            } else {
                source?.filter {
                    it.code != "22" &&
                            it.code != "21"
                }?.let { ArrayList(it) }
            }
        }
    }
}
