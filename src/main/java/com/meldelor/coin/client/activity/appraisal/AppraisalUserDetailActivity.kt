/*
 * Shows one appraiser's profile and price and sells that appraiser's first product through a
 * Google Play in-app purchase. start() packs the item into the intent, and initView reads it back,
 * fills the views and wires the submit button. A click sets the billing listener and then launches
 * the purchase by product id. A completed purchase goes to the view model's googleProductBuy, and
 * the result observed in initData sends a message, shows a toast and closes the screen. The
 * listener reads productItem at call time, so it relies on initView having loaded the item.
 */
package com.meldelor.coin.client.activity.appraisal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.billingclient.api.Purchase
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.pay.CoinOfficialAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.databinding.ActivityAppraisalUserDetailBinding
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.messenger.Messenger

class AppraisalUserDetailActivity :
    BaseActivity<CoinPayViewModel, ActivityAppraisalUserDetailBinding>() {

    /**
     * Loaded from the intent extras in initView. If the extra is missing it stays null, the views
     * keep their defaults and the listener reports a null account id.
     */
    private var productItem: RealPersonProductItemBean? = null

    /**
     * Google 内购结果监听。
     */
    private val billingListener by lazy {
        // Built lazily on the first submit click and then reused for later clicks.
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
            override fun getAccountId(): String? {
                return productItem?.appraiserId
            }

            override fun onInAppPurchased(purchase: Purchase) {
                viewModel.googleProductBuy(purchase)
            }

            override fun getProductType(): String {
                // "inapp" is the billing library's value for one-time in-app products, as opposed
                // to subscriptions.
                return "inapp"
            }

            override fun getActivity(): AppCompatActivity {
                return context2
            }
        }
    }

    companion object {
        fun start(context: Context?, item: RealPersonProductItemBean?) {
            context?.run {
                val intent =
                    Intent(this, AppraisalUserDetailActivity::class.java)
                val bundle = Bundle()
                // The key must match the one read back in initView, or productItem ends up null.
                bundle.putParcelable(
                    "realPersonProductItemBean",
                    item
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        val bundle = intent.extras
        productItem =
            bundle?.getParcelable("realPersonProductItemBean")
        // Only the first product is used. A null or empty list gives null here, so the price text
        // and the purchase id are both null.
        val productArr = productItem?.realPersonProductArr?.getOrNull(0)

        productItem?.run {
            setActivityTitle(getString(R.string.Authenticator_))
            binding.ivUserHead.loadUrl(this.avatar)
            binding.tvUserDesc.text = this.introduce
            binding.tvUserName.text = this.name
            val spanString = CoinOfficialAdapter.formatPrice(
                this@AppraisalUserDetailActivity,
                productArr?.productId,
                productArr?.unit,
                productArr?.unitPrice, 24, false, true
            )
            binding.tvUserPrice.text = spanString
            val priceUnitMark = CoinOfficialAdapter.formatPrice(
                this@AppraisalUserDetailActivity,
                productArr?.productId,
                productArr?.unit,
                productArr?.unitPrice, 24, false, true
            )
            // The formatted price is placed into the format placeholder of the button's string
            // resource.
            binding.tvSubmit.text = String.format(
                getString(R.string._Authenticate_Now),
                priceUnitMark
            )
        }

        binding.tvSubmit.setOnSafeClick {
            // The listener is set on the shared billing instance just before each launch, so
            // purchase callbacks reach this screen.
            GoogleBillingUtil.getInstance().setListener(billingListener)
            GoogleBillingUtil.getInstance()
                .launchPurchaseById(productArr?.productId)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(
            context2,
            false,
            getColor(R.color.white)
        )
    }

    override fun initData() {

        viewModel.googleProductBuyLiveData.observe(this) {
            // Sends message code 10002 with an empty bundle to Messenger subscribers before the
            // screen closes.
            Messenger.getInstance().dispatch(10002, Bundle())
            FancyToast.showIconToast(
                ContextHolder.getContext(),
                R.drawable.ic_toast_success,
                it?.msg
            )
            // The screen closes after each purchase result the view model posts.
            finish()
        }
    }
}
