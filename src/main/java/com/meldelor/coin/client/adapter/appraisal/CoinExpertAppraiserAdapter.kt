/*
 * Lists human appraisers in the expert appraisal method layout, showing each one's name, duration
 * and avatar. It then shows either a highlighted count of times or a formatted price, plus a check
 * mark for the current choice. The selected item is read from the OnAppraisalMethodListener on
 * every bind rather than stored here, so refreshing the list is enough to move the check mark
 * after the selection changes.
 */
package com.meldelor.coin.client.adapter.appraisal

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.adapter.pay.CoinOfficialAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.dialog.appraisal.AppraisalMethodDialog
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.imageloader.loadUrl

class CoinExpertAppraiserAdapter(
    mActivity: AppCompatActivity,
    data: MutableList<RealPersonProductItemBean>,
    private val onAppraisalMethodListener: AppraisalMethodDialog.OnAppraisalMethodListener
) :
    BaseSimpleAdapter<RealPersonProductItemBean, BaseViewHolder>(
        mActivity,
        R.layout.item_expert_appraisal_method,
        data
    ) {
    override fun convertItem(helper: BaseViewHolder, item: RealPersonProductItemBean) {
        @Suppress("DEPRECATION")
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvater)
        val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        helper.setText(R.id.tvAppraisalTitle, item.name)
            .setText(R.id.tvAppraisalTime, item.durationTime)
        ivAvatar.loadUrl(item.avatar)
        // times arrives as text; a null, non-numeric or non-positive value leads to the price
        // branch. For example, "3" shows the times string, while "abc" becomes 0 and shows the
        // price.
        val times = item.times?.toIntOrNull() ?: 0
        // Only the appraiser's first product is used for both price and selection; a null or empty
        // list gives null here.
        val realPersonProductArr = item.realPersonProductArr?.getOrNull(0)
        if (times > 0) {
            val timeStr = mContext.getString(R.string._Times, times.toString())
            // The count inside the localized _Times string is colored, e.g. times 3 colors the "3"
            // in the built text.
            tvPrice.text =
                SpannableStringBuilder(timeStr).setColorSpan(timeStr, times.toString(), Color.parseColor("#C38242"), true)
        } else {
            // Without a positive count, the price comes from the first product's productId, unit
            // and unitPrice, formatted at size 16.
            tvPrice.text = CoinOfficialAdapter.formatPrice(
                mActivity,
                realPersonProductArr?.productId,
                realPersonProductArr?.unit,
                realPersonProductArr?.unitPrice,
                size = 16
            )
        }
        // Checked only when both the appraiser and its first product match the current selection
        if (onAppraisalMethodListener.getSelectedItem()?.appraiserId == item.appraiserId
            && realPersonProductArr?.productId == onAppraisalMethodListener.getSelectedItem()?.realPersonProductArr?.getOrNull(
                0
            )?.productId
        ) {
            // Since both sides of each comparison may be null, an appraiser with the selected
            // appraiserId also shows as checked when neither it nor the selection has a first
            // product.
            ivCheck.setImageResource(R.drawable.ic_checked_rotundity_blur)
        } else {
            ivCheck.setImageResource(R.drawable.ic_uncheck_rotundity_glay)
        }
    }
}
