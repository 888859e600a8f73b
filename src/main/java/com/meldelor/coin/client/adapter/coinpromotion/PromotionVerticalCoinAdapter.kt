/*
 * Binds promotion commodity beans into vertical list rows. convertItem fills a struck-through
 * original price, the image, title, price, discount text and a remaining-stock label. It then uses
 * the parsed leftOnly count to set row opacity and to choose between the sold-out badge and the
 * stock label. A row click goes through openVerticalProductDetail, which reports the click with
 * the item's uri and opens the product detail screen for it.
 */
package com.meldelor.coin.client.adapter.coinpromotion

import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemCommodityBean
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.report.AppReportManager

class PromotionVerticalCoinAdapter(
    mActivity: AppCompatActivity,
    data: List<CoinPromotionItemCommodityBean>?
) :
    BaseSimpleAdapter<CoinPromotionItemCommodityBean, BaseViewHolder>(
        mActivity,
        R.layout.coin_promotion_item_layout_vertical_second,
        data
    ) {

    /**
     * Uses the same report id and scene as the grid adapter's click handler, with item.uri as the
     * only extra parameter.
     */
    private fun openVerticalProductDetail(
        item: CoinPromotionItemCommodityBean,
        itemView: View
    ) {

        AppReportManager.appReportClick(
            reportId = "430018",
            scene = "coinPromotion",
            extendParams = mutableMapOf("uri" to item.uri)
        )

        ProductsDetailActivity.start(
            context = mContext,
            uri = item.uri
        )
    }

    override fun convertItem(helper: BaseViewHolder, item: CoinPromotionItemCommodityBean) {

        // As with the other prices, a null originPrice renders as "$null", because the template
        // prints null as text.
        helper.setText(
            R.id.tvPromotionVerticalOriginPrice,
            SpannableStringBuilder().append(
                "$${item.originPrice}".applySpans(
                    StrikethroughSpan()
                )
            )
        )

        helper.getView<ImageView>(R.id.ivPromotionVerticalCoinImage)?.loadUrl(
            item.img
        )

        // tv0nly formats the raw leftOnly string, not the parsed count; the visibility step below
        // hides it unless that count is positive.
        helper.setText(R.id.tvPromotionVerticalItemCoinName, item.title)
            .setText(R.id.tvPromotionVerticalCoinPrice, "$${item.price}")
            .setText(R.id.tvPromotionVerticalDiscount, "$${item.discountDesc}")
            .setText(R.id.tv0nly, mContext.getString(R.string.Only_, item.leftOnly))

        // Null or non-numeric leftOnly becomes 0; a count above 0 keeps the row fully opaque, and
        // anything else drops it to half opacity.
        var left: Int = 0
        item.leftOnly?.let {
            left = it.toIntOrNull() ?: 0
        }
        if (left > 0) {
            helper.getView<View>(R.id.clPromotionVerticalItemRootView)?.alpha = 1f
        } else {
            helper.getView<View>(R.id.clPromotionVerticalItemRootView)?.alpha = 0.5f
        }

        // Each flag means visible: the discount shows only for non-empty text, the sold-out badge
        // only at exactly 0, and the stock label only above 0. For example, leftOnly "2" shows the
        // label and hides the badge.
        helper
            .setGone(R.id.tvPromotionVerticalDiscount, ObjectUtils.isNotEmpty(item.discountDesc))
            .setGone(R.id.ivPromotionVerticalCoinSoldOut, left == 0)
            .setGone(R.id.tv0nly, left > 0)

        helper.itemView.setOnSafeClick { openVerticalProductDetail(item, it) }
    }
}
