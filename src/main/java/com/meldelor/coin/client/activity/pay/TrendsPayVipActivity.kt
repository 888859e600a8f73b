/*
 * Shows a paid upgrade screen that loads one product offer from the view model, renders its title,
 * features and first product, and buys that product through Google Play billing. initData attaches
 * observers to two LiveData streams and then requests the offer. The result goes to
 * bindTrackingSlot, which fills the views and sets selectedProduct. The pay button sets the lazy
 * billing listener on the shared GoogleBillingUtil instance and launches the purchase. A completed
 * purchase is sent to the view model, and its reply runs handleBuyResult, which reports,
 * broadcasts, shows a toast and finishes with RESULT_OK.
 */
package com.meldelor.coin.client.activity.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.pay.FeatureBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.bean.pay.ProductBean
import com.meldelor.coin.client.bean.pay.TrackingSlotProductBean
import com.meldelor.coin.client.databinding.ActivityTrendsVipLayoutBinding
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.startForResult
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.messenger.Messenger

class TrendsPayVipActivity : BaseActivity<CoinPayViewModel, ActivityTrendsVipLayoutBinding>() {

    companion object {

        fun start(activity: AppCompatActivity?) {
            activity?.startActivity(Intent(activity, TrendsPayVipActivity::class.java))
        }

        /**
         * Uses request code 200 and calls paySuccess only when the result is RESULT_OK and the
         * request code is 200. Leaving through the back icon finishes without setResult, so the
         * callback does not run then.
         */
        fun startForResult(activity: AppCompatActivity?, paySuccess: () -> Unit) {
            activity?.startForResult(Intent(activity, TrendsPayVipActivity::class.java), 200) {
                if (it.resultCode == Activity.RESULT_OK && it.requestCode == 200) {
                    paySuccess()
                }
            }
        }

    }

    /**
     * Taken from the first entry of the loaded products list. It is null until data arrives or
     * when the list is empty, and in that case the pay button does nothing.
     */
    private var selectedProduct: ProductBean? = null
    private var pendingPurchase: Purchase? = null

    /**
     * Created on the first pay click and reused on later clicks, so the singleton is given the
     * same listener object each time.
     */
    private val billingListener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
            override fun getAccountId(): String? = null
            override fun getActivity(): AppCompatActivity = this@TrendsPayVipActivity.context2
            /**
             * Keeps the purchase and sends it to the view model with the fixed argument "3". The
             * reply comes back through googleProductBuyLiveData.
             */
            override fun onInAppPurchased(p: Purchase) {
                pendingPurchase = p
                viewModel.googleProductBuy(p,"3")
            }
            override fun getProductType(): String = BillingClient.ProductType.INAPP
        }
    }

    override fun initView() {
        AppReportManager.appReportClick(
            "12535",
        )
        initRecyclerView()
        bindClicks()
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        // Pushes the back icon below the status bar. The top margin is the status bar height plus
        // 10.dp(), so a 63 px bar and a 30 px value give a top margin of 93 px.
        binding.icBack.setMargins(
            4.dp(),
            StatusBarUtil.getStatusBarHeight(this) + 10.dp(),
            0,
            0,
        )
        EdgeToEdgeUtil.applyToActivity(this,true)
    }

    override fun initData() {
        viewModel.trackingSlotProductLiveData.observe(this) {
            bindTrackingSlot(it)
        }
        viewModel.googleProductBuyLiveData.observe(this) {
            handleBuyResult(it)
        }
        // The request's result reaches bindTrackingSlot only through the observer attached above.
        viewModel.getTrackingSlotProduct()
    }

    private fun bindClicks() {
        binding.icBack.setOnSafeClick {
            onBackClicked(it)
        }
        binding.bottomView.setPayClickCallback {
            onPayClicked()
        }
    }

    private fun initRecyclerView() {
        binding.payContentRv.layoutManager = LinearLayoutManager(this)
    }

    private fun bindTrackingSlot(bean: TrackingSlotProductBean?) {
        // A null bean changes nothing, so the content and bottom views keep the visibility the
        // layout gives them.
        if(bean == null){
            return
        }
        binding.clScrollContentView.visibility = View.VISIBLE
        binding.bottomView.visibility = View.VISIBLE
        binding.tvTrendsTitle.text = bean.title
        binding.tvTrendsSubTitle.text = bean.subtitle
        binding.tvPayDesc.text = bean.tips
        val features = bean.features ?: emptyList()
        binding.payContentRv.adapter = TrendsVipBenefitAdapter(this, features)
        // Only the first product is shown and sold. getOrNull gives null for an empty or missing
        // list, and that hides the product card.
        selectedProduct = bean.products?.getOrNull(0)
        if (selectedProduct != null) {
            binding.clProductCard.visibility = View.VISIBLE
            binding.tvProductName.text = selectedProduct?.name
            // Shows the server price first, so unit "$" and price "4.99" give "$4.99". If
            // GooglePriceFormatUtil has a non-empty formatted Play price for this product id, that
            // price replaces it.
            binding.tvProductPrice.text = "${selectedProduct?.unit}${selectedProduct?.price}"
            val bean = GooglePriceFormatUtil.getPriceBean(selectedProduct?.productId)
            val inApp = bean?.inAppPrice
            val originStr = inApp?.formattedPrice
            if(ObjectUtils.isNotEmpty(originStr)){
                binding.tvProductPrice.text = originStr
            }
            binding.tvProductDuration.text = selectedProduct?.durationText
        } else {
            binding.clProductCard.visibility = View.GONE
        }
    }

    /**
     * Runs for every value posted, including null, with no check of success. The order id and
     * message are read null-safely.
     */
    private fun handleBuyResult(bean: GoogleProductBuyBean?) {
        AppReportManager.appReportClick(
            "12536",
            extendParams = mutableMapOf("orderId" to bean?.orderId),
        )
        Messenger.getInstance().dispatch(10059, Bundle())
        FancyToast.show(ContextHolder.application, bean?.msg)
        // Finishing is deferred by 200 ms through runDelayedUntilDestroy, and it then sets
        // RESULT_OK for startForResult callers.
        runDelayedUntilDestroy(200) {
            finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * A null or empty product id launches nothing. The listener is set before launching, so
     * onInAppPurchased is delivered to this activity.
     */
    private fun onPayClicked() {
        val productId = selectedProduct?.productId
        if (ObjectUtils.isNotEmpty(productId)) {
            GoogleBillingUtil.getInstance().setListener(billingListener)
            GoogleBillingUtil.getInstance().launchPurchaseById(productId)
        }
    }

    private class TrendsVipBenefitAdapter(
        activity: AppCompatActivity,
        data: List<FeatureBean>,
    ) : BaseSimpleAdapter<FeatureBean, BaseViewHolder>(
        activity,
        R.layout.item_trends_vip_benefit,
        data
    ) {
        /**
         * Each row shows the feature text and loads the feature's icon URL into the check image.
         */
        override fun convertItem(helper: BaseViewHolder, item: FeatureBean) {
            helper.setText(R.id.tvContent, item.text)
            helper.getView<ImageView>(R.id.ivCheck).loadUrl(item.icon)
        }
    }
}
