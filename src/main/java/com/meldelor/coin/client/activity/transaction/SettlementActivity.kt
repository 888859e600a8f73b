/*
 * Runs a checkout screen for one goods item. It loads pre-order data for the goods URI from the
 * intent, fills the address, goods, price and payment-method views from it, and submits the order
 * through the settlement view model. Pre-order responses arrive through preOrderViewModel's
 * LiveData, which fires again whenever an address is picked or deleted, or a Messenger event 10012
 * arrives. A successful submit hands off to ThirdPayManager for the chosen channel, whose
 * callbacks start polling. Polling results in payState, payFinished and orderStatus then choose
 * between the payment-done dialog, the retry dialog, and leaving for the success or address
 * screen.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.pay.PayMethodAdapter
import com.meldelor.coin.client.bean.pay.PayMethodItemBean
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.PreOrderGoodsInfo
import com.meldelor.coin.client.bean.transation.PreOrderInfoBean
import com.meldelor.coin.client.bean.transation.PreOrderPriceInfo
import com.meldelor.coin.client.bean.transation.SubmitOrderBean
import com.meldelor.coin.client.bean.transation.OrderStatusBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.dialog.base.CommonVerticalBtnDialog
import com.meldelor.coin.client.dialog.transaction.AddressSelectDialog
import com.meldelor.coin.client.dialog.transaction.InternationalShippingDialog
import com.meldelor.coin.client.dialog.transaction.OrderSubmitDialog
import com.meldelor.coin.client.util.pay.other.ThirdPayManager
import com.meldelor.coin.client.util.transaction.formatWithSeparators
import com.meldelor.coin.client.viewmodel.transaction.SettlementViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.PreOrderViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.alt.FSAltClickAbleSpan
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.client.databinding.ActivitySettlementBinding

class SettlementActivity : BaseActivity<SettlementViewModel, ActivitySettlementBinding>() {

    companion object {

        /**
         * Opens checkout only when LoginUtil reports a valid token; otherwise it starts Google
         * sign-in with an empty callback, so the user has to trigger checkout again after signing
         * in. A null activity returns without doing anything.
         */
        fun start(activity: AppCompatActivity?, uri: String?) {
            activity ?: return
            if (LoginUtil.isTokenValid()) {
                Intent(activity, SettlementActivity::class.java).apply {
                    putExtra("goods_uri", uri)
                    activity.startActivity(this)
                    // The transition is applied on the launching activity right after
                    // startActivity, so the screen enters with the dialog animations.
                    activity.overridePendingTransition(
                        R.anim.dialog_enter,
                        R.anim.dialog_exit
                    )
                }
            } else {
                GoogleLoginUtil(activity).signIn {  }
            }
        }
    }

    private var goodsUri: String? = null

    /**
     * Address shown in the header and sent with submitOrder; it is cleared when the dialog deletes
     * the matching address.
     */
    private var selectedAddress: AddressBean? = null

    /**
     * Last successful submit result; its tradeNo drives polling and its orderUri is passed to the
     * success page.
     */
    private var submitOrder: SubmitOrderBean? = null

    private var paymentDialog: CommonVerticalBtnDialog? = null

    /**
     * Overwritten by every submit response, including failed ones where it becomes null, and used
     * by the checkPay calls in the payment-done dialog.
     */
    private var orderUri: String? = null

    private var thirdPayManager: ThirdPayManager? = null

    private var selectedPayMethod: PayMethodItemBean? = null

    /**
     * Country from the latest pre-order data; bindAddress compares it with the address country to
     * decide whether the reminder shows.
     */
    private var currentCountry: String? = null

    private var preOrderInfo: PreOrderInfoBean? = null

    private var preOrderViewModel: PreOrderViewModel? = null

    /**
     * Address picked in the dialog that waits for the refreshed pre-order response; the observer
     * binds it once and then resets it to null.
     */
    private var pendingAddress: AddressBean? = null

    /**
     * Most recently created dialog, kept so bindAddress can push the current selection into it
     * through setSource.
     */
    private var addressDialog: AddressSelectDialog? = null

    /**
     * Null input leaves the views and selection untouched. Example: currentCountry "US" and an
     * address countryCode of "CA" make the reminder container visible.
     */
    private fun bindAddress(currentAddress: AddressBean?) {
        currentAddress?.let {
            binding.settleReminderContainer.isVisible = currentCountry != it.countryCode
            selectedAddress = it
            // 把选中的地址同步给弹窗
            addressDialog?.setSource(it.id)
            binding.settleProvince.text = "${it.fullName} (${it.phoneCountryCode}) " +
                    it.phoneNumber?.formatWithSeparators(" ", arrayOf(3, 6))

            // Additional address info is appended after a space only when it is not blank;
            // otherwise only the street address is shown.
            binding.settleAddress.text =
                if (it.additionalAddressInfo.isNullOrBlank()) it.streetAddress.toString() else it.streetAddress + " " + it.additionalAddressInfo

            val streetNumber = it.postalCode
            binding.settleName.text = "${it.city} ${it.addressState} ${it.countryName} $streetNumber"

        }
    }

    /**
     * Created on first use; initView sets its submit callback, so the retry button resubmits with
     * the current selection.
     */
    private val orderSubmitDialog by lazy {
        OrderSubmitDialog(this)
    }

    /**
     * Backing list shared with payMethodAdapter; bindPayMethods mutates it in place and then
     * notifies, so the list instance itself must stay the same.
     */
    private val payMethodList = mutableListOf<PayMethodItemBean>()

    private val payMethodAdapter by lazy {
        PayMethodAdapter(this, payMethodList)
    }

    /**
     * Mirrors the addresses from the latest pre-order response; when it is empty, tapping the user
     * row opens the add-address screen instead of the dialog.
     */
    private val addressList = mutableListOf<AddressBean>()

    override fun initView() {
        ScreenUtils.setPortrait(this)
        // Only this method assigns preOrderViewModel; the calls in initData use ?. and would do
        // nothing if it were still null.
        preOrderViewModel = ViewModelProvider(this)[PreOrderViewModel::class.java]
        FirebaseAnalyticsUtil.reportFirstProcess("check_page_show")
        setActivityTitle(getString(R.string.Checkout))

        initLeftIcon(0)

        findViewById<View>(R.id.ivCancel)?.setOnSafeClick {
            finish()
        }

        initPayMethods()

        binding.settleUserContainer.setOnSafeClick {
            // With no saved addresses, the tap goes straight to the add-address screen and no
            // dialog is built.
            if (addressList.isEmpty()) {
                AddedAddressActivity.launch(this)
                FirebaseAnalyticsUtil.reportFirstProcess("address_page_show")
                return@setOnSafeClick
            }
            // Each tap builds a new dialog seeded with the current address id, replacing the
            // reference kept in addressDialog.
            addressDialog = AddressSelectDialog(this, viewModel, selectedAddress?.id)
            addressDialog?.show()

            // Selecting an address does not bind it right away. It is parked in pendingAddress,
            // and pre-order data is refetched for that address id so prices and freight match
            // before the observer binds it.
            addressDialog?.setOnAddressSelected { position, addressBean ->
                pendingAddress = addressBean
                preOrderViewModel?.getPreOrderInfo(goodsUri, addressBean?.id)
            }
            // If the deleted id is the current one, clearing selectedAddress makes the observer
            // fall back to the first address in the refetched list.
            addressDialog?.setOnAddressDeleted {
                if (it == selectedAddress?.id) {
                    selectedAddress = null
                }
                preOrderViewModel?.getPreOrderInfo(goodsUri)
            }
        }


        binding.settleSubmit.apply {
            // The report events fire on every tap, even when submitOrder returns early because the
            // agreement is unchecked or data is missing.
            setOnSafeClick {
                submitOrder()
                FirebaseAnalyticsUtil.reportFirstProcess("pay_but_click")
                AppReportManager.appReportClick("300025", extendParams = mutableMapOf("goodsUri" to goodsUri))
            }
        }
        orderSubmitDialog.setSubmitCallback {
            submitOrder()
        }

        binding.viewTopSpan.setOnSafeClick {
            finish()
        }
        binding.settleReminderContainer.isGone = true

        val text1 = getString(R.string.Agree_to_MeldeLor)
        val text2 = getString(R.string._Transaction_Refund_Policy_)
        // Only the second text gets the gray color and the click span that opens the policy web
        // page; the first part stays plain.
        binding.tvAgreement.text = SpannableStringBuilder()
            .append(text1)
            .append(applySpans(text2,
                ForegroundColorSpan(Color.parseColor("#656979")),
                object : FSAltClickAbleSpan(Color.parseColor("#656979")) {
                    override fun onClicked(widget: View) {
                        JumpPageUtil.openWebPage(context2, "https://w.coinshop.example/introduce/trade")
                    }
                }))
        // Both the row and the text toggle the checkbox and mirror its state into
        // settleSubmit.isSelected, which submitOrder checks as its gate.
        binding.llAgreement.setOnSafeClick {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
            binding.settleSubmit.isSelected = binding.ivAgreement.isSelected
        }
        binding.tvAgreement.setOnSafeClick {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
            binding.settleSubmit.isSelected = binding.ivAgreement.isSelected
        }
        // The agreement starts accepted, so submitting works without an extra tap.
        binding.ivAgreement.isSelected = true
        binding.settleSubmit.isSelected = true

    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyEdgeToEdge(binding.rootView, true)
    }

    override fun initData() {
        goodsUri = intent.getStringExtra("goods_uri")
        // Without a goods URI there is nothing to load, so the screen closes before any request or
        // observer is set up.
        if (ObjectUtils.isEmpty(goodsUri)) {
            finish()
            return
        }
        preOrderViewModel?.getPreOrderInfo(goodsUri)

        preOrderViewModel?.responseLiveData?.observe(this) { preOrderInfo ->
            if (preOrderInfo == null) return@observe
            // Every successful response rebuilds the address list, goods, price and pay methods
            // from scratch.
            if (preOrderInfo.isSuccess) {
                this.preOrderInfo = preOrderInfo.data as? PreOrderInfoBean
                this.preOrderInfo?.let {
                    currentCountry = it.currentCountry
                    addressList.clear()
                    it.addressList?.let { addresses ->
                        addressList.addAll(addresses)
                    }

                    // With no addresses, the header shows add-address prompts and hides the name
                    // row; selectedAddress is not changed here.
                    if (ObjectUtils.isEmpty(it.addressList)) {
                        binding.settleName.isVisible = false
                        binding.settleProvince.text =
                            getString(R.string.Add_a_new_delivery_address)
                        binding.settleAddress.text =
                            getString(R.string.Quickly_obtain_the_address)
                    } else {
                        // 从弹窗选中地址后刷新的分支，直接展示选中的地址
                        val fromSelected = pendingAddress
                        if (fromSelected != null) {
                            bindAddress(fromSelected)
                            pendingAddress = null
                        } else {
                            // 没经过弹窗选择时
                            binding.settleName.isVisible = true
                            // With nothing selected, the first address is used. Otherwise the same
                            // id is looked up again. Example: selected id 5 that is still in the
                            // list rebinds with its refreshed fields; if id 5 is gone, the old
                            // object stays selected.
                            selectedAddress = if (selectedAddress == null) {
                                it.addressList?.firstOrNull()
                            } else {
                                // 按当前选中地址的 id 取最新数据，找不到则保留原值
                                it.addressList?.firstOrNull { address ->
                                    address.id == selectedAddress?.id
                                } ?: selectedAddress
                            }
                            bindAddress(selectedAddress)
                        }
                    }

                    bindGoods(it.goodsInfo)
                    bindPrice(it.priceInfo)
                    bindPayMethods(it.payMethod)
                    binding.settleNoteOne.text = it.tipContent
                    binding.settleReminderContent.text = it.areaTipContent

                    binding.buttonPromotionTv.isVisible =
                        ObjectUtils.isNotEmpty(it.buttonPromotionText)
                    binding.buttonPromotionTv.text = it.buttonPromotionText
                }
            } else if (preOrderInfo.code == 130011) {
                val dialog = InternationalShippingDialog(this, goodsUri.orEmpty())
                dialog.show()
            }
        }

        viewModel.submitOrder.observe(this) {
            val data = it?.data as? SubmitOrderBean
            Log.d("SettlementActivity", "bindingData: data = ${data?.orderUri}")
            orderUri = data?.orderUri
            // The response is force-unwrapped here, so the LiveData is expected never to emit
            // null.
            handleSubmitResponse(it!!)
        }

        // Pay-order return polling, started by onPaySucceeded/onPayCanceled through startPayPolling.
        viewModel.payState.observe(this) {
            // On success the payment dialog is dismissed, purchase report data is forwarded,
            // polling is stopped, and the order status is fetched to choose the next screen.
            if (it?.isSuccess == true) {
                dismissPaymentDialog()
                val googleProductBuyBean = it.data as? GoogleProductBuyBean
                FirebaseAnalyticsUtil.reportEvents(googleProductBuyBean?.report)
                viewModel.stopPolling()
                viewModel.fetchOrderStatus(submitOrder?.orderUri)
            } else if (it?.code == 98) {
                // 98 时不做处理
            } else if (it?.code == 99) {
                // Code 99 ends polling through dismissPaymentDialog and offers a retry through the
                // fail dialog.
                dismissPaymentDialog()
                showPayFailDialog()
            }
        }

        viewModel.orderStatus.observe(this) {
            // Only a successful status with addressEmpty true leads to the address screen with the
            // order URI; every other outcome, including a failed status call, opens the success
            // page.
            if (it.isSuccess) {
                val orderStatusBean = it.data as? OrderStatusBean
                if (orderStatusBean?.addressEmpty == true) {
                    AddedAddressActivity.launchWithOrderUri(context2, orderUri, true)
                    finish()
                } else {
                    PaySuccessActivity.start(this, submitOrder?.orderUri)
                    finish()
                }
            } else {
                PaySuccessActivity.start(this, submitOrder?.orderUri)
                finish()
            }
        }

        viewModel.payFinished.observe(this) {
            if (it == true) {
                // Only a true value shows the payment-done dialog; false or null is ignored.
                showPaymentDoneDialog()
            }
        }
        viewModel.checkPay.observe(this) {
            WPTLogger.debug("SettlementActivity", "checkPayLiveData = ${it.code}")
        }

        // Event 10012 refetches pre-order data without an address id, so selection follows the
        // selectedAddress rules in the observer.
        Messenger.getInstance().observe(this, 10012, object : Observer() {
            override fun onReceive(args: Bundle) {
                goodsUri?.let {
                    preOrderViewModel?.getPreOrderInfo(it)
                }
            }
        })


    }

    private fun bindGoods(goodsInfo: PreOrderGoodsInfo?) {
        // Null goods info leaves all goods views as they were.
        goodsInfo?.let {
            Glide.with(this@SettlementActivity).load(it.sellerInfo?.headImgUrl)
                .placeholder(R.drawable.ic_common_gray_rotundity)
                .into(binding.settleUserIcon)
            binding.settleUserName.text = it.sellerInfo?.nickname
            Glide.with(this@SettlementActivity).load(it.coverImg).into(binding.settleGoodsPic)
            binding.settleGoodsTitle.text = it.title
            binding.settleGoodsDesc.text = it.description
            // The location label and value are shown only when a country name is present.
            if (ObjectUtils.isNotEmpty(it.countryName)) {
                binding.settleLocationTip.isVisible = true
                binding.settleLocationContent.isVisible = true
                binding.settleLocationContent.text = it.countryName
            } else {
                binding.settleLocationTip.isGone = true
                binding.settleLocationContent.isGone = true
            }

            // The preview click is attached only when a cover image exists; a later response
            // without a cover does not remove a listener set earlier.
            it.coverImg?.let { image ->
                binding.settleGoodsPic.setOnSafeClick {
                    JumpPageUtil.openImageBrowser(
                        this,
                        listOf(image)
                    )
                }
            }
        }

    }

    /**
     * Every amount is shown with a "$" prefix. Example: totalPrice 12.5 with totalOriginalPrice 20
     * gives a button text from Buy_Now_ with "$12.5", then " $20" in translucent white at 12dp
     * with a strikethrough.
     */
    private fun bindPrice(priceInfo: PreOrderPriceInfo?) {
        priceInfo?.let {
            binding.settleGoodsPrice.text = "$${priceInfo.salePrice}"
            binding.settleGoodsPriceOut.text = "$${priceInfo.salePrice}"
            binding.settleGoodsFreight.text = "$${priceInfo.postage}"
            binding.settleGoodsTotal.text = "$${priceInfo.totalPrice}"
            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.Buy_Now_, "$${priceInfo.totalPrice}"))

            if (ObjectUtils.isNotEmpty(priceInfo.totalOriginalPrice)) {
                builder.append(" ")
                builder.append(
                    applySpans(
                        "$${priceInfo.totalOriginalPrice}",
                        ForegroundColorSpan("#B8FFFFFF".toColorInt()),
                        AbsoluteSizeSpan(12, true),
                        StyleSpan(Typeface.NORMAL),
                        StrikethroughSpan()
                    )
                )
            }
            binding.settleSubmit.text = builder
        }
    }

    private fun bindPayMethods(payMethodList: List<PayMethodItemBean>?) {
        this.payMethodList.clear()
        // The raw list is filtered through PayMethodAdapter.filterPayMethods together with
        // thirdPayManager before anything is shown.
        val data = PayMethodAdapter.filterPayMethods(payMethodList, thirdPayManager)
        if (ObjectUtils.isNotEmpty(data)) this.payMethodList.addAll(data!!)

        // A previous choice is kept by matching code. Example: the previous code was "23" and the
        // new list has "21" and "24", so the "21" item becomes selected. An empty list leaves
        // selectedPayMethod null, which blocks submitOrder.
        if (selectedPayMethod != null) {
            this.payMethodList.find { it.code == selectedPayMethod?.code }?.let {
                it.isSelected = true
                selectedPayMethod = it
            } ?: let {
                this.payMethodList.firstOrNull()?.isSelected = true
                selectedPayMethod = this.payMethodList.firstOrNull()
            }
        } else {
            this.payMethodList.firstOrNull()?.isSelected = true
            selectedPayMethod = this.payMethodList.firstOrNull()
        }
        payMethodAdapter.notifyDataSetChanged()

    }

    /**
     * Does nothing while the dialog is already showing, so repeated failures do not stack it or
     * reset its content.
     */
    private fun showPayFailDialog() {
        if (!orderSubmitDialog.isShowing) {
            preOrderInfo?.priceInfo?.totalPrice?.let {
                orderSubmitDialog.setPrice("$$it")
            }
            orderSubmitDialog.showPayMethod(selectedPayMethod)
            orderSubmitDialog.show()
            FirebaseAnalyticsUtil.reportFirstProcess("payfail_page_show")
        }
    }

    private fun handleSubmitResponse(response: Response<*>) {
        // Code 120008 shows the message, dispatches event 10017 and closes the screen after 100
        // ms. Code 130010 opens the add-address screen after 100 ms and keeps checkout open.
        // Neither case resets submitOrder.
        if (120008 == response.code) {
            FancyToast.show(ContextHolder.application, response.msg)
            Messenger.getInstance().dispatch(10017, Bundle())
            runDelayedUntilDestroy(100L){
                finish()
            }
            return
        } else if (130010 == response.code) {
            FancyToast.show(ContextHolder.application, response.msg)
            FirebaseAnalyticsUtil.reportFirstProcess("address_page_show")
            runDelayedUntilDestroy(100L){
                AddedAddressActivity.launch(this)
            }
            return
        }
        // Cleared before checking success, so a failed submit leaves no stale order for polling or
        // the success page.
        submitOrder = null
        if (response.isSuccess) {
            val submitOrderBean = response.data as? SubmitOrderBean
            submitOrderBean?.let { data ->
                submitOrder = data
                // The channel follows the selected method's code; a code other than these three
                // submits the order but starts no payment.
                when (selectedPayMethod?.code) {
                    "21" -> thirdPayManager?.payWithGooglePay(data.payInfo?.channelPayNo)
                    "23" -> thirdPayManager?.payWithPaypal(data.payInfo?.channelPayNo)
                    "24" -> thirdPayManager?.payWithStripe(data.payInfo?.channelPayNo)
                }
            }
        }
    }

    /**
     * The dialog is built once and reused; it cannot be cancelled by back or outside taps, so the
     * user must pick one of the two buttons.
     */
    private fun showPaymentDoneDialog() {
        // 检查已有对话框并确保不会重复显示
        if (paymentDialog?.isShowing == true) return

        when (paymentDialog) {
            null -> {
                // 创建新的 paymentDialog 并进行初始化
                paymentDialog = CommonVerticalBtnDialog(this).apply {
                    setMsgTextAndColor(getString(R.string.Payment_done_))
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    makeCloseInvisible()
                        .setCancelButton(getString(R.string.try_paying_again)) {
                            viewModel.stopPolling()
                            submitOrder()
                            viewModel.checkPay(orderUri, "0")
                        }
                        .setSubmitButton(getString(R.string.Payment_completed)) {
                            viewModel.stopPolling()
                            PurchasedOrSoldActivity.start(this@SettlementActivity, "purchased_order")
                            viewModel.checkPay(orderUri, "1")
                            finish()
                        }
                        .show()
                }
            }

            else -> {
                paymentDialog?.show()
            }
        }
    }

    /**
     * Polling stops before the dialog is dropped; clearing the reference makes the next
     * showPaymentDoneDialog build a new one.
     */
    private fun dismissPaymentDialog() {
        viewModel.stopPolling()
        paymentDialog?.dismiss()
        paymentDialog = null
    }


    private fun initPayMethods() {
        binding.rvPayMethod.setLinearLayoutManager(context2)
        binding.rvPayMethod.adapter = payMethodAdapter
        // The selection follows the tapped position; a position outside the list gives null, which
        // makes submitOrder return early.
        payMethodAdapter.setOnItemClickListener { adapter, view, position ->
            this.selectedPayMethod = payMethodList.getOrNull(position)
            payMethodAdapter.selectItem(position)

            AppReportManager.appReportClick("300024", extendParams = mutableMapOf("payMethod" to selectedPayMethod?.name))
        }

        // The manager and its listener are created only once, even if this method runs again.
        if (thirdPayManager == null) {
            thirdPayManager = ThirdPayManager(context2)
            thirdPayManager?.setListener(object : ThirdPayManager.OnThirdPayResultListener {
                // Success and cancel both start polling with the submitted order's trade number,
                // so the server state decides the outcome; without a tradeNo nothing happens.
                override fun onPaySucceeded(payChanel: Int) {
                    AppReportManager.appReportClick(
                        "300014",
                        sourceId = sourceId,
                        relationId = submitOrder?.orderUri
                    )
                    submitOrder?.tradeNo?.let {
                        viewModel.startPayPolling(it)
                    }
                }

                // A reported failure skips polling and goes straight to the retry dialog.
                override fun onPayFailed(payChanel: Int) {
                    AppReportManager.appReportClick(
                        "300015",
                        sourceId = sourceId,
                        relationId = submitOrder?.orderUri
                    )
                    showPayFailDialog()
                }

                override fun onPayCanceled(payChanel: Int) {
                    submitOrder?.tradeNo?.let {
                        viewModel.startPayPolling(it)
                    }
                }
            })
        }

    }

    private fun submitOrder() {
        // Checks run in order: the agreement must be accepted, the token must be valid (otherwise
        // sign-in starts), then goods URI and pay method must exist.
        if (!binding.settleSubmit.isSelected) return
        if (!LoginUtil.isTokenValid()) {
            GoogleLoginUtil(this).signIn {  }
            return
        }
        val goodsUri = goodsUri
        val payMethod = selectedPayMethod
        if (TextUtils.isEmpty(goodsUri) || payMethod == null) {
            Log.w("SettlementActivity", "initViews: order is null")
            return
        }
        // The goods version and total price come from the latest pre-order response; the address
        // id may be null when no address is selected.
        viewModel.submitOrder(
            goodsUri,
            selectedAddress?.id,
            preOrderInfo?.goodsInfo?.version,
            selectedPayMethod?.code,
            preOrderInfo?.priceInfo?.totalPrice
        )
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent sees it; goodsUri was read in initData and is not
        // re-read here.
        setIntent(intent)
        Log.e("SettlementActivity", "onNewIntent: -------------------")
    }

}
