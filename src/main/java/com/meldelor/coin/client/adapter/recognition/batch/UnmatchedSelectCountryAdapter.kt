/*
 * Lists country search results and highlights the row whose country equals the stored selection
 * with bold text, a tinted background and a visible check view. setSelectedCountry only stores the
 * value, so rows already on screen keep their old style until the adapter rebinds them.
 */
package com.meldelor.coin.client.adapter.recognition.batch

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedCountryItemBean

/**
 * 重点待识别-选择国家 搜索结果展示
 */
class UnmatchedSelectCountryAdapter  constructor(
    mActivity: AppCompatActivity,
    dataList:MutableList<UnmatchedCountryItemBean>
): BaseSimpleAdapter<UnmatchedCountryItemBean, BaseViewHolder>(mActivity,R.layout.item_unmatched_select_country,dataList) {
    /**
     * Compared against each item's country, not its countryName. A null selection matches any item
     * whose country is also null.
     */
    private var selectedCountry: String? = null

    override fun convertItem(holder: BaseViewHolder, item: UnmatchedCountryItemBean) {
        val llCountryCommonBg = holder.getView<View>(R.id.llCountryCommon)
        val tvCountryName = holder.getView<TextView>(R.id.tvCountryName)
        val ivCountrySelect = holder.getView<View>(R.id.ivCountrySelect)
        tvCountryName.text = item.countryName
        // Both branches set all four properties because holders are recycled. Leaving one out
        // would carry the previous row's style into this one.
        if (selectedCountry == item.country) {
            tvCountryName.setTypeface(Typeface.DEFAULT_BOLD)
            llCountryCommonBg?.setBackgroundColor(Color.parseColor("#FFEBEEF6"))
            tvCountryName.setTextColor(Color.parseColor("#FF032E96"))
            ivCountrySelect?.visibility = View.VISIBLE
        } else {
            tvCountryName.setTypeface(Typeface.DEFAULT)
            llCountryCommonBg?.setBackgroundColor(Color.parseColor("#00000000"))
            tvCountryName.setTextColor(Color.parseColor("#FF040A23"))
            ivCountrySelect?.visibility = View.GONE
        }
    }

    fun setSelectedCountry(selectedCountry: String?) {
        this.selectedCountry = selectedCountry
    }
}
