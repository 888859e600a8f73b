/*
 * Attribute block for a coin listing that holds denomination, size and country. Values come from a
 * saved profile, from sell-coin info or from a recognition result, and each source overwrites only
 * the fields it has non-empty values for, so the sources can be layered. Country is picked in a
 * dialog whose list comes from the listener. getProfile, getAttributesMap and isAllEmpty read the
 * current text back out.
 */
package com.meldelor.coin.client.widgets.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.SellCoinInfoBean
import com.meldelor.coin.client.bean.community.ThreadParamConfBean
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.bean.transation.ProfileBean
import com.meldelor.coin.client.databinding.ViewProductsNoteAttributeInfoBinding
import com.meldelor.coin.client.dialog.community.PostCountrySelectDialog
import com.meldelor.coin.extensions.setOnSafeClick

class ProductsNoteAttrInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: ViewProductsNoteAttributeInfoBinding =
        ViewProductsNoteAttributeInfoBinding.bind(View.inflate(context, R.layout.view_products_note_attribute_info, this))

    private val activity = context as? AppCompatActivity
    /**
     * Until this is set, tapping the country field does nothing.
     */
    private var attributeInfoListener: OnAttributeInfoListener? = null

    interface OnAttributeInfoListener {
        /**
         * This is queried on every tap, so the country list can differ between taps.
         */
        fun getParamConf(): ThreadParamConfBean?
    }

    init {
        setupCountryClick()
    }

    private fun setupCountryClick() {
        // Country 可以点击选择
        binding.tvAttrCountry.setOnSafeClick {
            val paramConf = attributeInfoListener?.getParamConf()
            if (paramConf?.countryList != null) {
                // The dialog opens only when the config has a non-null country list, with the
                // current country text as the preselected value; only the chosen country's name is
                // written back, and the second callback argument is ignored.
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


    fun setProfile(profile: ProfileBean?) {
        // A null profile changes nothing, and empty fields in a non-null profile also keep their
        // current text.
        profile ?: return

        if (ObjectUtils.isNotEmpty(profile.denomination)) {
            binding.tvAttrDenomination.setText(profile.denomination)
        }

        if (ObjectUtils.isNotEmpty(profile.size)) {
            binding.tvAttrSize.setText(profile.size)
        }

        if (ObjectUtils.isNotEmpty(profile.country)) {
            binding.tvAttrCountry.text = profile.country
        }
    }

    fun setSellCoinInfo(info: SellCoinInfoBean?) {
        // A null info makes every check fail, so all three fields are left unchanged.
        if (ObjectUtils.isNotEmpty(info?.country)) {
            binding.tvAttrCountry.text = info?.country
        }

        if (ObjectUtils.isNotEmpty(info?.denomination)) {
            binding.tvAttrDenomination.setText(info?.denomination)
        }

        if (ObjectUtils.isNotEmpty(info?.size)) {
            binding.tvAttrSize.setText(info?.size)
        }
    }

    /**
     * 清空面额和尺寸
     */
    fun clearAttributes() {
        binding.tvAttrDenomination.setText("")
        binding.tvAttrSize.setText("")
        // 国家保持不变，不清空
    }

    /**
     * 获取当前的ProfileBean
     */
    fun getProfile(): ProfileBean {
        // The values are read from the fields at call time, so user edits are included, and an
        // empty field gives an empty string.
        return ProfileBean(
            denomination = binding.tvAttrDenomination.text?.toString(),
            size = binding.tvAttrSize.text?.toString(),
            country = binding.tvAttrCountry.text?.toString()
        )
    }

    /**
     * 获取属性字段Map
     */
    fun getAttributesMap(): HashMap<String, String?> {
        // The keys are fixed as denomination, size and country, and each value is the field's
        // current text.
        return hashMapOf(
            "denomination" to binding.tvAttrDenomination.text?.toString(),
            "size" to binding.tvAttrSize.text?.toString(),
            "country" to binding.tvAttrCountry.text?.toString()
        )
    }

    /**
     * 检查是否为空（所有字段都未填写）
     */
    fun isAllEmpty(): Boolean {
        // This is true only when all three values are null or empty; for example, country "Canada"
        // with empty denomination and size gives false.
        return getAttributesMap().values.all { !ObjectUtils.isNotEmpty(it) }
    }

    /**
     * 设置属性信息监听器
     */
    fun setOnAttributeInfoListener(listener: OnAttributeInfoListener) {
        this.attributeInfoListener = listener
    }
    
    /**
     * 设置硬币识别结果并显示到界面
     */
    fun setRecognitionCoinResult(bean: ThreadRecognitionInfoBean?) {
        // As in setProfile, only non-empty recognized values replace what the fields already hold.
        if (bean == null) {
            return
        }

        if (ObjectUtils.isNotEmpty(bean.denomination)) {
            binding.tvAttrDenomination.setText(bean.denomination)
        }

        if (ObjectUtils.isNotEmpty(bean.size)) {
            binding.tvAttrSize.setText(bean.size)
        }

        if (ObjectUtils.isNotEmpty(bean.country)) {
            binding.tvAttrCountry.text = bean.country
        }
    }
}
