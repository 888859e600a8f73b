/*
 * Fills a bottom sheet from a PriceComparisonBean through bindData, which returns the dialog for
 * chaining before show. bindData accepts null, in which case the text fields are cleared and the
 * arrow and both reference images are hidden. trendStatus picks both the wording and the arrow,
 * but by different rules.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.PriceComparisonBean
import com.meldelor.coin.client.databinding.DialogPriceComparisonBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Explains the "lower/higher than reference" note of a product page: the listing price, the
 * reference price with its two reference images, and the difference with an up or down arrow.
 */
class PriceComparisonDialog(private val activity: AppCompatActivity) : BaseDialog(activity) {

    private val binding = DialogPriceComparisonBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        // The close icon only dismisses.
        binding.dialogClose.setOnSafeClick { dismiss() }
    }

    fun bindData(bean: PriceComparisonBean?): PriceComparisonDialog = apply {
        binding.currentPrice.text = bean?.salePrice
        binding.referencePrice.text = bean?.referencePrice
        binding.referencePriceTip.text = bean?.title
        // Only PRICE_DOWN selects Lower_than_ref; every other status, null included, selects
        // Higher_than_ref, while only PRICE_UP or PRICE_DOWN shows an arrow.
        binding.comparisonPrice.text = if (bean?.trendStatus == PriceComparisonBean.PRICE_DOWN) {
            activity.getString(R.string.Lower_than_ref, bean.comparisonPrice)
        } else {
            activity.getString(R.string.Higher_than_ref, bean?.comparisonPrice)
        }
        // No trend status means no arrow.
        when (bean?.trendStatus) {
            PriceComparisonBean.PRICE_DOWN -> {
                binding.ivPriceTips.visibility = View.VISIBLE
                binding.ivPriceTips.setImageResource(R.drawable.ic_trends_price_down)
            }
            PriceComparisonBean.PRICE_UP -> {
                binding.ivPriceTips.visibility = View.VISIBLE
                binding.ivPriceTips.setImageResource(R.drawable.ic_trends_price_up)
            }
            else -> binding.ivPriceTips.visibility = View.GONE
        }
        // Each reference image slot is hidden when the list has no image for it.
        val images = bean?.referenceImg
        // Example: a list with one image shows the first slot and hides the second; images after
        // the second are never shown.
        binding.referenceImg1.visibility = if (images?.getOrNull(0) != null) View.VISIBLE else View.GONE
        binding.referenceImg2.visibility = if (images?.getOrNull(1) != null) View.VISIBLE else View.GONE
        // loadImage runs even for hidden slots, which then receive a null image.
        binding.referenceImg1.loadImage(images?.getOrNull(0))
        binding.referenceImg2.loadImage(images?.getOrNull(1))
    }
}
