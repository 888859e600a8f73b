/*
 * Shows a centered retention offer, first pricing it from the bean's unit and unit prices. It then
 * asks Google Billing for both product IDs, and if both formatted prices come back while the
 * dialog is showing, it replaces the text with them. All price text goes through setPriceTexts, so
 * the initial and refreshed values render the same way. The submit row runs the caller's callback
 * and dismisses, while cancel and give-up only dismiss.
 */
package com.meldelor.coin.client.dialog.recognition

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.appraiser.RealPersonProductArr
import com.meldelor.coin.client.databinding.DialogRealPersonRetentionBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class RealPersonRetentionDialog(
    mContext: FragmentActivity,
    val realPersonProductDiscountedBean: RealPersonProductArr,
    callback: () -> Unit
) : BaseDialog(mContext) {
    val activity = mContext
    private var binding = DialogRealPersonRetentionBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        // 设置居中弹出
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        // 点击空白处可取消
        setCanceledOnTouchOutside(true)

        // 初始价格展示（后续以 Google 返回的信息覆盖）
        setPriceTexts(
            discountedPrice = "${realPersonProductDiscountedBean.unit}${realPersonProductDiscountedBean.unitPrice}",
            originalPrice = "${realPersonProductDiscountedBean.unit}${realPersonProductDiscountedBean.originalUnitPrice}"
        )


        binding.dialogCancel.setOnSafeClick {
            dismiss()
        }
        binding.tvGiveUp.setOnSafeClick {
            dismiss()
        }
        // Submit is the only button that runs the callback; its click uses a 1500 ms interval.
        binding.llSubmit.setOnSafeClickWithInterval(1500) {
            callback()
            dismiss()
        }
        // Runs last in init; its result is applied only while isShowing is true, so an answer that
        // arrives before show() or after dismissal leaves the initial text.
        queryPrices()
    }

    private fun queryPrices() {
        // 通过 Google Billing 拉取最新价格进行覆盖展示
        GoogleBillingUtil.getInstance().queryInAppPrices(
            listOf(realPersonProductDiscountedBean.productId, realPersonProductDiscountedBean.originalProductId),
            object : GoogleBillingUtil.OnQueryPriceListener {
                override fun onPriceQueryDone() {
                    try {
                        // A finishing activity skips the update entirely; views are touched only
                        // inside runOnUiThread, whatever thread delivers this callback.
                        if (activity.isFinishing) {
                            return
                        }
                        activity.runOnUiThread {
                            val newDiscounted =
                                GooglePriceFormatUtil.getPriceBean(realPersonProductDiscountedBean.productId)?.inAppPrice?.formattedPrice
                            val newOriginal =
                                GooglePriceFormatUtil.getPriceBean(realPersonProductDiscountedBean.originalProductId)?.inAppPrice?.formattedPrice
                            // Both prices must be non-empty, so the title, button and
                            // struck-through original never mix a Google price with a bean price.
                            if (ObjectUtils.isNotEmpty(newDiscounted) && ObjectUtils.isNotEmpty(newOriginal) && isShowing) {
                                setPriceTexts(newDiscounted, newOriginal)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 设置价格文案：
     * - 标题：显示折扣后价格，并为该价格文本着色
     * - 底部按钮：显示折扣后价格
     * - 原价：显示原价并添加删除线
     */
    private fun setPriceTexts(discountedPrice: String?, originalPrice: String?) {
        // A null on either side leaves every text as it was.
        if (discountedPrice == null) return
        if (originalPrice == null) return
        // Any exception here is swallowed, leaving fields not yet reached with their earlier text.
        try {
            // The localized title is formatted with the discounted price, and only that substring
            // gets the color #FB0243; with price "$4.99", only those five characters are colored.
            val titleTemplate = activity.getString(R.string.Official_certification_for_just_, discountedPrice)
            binding.tvRetentionTitle.text = SpannableStringBuilder(titleTemplate).setColorSpan(
                text = titleTemplate,
                target = discountedPrice,
                color = Color.parseColor("#FB0243")
            )

            binding.tvDiscountPrice.text = activity.getString(R.string.Buy_Now_, discountedPrice)

            // The original price is wrapped in a strikethrough span and replaces the field's whole
            // text.
            binding.tvOriginalPrice.text =
                SpannableStringBuilder().append(originalPrice.applySpans(StrikethroughSpan()))
        } catch (e: Throwable) { /* no-op */
        }
    }


}
