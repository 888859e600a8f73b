/*
 * Bottom bar for a payment screen: it inflates its layout into itself, makes the terms and privacy
 * labels open fixed web pages, and forwards taps on the pay area to a callback the host supplies.
 * Of the two label setters, whichever runs last decides the button text.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewTrendsPayBottomBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.util.route.JumpPageUtil

class TrendsPayBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewTrendsPayBottomBinding =
        ViewTrendsPayBottomBinding.bind(View.inflate(context, R.layout.view_trends_pay_bottom, this))

    private var payClickCallback: (() -> Unit)? = null

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvTems.setOnSafeClick {
            openTermsPage()
        }

        binding.tvPravicy.setOnSafeClick {
            openPrivacyPage()
        }

        // Only the pay area passes an explicit interval, 1500, to the click wrapper; the two links
        // use the plain variant.
        binding.llPay.setOnSafeClickWithInterval(1500) {
            onPayClicked()
        }
    }

    fun setButtonText(origin: String?) {
        binding.payBtn.text = origin
    }

    fun setPayBtnText(price: String?) {
        binding.payBtn.text =
            String.format(context.getString(R.string._Authenticate_Now), price)
    }

    private fun openTermsPage() {
        JumpPageUtil.openWebPage(context, UrlConstants.trendsTermsOfUseUrl)
    }

    private fun openPrivacyPage() {
        JumpPageUtil.openWebPage(context, UrlConstants.trendsPrivacyPolicyUrl)
    }

    private fun onPayClicked() {
        // Until setPayClickCallback stores a non-null callback, or after it stores null, taps on
        // the pay area do nothing.
        payClickCallback?.invoke()
    }

    fun setPayClickCallback(callback: (() -> Unit)?) {
        payClickCallback = callback
    }

}
