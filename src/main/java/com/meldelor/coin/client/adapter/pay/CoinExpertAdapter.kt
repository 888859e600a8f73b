/*
 * Lists expert appraisers as selectable price cards, each showing a price, a foldable
 * introduction, an avatar and a name. A tap on the introduction reports the row's position through
 * onItemSelected, while selectPosition and clearSelection rewrite every item's isSelected flag and
 * refresh the whole list. convertItem then repaints each card purely from its own flag, and takes
 * its price text from CoinOfficialAdapter.formatPrice.
 */
package com.meldelor.coin.client.adapter.pay

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.appraisal.AppraisalUserDetailActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout
import com.meldelor.coin.lib.widgets.alt.OmitTextView

class CoinExpertAdapter(mActivity: AppCompatActivity, data: MutableList<RealPersonProductItemBean?>) :
    BaseSimpleAdapter<RealPersonProductItemBean, BaseViewHolder>(mActivity, R.layout.item_expert_view, data as MutableList<RealPersonProductItemBean>) {

    // 选中字体颜色 #FFB872
    private val selectedTextColor = Color.parseColor("#FFB872")
    // 非选中字体颜色 #CCFFFFFF
    private val normalTextColor = Color.parseColor("#CCFFFFFF")

    private var onDetailClick: ((position: Int) -> Unit)? = null
    fun setOnDetailClick(onDetailClick: ((position: Int) -> Unit)?) {
        this.onDetailClick = onDetailClick
    }

    /**
     * Receives the row's layout position when the description text is tapped; while null, such
     * taps do nothing.
     */
    private var onItemSelected: ((position: Int) -> Unit)? = null
    fun setOnItemSelected(onItemSelected: ((position: Int) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    override fun convertItem(helper: BaseViewHolder, item: RealPersonProductItemBean) {
        // Only the first product entry prices the card; a null or empty array passes null id, unit
        // and price into formatPrice.
        val arrData = item.realPersonProductArr?.getOrNull(0)
        helper.setText(
            R.id.tvPrice, CoinOfficialAdapter.formatPrice(
                mActivity, arrData?.productId, arrData?.unit, arrData?.unitPrice, withSpace = true
            )
        )
        val ivVipPrice1 = helper.getView<WPTShapeConstraintLayout>(R.id.ivVipPrice)
        val tvExpertDes = helper.getView<OmitTextView>(R.id.tvExpertDes)
        // Both branches set the background, badge visibility and text colours, so a recycled card
        // never keeps the other state's look.
        if (item.isSelected) {
            ivVipPrice1.setShapeColors(
                backgroundColor = Color.parseColor("#FFC38242"),
                strokeColor = Color.parseColor("#14FFFFFF")
            )
            helper.setVisible(R.id.ivVipPrice1, true)
            helper.setTextColor(R.id.tvPrice, selectedTextColor)
            tvExpertDes.setTextColor(Color.WHITE)
        } else {
            ivVipPrice1.setShapeColors(
                backgroundColor = Color.parseColor("#29FFFFFF"),
                strokeColor = Color.parseColor("#14FFFFFF")
            )
            helper.setVisible(R.id.ivVipPrice1, false)
            helper.setTextColor(R.id.tvPrice, normalTextColor)
            tvExpertDes.setTextColor(Color.parseColor("#CCFFFFFF"))
        }
        val text = item.introduce
        // The introduction folds to two lines with a More label and arrow; tapping that label
        // opens the expert's detail screen, while other taps on the text go to onItemSelected.
        tvExpertDes.setFoldText(
            fullString = text,
            foldLineCount = 2,
            foldText = mActivity.getString(R.string.More),
            textColor = Color.parseColor("#FFFFB872"),
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_more_arrow_right)
        )
        tvExpertDes.setFoldTextClick {
            AppraisalUserDetailActivity.start(mActivity, item)
        }
        // layoutPosition is read when the click happens, not at bind time, so the reported index
        // stays current after rows move.
        tvExpertDes.setOnSafeClick { onItemSelected?.invoke(helper.layoutPosition) }
        val ivExpertIcon = helper.getView<ImageView>(R.id.ivExpertIcon)
        ivExpertIcon.loadUrl(item.transparentAvatar)
        helper.setText(R.id.tvExpertName, item.name)
    }

    /**
     * 全部取消选中
     */
    fun clearSelection() {
        // Every row is rebound because each card's colours depend only on its own isSelected flag.
        data.forEach { item -> item.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * 选中当前位置
     */
    fun selectPosition(position: Int) {
        // Each item equal to data[position] is marked and all others cleared; a position outside
        // the list throws from data[position].
        data.forEach { item ->
            item.isSelected = item == data[position]
        }
        notifyDataSetChanged()
    }

}
