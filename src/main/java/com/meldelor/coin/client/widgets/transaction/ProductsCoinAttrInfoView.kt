/*
 * Binds eight coin attribute text views and moves data in and out of them. Three setters copy
 * matching fields from a profile, a sale record or a recognition result, and getProfile and
 * getAttributesMap read the current texts back. The setters write only non-empty values, so after
 * several calls the view shows a merge of them, and getProfile returns that merged state. The
 * country picker takes its options from the listener at tap time, so setOnAttributeInfoListener
 * has to be called before tapping the country view does anything.
 */
package com.meldelor.coin.client.widgets.transaction

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.SellCoinInfoBean
import com.meldelor.coin.client.bean.community.ThreadParamConfBean
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.bean.transation.ProfileBean
import com.meldelor.coin.client.databinding.ViewProductsCoinAttributeInfoBinding
import com.meldelor.coin.client.dialog.community.PostCountrySelectDialog
import com.meldelor.coin.extensions.setOnSafeClick

/**
 * Editable attribute block of a coin product (year, variety, country, designer, edge, diameter,
 * weight, metal); country alone opens a picker. The coin counterpart of ProductsNoteAttrInfoView.
 */
class ProductsCoinAttrInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflates the layout into this view and binds it. It must stay above the init block, which
     * reads it, because Kotlin runs initializers in declaration order.
     */
    private val binding: ViewProductsCoinAttributeInfoBinding =
        ViewProductsCoinAttributeInfoBinding.bind(inflate(context, R.layout.view_products_coin_attribute_info, this))

    /**
     * Null when the view was created with a context that is not itself an AppCompatActivity, such
     * as a wrapped one.
     */
    private val activity = context as? AppCompatActivity
    private var attributeInfoListener: OnAttributeInfoListener? = null

    interface OnAttributeInfoListener {
        fun getParamConf(): ThreadParamConfBean?
    }

    init {
        orientation = VERTICAL
        binding.tvAttrCountry.setOnSafeClick {
            // The config is asked for on every tap; with no listener or no country list the tap
            // does nothing.
            val paramConf = attributeInfoListener?.getParamConf()
            if (paramConf?.countryList != null) {
                PostCountrySelectDialog(
                    activity,
                    paramConf!!.countryList,
                    binding.tvAttrCountry.text?.toString()
                ) { selectedCountry, _ ->
                    binding.tvAttrCountry.text = selectedCountry?.countryName
                }.show()
            }
        }
    }

    /** Field name of the profile -> its view, in display order. */
    private val fields: List<Pair<String, TextView>>
        get() = listOf(
            "year" to binding.tvAttrYear,
            "variety" to binding.tvAttrVariety,
            "country" to binding.tvAttrCountry,
            "designer" to binding.tvAttrDesigner,
            "edge" to binding.tvAttrEdge,
            "diameter" to binding.tvAttrDiameter,
            "weight" to binding.tvAttrWeight,
            "metal" to binding.tvAttrMetal
        )

    /** Only non-empty values overwrite, so blank input keeps what is shown. */
    private fun fill(vararg values: Pair<TextView, String?>) {
        values.forEach { (view, value) ->
            if (ObjectUtils.isNotEmpty(value)) {
                view.text = value
            }
        }
    }

    fun setProfile(profile: ProfileBean?) {
        profile ?: return
        fill(
            binding.tvAttrYear to profile.year,
            binding.tvAttrVariety to profile.variety,
            binding.tvAttrCountry to profile.country,
            binding.tvAttrDesigner to profile.designer,
            binding.tvAttrEdge to profile.edge,
            binding.tvAttrDiameter to profile.diameter,
            binding.tvAttrWeight to profile.weight,
            binding.tvAttrMetal to profile.metal
        )
    }

    fun setSellCoinInfo(info: SellCoinInfoBean?) {
        info ?: return
        // This call leaves designer and edge untouched, so they keep whatever they showed before.
        fill(
            binding.tvAttrYear to info.year,
            binding.tvAttrVariety to info.variety,
            binding.tvAttrCountry to info.country,
            binding.tvAttrDiameter to info.diameter,
            binding.tvAttrWeight to info.weight,
            binding.tvAttrMetal to info.metal
        )
    }

    fun setRecognitionCoinResult(bean: ThreadRecognitionInfoBean?) {
        bean ?: return
        fill(
            binding.tvAttrYear to bean.year,
            binding.tvAttrVariety to bean.variety,
            binding.tvAttrCountry to bean.country,
            binding.tvAttrDesigner to bean.designer,
            binding.tvAttrEdge to bean.edge,
            binding.tvAttrDiameter to bean.diameter,
            binding.tvAttrWeight to bean.weight,
            binding.tvAttrMetal to bean.metal
        )
    }

    /** Clears every field but the country, which stays as chosen. */
    fun clearAttributes() {
        // Only views that are EditText are cleared; any plain TextView in the list keeps its text.
        fields.forEach { (_, view) ->
            if (view is EditText) {
                view.setText("")
            }
        }
    }

    fun getProfile(): ProfileBean {
        // Every field is read as it is shown, including values kept from earlier setters, so an
        // untouched field comes back as its current text rather than null.
        return ProfileBean(
            year = binding.tvAttrYear.text?.toString(),
            variety = binding.tvAttrVariety.text?.toString(),
            country = binding.tvAttrCountry.text?.toString(),
            designer = binding.tvAttrDesigner.text?.toString(),
            edge = binding.tvAttrEdge.text?.toString(),
            diameter = binding.tvAttrDiameter.text?.toString(),
            weight = binding.tvAttrWeight.text?.toString(),
            metal = binding.tvAttrMetal.text?.toString()
        )
    }

    fun getAttributesMap(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        // The keys come from fields, so the map always holds all eight keys, whether their values
        // are empty or not.
        fields.forEach { (key, view) -> map[key] = view.text?.toString() }
        return map
    }

    /** True only when every field is empty. */
    fun isAllEmpty(): Boolean {
        // Built on getAttributesMap, so it checks the same eight fields; a single non-empty value
        // makes it false.
        return getAttributesMap().values.all { !ObjectUtils.isNotEmpty(it) }
    }

    fun setOnAttributeInfoListener(listener: OnAttributeInfoListener) {
        // Only one listener is kept, and a new one replaces the old.
        this.attributeInfoListener = listener
    }
}
