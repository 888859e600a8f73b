/*
 * Shows the details of one bill, fetched by id through TradeBillViewModel. launch passes bill_id,
 * and initData requests the detail and observes billDetail. Each non-null result sets the signed
 * amount and the description, then fills either a goods section or a payment-account section
 * depending on the bill type. The two copy buttons set up in initView copy whatever text the
 * payment section currently shows, so they only carry real values after bindPaymentDetail has run.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.suggest.SuggestionActivity
import com.meldelor.coin.client.bean.transation.BillDetailBean
import com.meldelor.coin.client.databinding.ActivityBillDetailBinding
import com.meldelor.coin.client.viewmodel.transaction.TradeBillViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ClipboardTools
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

/**
 * 账单详情
 */
class BillDetailActivity : BaseActivity<TradeBillViewModel, ActivityBillDetailBinding>() {

    override fun isBindEnglish(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context?, billId: Int?) {
            if (context != null) {
                val intent = Intent(context, BillDetailActivity::class.java)
                // A null billId is stored as null and reads back as 0 in initData.
                intent.putExtra("bill_id", billId)
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Transaction_Details))
        binding.billDetailPaymentGoodsCopy.setOnSafeClick {
            // Copies the trimmed trade number that bindPaymentDetail put on screen and confirms
            // with a toast.
            ClipboardTools.getInstance().copyText(context2, binding.billDetailPaymentGoodsCode.text.toString().trim())
            FancyToast.show(context2,getString(R.string.Copy_Succeed))
        }
        binding.billDetailPaymentPayCopy.setOnSafeClick {
            ClipboardTools.getInstance().copyText(context2, binding.billDetailPaymentPayCode.text.toString().trim())
            FancyToast.show(context2,getString(R.string.Copy_Succeed))
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this,false)
    }
    override fun initData() {
        val intent = intent
        // A missing extra gives 0, which is still sent to loadBillDetail.
        val billId = intent.getIntExtra("bill_id", 0)
        viewModel.loadBillDetail(billId)
        viewModel.billDetail.observe(this) { response ->
            if(response==null)return@observe
            val bean = response.data ?: return@observe
            // Only the exact value income gets a plus sign; for example money 12.5 shows +$12.5,
            // while any other balanceType, including null, shows -$12.5.
            if ("income" == bean.balanceType) {
                binding.billDetailMoney.text = "+$" + bean.money
            } else {
                binding.billDetailMoney.text = "-$" + bean.money
            }

            // Builds the description followed by a space and the jump button text, which is
            // underlined, coloured and clickable; tapping it opens SuggestionActivity with type
            // trade. A null jumpButtonDesc appends an empty string, so no clickable text appears.
            val spannableStringBuilder =
                SpannableStringBuilder(bean.desc+" ")
                    .apply {
                        append((bean.jumpButtonDesc ?: "").withSpans(
                            UnderlineSpan(), object : ClickableSpan() {
                                override fun onClick(widget:  View) {
                                    SuggestionActivity.launch(
                                    this@BillDetailActivity, type = "trade")
                                }
                            }, ForegroundColorSpan(Color.parseColor("#1F4886"))))

                    }
            if (null != bean.status && 3 == bean.status) {
                binding.billDetailMoneyDes.text =spannableStringBuilder
                // LinkMovementMethod is needed for the ClickableSpan to react to taps; without it
                // the link is drawn but does nothing.
                binding.billDetailMoneyDes.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Any status other than 3, including null, shows the plain description without the
                // link.
                binding.billDetailMoneyDes.text = bean.desc
            }


            // Type 1 or 3 shows the goods section; type 2, any other value or null falls through
            // to the payment-account section.
            if (null != bean.type && 1 == bean.type || null != bean.type && 3 == bean.type) {
                bindGoodsDetail(bean)
            } else { //收款详情
                bindPaymentDetail(bean)
            }
        }
    }

    private fun bindGoodsDetail(bean: BillDetailBean) {
        //展示商品
        binding.billDetailGoodsContainer.visibility = View.VISIBLE
        binding.billDetailPaymentAccountContainer.visibility = View.GONE
        binding.billDetailGoodsIcon.loadUrl(bean.image)
        binding.billDetailGoodsTitle.text=bean.goodsTitle
        binding.billDetailGoodsDesc.text = bean.goodsDesc
        // An empty or null goodsPrice is shown as $- instead of a blank amount.
        val price = if (ObjectUtils.isEmpty(bean.goodsPrice)) "-" else bean.goodsPrice
        binding.billDetailGoodsPriceIn.text = "$$price"
        // The order button opens OrderDetailActivity with the bill's orderUri.
        binding.billDetailOrder.setOnSafeClick {
            OrderDetailActivity.start(this@BillDetailActivity, bean.orderUri)
        }
    }

    /**
     * Hides the goods section and fills the account fields, then sets the finish-time and
     * offline-pay rows by status: 1 and 3 hide both rows, 2 shows both, and any other status or
     * null leaves their visibility as it already was, from the layout or from an earlier result.
     */
    private fun bindPaymentDetail(bean: BillDetailBean) {
        binding.billDetailGoodsContainer.visibility = View.GONE
        binding.billDetailPaymentAccountContainer.visibility = View.VISIBLE
        binding.billDetailPaymentCode.text = bean.paypalEmail
        binding.billDetailPaymentGoodsCode.text = bean.tradeNo
        binding.billDetailPaymentTime.text = bean.applyTime
        binding.billDetailPaymentSellerTime.text = bean.finishTime
        binding.billDetailPaymentPayCode.text = bean.offlinePayNo

        //订单状态
        if (null != bean.status && 1 == bean.status) { //待收款
            binding.billDetailPaymentSellerTimeContainer.visibility = View.GONE
            binding.billDetailPaymentPayContainer.visibility = View.GONE
        } else if (null != bean.status && 2 == bean.status) { //已收款
            binding.billDetailPaymentSellerTimeContainer.visibility = View.VISIBLE
            binding.billDetailPaymentPayContainer.visibility = View.VISIBLE
        } else if (null != bean.status && 3 == bean.status) { //收款失败
            binding.billDetailPaymentSellerTimeContainer.visibility = View.GONE
            binding.billDetailPaymentPayContainer.visibility = View.GONE
        }
    }
}
