/*
 * Renders a wishlist in which each entry is either a single goods row or a set row that holds a
 * horizontal nested list of goods. The type delegate picks type 200 for wishType "goods" and type
 * 100 for everything else. convertItem repeats the same string test to choose its binder, so the
 * two checks must stay in step. Set rows build their nested adapter on every bind, and its cells
 * share bindGoodsItem's sale and trend rules. The more buttons are reported through the adapter's
 * child-click listener, while a tap on a goods cell opens product detail directly.
 */
package com.meldelor.coin.client.adapter.catalog.wishlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.wishlist.WishGoodItemBean
import com.meldelor.coin.client.bean.catalog.wishlist.WishListItemBean
import com.meldelor.coin.extensions.asActivity
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setWidth
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

class WishListAdapter(
    activity: AppCompatActivity,
    dataList: MutableList<WishListItemBean>,
) : BaseSimpleAdapter<WishListItemBean, BaseViewHolder>(
    activity, 0,
    dataList
) {
    /**
     * Sets the widest the nested goods list may grow, computed once at construction. For example,
     * a 1080px screen at density 3 gives 1080 - 300 = 780px.
     */
    private val itemWidth: Int = ScreenUtils.getAppScreenWidth() - 100.dpToPx()

    init {
        multiTypeDelegate = object : MultiTypeDelegate<WishListItemBean?>() {
            override fun getItemType(t: WishListItemBean?): Int {
                // Null items, and any wishType other than "goods" including null, fall to type
                // 100, the set layout.
                return if (t?.wishType == "goods") {
                    200
                } else {
                    100
                }
            }
        }
        // Each type id needs its layout registered here: 100 is the set row containing
        // rvWishGoodsList, and 200 is the single goods row.
        multiTypeDelegate!!.registerItemType(
            100,
            R.layout.coin_wishlist_item_layout
        )
            .registerItemType(
                200,
                R.layout.coin_wishlist_coinset_item_layout
            )
    }

    /**
     * Binds one cell of the nested goods list: cover, sold or discontinued badge, and price with
     * trend arrow. Every branch sets visibility explicitly because cells are recycled, and a badge
     * shown for an earlier bean would otherwise stay visible.
     */
    private fun bindGoodsItem(
        holder: BaseViewHolder,
        bean: WishGoodItemBean
    ) {
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val ivSoldFlag = holder.getView<View>(R.id.ivSoldFlag)
        val tvSoldFlag = holder.getView<TextView>(R.id.tvSoldFlag)
        val tvGoodsPrice = holder.getView<TextView>(R.id.tvGoodsPrice)
        val ivPriceDifference = holder.getView<ImageView>(R.id.ivPriceDifference)
        ivImage?.loadUrl(bean.cover)
        // saleState: "3" discontinued, "2" sold
        if (bean.saleState == "3") {
            ivSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.text = mContext.getString(R.string.Discontinued)
        } else if (bean.saleState == "2") {
            ivSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.text = mContext.getString(R.string.Sold)
        } else {
            ivSoldFlag.visibility = View.GONE
            tvSoldFlag.visibility = View.GONE
        }
        // A null price still shows a lone "$".
        tvGoodsPrice?.text = "$" + (bean.price ?: "")
        // trend: "1" up, "2" down
        if (bean.trend == "1") {
            ivPriceDifference.visibility = View.VISIBLE
            ivPriceDifference.setImageResource(R.drawable.ic_arrow_up)
        } else if (bean.trend == "2") {
            ivPriceDifference.visibility = View.VISIBLE
            ivPriceDifference.setImageResource(R.drawable.ic_arrow_down)
        } else {
            ivPriceDifference.visibility = View.GONE
        }
    }

    /**
     * Binds a single goods row with the same sale and trend rules as bindGoodsItem, except that
     * the price is a spanned string.
     */
    private fun bindGoodsView(helper: BaseViewHolder, item: WishListItemBean) {
        val ivImage = helper.getView<ImageView>(R.id.ivImage)
        val ivSoldFlag = helper.getView<View>(R.id.ivSoldFlag)
        val tvSoldFlag = helper.getView<TextView>(R.id.tvSoldFlag)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val ivPriceDifference = helper.getView<ImageView>(R.id.ivPriceDifference)
        val ivGoodsMore = helper.getView<ImageView>(R.id.ivGoodsMore)

        tvTitle?.text = item.title
        ivImage?.loadUrl(item.cover)
        // Gives the "$" an absolute 12dp size and bold style, while the number appended after it
        // is bold at the view's own text size.
        val amount = SpannableStringBuilder()
            .append(
                "$".withSpans(
                    AbsoluteSizeSpan(12, true),
                    StyleSpan(Typeface.BOLD)
                )
            )
        // A null price leaves only the "$".
        val str = item.price ?: ""
        val priceText = amount
            .append(
                str.withSpans(
                    StyleSpan(Typeface.BOLD)
                )
            )
        tvPrice?.text = priceText
        if (item.trend == "1") {
            ivPriceDifference.visibility = View.VISIBLE
            ivPriceDifference.setImageResource(R.drawable.ic_arrow_up)
        } else if (item.trend == "2") {
            ivPriceDifference.visibility = View.VISIBLE
            ivPriceDifference.setImageResource(R.drawable.ic_arrow_down)
        } else {
            ivPriceDifference.visibility = View.GONE
        }
        if (item.saleState == "3") {
            ivSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.text = mContext.getString(R.string.Discontinued)
        } else if (item.saleState == "2") {
            ivSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.visibility = View.VISIBLE
            tvSoldFlag.text = mContext.getString(R.string.Sold)
        } else {
            ivSoldFlag.visibility = View.GONE
            tvSoldFlag.visibility = View.GONE
        }

        // Reports ivGoodsMore taps to the adapter's item-child click listener, so the handler
        // lives with whoever sets that listener.
        helper.addOnClickListener(R.id.ivGoodsMore)
    }

    /**
     * Uses the same wishType test as the delegate, so the ids looked up in each branch exist in
     * the layout chosen for that row.
     */
    override fun convertItem(helper: BaseViewHolder, item: WishListItemBean) {
        if (item.wishType == "goods") {
            bindGoodsView(helper, item)
        } else {
            val ivImage = helper.getView<ImageView>(R.id.ivImage)
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            val rvWishGoodsList = helper.getView<RecyclerView>(R.id.rvWishGoodsList)

            tvTitle?.text = item.title
            ivImage?.loadUrl(item.cover)
            // A null or empty goodsList hides the nested list. The explicit GONE matters because a
            // recycled holder may have been made VISIBLE for an earlier entry.
            if (ObjectUtils.isNotEmpty(item.goodsList)) {
                rvWishGoodsList.visibility = View.VISIBLE
                rvWishGoodsList.setReversedLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                // Creates a fresh nested adapter on each bind. It needs an Activity, so if
                // mContext does not resolve to one, the !! throws.
                rvWishGoodsList.adapter = object : BaseSimpleAdapter<WishGoodItemBean, BaseViewHolder>(
                    mContext.asActivity()!!, R.layout.item_wishlist_goods_level2, item.goodsList
                ) {
                    override fun convertItem(holder: BaseViewHolder, bean: WishGoodItemBean) {
                        bindGoodsItem(holder, bean)
                        // Opens product detail with the tapped cell's goodsUri.
                        holder.itemView.setOnSafeClick {
                            ProductsDetailActivity.start(
                                mContext,
                                bean.goodsUri
                            )
                        }
                    }
                }
                // Treats each cell as 72dp wide; the list shrinks to fit its cells up to
                // itemWidth. At density 3, 3 goods give 648px, which is under 780px, so the width
                // is 648. 5 goods give 1080px, which is capped to 780px.
                val itemWidthTotal = item.goodsList!!.size * 72.dpToPx()
                if (itemWidthTotal <= itemWidth) {
                    rvWishGoodsList.setWidth(itemWidthTotal)
                } else {
                    rvWishGoodsList.setWidth(itemWidth)
                }
            } else {
                rvWishGoodsList.visibility = View.GONE
            }
            // Reports the set row's ivMoreWish taps to the adapter's item-child click listener.
            helper.addOnClickListener(R.id.ivMoreWish)
        }
    }
}
