/*
 * Shows one order's details, either buyer or seller side, and lets the user act on the order from
 * that screen. The order URI arrives as an Intent extra and is read in initView; initData then
 * requests the detail from OrderDetailViewModel and observes the result. Each successful load goes
 * through onOrderDetailLoaded, which picks a blind-box or regular layout and then runs the section
 * binders in a fixed order, so later binders can override visibility set by earlier ones.
 * Confirming receipt goes dialog → viewModel.confirmReceipt → confirmResult → onReceiptResult,
 * which reloads the detail and broadcasts message 10014. Messenger events 10013, 10018 and 10039
 * also trigger a reload.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.suggest.FeedbackListActivity
import com.meldelor.coin.client.activity.suggest.SuggestionActivity
import com.meldelor.coin.client.activity.transaction.LogisticsActivity
import com.meldelor.coin.client.activity.webview.SpecialWebViewActivity
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.DeliveryInfo
import com.meldelor.coin.client.bean.transation.OrderDetailBean
import com.meldelor.coin.client.bean.transation.PayInfo
import com.meldelor.coin.client.bean.transation.StateDetail
import com.meldelor.coin.client.databinding.ActivityOrderDetailBinding
import com.meldelor.coin.client.dialog.transaction.ConfirmReceiptDialog
import com.meldelor.coin.client.dialog.transaction.ProductsLogisticsinforDialog
import com.meldelor.coin.client.dialog.transaction.ShippingHelpGuidePop
import com.meldelor.coin.client.viewmodel.transaction.OrderDetailViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setRightMargin
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ClipboardTools
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import kotlin.text.trim

/**
 * Needs orderUri set in initView before initData runs, because every reload and every follow-up
 * screen uses it.
 */
class OrderDetailActivity : BaseActivity<OrderDetailViewModel, ActivityOrderDetailBinding>() {

    companion object {
        /**
         * Delegates to startActivity unchanged. Both entry points launch the screen the same way.
         */
        fun start(context: Context?, url: String?) {
            startActivity(context, url)
        }

        /**
         * A null context makes this a no-op. The url goes into the "order_uri" extra, which is the
         * only key initView reads.
         */
        fun startActivity(context: Context?, url: String?) {
            if (context != null) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("order_uri", url)
                context.startActivity(intent)
            }
        }

