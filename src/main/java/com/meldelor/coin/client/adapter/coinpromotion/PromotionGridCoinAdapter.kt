/*
 * Binds promotion commodity beans into grid cells of a list adapter. convertItem fills the prices
 * and title, turns leftOnly into a stock count that dims sold-out cells and shows their badge, and
 * sends the cell click to openGridProductDetail. That method logs a click report carrying the
 * item's uri, then opens the product detail screen for the same uri.
 */
package com.meldelor.coin.client.adapter.coinpromotion

import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemCommodityBean
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager

class PromotionGridCoinAdapter(
    mActivity: AppCompatActivity,
    data: List<CoinPromotionItemCommodityBean>?
) :
    BaseSimpleAdapter<CoinPromotionItemCommodityBean, BaseViewHolder>(
        mActivity,
        R.layout.coin_promotion_item_layout_gird_second,
        data
    ) {

    /**
     * Runs on each cell click; the report is sent before the detail screen starts, and both
     * receive the same item.uri.
     */
    private fun openGridProductDetail(
        item: CoinPromotionItemCommodityBean,
        itemView: View
    ) {

        AppReportManager.appReportClick(
            reportId = "430018",
            scene = "coinPromotion",
            extendParams = mutableMapOf(
                "uri" to item.uri
            )
        )

        ProductsDetailActivity.start(
            context = mContext,
            uri = item.uri
        )
    }

    override fun convertItem(helper: BaseViewHolder, item: CoinPromotionItemCommodityBean) {
        // Kotlin templates print null as text, so a missing price renders as "$null"; the original
        // price is struck through by wrapping it in a StrikethroughSpan.
        helper
            .setText(
                R.id.tvPromotionGirdOriginPrice,
                SpannableStringBuilder().append(
                    "$${item.originPrice}".applySpans(
                        StrikethroughSpan()
                    )
                )
            )
            .setText(R.id.tvPromotionGirdCoinYear, item.title)
            .setText(R.id.tvPromotionGirdCoinName, "$${item.price}")


        // leftOnly is a string, and null or non-numeric text counts as 0. For example, "3" gives
        // 3, a fully opaque cell with no badge; "abc" gives 0, a half-transparent cell with the
        // sold-out badge.
        var left: Int = 0
        item.leftOnly?.let {
            left = it.toIntOrNull() ?: 0
        }
        if (left > 0) {
            helper.getView<View>(R.id.clPromotionGirdItemRootView)?.alpha = 1f
        } else {
            helper.getView<View>(R.id.clPromotionGirdItemRootView)?.alpha = 0.5f
        }
        // For this BaseViewHolder the flag means visible, so the sold-out image shows only when
        // left is exactly 0.
        helper.setGone(R.id.ivPromotionGirdCoinSoldOut, left == 0)


        helper.itemView.setOnSafeClick {
            openGridProductDetail(
                item,
                it
            )
        }
    }
}
