/*
 * Fills an order-detail panel either for one goods item or for a blind box, showing one of two
 * sections and hiding the other. Prices are written as dollar-prefixed strings taken straight from
 * the bean fields. bindGoodsDetail does nothing when goods is null; otherwise the blindBox flag
 * chooses between a paid total and a settlement total with a handling fee deducted.
 * bindBlindBoxDetail writes the shared price rows and then fills the item list only when the host
 * is an AppCompatActivity and the box has items.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.transaction.blindbox.BlindBoxPurchasedAdapter
import com.meldelor.coin.client.bean.transation.BlindBoxInfo
import com.meldelor.coin.client.bean.transation.GoodsInfo
import com.meldelor.coin.client.databinding.ViewGoodsOrBlindboxDetailBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class GoodsOrBlindBoxDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = ViewGoodsOrBlindboxDetailBinding.bind(
        inflate(context, R.layout.view_goods_or_blindbox_detail, this)
    )
    /**
     * Null when the view's context is not an AppCompatActivity; the label strings then become null
     * and the blind-box list is not bound.
     */
    private val activity:AppCompatActivity? = context as? AppCompatActivity
    fun bindGoodsDetail(blindBox:Boolean?,goods:GoodsInfo?){
        if (goods != null){
            binding.orderDetailGoodsCl.visibility = View.VISIBLE
            binding.blindBoxDetail.visibility = View.GONE
            binding.orderDetailGoodsIcon.loadUrl(goods.coverImg)
            binding.orderDetailGoodsTitle.text = goods.title
            binding.orderDetailGoodsDesc.text = goods.description
            // The first dollar sign is a literal, so a salePrice of 12.5 shows as "$12.5"; a null
            // field would print "$null".
            binding.orderDetailGoodsPriceIn.text = "$${goods.salePrice}"
            binding.orderDetailGoodsPrice.text = "$${goods.salePrice}"
            binding.orderDetailGoodsFreight.text = "$${goods.postage}"
            binding.orderDetailGoodsTotal.text = "$${goods.totalPrice}"
            binding.orderDetailGoodsCl.setOnSafeClick {
                ProductsDetailActivity.start(activity, goods.uri)
            }
            // Only an explicit false takes the paid-total branch; both true and null go to the
            // settlement branch, where a serviceAmount of 3 is shown as "-$3".
            if (blindBox == false){
                binding.orderDetailGoodsHandlingFeesContainer.visibility = View.GONE
                binding.orderDetailGoodsTotalTip.text = activity?.getString(R.string.Total_Payment_)
                binding.orderDetailGoodsTotal.text = "$${goods.paidPrice}"
            }else{
                binding.orderDetailGoodsHandlingFeesContainer.visibility = View.VISIBLE
                binding.orderDetailGoodsTotalTip.text = activity?.getString(R.string.Actual_receipt)
                binding.orderDetailGoodsHandlingFees.text = "-$${goods.serviceAmount}"
                binding.orderDetailGoodsTotal.text = "$${goods.settlementPrice}"
            }
        }
    }

    fun bindBlindBoxDetail(goods:GoodsInfo?,blindBox:BlindBoxInfo?){
        binding.orderDetailGoodsCl.visibility = View.GONE
        binding.blindBoxDetail.visibility = View.VISIBLE

        // goods may be null here, in which case each of these rows reads "$null".
        binding.orderDetailGoodsPriceIn.text = "$${goods?.salePrice}"
        binding.orderDetailGoodsPrice.text = "$${goods?.salePrice}"
        binding.orderDetailGoodsFreight.text = "$${goods?.postage}"
        binding.orderDetailGoodsTotalTip.text = activity?.getString(R.string.Total_Payment_)
        binding.orderDetailGoodsTotal.text = "$${goods?.totalPrice}"

        binding.itemBlindBoxName.text = blindBox?.title
        binding.blindBoxIcon.loadUrl(blindBox?.icon)

        // The list is bound only when all three hold: activity is non-null, blindBox is non-null
        // and its item list is non-empty; otherwise the adapter set by any earlier call is left in
        // place.
        if (activity != null ){
            blindBox?.let {
                if (ObjectUtils.isNotEmpty(it.goodsItemList)){
                    binding.blindBoxList.setLinearLayoutManager(binding.blindBoxList.context)
                    binding.blindBoxList.setHasFixedSize(true)
                    // With nested scrolling off, the list moves with its scrolling parent instead
                    // of scrolling by itself.
                    binding.blindBoxList.isNestedScrollingEnabled = false
                    binding.blindBoxList.setItemViewCacheSize(3)
                    // The isNotEmpty check above returns false for null, so goodsItemList is
                    // non-null at this point.
                    binding.blindBoxList.adapter = BlindBoxPurchasedAdapter(activity,it.goodsItemList!!)
                }
            }
        }
    }

}
