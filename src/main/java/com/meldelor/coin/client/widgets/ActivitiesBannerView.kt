/*
 * Shows resource entries of type "banner" as a list of images and hides itself when there are
 * none. setItems refills the items list, which the adapter also holds, and records the scene. A
 * tap reports the scene's region ID with the item's reportScene, then opens the item's url through
 * MainJumpPageUtil.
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
import com.meldelor.coin.client.databinding.ViewActivitiesLayoutBinding
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class ActivitiesBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout to the view itself.
     */
    private var binding = ViewActivitiesLayoutBinding.inflate(
        LayoutInflater.from(context), this
    )
    private val items = mutableListOf<ResourceBean>()

    // Only created when hosted by an AppCompatActivity
    private var adapter: ActivitiesAdapter? = null
    private var reportScene: String? = null
    init {
        // Any other context leaves adapter null, so the list shows nothing and no click listener
        // is ever set.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            adapter = ActivitiesAdapter(activity, items)
        }

        binding.activitiesRv.let {
            it.setLinearLayoutManager(context)
            val dpSize = 10.dp
            it.addItemDecoration(
                RvDividerItemDecoration(
                    dpSize,
                    0
                )
            )
            it.adapter = adapter
            // getOrNull turns a stale position into a null item, which still reports and jumps,
            // only with null values.
            adapter?.setOnItemClickListener { _, _, position ->
                val item = items.getOrNull(position)
                reportClick(item?.reportScene)
                MainJumpPageUtil.handleJumpUrl(context, items.getOrNull(position)?.url)
            }
        }
    }

    private fun reportClick(eventId: String?) {
        // Maps the scene given to setItems to a region ID, so "trade" gives "430002". An unknown
        // scene, or a tap before any setItems call, gives an empty string.
        val regionId = when (reportScene) {
            "home" -> "430001"
            "trade" -> "430002"
            "mine" -> "430004"
            else -> ""
        }
        AppReportManager.appReportClick(regionId, null, eventId, null, null, null)
    }

    fun setItems(freeList: List<ResourceBean>?, scene: String) {
        items.clear()
        // A null list gives a null tempList, which fails the emptiness check, so items stays
        // cleared and the view hides.
        val tempList = freeList?.filter { it.resourceType == "banner" }
        if (ObjectUtils.isNotEmpty(tempList)) {
            items.addAll(tempList!!)
        }
        // Passes the same list object the adapter was built with, so the adapter and the view keep
        // sharing one list.
        adapter?.setNewData(items)
        isVisible = items.isNotEmpty()
        // Stored after the data, so taps from then on report with this scene.
        reportScene = scene
    }

    private class ActivitiesAdapter(activity: AppCompatActivity, dataList: MutableList<ResourceBean>)
        : BaseSimpleAdapter<ResourceBean, BaseViewHolder>(activity, R.layout.item_activities_layout, dataList) {
        override fun convertItem(helper: BaseViewHolder, item: ResourceBean) {
            val ivActivities = helper.getView<ImageView>(R.id.ivActivities)
            // Each row only loads imgUrl; tap handling is set up by the outer view.
            ivActivities.loadUrl(item.imgUrl)
        }
    }
}
