/*
 * Builds an inflated bottom bar whose two text links open the terms-of-use and privacy-policy web
 * pages and whose pay area forwards taps to a callback supplied by the caller. The product id and
 * the callback are stored by separate setters and read only when the pay area is tapped, so they
 * can be set in any order before the user taps.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewRealAppraisalBottomBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.util.route.JumpPageUtil

class RealAppraisalBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){

    private val binding = ViewRealAppraisalBottomBinding.bind(
        View.inflate(context, R.layout.view_real_appraisal_bottom,this)
    )

    private var payClickCallback: ((String?) -> Unit)? = null

    private var productId:String? = null

    init {
        initViews()
    }

    private fun initViews(){
        binding.tvTems.setOnSafeClick {
            JumpPageUtil.openWebPage(context, UrlConstants.termsOfUseUrl)
        }
        binding.tvPravicy.setOnSafeClick {
            JumpPageUtil.openWebPage(context, UrlConstants.privacyPolicyUrl)
        }
        // The interval variant is used here, with 1500 passed as the interval. If no callback has
        // been set, a tap does nothing.
        binding.llPay.setOnSafeClickWithInterval( 1500 ) {
            payClickCallback?.invoke(productId)
        }
    }

    fun setPayBtnText(price:String?){
        // The price is put into the localized format string, so that string resource must hold a
        // placeholder for it.
        binding.payBtn.text =  String.format(context.getString(R.string._Authenticate_Now),price)
    }

    fun setPayClickCallback(callback: ( (String?) ->Unit)?){
        payClickCallback = callback
    }

    fun setProductId(pId:String?){
        productId = pId
    }

}
