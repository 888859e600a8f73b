/*
 * Shows a mixed list of sale goods cards and recommended-title header rows. The init block maps
 * type 100 to the goods layout and type 200 to the title layout, and convertItem picks the binding
 * by the item's class. bindGoods builds the styled price text and sets the images, seller info,
 * flags and tap routing. A long-press mask is set up once, the first time a RecyclerView arrives
 * through setOnLoadMoreListener, and tapping that mask opens a ReportDialog. The showSeller and
 * canOpenShop flags are read at bind time and at click time.
 */
package com.meldelor.coin.client.adapter.transaction

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.activity.user.SellerShopActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsRecommendedTitleBean
import com.meldelor.coin.client.dialog.community.ReportDialog
import com.meldelor.coin.client.helper.transaction.ItemLongClickMaskHelper
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.widgets.alt.ImageVerticalCenterSpan

class TransactionGoodsListAdapter(mContext: AppCompatActivity, dataList: List<MultiItemEntity>) :
    BaseSimpleAdapter<MultiItemEntity, BaseViewHolder>(
        mContext, 0, dataList
    ) {

    companion object {}

    init {
        // A null entity falls back to type 100, the goods layout.
        multiTypeDelegate = object : MultiTypeDelegate<MultiItemEntity>() {
            override fun getItemType(entity: MultiItemEntity?): Int = entity?.itemType ?: 100
        }
        multiTypeDelegate.registerItemType(100, R.layout.item_transaction_goods_list)
        multiTypeDelegate.registerItemType(
            200, R.layout.item_transaction_goods_list_recommend_title
        )
    }

    /**
     * Example with salePrice 12 and originalPrice 20: the price text becomes [SALE image] "$12" "
     * $20", with the last part grey and struck through. Without an original price it is only a
     * bold white "$12".
     */
    private fun bindGoods(helper: BaseViewHolder, item: SaleGoodsBean) {
        val drawable = ContextCompat.getDrawable(
            mContext, R.drawable.ic_flag_sale
        )
        // Gives the SALE flag a fixed 30x14 dp size. The drawable is only dereferenced inside the
        // originalPrice branches below.
        drawable?.setBounds(0, 0, 30.dp, 14.dp)
        val spannableStringBuilder = SpannableStringBuilder()

        if (ObjectUtils.isNotEmpty(item.originalPrice)) {
            "SALE".applySpans(ImageVerticalCenterSpan(drawable!!)).let {
                spannableStringBuilder.append(it)
            }
            spannableStringBuilder.append(" ")
        }
        "$${item.salePrice}".applySpans(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")), StyleSpan(Typeface.BOLD)
        ).let {
            spannableStringBuilder.append(it)
        }

        if (ObjectUtils.isNotEmpty(item.originalPrice)) {
            "$${item.originalPrice}".applySpans(
                ForegroundColorSpan(Color.parseColor("#8FFFFFFF")),
                StyleSpan(Typeface.NORMAL),
                StrikethroughSpan()
            ).let {
                spannableStringBuilder.append(" ").append(it)
            }

        }

        helper.getView<TextView>(R.id.tvPrice)?.text = spannableStringBuilder


        // Category "20" uses FIT_CENTER so the whole image stays visible. Every other category is
        // cropped to fill the view.
        if (item.category == "20") {
            helper.getView<ImageView>(R.id.ivImage).scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            helper.getView<ImageView>(R.id.ivImage).scaleType = ImageView.ScaleType.CENTER_CROP
        }
        helper.getView<ImageView>(R.id.ivImage)?.loadUrl(item.coverImg)
        helper.getView<ImageView>(R.id.ivUserHead)
            ?.loadUrlWithPlaceholder(item.sellerInfo?.headImgUrl, R.drawable.ic_common_gray_rotundity)
        // The sold-out overlay and the price are toggled in opposite directions by saleState "2".
        // All three seller views follow showSeller together.
        helper.setText(R.id.tvDes, item.title)
            .setText(R.id.tvUserName, item.sellerInfo?.nickname)
            .setGone(R.id.flSoldOut, item.saleState == "2")
            .setGone(R.id.tvPrice, item.saleState != "2")
            .setGone(R.id.tvSellerFlag, showSeller)
            .setGone(R.id.tvUserName, showSeller)
            .setGone(R.id.ivUserHead, showSeller)


        // A non-empty grade takes priority over the New flag. When there is no grade, the label
        // text is still set to New even if isNew hides it.
        helper.getView<TextView>(R.id.tvNewFlag).apply {
            if (ObjectUtils.isNotEmpty(item.grade)) {
                visibility = View.VISIBLE
                text = item.grade
            } else {
                visibility = if (item.isNew == true) View.VISIBLE else View.GONE
                text = mContext.getString(R.string.New)
            }
        }


        // The avatar and the name container route taps the same way: to the shop page only when
        // shopUri is non-empty and canOpenShop is true, otherwise to the product detail.
        helper.getView<View>(R.id.ivUserHead)?.setOnSafeClick {
            if (!item.sellerInfo?.shopUri.isNullOrEmpty() && canOpenShop) {
                SellerShopActivity.start(mActivity, item.sellerInfo?.shopUri)
            } else {
                toProductDetail(item)
            }
        }
        helper.getView<View>(R.id.tvUserNameContainer)?.setOnSafeClick {
            if (!item.sellerInfo?.shopUri.isNullOrEmpty() && canOpenShop) {
                SellerShopActivity.start(mActivity, item.sellerInfo?.shopUri)
            } else {
                toProductDetail(item)
            }
        }
    }

    /**
     * Defaults to false, so seller taps open product detail until setCanOpenShop(true) is called.
     * The field is read when the tap happens, so a change applies at once to rows already bound.
     */
    private var canOpenShop = false
    private fun toProductDetail(item: SaleGoodsBean) {
        ProductsDetailActivity.start(
            mActivity, item.uri, salePrice = item.salePrice
        )
    }

    /**
     * Read only while a row is bound. Its setter does not redraw, so only rows bound after the
     * change reflect it.
     */
    private var showSeller = true

    private var longClickMaskHelper: ItemLongClickMaskHelper? = null

    /**
     * Creates and stores the helper before the listeners are set, so that attachRecyclerView can
     * attach it. The mask callback looks up the item by position again, and only a SaleGoodsBean
     * supplies a uri to the report dialog.
     */
    private fun setupLongClickMask() {
        ItemLongClickMaskHelper(mActivity).also { longClickMaskHelper = it }
            .setMaskClickHelperListener(object : ItemLongClickMaskHelper.ItemMaskClickHelperListener {
                override fun onMaskItemClick(tag: String?, position: Int) {
                    ReportDialog(mActivity, callback = {}).setUri((getItem(position) as? SaleGoodsBean)?.uri)
                        .show()
                }
            })
        // Shows the mask only for goods that have a uri. It returns true every time, so the long
        // press counts as handled even when no mask appears.
        setOnItemLongClickListener { _, view, position ->
            val goods = getItem(position) as? SaleGoodsBean
            if (goods?.uri != null) {
                longClickMaskHelper?.show(view.findViewById(R.id.fl_mask_not_like), position, goods.uri)
            }
            true
        }
    }


    /**
     * called in [setOnLoadMoreListener]
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // The null check makes setup run only once, so a later call with another RecyclerView does
        // not attach the helper again.
        if (longClickMaskHelper == null) {
            setupLongClickMask()
            longClickMaskHelper?.attachTo(recyclerView)
        }
    }

    /**
     * Item classes other than these two are left unbound.
     */
    override fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is SaleGoodsBean -> {
                bindGoods(helper, item)
            }

            is SaleGoodsRecommendedTitleBean -> {
                // Shows or hides the empty-content tip area of the title row according to
                // showEmptyTips.
                helper.setGone(R.id.llEmptyContent, item.showEmptyTips)
            }
        }
    }

    override fun setOnLoadMoreListener(
        requestLoadMoreListener: BaseQuickAdapter.RequestLoadMoreListener, recyclerView: RecyclerView
    ) {
        super.setOnLoadMoreListener(requestLoadMoreListener, recyclerView)
        // Runs after the base class has registered the load-more listener, so the long-press mask
        // is attached to the same RecyclerView.
        attachRecyclerView(recyclerView)
    }


    fun setShowSeller(showSeller: Boolean) {
        this.showSeller = showSeller
    }

    fun setCanOpenShop(canOpenShop: Boolean) {
        this.canOpenShop = canOpenShop
    }


}
