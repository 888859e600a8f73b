/*
 * Lists purchasable appraisal-count packages as selectable price cards. convertItem prices each
 * package through CoinOfficialAdapter.formatPrice without the per suffix, colours the card from
 * its isSelected flag and titles it with the number of services. selectPosition rewrites every
 * flag and rebinds the list, so a single tapped position sets which card looks selected.
 */
package com.meldelor.coin.client.adapter.pay

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductArr
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class CoinTimesAdapter(mActivity: AppCompatActivity, data: MutableList<RealPersonProductArr?>) :
    BaseSimpleAdapter<RealPersonProductArr, BaseViewHolder>(mActivity, R.layout.item_appraisal_times_view, data as MutableList<RealPersonProductArr>) {

    // 选中字体颜色 #FFB872
    private val selectedTextColor = Color.parseColor("#FFB872")
    // 非选中字体颜色 #CCFFFFFF
    private val normalTextColor = Color.parseColor("#CCFFFFFF")

    override fun convertItem(helper: BaseViewHolder, item: RealPersonProductArr) {
        // showPer is false because a package is a one-off count, so the price reads like "unit
        // price" with no trailing suffix.
        helper.setText(R.id.tvPrice, CoinOfficialAdapter.formatPrice(mActivity, item.productId, item.unit, item.unitPrice, showPer = false, withSpace = true))
        val ivVipPrice1 = helper.getView<WPTShapeConstraintLayout>(R.id.ivVipPrice)
        // Both branches set background, badge visibility and price colour, so recycled cards show
        // only their own state.
        if (item.isSelected) {
            ivVipPrice1.setShapeColors(backgroundColor = Color.parseColor("#FFC38242"), strokeColor = Color.parseColor("#14FFFFFF"))
            helper.setVisible(R.id.ivVipPrice1, true)
            helper.setTextColor(R.id.tvPrice, selectedTextColor)
        } else {
            ivVipPrice1.setShapeColors(backgroundColor = Color.parseColor("#29FFFFFF"), strokeColor = Color.parseColor("#14FFFFFF"))
            helper.setVisible(R.id.ivVipPrice1, false)
            helper.setTextColor(R.id.tvPrice, normalTextColor)
        }
        val times = item.times
        // The times value is inserted into the _Services format string using the default locale.
        helper.setText(R.id.tvTitle,String.format(mActivity.getString(R.string._Services),times))
    }


    /**
     * 选中当前位置
     */
    fun selectPosition(position: Int) {
        // Each item equal to data[position] is marked and the rest cleared before every row is
        // rebound; a position outside the list throws.
        data.forEach { item ->
            item.isSelected = item == data[position]
        }
        notifyDataSetChanged()
    }

}
