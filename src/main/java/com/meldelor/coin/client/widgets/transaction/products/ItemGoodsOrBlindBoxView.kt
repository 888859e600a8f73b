/*
 * Renders one order row that shows either a blind-box order or a goods order, chosen by the
 * order's type. The caller calls bindOrder for each row, which shows one of two containers and
 * fills it from a PurchasedBean. Taps on the row's child views are turned into calls on a single
 * ItemChildClickListener, carrying the row position captured when the row was bound. A listener is
 * optional and can be attached at any time. Because every tap callback reads it when the tap
 * happens, a listener set after binding still receives taps.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.transaction.blindbox.BlindBoxPurchasedAdapter
import com.meldelor.coin.client.bean.transation.PurchasedBean
import com.meldelor.coin.client.databinding.ItemGoodsOrBlindboxBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

/**
 * A row view that is re-bound for each order, so every bind sets visibility explicitly rather than
 * relying on defaults.
 */
class ItemGoodsOrBlindBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {



    /**
     * The safe cast leaves this null when the context is not an AppCompatActivity, and then the
     * blind-box item list is never set up.
     */
    private val activity: AppCompatActivity? = context as? AppCompatActivity
    /**
     * Inflates the layout with this view as the parent and binds it, so all child views exist
     * before any bind call.
     */
    private val binding = ItemGoodsOrBlindboxBinding.bind(inflate(context, R.layout.item_goods_or_blindbox, this))
    private fun bindBlindBoxInfo(bean: PurchasedBean, position: Int, recycledViewPool: RecycledViewPool) {
        binding.itemBlindBoxName.text = bean.blindBox?.title
        binding.itemBlindBoxIcon.loadUrl(bean.blindBox?.icon)
        binding.itemBlindBoxState.text = bean.orderStateText
        // Builds the Total_Payment_ string, a space, then "$" and totalPrice, with the amount
        // styled 16dp, bold and dark. For example, totalPrice 12.5 yields the label followed by
        // "$12.5".
        binding.itemBlindBoxPrice.text = SpannableStringBuilder().append(context.getString(R.string.Total_Payment_)).append(" ")
            .append("$${bean.totalPrice}".applySpans(AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(Color.parseColor("#FF040A23"))))
        // The button shows only when needFillAddress is exactly "1". A missing blind box or any
        // other value hides it.
        binding.itemBlindBoxBtn.isVisible = "1" == bean.blindBox?.needFillAddress
        binding.itemBlindBoxBtn.setOnSafeClick { onBlindBoxButtonClick(position, it) }
        binding.itemViewClick.setOnSafeClick { onItemViewClick(position, it) }
        activity?.run {
            // The nested list is configured only when the goods item list is neither null nor
            // empty, and only inside an activity context.
            if (ObjectUtils.isNotEmpty(bean.blindBox?.goodsItemList)) {
                binding.itemBlindBoxList.apply {
                    setLinearLayoutManager(context)
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    // The pool passed in from the caller lets nested lists in different rows reuse
                    // each other's item views.
                    setRecycledViewPool(recycledViewPool)
                    setItemViewCacheSize(3)
                    adapter = BlindBoxPurchasedAdapter(this@run, bean.blindBox?.goodsItemList!!)
                }
            }
        }
    }

    private fun onBlindBoxButtonClick(position: Int, it: View) {
        clickListener?.onBlindBoxButtonClick(position)
    }

    private fun onItemViewClick(position: Int, it: View) {
        clickListener?.onItemViewClick(position)
    }

