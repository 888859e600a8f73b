/*
 * Renders the coin promotion page from a mixed list of header, vertical and three-column grid
 * entries. Each entry's itemType picks both its layout and its binder. The header binds a banner
 * image and a horizontal tab strip whose tabs split the screen width. Tapping a tab reports a
 * click event, then passes the tab's position to tabItemClickCallback. The casts in convertItem
 * rely on type 3 entries being CoinPromotionHeaderBean and types 1 and 2 being
 * CoinPromotionItemBean.
 */
package com.meldelor.coin.client.adapter.coinpromotion

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionHeaderBean
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionItemBean
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionTabItemBean
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setWidth
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager

/**
 * 硬币促销展示列表
 * 包含3种类型的item
 *  顶部TabBar
 *  垂直列表
 *  3列网格列表
 */
class CoinPromotionAdapter(
    mActivity: AppCompatActivity,
    dataList: MutableList<MultiItemEntity>,
    val tabItemClickCallback: (position: Int) -> Unit
) : BaseSimpleAdapter<MultiItemEntity, BaseViewHolder>(
    mActivity, 0, dataList
) {
    companion object {
        const val TYPE_VERTICAL_ITEM = 1
        const val TYPE_GRID_ITEM = 2
        const val TYPE_HEADER_ITEM = 3
    }

    init {
        multiTypeDelegate = object : MultiTypeDelegate<MultiItemEntity?>() {
            override fun getItemType(t: MultiItemEntity?): Int {
                // A null entry maps to the header type.
                return t?.itemType ?: TYPE_HEADER_ITEM
            }
        }
        multiTypeDelegate!!.registerItemType(
            TYPE_HEADER_ITEM,
            R.layout.coin_promotion_item_layout_header
        )
            .registerItemType(
                TYPE_VERTICAL_ITEM,
                R.layout.coin_promotion_item_layout_vertical
            )
            .registerItemType(
                TYPE_GRID_ITEM,
                R.layout.coin_promotion_item_layout_gird
            )
    }

    private fun bindHeaderView(helper: BaseViewHolder, item: CoinPromotionHeaderBean) {
        val rvCoinPromotionTab = helper.getView<RecyclerView>(R.id.rvCoinPromotionTab)

        val ivPromotionHeader = helper.getView<ImageView>(R.id.ivPromotionHeader)
        ivPromotionHeader.loadUrl(item.bgImageUrl)
        // Attaches the layout manager only once per holder; a recycled header keeps the one it
        // already has.
        if (rvCoinPromotionTab.layoutManager == null)
            rvCoinPromotionTab.setReversedLinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

        // A null tabList counts as 4 tabs. An empty list gives 0, which the next step also turns
        // into 4.
        val tabCount = item.tabList?.size ?: 4

        // At most 4 tabs share the screen width
        val maxTabItemCount = if (tabCount in 1 until 4) tabCount else 4
        // Splits the screen width minus 13dp margins on both sides and 6dp per tab, using integer
        // division. For example, 1080px at density 3 with 3 tabs gives (1080 - 78 - 54) / 3 =
        // 316px.
        val tabItemWidth =
            (ScreenUtils.getAppScreenWidth() - 13.dpToPx() * 2 - 6.dpToPx() * maxTabItemCount) / maxTabItemCount

        // Replaces the tab adapter on every header bind, and the new adapter captures this bind's
        // tabItemWidth.
        rvCoinPromotionTab.adapter =
            object : BaseSimpleAdapter<CoinPromotionTabItemBean, BaseViewHolder>(
                mActivity, R.layout.coin_promotion_item_layout_header_second, item.tabList
            ) {
                override fun convertItem(data: BaseViewHolder, item: CoinPromotionTabItemBean) {
                    val clPromotionTabRootView =
                        data.getView<ConstraintLayout>(R.id.clPromotionTabRootView)
                    val params = clPromotionTabRootView.layoutParams
                    // Sets the width only when it differs, so recycled cells already at the right
                    // size skip the setWidth call.
                    if (params == null || params.width != tabItemWidth)
                        clPromotionTabRootView.setWidth(tabItemWidth)

                    val ivHeaderCoinTabItem = data.getView<ImageView>(R.id.ivHeaderCoinTabItem)
                    ivHeaderCoinTabItem?.loadUrl(item.imageUrl)
                    data.itemView.setOnSafeClick {
                        AppReportManager.appReportClick(
                            "430017",
                            scene = "coinPromotion",
                            extendParams = mutableMapOf(
                                "name" to item.name
                            )
                        )
                        // layoutPosition is the tab's index inside the tab strip, not the header's
                        // position in this outer adapter.
                        tabItemClickCallback(data.layoutPosition)
                    }
                }
            }
    }

    /**
     * An itemType other than the three constants matches no branch and binds nothing.
     */
    override fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            TYPE_HEADER_ITEM -> {
                // These casts throw ClassCastException if an entry's itemType does not match its
                // bean class.
                val bean = item as CoinPromotionHeaderBean
                bindHeaderView(helper, bean)
            }
            TYPE_VERTICAL_ITEM -> {
                val bean = item as CoinPromotionItemBean
                helper.setText(R.id.tvPromotionVerticalTitle, bean.title)
                helper.setText(R.id.tvPromotionVerticalDesc, bean.subTitle)
                // Sets the layout manager and a new nested adapter on every bind, so a recycled
                // row always shows the current bean's itemList.
                helper.getView<RecyclerView>(R.id.rvPromotionVertical).setLinearLayoutManager(mActivity)
                helper.getView<RecyclerView>(R.id.rvPromotionVertical).adapter =
                    PromotionVerticalCoinAdapter(mActivity, bean.itemList)
            }
            TYPE_GRID_ITEM -> {
                val bean = item as CoinPromotionItemBean
                helper.setText(R.id.tvPromotionGirdTitle, bean.title)
                helper.setText(R.id.tvPromotionGirdDesc, bean.subTitle)
                // getOrNull yields null for a missing image, so an imgList shorter than two passes
                // null to loadUrl instead of throwing.
                helper.getView<ImageView>(R.id.ivPromotionGirdImgOne)
                    .loadUrl(bean.imgList?.getOrNull(0))
                helper.getView<ImageView>(R.id.ivPromotionGirdImgTwo)
                    .loadUrl(bean.imgList?.getOrNull(1))
                helper.setText(R.id.tvGeorgeSovereignDesc, bean.itemTitle)
                helper.setText(R.id.tvDiscountOff, bean.discountDesc)
                helper.getView<RecyclerView>(R.id.rvPromotionGird)
                    .setGridLayoutManager(mActivity, 3)
                helper.getView<RecyclerView>(R.id.rvPromotionGird).adapter =
                    PromotionGridCoinAdapter(mActivity, bean.itemList)
            }
        }
    }

}