        /**
         * Sets only FLAG_ACTIVITY_CLEAR_TOP, replacing any other flags. If an OrderDetailActivity
         * is already in the task, the activities above it are cleared instead of a second copy
         * being stacked on top.
         */
        fun startActivityNewTask(context: Context?, url: String?) {
            if (context != null) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("order_uri", url)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            }
        }
    }

    /**
     * Read from the Intent once in initView. initData returns early when it is null or empty,
     * which is what the later non-null assertions rely on.
     */
    private var orderUri: String? = null
    /**
     * Starts as false and is overwritten with the server's isSeller on every successful load. The
     * 10018 handler reads it, so before the first load it takes the "purchased_order" path.
     */
    private var isSeller: Boolean? = false

    /**
     * Sets up the title, the default feedback text, the copy buttons and the help icon. No network
     * work happens here; loading begins in initData.
     */
    override fun initView() {
        setActivityTitle(getString(R.string.Order_details))
        orderUri = intent.getStringExtra("order_uri")
        // 构建带下划线的文本
        val feedbackTips = SpannableStringBuilder().apply {
            // Underlined default text. updateOrderSections later assigns a plain String for
            // regular orders, which replaces this spanned version.
            append(getString(R.string.Having_trouble_with_your_transaction_Please_contact_us_for_assistance).withSpans(
                UnderlineSpan()
            )
            )
        }
        binding.orderDetailFeedbackText.text = feedbackTips
        // Every click handler goes through setOnSafeClick, and each handler receives the clicked
        // view even though none of them read it.
        binding.itemSendStatusView.setOnSafeClick(this::showLogisticsDialog)
        binding.orderDetailExpressCopy.setOnSafeClick(this::copyExpressCode)
        binding.orderDetailPaymentGoodsCopy.setOnSafeClick(this::copyGoodsCode)
        binding.orderDetailPaymentPayCopy.setOnSafeClick(this::copyPayCode)
        // The right title icon opens the help web page through JumpPageUtil.
        setRightIconOperation(R.drawable.ic_tips_yiwen_back, this::openHelpPage)
        // 添加右边引导弹窗
        binding.orderDetailTitle.ivOperationRight.setRightMargin(8.dpToPx())
        // The guide popup is deferred by 200L through the icon's own postDelayedTask rather than
        // shown immediately in initView.
        binding.orderDetailTitle.ivOperationRight.postDelayedTask(200L) {
            showShippingHelpPop(binding.orderDetailTitle.ivOperationRight)
        }
    }

    private fun openHelpPage(view: View) {
        JumpPageUtil.openWebPage(this, "https://w.coinapp.example/introduce/help")
    }

    /**
     * Builds a fresh ShippingHelpGuidePop on each call and shows it at zero offset from the given
     * icon.
     */
    private fun showShippingHelpPop(ivOperationRight: ImageView) {
        ShippingHelpGuidePop(this).build().apply {
            showAt(ivOperationRight, 0, 0)
        }
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    /**
     * Light status bar, plus EdgeToEdgeUtil applied with false.
     */
    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Fires the first request, then registers the LiveData and Messenger observers; all of them
     * are tied to this activity's lifecycle.
     */
    override fun initData() {

        // An empty URI only logs a warning. Nothing is requested and no observers are registered,
        // so the screen keeps its layout defaults.
        if (TextUtils.isEmpty(orderUri)) {
            Log.w("OrderDetailActivity", "bindingData: orderUri is empty")
            return
        }
        // The result arrives through orderDetail, observed just below.
        viewModel.getOrderDetail(orderUri!!)
        viewModel.orderDetail.observe(this) { response ->
            onOrderDetailLoaded(response)
        }
        viewModel.confirmResult.observe(this) { response ->
            onReceiptResult(response)
        }
        // Event 10013 reloads the detail and always broadcasts "sold_order", whatever the current
        // role.
        Messenger.getInstance().observe(this, 10013, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getOrderDetail(orderUri!!)
                sendOrderSourceMessage("sold_order")
            }
        })
        // Event 10018 reloads and broadcasts "sold_order" or "purchased_order" based on isSeller
        // from the previous load. The reload is still in flight at this point.
        Messenger.getInstance().observe(this, 10018, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.getOrderDetail(orderUri!!)
                if (isSeller == true) {
                    sendOrderSourceMessage("sold_order")
                } else {
                    sendOrderSourceMessage("purchased_order")
                }
            }
        })
        // Event 10039 only reloads and broadcasts nothing.
        Messenger.getInstance().observe(this, 10039, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                orderUri?.let {
                    viewModel.getOrderDetail(it)
                }
            }
        })
    }

    /**
     * 处理订单详情接口返回的数据并绑定到UI
     */
    private fun onOrderDetailLoaded(result: Response<OrderDetailBean?>) {
        // A failed response or null data changes nothing, so the previous binding stays on screen.
        if (result.isSuccess) {
            result.data?.let {
                isSeller = it.isSeller
                // orderType is compared as the string "1". That value takes the blind-box layout;
                // any other value, including null, takes the regular goods layout.
                if(it.orderType == "1"){
                    binding.orderDetailGoodsContainer.bindBlindBoxDetail(it.goodsInfo, it.blindBox)
                    // An empty deliveryInfo hides the express block. Otherwise bindDeliveryInfo
                    // shows it and restyles its rows.
                    if (ObjectUtils.isEmpty(it.deliveryInfo)) {
                        binding.orderDetailExpressContainer.visibility = View.GONE
                    }else{
                        bindDeliveryInfo(it.deliveryInfo!!)
                    }
                    //盲盒隐藏卖家信息
                    binding.orderDetailPaymentSellerContainer.visibility = View.GONE
                    //盲盒隐藏提交logistics info
                    binding.orderDetailSubmitContainer.visibility = View.GONE
                    // Blind-box orders never reach updateOrderSections, so this is the only place
                    // their seller-delivery-time row is set.
                    binding.orderDetailPaymentSellerTimeContainer.visibility = if (ObjectUtils.isNotEmpty(it.payInfo?.sellerDeliveryTime))View.VISIBLE else View.GONE
                }else {

                    // Regular orders: goods card, optional "Ships from" country line, express
                    // texts, then per-state section visibility.
                    binding.orderDetailGoodsContainer.bindGoodsDetail(it.isSeller, it.goodsInfo)
                    if (ObjectUtils.isNotEmpty(it.goodsInfo?.countryName)) {
                        binding.orderFromCountry.visibility = View.VISIBLE
                        binding.orderFromCountry.text =
                            getString(R.string.Ships_from_, it.goodsInfo?.countryName!!)
                    } else {
                        binding.orderFromCountry.visibility = View.GONE
                    }
                    // Fills only texts and images. Whether the express block is visible is decided
                    // next, by updateOrderSections, according to the state.
                    bindExpressInfo(it.deliveryInfo)
                    // The state comes from stateDetail. A null stateDetail passes a null state,
                    // which matches no branch in the when.
                    updateOrderSections(it.isSeller, it.stateDetail?.state, it.deliveryInfo, it.payInfo,it.feedbackText)
                }
                // The logistics status row shows only when isSeller is exactly false. Both true
                // and null hide it.
                if(it.isSeller == false){
                    binding.itemSendStatusView.visibility = View.VISIBLE
                }else {
                    binding.itemSendStatusView.visibility = View.GONE
                }
                // Data and style are applied even when the row is hidden, so it is ready if a
                // later load shows it.
                binding.itemSendStatusView.setData(it.logisticsInfo)
                binding.itemSendStatusView.setStyle(11)

                // Runs after the section logic on purpose. When canShip is true it re-shows the
                // submit button and replaces its click handler, overriding what the state branch
                // set.
                bindStateDetail(it.stateDetail)
                // Address visibility follows only whether the address object is present, not its
                // fields.
                if (it.address != null) {
                    binding.orderDetailAddressContainer.visibility = View.VISIBLE
                    bindAddress(it.address)
                } else {
                    binding.orderDetailAddressContainer.visibility = View.GONE
                }
                // Fills payment texts, including the order and pay codes that the copy buttons
                // read back.
                bindPayInfo(it.payInfo)
            }
        }
    }

    /**
     * Receives the confirmReceipt result. Only success does anything: a toast, a reload to refresh
     * the state, and a "purchased_order" broadcast.
     */
    private fun onReceiptResult(response: Response<*>) {
        if(response.isSuccess){
            FancyToast.show(this, getString(R.string.Receipt_successful))
            viewModel.getOrderDetail(orderUri!!)
            sendOrderSourceMessage("purchased_order")
        }
    }

    private fun bindDeliveryInfo(deliveryInfo: DeliveryInfo) {
        binding.orderDetailExpressContainer.visibility = View.VISIBLE
        // The same params object is mutated in both branches and written back afterwards, so the
        // view sees the new top margin.
        val params = binding.orderDetailExpressCodeLl.layoutParams as ViewGroup.MarginLayoutParams
        if (ObjectUtils.isNotEmpty(deliveryInfo.logisticsCompany)) {
            binding.orderDetailExpressName.visibility = View.VISIBLE
            binding.orderDetailExpressName.text = deliveryInfo.logisticsCompany
            params.topMargin = 12.dpToPx()
            binding.orderDetailExpressCodeTv.textSize = 14f
            binding.orderDetailExpressCodeTv.setTextColor(Color.parseColor("#656979"))
            binding.orderDetailExpressCodeTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        } else {
            binding.orderDetailExpressName.visibility = View.GONE

            params.topMargin = 0
            binding.orderDetailExpressCodeTv.textSize = 16f
            binding.orderDetailExpressCodeTv.setTextColor(Color.parseColor("#040A23"))
            binding.orderDetailExpressCodeTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // Reassigning the layout params makes the view pick up the changed margin.
        binding.orderDetailExpressCodeLl.layoutParams = params

        // The tracking-number row shows only when the number is non-empty. When it is empty, the
        // proof caption takes over the styling role.
        if (ObjectUtils.isNotEmpty(deliveryInfo.logisticsTrackingNumber)) {
            binding.orderDetailExpressCodeLl.visibility = View.VISIBLE
            binding.orderDetailExpressCode.setText(deliveryInfo.logisticsTrackingNumber)
        } else {
            binding.orderDetailExpressCodeLl.visibility = View.GONE
            // This local params shadows the outer one and refers to the proof caption, not the
            // tracking row.
            val params =
                binding.orderDetailExpressProofTv.layoutParams as ViewGroup.MarginLayoutParams
            // Keyed on the visibility set a few lines up. Example: company present and tracking
            // empty gives a 14sp grey proof caption with a 12dp margin; both empty gives a 16sp
            // bold caption with no margin.
            if (binding.orderDetailExpressName.visibility == View.VISIBLE) {
                params.topMargin = 12.dpToPx()
                binding.orderDetailExpressProofTv.textSize = 14f
                binding.orderDetailExpressProofTv.setTextColor(Color.parseColor("#656979"))
                binding.orderDetailExpressProofTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                params.topMargin = 0
                binding.orderDetailExpressProofTv.textSize = 16f
                binding.orderDetailExpressProofTv.setTextColor(Color.parseColor("#040A23"))
                binding.orderDetailExpressProofTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            binding.orderDetailExpressProofTv.layoutParams = params
        }

        // 显示图片预览
        deliveryInfo.deliveryCertificateImgs?.takeIf { imgs -> imgs.isNotEmpty() }?.let {
            // Only a list with at least one element reaches this block.
            binding.orderDetailExpressProofIv.loadUrl(it[0])
            // Tapping the thumbnail opens the whole list in the image browser, starting at index
            // 0. The first image is also the one shown here.
            binding.orderDetailExpressProofIv.setOnSafeClick { view -> openDeliveryProofs(it, view) }
            if (it.size == 1) { // 只有一张图时隐藏数量角标
                binding.orderDetailExpressProofIvTip.visibility = View.GONE
            } else {
                binding.orderDetailExpressProofIvTip.visibility = View.VISIBLE
                binding.orderDetailExpressProofIvTip.text = it.size.toString()
            }
        }
    }

    /**
     * Opens every proof image starting at the first. The trailing false and true flags are passed
     * as given to JumpPageUtil.
     */
    private fun openDeliveryProofs(images: List<String>, view: View) {
        JumpPageUtil.openImageBrowser(this, images, 0, false, true)
    }

    private fun showLogisticsDialog(view: View) {
        // A null orderUri is passed as an empty string. The dialog also receives the shared view
        // model.
        val dialog = ProductsLogisticsinforDialog(this, viewModel, orderUri.orEmpty())
        dialog.show()
    }

    // 物流单号
    private fun copyExpressCode(view: View) {
        // Copies the trimmed text currently shown, so it only holds what bindExpressInfo or
        // bindDeliveryInfo last set. The other two copy handlers work the same way on the payment
        // code views.
        ClipboardTools.getInstance().copyText(context2, binding.orderDetailExpressCode.text.toString().trim())
        FancyToast.show(context2,  getString(R.string.Copy_Succeed))
    }

    // 货单单号
    private fun copyGoodsCode(view: View) {
        ClipboardTools.getInstance().copyText(context2, binding.orderDetailPaymentGoodsCode.text.toString().trim())
        FancyToast.show(context2,  getString(R.string.Copy_Succeed))
    }

    // 支付单号
    private fun copyPayCode(view: View) {
        ClipboardTools.getInstance().copyText(context2, binding.orderDetailPaymentPayCode.text.toString().trim())
        FancyToast.show(context2, getString(R.string.Copy_Succeed))
    }

    /**
     * Sets section visibility for regular orders by state. Any state other than 110, 120, 130, 140
     * or 150, including null, skips the when entirely, so those views keep their XML defaults or
     * values from an earlier load.
     */
    private fun updateOrderSections(
        isSeller: Boolean?,
        state: Int?,
        deliveryInfo: DeliveryInfo?,
        payInfo: PayInfo?,
        feedbackText: String?
    ) {
        // Server feedback text, when present, replaces the default prompt. The same value also
        // chooses the click target in onFeedbackClicked.
        if (ObjectUtils.isNotEmpty(feedbackText)) {
            binding.orderDetailFeedbackText.text = feedbackText
        } else {
            binding.orderDetailFeedbackText.text = getString(R.string.Having_trouble_with_your_transaction_Please_contact_us_for_assistance)
        }
        // The click listener captures this load's feedbackText and is re-registered on every load.
        binding.orderDetailFeedbackContainer.setOnSafeClick {
            onFeedbackClicked(feedbackText, it)
        }
        // Each branch sets the shared containers explicitly, so a reload that moves the order to a
        // new state does not inherit visibility from the old state.
        when (state) {
            // State 110 hides the express block and the seller-time rows. What happens next
            // depends on the role.
            110 -> {
                binding.orderDetailExpressContainer.visibility = View.GONE
                binding.orderDetailPaymentGoodCodeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentPayContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentTimeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerTimeContainer.visibility = View.GONE
                binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = View.GONE
                binding.orderDetailFeedbackContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentDiv.visibility = View.VISIBLE
                // The buyer side only matches isSeller == false; true and null both take the else
                // branch below with the upload button. For buyers, three sections are re-chained
                // in order: goods below status, address below the goods divider, receipt below the
                // address divider.
                if (isSeller == false) {
                    // Each param is cast to ConstraintLayout.LayoutParams, which assumes these
                    // views sit directly in a ConstraintLayout.
                    val orderDetailGoodsContainerParams = binding.orderDetailGoodsContainer.layoutParams as ConstraintLayout.LayoutParams
                    orderDetailGoodsContainerParams.topToBottom = R.id.order_detail_status_container
                    binding.orderDetailGoodsContainer.layoutParams = orderDetailGoodsContainerParams

                    val orderDetailAddressContainerParams = binding.orderDetailAddressContainer.layoutParams as ConstraintLayout.LayoutParams
                    orderDetailAddressContainerParams.topToBottom = R.id.order_detail_goods_div
                    binding.orderDetailAddressContainer.layoutParams = orderDetailAddressContainerParams

                    val orderDetailReceiptContainerParams = binding.orderDetailReceiptContainer.layoutParams as ConstraintLayout.LayoutParams
                    orderDetailReceiptContainerParams.topToBottom = R.id.order_detail_address_div
                    binding.orderDetailReceiptContainer.layoutParams = orderDetailReceiptContainerParams

                    binding.orderDetailPaymentAccountContainer.visibility = View.VISIBLE
                    // 隐藏所有按钮
                    binding.orderDetailSubmitContainer.visibility = View.GONE
                }
                else {
                    // Seller side: the upload-logistics button with horizontal padding only, plus
                    // the shipping guide placed next to it.
                    binding.orderDetailPaymentAccountContainer.visibility = View.GONE
                    binding.orderDetailSubmitContainer.visibility = View.VISIBLE
                    binding.orderShippingGuide.visibility = View.VISIBLE
                    binding.orderDetailSubmitBtn.text = getString(R.string.Upload_logistics_info)
                    binding.orderDetailSubmitBtn.setPadding(
                        10.dpToPx(),
                        0.dpToPx(),
                        10.dpToPx(),
                        0.dpToPx()
                    )
                    binding.orderDetailSubmitBtn.setOnSafeClick { openLogisticsUpload(it) }
                    // Posted so it runs after the next layout pass. Read earlier, the button
                    // height could still be 0, and the guide would get that height.
                    binding.orderDetailSubmitBtn.post {
                        // 获取提交按钮的实际高度
                        syncShippingGuideHeight()
                    }
                    binding.orderShippingGuide.setOnSafeClick { openShippingGuide(it) }
                }
            }

            // State 120 shows the express block. Only a buyer (isSeller == false) gets the "I
            // Received My Package" button, padded on all four sides. Any other role hides the
            // account, feedback, divider and submit sections.
            120 -> {
                binding.orderDetailExpressContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentGoodCodeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentPayContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentTimeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerTimeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = View.GONE
                if(isSeller == false){
                    binding.orderDetailPaymentAccountContainer.visibility = View.VISIBLE
                    binding.orderDetailFeedbackContainer.visibility = View.VISIBLE
                    binding.orderDetailPaymentDiv.visibility = View.VISIBLE
                    binding.orderDetailSubmitContainer.visibility = View.VISIBLE

                    binding.orderShippingGuide.visibility = View.GONE
                    binding.orderDetailSubmitBtn.text = getString(R.string.I_Received_My_Package)
                    binding.orderDetailSubmitBtn.setPadding(
                        10.dpToPx(),
                        10.dpToPx(),
                        10.dpToPx(),
                        10.dpToPx()
                    )
                    // Opens ConfirmReceiptDialog. Confirming it leads to viewModel.confirmReceipt
                    // and from there to onReceiptResult.
                    binding.orderDetailSubmitBtn.setOnSafeClick { onShowConfirmReceipt(it) }
                }else {
                    binding.orderDetailPaymentAccountContainer.visibility = View.GONE
                    binding.orderDetailFeedbackContainer.visibility = View.GONE
                    binding.orderDetailPaymentDiv.visibility = View.GONE
                    binding.orderDetailSubmitContainer.visibility = View.GONE
                }
            }

            // States 130, 140 and 150 hide every action button. 140 and 150 apply identical
            // settings; they differ from 130 only in hiding the feedback row and payment divider.
            130 -> {
                // Here the express block depends on deliveryInfo being non-null, unlike 110 and
                // 120, where it is forced.
                binding.orderDetailExpressContainer.visibility = if(deliveryInfo != null) View.VISIBLE else View.GONE
                binding.orderDetailPaymentGoodCodeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentPayContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentTimeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerContainer.visibility = View.VISIBLE
                // The seller delivery time shows only when the server sent a non-empty value. For
                // example, an empty string or null hides the row.
                binding.orderDetailPaymentSellerTimeContainer.visibility =if (ObjectUtils.isNotEmpty(payInfo?.sellerDeliveryTime))View.VISIBLE else View.GONE
                binding.orderDetailFeedbackContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentDiv.visibility = View.VISIBLE
                // 隐藏所有按钮
                binding.orderDetailSubmitContainer.visibility = View.GONE
                // Buyers see the payment account. Sellers instead see the confirm time, but only
                // when confirmTime is non-empty.
                if(isSeller == false){
                    binding.orderDetailPaymentAccountContainer.visibility = View.VISIBLE
                    binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = View.GONE
                }else {
                    binding.orderDetailPaymentAccountContainer.visibility = View.GONE
                    binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = if (ObjectUtils.isNotEmpty(payInfo?.confirmTime))View.VISIBLE else View.GONE
                }
            }

            // Same as 130 except that feedback and the payment divider are hidden.
            140 -> {
                binding.orderDetailExpressContainer.visibility = if(deliveryInfo != null) View.VISIBLE else View.GONE
                binding.orderDetailPaymentGoodCodeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentPayContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentTimeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerTimeContainer.visibility =if (ObjectUtils.isNotEmpty(payInfo?.sellerDeliveryTime))View.VISIBLE else View.GONE
                binding.orderDetailFeedbackContainer.visibility = View.GONE
                binding.orderDetailPaymentDiv.visibility = View.GONE
                // 隐藏所有按钮
                binding.orderDetailSubmitContainer.visibility = View.GONE
                if(isSeller == false){
                    binding.orderDetailPaymentAccountContainer.visibility = View.VISIBLE
                    binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = View.GONE
                }else {
                    binding.orderDetailPaymentAccountContainer.visibility = View.GONE
                    binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = if (ObjectUtils.isNotEmpty(payInfo?.confirmTime))View.VISIBLE else View.GONE
                }
            }

            // Same settings as 140.
            150 -> {
                binding.orderDetailExpressContainer.visibility = if(deliveryInfo != null) View.VISIBLE else View.GONE
                binding.orderDetailPaymentGoodCodeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentPayContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentTimeContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerContainer.visibility = View.VISIBLE
                binding.orderDetailPaymentSellerTimeContainer.visibility =if (ObjectUtils.isNotEmpty(payInfo?.sellerDeliveryTime))View.VISIBLE else View.GONE
                binding.orderDetailFeedbackContainer.visibility = View.GONE
                binding.orderDetailPaymentDiv.visibility = View.GONE
                // 隐藏所有按钮
                binding.orderDetailSubmitContainer.visibility = View.GONE

                if(isSeller == false){
                    binding.orderDetailPaymentAccountContainer.visibility = View.VISIBLE
                    binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = View.GONE
                }else {
                    binding.orderDetailPaymentAccountContainer.visibility = View.GONE
                    binding.orderDetailPaymentSellerConfirmTimeContainer.visibility = if (ObjectUtils.isNotEmpty(payInfo?.confirmTime))View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Pass-through so the button click can be wired as a lambda taking a view.
     */
    private fun onShowConfirmReceipt(view: View) {
        showConfirmReceiptDialog(view)
    }

    /**
     * Non-empty feedback text opens the existing feedback list for this order. Otherwise a new
     * suggestion of type "trade" is started for it.
     */
    private fun onFeedbackClicked(feedbackText: String?, view: View) {
        if (ObjectUtils.isNotEmpty(feedbackText)) {
            FeedbackListActivity.start(this, orderUri)
        } else {
            SuggestionActivity.startActivity(this, type = "trade", orderUri = orderUri)
        }
    }

    /**
     * Opens the logistics upload screen for this order. After it is submitted, events such as
     * 10013 trigger a reload here.
     */
    private fun openLogisticsUpload(view: View) {
        LogisticsActivity.start(this, orderUri)
    }

    /**
     * Gives the shipping-guide view exactly the submit button's measured pixel height, so the two
     * line up.
     */
    private fun syncShippingGuideHeight() {
        val height = binding.orderDetailSubmitBtn.height
        val layoutParams = binding.orderShippingGuide.layoutParams
        layoutParams.height = height
        binding.orderShippingGuide.layoutParams = layoutParams
    }

    private fun openShippingGuide(view: View) {
        SpecialWebViewActivity.start(this)
    }

    /**
     * A new dialog is made on each tap. Its confirm callback is the only path to confirmReceipt on
     * this screen.
     */
    private fun showConfirmReceiptDialog(view: View) {
        val confirmReceiptDialog = ConfirmReceiptDialog(this, viewModel)
        confirmReceiptDialog.setOnConfirm {
            onConfirmReceiptAccepted()
        }
        confirmReceiptDialog.show()
    }

    // 确认收货
    private fun onConfirmReceiptAccepted() {
        // Does nothing when orderUri is null. The outcome is delivered to onReceiptResult through
        // confirmResult.
        orderUri ?.let {
            viewModel.confirmReceipt(it)
        }
    }

    private fun openSpecialWebView(view: View) {
        SpecialWebViewActivity.start(this)
    }

    /**
     * Builds three address lines. The name prefers fullName and otherwise falls back to lastName +
     * " " + firstName.
     */
    private fun bindAddress(address: AddressBean?) {
        address ?.let {
            val userName = if (ObjectUtils.isNotEmpty(it.fullName)) {
                it.fullName
            } else {
                it.lastName + " " + it.firstName
            }
            // Example: with an empty fullName, lastName "A", firstName "B", code "+1" and number
            // "5550100", the line reads "A B (+1) 5550100".
            binding.orderDetailAddressName.text = userName + " (" + it.phoneCountryCode + ") " + it.phoneNumber
            var info: String
            // A null, empty or whitespace-only additional line leaves only the street address,
            // with no trailing space.
            if (it.additionalAddressInfo.isNullOrBlank()) {
                info = it.streetAddress.toString()
            } else {
                info = it.streetAddress + " " + it.additionalAddressInfo
            }
            binding.orderDetailAddressStreet.text = info
            // City, state and postal code are joined with single spaces.
            binding.orderDetailAddressProvince.text = it.city + " " + it.addressState + " " + it.postalCode
        }
    }

    /**
     * Regular-order variant of bindDeliveryInfo. It sets only texts and the proof preview, leaves
     * styling and visibility to the state logic, and loads the preview with Glide directly.
     */
    private fun bindExpressInfo(deliveryInfo: DeliveryInfo?) {
        deliveryInfo ?.let {
            binding.orderDetailExpressName.text = it.logisticsCompany
            binding.orderDetailExpressCode.text = it.logisticsTrackingNumber
            // 显示图片预览
            it.deliveryCertificateImgs?.takeIf { list -> list.isNotEmpty() }?.let { imgs ->
                Glide.with(this).load(imgs[0]).into(binding.orderDetailExpressProofIv)
                // The same image list is handed to the browser starting at the first image. One
                // image hides the count badge; more than one shows the count, for example "3".
                binding.orderDetailExpressProofIv.setOnSafeClick { view ->
                    openExpressProofs(imgs, view) }
                if (imgs.size == 1) { // 只有一张图时隐藏数量角标
                    binding.orderDetailExpressProofIvTip.visibility = View.GONE
                } else {
                    binding.orderDetailExpressProofIvTip.visibility = View.VISIBLE
                    binding.orderDetailExpressProofIvTip.text = imgs.size.toString()
                }
            }
        }
    }

    private fun openExpressProofs(images: List<String>, view: View) {
        JumpPageUtil.openImageBrowser(this, images, 0, false, true)
    }

    /**
     * A null payInfo leaves every payment text as it was. Otherwise each field is assigned
     * directly, and null values clear the views.
     */
    private fun bindPayInfo(payInfo: PayInfo?) {
        payInfo ?.let {
            binding.ivPayMethodIcon.loadUrl(it.payMethodIcon)
            binding.orderDetailPaymentCode.text = it.paypalEmail
            // The order code view shows payInfo.orderUri. copyGoodsCode copies from this view, not
            // from the activity's orderUri.
            binding.orderDetailPaymentGoodsCode.text = it.orderUri
            binding.orderDetailPaymentPayCode.text = it.payUri
            binding.orderDetailPaymentTime.text = it.payTime
            binding.orderDetailPaymentSeller.text = it.sellerName
            binding.orderDetailPaymentSellerTime.text = it.sellerDeliveryTime
            binding.orderDetailPaymentSellerConfirmTime.text = it.confirmTime
        }
    }

    /**
     * Binds the status header, then may turn on the shipping action. Because it runs after
     * updateOrderSections, its canShip result wins over the state branch.
     */
    private fun bindStateDetail(stateDetail: StateDetail?) {
        stateDetail ?.let {
            binding.orderDetailStatus.text = it.orderStatus
            // The description row is hidden when the description is empty, but the text is still
            // assigned.
            binding.orderDetailStatusDes.visibility = if (ObjectUtils.isNotEmpty(it.orderDescription)) View.VISIBLE else View.GONE
            binding.orderDetailStatusDes.text = it.orderDescription
            Glide.with(this).load(it.icon).into(binding.orderDetailStatusIcon)

            // 添加空安全校验，确保布尔值不为null才进行比较
            if (ObjectUtils.isNotEmpty(it.canShip) && it.canShip == true) {
                // canShip true forces the submit area and the shipping guide visible, even for
                // blind-box orders or states whose branch hid them.
                binding.orderDetailSubmitContainer.visibility = View.VISIBLE
                binding.orderDetailSubmitBtn.text = getString(R.string.Upload_logistics_info)
                binding.orderShippingGuide.visibility = View.VISIBLE
                // Replaces any earlier click handler on the button, such as the confirm-receipt
                // handler from state 120.
                binding.orderDetailSubmitBtn.setOnSafeClick { openLogisticsFromButton(it) }
                binding.orderShippingGuide.setOnSafeClick { openSpecialWebView(it) }
            }
        }
    }

    private fun openLogisticsFromButton(view: View) {
        LogisticsActivity.start(this, orderUri)
    }

    /**
     * Broadcasts message 10014 with an "order_source" string for other screens listening on
     * Messenger. This screen never observes 10014 itself.
     */
    private fun sendOrderSourceMessage(orderSource: String?) {
        Messenger.getInstance().dispatch(10014, Bundle().apply {
            putString("order_source", orderSource)
        })
    }

}
