/*
 * Shows a contribution ranking as a two-column grid, plus a contribute button. bindData refills
 * rankItems, which is the same list the adapter holds. It appends a footer entry when there are
 * fewer than ten entries, then refreshes the adapter. The adapter picks each row's layout from its
 * itemType. Tapping a ranked entry opens that user's contribution page with its uri. Both public
 * methods return the view, so calls can be chained.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.community.UserOtherCenterContributionActivity
import com.meldelor.coin.client.bean.ContributionInfoBean
import com.meldelor.coin.client.bean.RankItemBean
import com.meldelor.coin.client.bean.RankItemFooterBean
import com.meldelor.coin.client.databinding.ViewContributionValueBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.toAppCompatActivity
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.makeramen.roundedimageview.RoundedImageView

class ContributionValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewContributionValueBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This list is passed to the adapter and handed to setNewData again, so bindData changes the
     * adapter's data directly before refreshing it.
     */
    private val rankItems = mutableListOf<MultiItemEntity>()
    /**
     * Although it is lazy, it is first used in init, so it exists by the time the constructor
     * finishes.
     */
    private val adapter: ContributeAdapter by lazy { ContributeAdapter(rankItems) }

    init {
        binding.contributeRv.setGridLayoutManager(context, 2)
        binding.contributeRv.adapter = adapter
        // getOrNull guards against positions outside the list. Footer entries are ignored because
        // only a RankItemBean opens a page.
        adapter.setOnItemClickListener { _, _, position ->
            val item = rankItems.getOrNull(position)
            if (item is RankItemBean) {
                UserOtherCenterContributionActivity.start(
                    context.toAppCompatActivity(),
                    item.uri
                )
            }
        }
    }

    /**
     * Each call replaces the earlier listener on the button. A null action makes clicks do
     * nothing.
     */
    fun setOnContributeClickListener(action: (() -> Unit)?): ContributionValueView {
        binding.tvContribute.setOnSafeClick {
            action?.invoke()
        }
        return this
    }

    /**
     * Null data or a null rankList gives a list holding only the footer. For example, three ranked
     * entries give four items with the footer last, while ten or more entries get no footer.
     */
    fun bindData(data: ContributionInfoBean?): ContributionValueView {
        rankItems.clear()
        data?.rankList?.let { rankItems.addAll(it) }

        // A footer fills the list while it has fewer than ten entries
        if (rankItems.size < 10) {
            rankItems.add(RankItemFooterBean())
        }

        adapter.setNewData(rankItems)
        return this
    }

    /**
     * Shows whatever list it is given; the outer view passes rankItems.
     */
    private class ContributeAdapter(dataList: List<MultiItemEntity>) :
        BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(
            R.layout.item_contribution_layout,
            dataList
        ) {

        init {
            setMultiTypeDelegate(object : MultiTypeDelegate<MultiItemEntity>() {
                override fun getItemType(entity: MultiItemEntity?): Int {
                    // A null entity counts as type 101, which maps to the footer layout. Type 100
                    // maps to the ranked item layout.
                    return entity?.itemType ?: 101
                }
            })
            multiTypeDelegate.registerItemType(
                100,
                R.layout.item_contribution_layout
            )
            multiTypeDelegate.registerItemType(
                101,
                R.layout.item_contribution_layout_foot
            )
        }

        override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
            // Footer entries skip this block and keep their layout's own content.
            if (entity is RankItemBean) {
                val image = helper.getView<RoundedImageView>(R.id.itemIcon)

                // The border color depends on layout position. Positions 0, 1 and 2 each get their
                // own color, and every later position gets a fully transparent color.
                if (helper.layoutPosition == 0) {
                    image.setBorderColor(Color.parseColor("#FFB300"))
                } else if (helper.layoutPosition == 1) {
                    image.setBorderColor(Color.parseColor("#B4C4DD"))
                } else if (helper.layoutPosition == 2) {
                    image.setBorderColor(Color.parseColor("#D28C47"))
                } else {
                    image.setBorderColor(Color.parseColor("#00000000"))
                }

                helper.getView<ImageView>(R.id.itemIcon).loadUrl(entity.headImgUrl)

                // When backgroundImg is empty the background view is hidden, so a recycled holder
                // does not keep the previous entry's background.
                if (ObjectUtils.isNotEmpty(entity.backgroundImg)) {
                    helper.getView<ImageView>(R.id.ivContributionBg).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.ivContributionBg).loadUrl(entity.backgroundImg)
                } else {
                    helper.getView<ImageView>(R.id.ivContributionBg).visibility = View.GONE
                }
                helper.setText(R.id.itemName, entity.nickname)
                helper.setText(R.id.itemValue, entity.score)
            }
        }
    }
}