    private fun bindGoodsInfo(bean: PurchasedBean, position: Int, type: String?) {

        // The "purchased_order" type shows the logistics status view. Any other type, including
        // null, hides it.
        val isBought = "purchased_order" == type
        binding.itemSendStatusView.isVisible = isBought
        binding.itemSendStatusView.setData(bean.logisticsInfo)
        binding.itemSendStatusView.setStyle(10)
        binding.itemPurchasedSoldIcon.loadUrl(bean.sellerInfo?.headImgUrl)
        binding.itemPurchasedSoldName.text = bean.sellerInfo?.nickname
        binding.itemPurchasedSoldStatus.text = bean.orderStateText
        binding.itemPurchasedSoldPic.loadUrl(bean.goodsInfo?.coverImg)
        // A null or empty description hides the view instead of leaving a blank line.
        binding.itemPurchasedSoldDes.isVisible = ObjectUtils.isNotEmpty(bean.goodsInfo?.desc)
        binding.itemPurchasedSoldDes.text = bean.goodsInfo?.desc
        val isPurchasedOrder = "purchased_order" == type
        // The same type check picks the price label. "purchased_order" gives Total_Payment_, and
        // anything else gives Actual_receipt.
        val firChild = if (isPurchasedOrder) context.getString(R.string.Total_Payment_) else context.getString(R.string.Actual_receipt)
        binding.itemPurchasedSoldPrice.text = SpannableStringBuilder().append(firChild).append(" ")
            .append("$${bean.totalPrice}".applySpans(AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(Color.parseColor("#FF040A23"))))
        // A non-empty grade becomes a padded badge in front of the title, so grade "A" and title
        // "Watch" show as an "A" badge followed by "Watch". An empty or null grade adds nothing.
        val pTitle = if (!TextUtils.isEmpty(bean.goodsInfo?.grade)) bean.goodsInfo?.grade?.applySpans(ImageBackgroundSpan(context,
            Color.parseColor("#ffffff"),
            R.drawable.bg_solid_c17740_2_radius).setPadding(4.dp, 3.dp)) else ""
        val sb = SpannableStringBuilder()
        sb.append(pTitle).append(bean.goodsInfo?.title)
        binding.itemPurchasedSoldTitle.text = sb
        // The underlined report link appears, and gets its tap handler, only when appraiseUri is
        // non-empty.
        if (ObjectUtils.isNotEmpty(bean.goodsInfo?.appraiseUri)) {
            binding.itemShowAppraisalResult.isVisible = true
            binding.itemShowAppraisalResult.text = SpannableStringBuilder()
                .append(context.getString(R.string.View_report).applySpans(UnderlineSpan(),
                    ForegroundColorSpan(Color.parseColor("#FF032E96"))))
            binding.itemShowAppraisalResult.setOnSafeClick { onAppraisalClick(position, it) }
        } else {
            binding.itemShowAppraisalResult.isVisible = false
        }
        // canShip is shown only when it is exactly true. Null and false both hide the ship button.
        if (ObjectUtils.isNotEmpty(bean.canShip) && bean.canShip == true) {
            binding.itemShipBtn.isVisible = true
            binding.itemShipBtn.setOnSafeClick { onShipClick(position, it) }
        } else {
            binding.itemShipBtn.isVisible = false
        }
        // Only fillAddress == true shows the link. The tap handler is attached either way.
        binding.tvSupplementShippingAddress.isVisible = bean.fillAddress == true
        binding.tvSupplementShippingAddress.setOnSafeClick { onSupplementAddressClick(position, it) }
        binding.itemFeedback.isVisible = ObjectUtils.isNotEmpty(bean.feedbackText)
        binding.itemFeedback.text = bean.feedbackText
        binding.itemFeedback.setOnSafeClick { onFeedbackClick(position, it) }
        // The seller icon and the seller name both report to onSellerInfoClick.
        binding.itemPurchasedSoldIcon.setOnSafeClick { onSellerIconClick(position, it) }
        binding.itemPurchasedSoldName.setOnSafeClick { onSellerNameClick(position, it) }
    }

    private fun onAppraisalClick(position: Int, it: View) {
        clickListener?.onAppraisalClick(position)
    }

    // 商品发货
    private fun onShipClick(position: Int, it: View) {
        clickListener?.onShipClick(position)
    }

    // 商品补填地址
    private fun onSupplementAddressClick(position: Int, it: View) {
        clickListener?.onSupplementAddressClick(position)
    }

    // 商品反馈
    private fun onFeedbackClick(position: Int, it: View) {
        clickListener?.onFeedbackClick(position)
    }
    // 商品卖家头像
    private fun onSellerIconClick(position: Int, it: View) {
        clickListener?.onSellerInfoClick(position)
    }

    // 商品卖家名字
    private fun onSellerNameClick(position: Int, it: View) {
        clickListener?.onSellerInfoClick(position)
    }

    /**
     * Returns this so the call can be chained with bindOrder.
     */
    fun setItemChildClickListener(listener: ItemChildClickListener?): ItemGoodsOrBlindBoxView {
        clickListener = listener
        return this
    }

    /**
     * While this is null, every tap handler does nothing because of the safe call.
     */
    private var clickListener: ItemChildClickListener? = null

    /**
     * Each callback receives the adapter position given to bindOrder, not the view that was
     * tapped.
     */
    interface ItemChildClickListener {
        fun onItemViewClick(position: Int)
        fun onBlindBoxButtonClick(position: Int)
        // 查看评测
        fun onAppraisalClick(position: Int)
        // 商品发货
        fun onShipClick(position: Int)
        // 商品补填地址
        fun onSupplementAddressClick(position: Int)
        // 商品反馈
        fun onFeedbackClick(position: Int)
        // 卖家
        fun onSellerInfoClick(position: Int)
    }

    fun bindOrder(
        purchasedBean: PurchasedBean,
        position: Int,
        sharedViewPool: RecycledViewPool,
        type: String?
    ): ItemGoodsOrBlindBoxView {
        // orderType "1" selects the blind-box layout. Every other value, including null, selects
        // the goods layout and passes type through to choose its labels.
        if (purchasedBean.orderType == "1") {
            // Both containers are set on every bind because a reused row may last have shown the
            // other kind of order.
            binding.itemGoodsContainer.isVisible = false
            binding.itemBlindBoxContainer.isVisible = true
            bindBlindBoxInfo(purchasedBean, position, sharedViewPool)
        } else {
            binding.itemGoodsContainer.isVisible = true
            binding.itemBlindBoxContainer.isVisible = false
            bindGoodsInfo(purchasedBean, position, type)
        }
        return this
    }
}
