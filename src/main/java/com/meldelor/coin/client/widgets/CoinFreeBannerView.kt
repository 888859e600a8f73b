/*
 * Shows resource entries of type "banner" as tappable images. It hides itself when there are none
 * or when the user is subscribed through Google billing. setItems refills the items list that the
 * adapter shares. A tap may report the item's sourceId, then vibrates, plays a click animation and
 * opens the item's url through MainJumpPageUtil from the animation's callback.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.databinding.IncludeViewFreeLayoutBinding
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class CoinFreeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent, so the layout is attached to the view itself.
     */
    private var binding = IncludeViewFreeLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val items = mutableListOf<ResourceBean>()

    // Only created when hosted by an AppCompatActivity
    private var adapter: FreesAdapter? = null

    init {
        // Without an AppCompatActivity context, adapter stays null, so the list shows nothing and
        // taps are never handled.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            adapter = FreesAdapter(activity, items)
        }

        binding.freeRv.let {
            it.setLinearLayoutManager(context)
            val dpSize = 10.dp
            it.addItemDecoration(
                RvDividerItemDecoration(
                    dpSize,
                    0
                )
            )
            it.adapter = adapter
            adapter?.setOnItemClickListener { _, view, position ->
                val item = items.getOrNull(position)
                // Reports only when sourceId is non-empty, so the "" fallback is never sent. The
                // item's scene goes as the event argument.
                if (ObjectUtils.isNotEmpty(item?.sourceId)) {
                    AppReportManager.appReportClick(item?.sourceId ?: "", null, item?.scene, null, null, null)
                }
                // Vibration and animation run even when the position no longer maps to an item;
                // openResourcePage then receives null.
                ShockUtil.vibrate(getContext())
                // The page opens from the animation callback rather than at once.
                AnimationUtil.playClickAnimation(view) {
                    openResourcePage(context, item)
                }
            }
        }
    }

    fun setItems(freeList: MutableList<ResourceBean>?) {
        items.clear()
        // Null input makes tempList null, so the check fails, items stays cleared and the view
        // hides.
        val tempList = freeList?.filter { it.resourceType == "banner" }
        if (ObjectUtils.isNotEmpty(tempList)) {
            items.addAll(tempList!!)
        }
        // Hands the adapter the same list it already holds, so both stay in step.
        adapter?.setNewData(items)
        // Subscription state is read only here, so a change in it takes effect on the next
        // setItems call.
        isVisible = items.isNotEmpty() && !GoogleBillingStateUtil.isSubscribed()
    }

    /**
     * A null bean passes a null url through to MainJumpPageUtil.
     */
    private fun openResourcePage(context: Context, bean: ResourceBean?) {
        MainJumpPageUtil.handleJumpUrl(context, bean?.url)
    }

    private class FreesAdapter(activity: AppCompatActivity, dataList: MutableList<ResourceBean>)
        : BaseSimpleAdapter<ResourceBean, BaseViewHolder>(activity, R.layout.item_activities_layout, dataList) {
        override fun convertItem(helper: BaseViewHolder, item: ResourceBean) {
            val ivActivities = helper.getView<ImageView>(R.id.ivActivities)
            ivActivities.loadUrl(item.imgUrl)
        }
    }
}
