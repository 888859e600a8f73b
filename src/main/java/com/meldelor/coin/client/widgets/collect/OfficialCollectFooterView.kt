/*
 * Shows recommended catalog items in a three-column grid inside the inflated footer layout, and
 * passes a tapped item's cover to a callback the caller supplies. The grid gets its adapter only
 * when the context is an AppCompatActivity. Otherwise updateRecommendList still refills the list,
 * but no adapter is set to show it. The adapter is built over the same recommendList instance, so
 * updates must change that list in place before notifying.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.HotCatalogBean
import com.meldelor.coin.client.databinding.ItemOfficialFooterListBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class OfficialCollectFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemOfficialFooterListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is null for any context that is not an AppCompatActivity, and then the init block skips
     * the whole grid setup.
     */
    private val activity: AppCompatActivity? = context as? AppCompatActivity
    private var recommendAdapter: RecommendAdapter? = null
    /**
     * The adapter holds a reference to this list, so it is cleared and refilled rather than
     * reassigned.
     */
    private val recommendList = ArrayList<HotCatalogBean>()
    //推荐书籍点击回调
    private var recommendClickListener: ((item: HotCatalogBean) -> Unit)? = null
    init {
        if (null != activity) {
            recommendAdapter = RecommendAdapter(activity, recommendList)
            binding.officialRecommendRv.setGridLayoutManager(activity, 3)
            binding.officialRecommendRv.setHasFixedSize(true)
            binding.officialRecommendRv.adapter = recommendAdapter
        }
    }

    /**
     * A null or empty list clears the grid. The adapter is always fully refreshed, with no
     * per-item diff.
     */
    fun updateRecommendList(list: List<HotCatalogBean>?) {
        recommendList.clear()
        if (null != list) {
            recommendList.addAll(list)
        }
        recommendAdapter?.notifyDataSetChanged()
    }

    /**
     * The callback is read at tap time, so it can be set before or after items are bound. Passing
     * null makes taps do nothing.
     */
    fun setRecommendClickListener(listener: ((item: HotCatalogBean) -> Unit)?) {
        recommendClickListener = listener
    }

    private inner class RecommendAdapter(activity: AppCompatActivity, list: List<HotCatalogBean>) : BaseSimpleAdapter<HotCatalogBean, BaseViewHolder>(activity, R.layout.item_official_footer_layout, list) {
        override fun convertItem(helper: BaseViewHolder, item: HotCatalogBean) {
            val recommendCoverView = helper.getView<OfficialCoverView>(R.id.itemRecommendImg)
            recommendCoverView.setCoverCoin(item.bookImgUrl)
            recommendCoverView.setCoverTitle(item.bookTitle)
            // A null lock flag is treated as false.
            helper.setGone(R.id.itemRecommendLock, item.lock?:false)
            // The click is bound again on every bind, so a recycled cover reports the item it
            // currently shows.
            recommendCoverView.setOnSafeClick {
                recommendClickListener?.invoke(item)
            }
        }
    }
}
