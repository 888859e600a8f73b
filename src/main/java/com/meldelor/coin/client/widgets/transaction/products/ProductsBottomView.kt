/*
 * Drives the single bottom action button of a product detail page. bindGoodsDetail picks the label
 * and click action from saleState, isOwner and bindVerify, checked in that order. Owners reach
 * either EmailGuideActivity or a management dialog, which leads to price reduction or to editing.
 * Buyers tap through to bottomBtnCallback, which is supplied separately via setBottomBtnClick.
 * showGuide anchors a guide overlay on the same button.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.EmailGuideActivity
import com.meldelor.coin.client.activity.transaction.products.PublishProductsActivity
import com.meldelor.coin.client.bean.transation.GoodsDetailBean
import com.meldelor.coin.client.databinding.ViewProducesBottomBinding
import com.meldelor.coin.client.dialog.transaction.GoodsAdministrationDialog
import com.meldelor.coin.client.dialog.transaction.ProductsSellPriceDialog
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.guide.GuideViewUtils
import com.meldelor.coin.client.viewmodel.transaction.products.PreOrderViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.ProductsDetailViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.view.AnimationUtil

class ProductsBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding = ViewProducesBottomBinding.bind(
        inflate(context, R.layout.view_produces_bottom, this)
    )
    /**
     * Read only at tap time, so it may be set before or after bindGoodsDetail; when it is null, a
     * buy tap still animates, vibrates and reports.
     */
    private var bottomBtnCallback: (() -> Unit)? = null //执行购买流程
    /**
     * as? yields null for a non-AppCompatActivity host, and the view model below is then null too.
     */
    private val activity: AppCompatActivity? = context as? AppCompatActivity
    /**
     * Scoped to the activity, so it is the same instance that the activity and its other views get
     * for PreOrderViewModel.
     */
    private val preOrderViewModel: PreOrderViewModel? =
        activity?.let { ViewModelProvider(it)[PreOrderViewModel::class.java] }

    private fun showManageDialog(
        bean: GoodsDetailBean,
        productsDetailModel: ProductsDetailViewModel
    ) = with(binding.root) {
        // Reducing the price chains into showSellPriceDialog, and editing opens
        // PublishProductsActivity.
        GoodsAdministrationDialog(
            context as AppCompatActivity,
            priceReductionCallback = { showSellPriceDialog(bean, productsDetailModel) },
            editCallback = { openPublishProducts(bean) }
        ).show()
    }

    private fun showSellPriceDialog(
        bean: GoodsDetailBean,
        productsDetailModel: ProductsDetailViewModel
    ) = with(binding.root) {
        // The dialog is prefilled with the current price, postage and category. The new salePrice
        // and postage go to the view model under the goods uri, or under an empty string if the
        // uri is null.
        ProductsSellPriceDialog(
            context as AppCompatActivity,
            bean.uri,
            bean.uniqUri,
            bean.salePrice,
            bean.postage,
            bean.category,
            callback = { salePrice, postage ->
                productsDetailModel.goodsManageReductionPrice(
                    bean.uri.orEmpty(),
                    salePrice, postage
                )
            }
        ).show()
    }

    private fun openPublishProducts(bean: GoodsDetailBean) = with(binding.root) {
        PublishProductsActivity.startActivity(
            context as AppCompatActivity,
            bean.uri
        )
    }

    /**
     * 设置底部按钮
     */
    private fun updateSubmitButton(
        bean: GoodsDetailBean,
        productsDetailModel: ProductsDetailViewModel,
        liveTabId: String?
    ) = with(binding.root) {
        // Sold is checked first, so a sold item shows an inert Sold button to owners and buyers
        // alike.
        if (bean.saleState == "2") {
            binding.tvSubmit.text = context.getString(R.string.Sold)
            binding.tvSubmit.setSelected(true)
            binding.tvSubmit.setOnSafeClick {
                //忽略
            }
        } else if (bean.isOwner == true) {//卖家查看
            // 绑定了商家
            if (bean.bindVerify == true) {
                // A verified owner sees List when saleState is "1" and Relist otherwise, and both
                // labels open the same email guide.
                if (bean.saleState == "1") {
                    binding.tvSubmit.text = context?.getString(R.string.List)
                } else {
                    binding.tvSubmit.text = context?.getString(R.string.Relist)
                }
                // email引导操作
                binding.tvSubmit.setOnSafeClick {
                    EmailGuideActivity.start(context, bean.uri)
                }
            } else {
                // An unverified owner gets Manage; the tap plays the animation, then vibrates and
                // opens the management dialog.
                binding.tvSubmit.text = context.getString(R.string.Manage)
                binding.tvSubmit.setOnSafeClick {
                    AnimationUtil.playClickAnimation(binding.tvSubmit) {
                        ShockUtil.vibrate(context)
                        showManageDialog(bean, productsDetailModel)
                    }
                }
            }
        } else {//买家查看
            //废弃
            if (bean.saleState == "3") {
                // Only buyers reach this branch, so an owner never sees Discontinued. The button
                // is greyed, selected and inert.
                binding.tvSubmit.text = context.getString(R.string.Discontinued)
                binding.tvSubmit.setSolidColor(Color.parseColor("#9AA0B1"))
                binding.tvSubmit.setSelected(true)
                binding.tvSubmit.setOnSafeClick {
                    //忽略
                }
            } else {//买
                val msg = SpannableStringBuilder()
                // The price is prefixed with a literal "$"; for example, a totalPrice of 12.5
                // fills the resource placeholder with "$12.5".
                msg.append(context.getString(R.string.Buy_Now_, "$${bean.totalPrice}"))

                // A non-empty original price is appended after a space: struck through, 12dp, in
                // translucent white.
                if (ObjectUtils.isNotEmpty(bean.totalOriginalPrice)) {
                    msg.append(" ")
                    msg.append(
                        "$${bean.totalOriginalPrice}".applySpans(
                            ForegroundColorSpan(Color.parseColor("#B8FFFFFF")),
                            AbsoluteSizeSpan(12, true),
                            StyleSpan(Typeface.NORMAL),
                            StrikethroughSpan(),
                        )
                    )
                }
                binding.tvSubmit.text = msg
                // On tap: animation, vibration, then a click report carrying liveTabId and the
                // uri, and only after that the buy callback.
                binding.tvSubmit.setOnSafeClick {
                    AnimationUtil.playClickAnimation(binding.tvSubmit) {
                        ShockUtil.vibrate(context)
                        //上报埋点
                        AppReportManager.appReportClick(
                            reportId = "300013",
                            sourceId = liveTabId,
                            extendParams = mutableMapOf(
                                "uri" to bean.uri
                            ),
                        )
                        bottomBtnCallback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * A null bean leaves the button exactly as it was last bound; a non-null one rebinds the label
     * and click action each time.
     */
    fun bindGoodsDetail(
        iBean: GoodsDetailBean?,
        viewModel: ProductsDetailViewModel,
        liveTabId: String?
    ) {
        iBean?.apply {
            updateSubmitButton(
                this,
                viewModel,
                liveTabId
            )
        }
    }


    fun setBottomBtnClick(callback: (() -> Unit)?) {
        this.bottomBtnCallback = callback
    }

    /**
     * 展示引导页
     */
    fun showGuide() = with(binding.root) {
        // A non-AppCompatActivity host passes null through to the guide utility instead of failing
        // a cast.
        GuideViewUtils.showCollectSellGuide(
            context as? AppCompatActivity,
            binding.tvSubmit
        )
    }
}
