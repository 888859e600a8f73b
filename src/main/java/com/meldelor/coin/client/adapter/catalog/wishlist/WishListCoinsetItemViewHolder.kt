/*
 * Fills one wish-list product row from a WishGoodBean. It shows the title, the cover, a bold
 * dollar price, an optional price-change badge, a sold or discontinued overlay chosen by
 * saleState, and buy and find-similar buttons shown by flags. parseData accepts a null bean and
 * treats its fields as empty or false. Each bind sets every view's visibility and click listener
 * again, so a recycled holder keeps nothing from a previous row.
 */
package com.meldelor.coin.client.adapter.catalog.wishlist

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.wishlist.WishGoodBean
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.extensions.convertSpannable
import com.meldelor.coin.extensions.drawableStart
import com.meldelor.coin.extensions.setThrottleOnclick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.recyclerviewx.ViewHolderX

class WishListCoinsetItemViewHolder (itemView: View) : ViewHolderX<WishGoodBean>(itemView) {
    private val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)
    private val ivSoldFlag = itemView.findViewById<View>(R.id.ivSoldFlag)
    private val tvSoldFlag = itemView.findViewById<TextView>(R.id.tvSoldFlag)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
    private val llOtherBtn = itemView.findViewById<View>(R.id.llOtherBtn)
    private val tvFindSameProduct = itemView.findViewById<TextView>(R.id.tvFindSameProduct)
    private val tvBuyNow = itemView.findViewById<TextView>(R.id.tvBuyNow)
    private val tvAfterJoining = itemView.findViewById<TextView>(R.id.tvAfterJoining)
    private val tvPriceDifference = itemView.findViewById<TextView>(R.id.tvPriceDifference)
    /**
     * Unlike the other views, ivMore is public and parseData never touches it, so the adapter sets
     * it up.
     */
    val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)

    fun parseData(
        bean: WishGoodBean?,
        onGoodsClick: ((goodSpu: String?) -> Unit)? = null,
        onFindSameClick: ((title: String?, title2: String?) -> Unit)?
    ) {
        tvTitle?.text = bean?.title
        ivImage?.loadImage(bean?.cover)
        // A price of "19.99" gives a 12sp bold "$" followed by a bold "19.99"; a null price gives
        // only "$".
        val priceString = SpannableStringBuilder()
            .append("$".convertSpannable(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.BOLD)))
            .append((bean?.price ?: "").convertSpannable(StyleSpan(Typeface.BOLD)))
        tvPrice?.text = priceString

        // The badge appears only when diffPrice is non-empty. isDown true picks a green down
        // arrow; false or null picks a red up arrow. For example, diffPrice "2.00" with isDown
        // true shows a green "$2.00" with a down arrow, and tvAfterJoining becomes visible.
        if (ObjectUtils.isNotEmpty(bean?.diffPrice)) {
            if (bean?.isDown == true) {
                tvPriceDifference.drawableStart(
                    ContextCompat.getDrawable(
                        tvPriceDifference.context, R.drawable.ic_arrow_down
                    )
                )
                tvPriceDifference?.setTextColor(Color.parseColor("#098562"))
            } else {
                tvPriceDifference.drawableStart(
                    ContextCompat.getDrawable(
                        tvPriceDifference.context, R.drawable.ic_arrow_up
                    )
                )
                tvPriceDifference?.setTextColor(Color.parseColor("#CA0E2D"))
            }
            // The first "$" is a literal character because the next "$" starts the template, so
            // "2.00" is shown as "$2.00".
            tvPriceDifference?.text = "$${bean?.diffPrice ?: ""}"
            tvPriceDifference?.visibility = View.VISIBLE
            tvAfterJoining?.visibility = View.VISIBLE
        } else {
            tvPriceDifference?.visibility = View.GONE
            tvAfterJoining?.visibility = View.GONE
        }
        // saleState "3" shows Discontinued and "2" shows Sold; any other value, or null, hides
        // both overlay views.
        if ((bean?.saleState ?: "") == "3") {
            ivSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.text = itemView.context.getString(R.string.Discontinued)
        } else if ((bean?.saleState ?: "") == "2") {
            ivSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.text = itemView.context.getString(R.string.Sold)
        } else {
            ivSoldFlag.visibility = View.GONE
            tvSoldFlag.visibility = View.GONE
        }

        // isInvisible keeps the layout space. The button row is hidden only when neither flag is
        // true, and each button follows its own flag.
        llOtherBtn?.isInvisible = !(bean?.buyButton == true || bean?.findSimilarButton == true)
        tvFindSameProduct?.isInvisible = !(bean?.findSimilarButton == true)
        tvBuyNow?.isInvisible = !(bean?.buyButton == true)


        // The tap vibrates for 100 ms and then passes goodsUri to onGoodsClick; when that callback
        // is the default null, only the vibration happens.
        tvBuyNow?.setThrottleOnclick {
            ShockUtil.vibrate(itemView.context, 100L)
            onGoodsClick?.invoke(
                bean?.goodsUri
            )
        }

        // The two callback arguments are the bean's title and its uniqUri, in that order.
        tvFindSameProduct?.setThrottleOnclick {
            ShockUtil.vibrate(itemView.context, 100L)
            onFindSameClick?.invoke(
                bean?.title,
                bean?.uniqUri
            )
        }
    }
}
