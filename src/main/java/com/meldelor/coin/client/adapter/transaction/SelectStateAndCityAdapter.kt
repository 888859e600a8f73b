/*
 * Lists states or cities for a picker, using the same index-header and content layouts as the
 * country list. The layout is chosen through a MultiTypeDelegate keyed on the City's itemType.
 * Content rows hide the flag image and show only the name. The row whose name matches the stored
 * selectedCity gets bold text, a highlight background, another text color and a visible check
 * view. setSelectedCity stores the selection without rebinding.
 */
package com.meldelor.coin.client.adapter.transaction

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.City

/**
 * Layout id 0 goes to the base because the delegate registered in init supplies each type's
 * layout.
 */
class SelectStateAndCityAdapter(mActivity: AppCompatActivity, dataList: MutableList<City>) :
    BaseSimpleAdapter<City, BaseViewHolder>(mActivity, 0, dataList) {

    companion object {
        //首字母索引Type
        private const val TYPE_INDEX = 100

        //国家或城市内容Type
        private const val TYPE_CONTENT = 200
    }

    private var selectedCity: City? = null

    init {
        multiTypeDelegate = object : MultiTypeDelegate<City>() {
            override fun getItemType(city: City?): Int {
                // A null city falls back to the content type.
                return city?.itemType ?: TYPE_CONTENT
            }
        }
        multiTypeDelegate.registerItemType(
            TYPE_INDEX,
            R.layout.item_select_country_index
        ) //首字母索引
        multiTypeDelegate.registerItemType(
            TYPE_CONTENT,
            R.layout.item_select_country_common
        ) //国家或城市内容
    }

    override fun convertItem(helper: BaseViewHolder, item: City) {
        when (item.itemType) {
            TYPE_INDEX -> {
                helper.setText(R.id.tvCountryIndex, item.initial)
            }
            TYPE_CONTENT -> {
                val llCountryCommon = helper.getView<View>(R.id.llCountryCommon)
                val tvCountryName = helper.getView<TextView>(R.id.tvCountryName)
                val isSelectIv = helper.getView<View>(R.id.ivCountrySelect)
                val ivCountry = helper.getView<ImageView>(R.id.ivCountry)
                // The shared content layout contains a flag view, and it is hidden on every bind
                // because no image is bound for cities.
                ivCountry?.visibility = View.GONE

                tvCountryName.text = item.name

                //若是同一个国家或城市，那么改变字体样式、字体颜色、item样式及照片的显隐性
                if (selectedCity?.name == item.name) {
                    // Matching is by name, not by object, so an equal-named City from a fresh list
                    // still highlights. Both branches reset all four properties, which keeps
                    // recycled rows from showing an old highlight.
                    tvCountryName.typeface = Typeface.DEFAULT_BOLD
                    llCountryCommon?.setBackgroundColor(Color.parseColor("#FFEBEEF6"))
                    tvCountryName.setTextColor(Color.parseColor("#FF032E96"))
                    isSelectIv?.visibility = View.VISIBLE
                } else {
                    tvCountryName.typeface = Typeface.DEFAULT
                    llCountryCommon?.setBackgroundColor(Color.parseColor("#00000000"))
                    tvCountryName.setTextColor(Color.parseColor("#FF040A23"))
                    isSelectIv?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置当前选择的城市
     */
    fun setSelectedCity(bean: City?) {
        // Rows on screen keep their old highlight until they are rebound, for example by
        // notifyDataSetChanged.
        selectedCity = bean
    }

}
