/*
 * Attribute block for other item types that offers the same calls as the note attribute view but
 * holds no values. getProfile returns a default ProfileBean and getAttributesMap an empty map,
 * while initViews, reset and setRecognitionCoinResult do nothing. Its listener interface declares
 * no methods, so a stored listener is never called.
 */
package com.meldelor.coin.client.widgets.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.bean.transation.ProfileBean
import com.meldelor.coin.client.databinding.ViewProductsOtherAttributeInfoBinding

class ProductsOtherAttrInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: ViewProductsOtherAttributeInfoBinding =
        ViewProductsOtherAttributeInfoBinding.bind(View.inflate(context, R.layout.view_products_other_attribute_info, this))

    private val activity = context as? AppCompatActivity
    private var attributeInfoListener: OnAttributeInfoListener? = null

    interface OnAttributeInfoListener {
    }

    init {
        initViews()
    }

    private fun initViews() {
    }

    fun reset() {
    }

    /**
     * 获取ProfileBean对象
     */
    fun getProfile(): ProfileBean {
        // A new default-constructed bean is returned on every call, whatever has been set before.
        return ProfileBean()
    }

    /**
     * 获取属性Map
     */
    fun getAttributesMap(): HashMap<String, String?> {
        // A new empty map is returned on each call.
        return HashMap()
    }

    /**
     * 设置监听器
     */
    fun setOnAttributeInfoListener(listener: OnAttributeInfoListener) {
        this.attributeInfoListener = listener
    }

    fun setRecognitionCoinResult(bean: ThreadRecognitionInfoBean?) {
    }
}
