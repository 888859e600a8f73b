/*
 * Lists human appraisers in the official appraisal method layout, with the same binding as the
 * expert adapter except for its layout and a larger price size. Each row shows name, duration and
 * avatar, then either a highlighted count of times or a formatted price, and a check mark. The
 * choice is read from the OnAppraisalMethodListener on every bind, so refreshing the rows is
 * enough to update the marks.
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

class CoinOfficialAppraiserAdapter(
    mActivity: AppCompatActivity,
    data: MutableList<RealPersonProductItemBean>,
    private val onAppraisalMethodListener: AppraisalMethodDialog.OnAppraisalMethodListener
) :
    BaseSimpleAdapter<RealPersonProductItemBean, BaseViewHolder>(
        mActivity,
        R.layout.item_official_appraisal_method,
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
        // A null, non-numeric or non-positive times value leads to the price branch. For example,
        // "2" shows the times string and "" falls back to the price.
        val times = item.times?.toIntOrNull() ?: 0
        // Price and selection both look only at the first product; a null or empty list leaves
        // this null.
        val realPersonProductArr = item.realPersonProductArr?.getOrNull(0)
        if (times > 0) {
            // The count is colored inside the localized _Times text, e.g. times 2 colors the "2".
            val timeStr = mContext.getString(R.string._Times, times.toString())
            tvPrice.text =
                SpannableStringBuilder(timeStr).setColorSpan(timeStr, times.toString(), Color.parseColor("#C38242"), true)
        } else {
            // With no positive count, the first product's productId, unit and unitPrice are
            // formatted at size 20.
            tvPrice.text = CoinOfficialAdapter.formatPrice(
                mActivity,
                realPersonProductArr?.productId,
                realPersonProductArr?.unit,
                realPersonProductArr?.unitPrice,
                size = 20
            )
        }
        // Checked only when both the appraiser and its first product match the current selection
        if (onAppraisalMethodListener.getSelectedItem()?.appraiserId == item.appraiserId && realPersonProductArr?.productId == onAppraisalMethodListener.getSelectedItem()?.realPersonProductArr?.getOrNull(
                0
            )?.productId
        ) {
            // Null values compare equal, so a row with the selected appraiserId is checked when
            // neither it nor the selection has a first product.
            ivCheck.setImageResource(R.drawable.ic_checked_rotundity_blur)
        } else {
            ivCheck.setImageResource(R.drawable.ic_uncheck_rotundity_glay)
        }
    }
}
