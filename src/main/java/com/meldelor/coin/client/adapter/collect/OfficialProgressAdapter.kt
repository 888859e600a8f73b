/*
 * Binds a mixed collection-progress list by item type: a filter header, a create entry, user-made
 * set cards, an official sort header, official catalog cards, a show-more footer and a recommend
 * title. convertItem dispatches each row to one bind method, and each bind wires its views to the
 * public callback properties that the hosting screen sets. The filter and sort headers share
 * filterPos and sortPos with their dropdown windows. A bind copies the position from the bean,
 * while a pick in the window overwrites it, relabels the header and reports a key to the screen.
 * Card binds call findItemTypeRange to tell the first and last card of their type apart.
 */
package com.meldelor.coin.client.adapter.collect

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.CatalogCustomFilterBean
import com.meldelor.coin.client.bean.catalog.CatalogMoreBean
import com.meldelor.coin.client.bean.catalog.CatalogOfficialFilterBean
import com.meldelor.coin.client.bean.catalog.CollectCatalogBean
import com.meldelor.coin.client.bean.catalog.ItemCollectCatalogBean
import com.meldelor.coin.client.bean.coin.CollectSetChildBean
import com.meldelor.coin.client.bean.coin.CollectSetItemBean
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.widgets.collect.OfficialCoverView
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

/**
 * The adapter never edits its data list. Each user action is only reported through one of the
 * nullable callback properties below, so an unset callback turns that action into a no-op.
 */
class OfficialProgressAdapter(
    activity: AppCompatActivity,
    dataList: MutableList<MultiItemEntity>
) : BaseSimpleAdapter<MultiItemEntity, BaseViewHolder>(activity, 0, dataList) {

    companion object {

    }

    // 点击事件
    var onFilterChanged: ((type: String, filterPos: Int) -> Unit)? = null
    var onCreateClick: (() -> Unit)? = null
    var onSetClick: ((bean: CollectSetItemBean?) -> Unit)? = null
    var onMoreClick: ((bean: CollectSetItemBean?) -> Unit)? = null
    var onSetLongClick: ((bean: CollectSetItemBean?) -> Unit)? = null
    var onChildClick: ((childBean: CollectSetChildBean?, parentBean: CollectSetItemBean?) -> Unit)? = null
    var onSortChanged: ((type: String, filterPos: Int) -> Unit)? = null
    var onCatalogClick: ((CollectCatalogBean?) -> Unit)? = null
    var onChildCollectChanged: ((ItemCollectCatalogBean, Boolean, Boolean) -> Unit)? = null
    var onShowMoreClick: ((position: Int) -> Unit)? = null

    /**
     * Current sort position and the key sent with onSortChanged; showSortWindow pairs position 0
     * with "collectTime" and 1 with "collectProgress".
     */
    private var sortPos = 0
    private var sortKey: String = "collectTime"

    /**
     * Current filter position and the type sent with onFilterChanged; showDateFilterWindow maps
     * positions 0, 1, 2 to "1", "2", "3".
     */
    private var filterPos = 0
    private var filterType: String = "1"

    /**
     * Labels are indexed directly by filterPos and sortPos, so their order must match the when
     * branches in the two window methods.
     */
    private var filterNames: List<String> = listOf()
    private var sortNames: List<String> = listOf()

    init {
        filterNames = listOf(
            activity.getString(R.string.Date_updated),
            activity.getString(R.string.Date_created),
            activity.getString(R.string.Date_count)
        )
        sortNames = listOf(
            activity.getString(R.string.Recent_updates),
            activity.getString(R.string.Progress)
        )
        multiTypeDelegate = object : MultiTypeDelegate<MultiItemEntity>() {
            override fun getItemType(bean: MultiItemEntity?): Int {
                // A null bean falls back to type 3, the user-made set layout.
                return bean?.itemType ?: 3
            }
        }
        // The type numbers registered here and the branches in convertItem must agree, or a row
        // gets a layout with no binding.
        multiTypeDelegate.registerItemType(1, R.layout.item_custom_filter_layout)
        multiTypeDelegate.registerItemType(2, R.layout.item_custom_empty_layout)
        multiTypeDelegate.registerItemType(3, R.layout.item_custom_collect_layout)
        multiTypeDelegate.registerItemType(4, R.layout.view_catalog_merge_collect_title)
        multiTypeDelegate.registerItemType(5, R.layout.item_official_collect_layout)
        multiTypeDelegate.registerItemType(6, R.layout.view_catalog_merge_collect_more)
        multiTypeDelegate.registerItemType(7, R.layout.item_official_recommend_title)
    }

    override fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            // 自定义列表的排序过滤
            1 -> {
                convertFilter(helper, item)
            }

            // 创建新系列
            2 -> {
                convertCreate(helper, item)
            }

            // 自定义系列收集
            3 -> {
                convertCollectSetItem(helper, item)
            }

            // 标题信息
            4 -> {
                convertOfficialFilter(helper, item)
            }

            // 官方产品收集
            5 -> {
                convertCollectCatalog(helper, item)
            }

            6 -> {
                convertShowMore(helper, item)
            }

            7 -> {
                convertRecommend()
            }
        }
    }

    private fun convertShowMore(
        helper: BaseViewHolder,
        item: MultiItemEntity
    ) {
        // A type 6 row whose bean is not a CatalogMoreBean hides the link, since the null-safe
        // check is false.
        val bean = item as? CatalogMoreBean
        val showText = helper.getView<TextView>(R.id.officialShowMore)
        showText.isVisible =  bean?.isShowMore == true
        showText.setOnSafeClick {
            // layoutPosition is read when the click happens, not at bind time, so the reported
            // index follows the row if it has moved since.
            onShowMoreClick?.invoke(helper.layoutPosition)
        }
    }

    private fun convertRecommend() {

    }

    /**
     * 创建新系列
     */
    private fun convertCreate(helper: BaseViewHolder, item: MultiItemEntity) {
        // The vibration and onCreateClick run inside the block handed to
        // AnimationUtil.playClickAnimation rather than directly in the click handler.
        val create = helper.getView<View>(R.id.llCreateSet)
        create.setOnSafeClick {
            AnimationUtil.playClickAnimation(create) {
                ShockUtil.vibrate(mActivity)
                onCreateClick?.invoke()
            }
        }
    }

    /**
     * 自定义系列排序、过滤
     */
    private fun convertFilter(helper: BaseViewHolder, item: MultiItemEntity) {
        val order = helper.getView<View>(R.id.llFilterOrder)
        val create = helper.getView<View>(R.id.llCreateNew)
        val orderNames = helper.getView<TextView>(R.id.tvFilterOrderName)

        val bean = item as? CatalogCustomFilterBean
        // The bean's value is stored before the label is set, so the shown text reflects this
        // bind's position; an out-of-range filterPos here throws
        // IndexOutOfBoundsException.
        filterPos = bean?.filterPos ?: 0
        orderNames.text =filterNames[filterPos]

        // The window opens on filterPos, which holds whatever the most recent header bind or pick
        // stored.
        order.setOnSafeClick {
            showDateFilterWindow(order, orderNames)
        }

        create.setOnSafeClick {
            AnimationUtil.playClickAnimation(create) {
                ShockUtil.vibrate(mActivity)
                onCreateClick?.invoke()
            }
        }
    }

    /**
     * 自定义系列收集
     */
    private fun convertCollectSetItem(helper: BaseViewHolder, item: MultiItemEntity) {
        val bean = item as? CollectSetItemBean

        // range holds the first and last adapter index of type 3 rows. For example, with row types
        // [1, 3, 3, 3, 4] it is (1, 3): index 1 gets no top padding and only index 3 passes false
        // for the divider. If no row has type 3, both ends are -1.
        val range = findItemTypeRange(3)
        val isLastItem = helper.layoutPosition == range.second
        helper.setGone(R.id.itemCollectDiv, !isLastItem)

        val rootView = helper.getView<View>(R.id.itemCustomRoot)
        if (helper.layoutPosition == range.first) {
            rootView.setPadding(
                10.dp,
                0.dp,
                16.dp,
                0.dp,
            )
        } else {
            rootView.setPadding(
                10.dp,
                10.dp,
                16.dp,
                0.dp,
            )
        }

        // 图片（封面）
        val imgView = helper.getView<View>(R.id.itemProgressImg)
        imgView.setOnSafeClick {
            onSetClick?.invoke(bean)
        }
        val clickHotArea = helper.getView<View>(R.id.itemProgressClickView)
        clickHotArea.setOnSafeClick {
            onSetClick?.invoke(bean)
        }

        // 封面名称（系列名称）
        val coverView = helper.getView<OfficialCoverView>(R.id.itemProgressImg)
        coverView.setCoverTitle(bean?.setName)
        // Cover choice: no coins or a deleted collection image gives the camera default; otherwise
        // imageType 1 shows imageUrl as a coin and any other value shows it as a note.
        if (ObjectUtils.isEmpty(bean?.coinList)) {
            coverView.setCoverCameraDefault()
        } else {
            if (bean?.noImageCollection == true) { // 收集图片已删除
                coverView.setCoverCameraDefault()
            } else {
                val isCoin = bean?.imageType == 1
                if (isCoin) {
                    coverView.setCoverCoin(bean?.imageUrl)
                } else {
                    coverView.setCoverNote(bean?.imageUrl)
                }
            }
        }
        coverView.setOnLongClickListener {
            onSetLongClick?.invoke(bean)
            true
        }

        // 进度文本
        val spannableStr = SpannableStringBuilder()
            .append(
                bean?.unitNew.toString().applySpans(
                    ForegroundColorSpan(Color.parseColor("#FFC38242"))
                )
            )
            .append(
                bean?.valueTotalNew.toString().applySpans(
                    AbsoluteSizeSpan(20, true),
                    ForegroundColorSpan(Color.parseColor("#FFC38242"))
                )
            )
        // coinNum is text. "3" picks the plural label, while "1", "0", null or non-numeric text
        // parse to 1 or 0 and pick the singular.
        if ((bean?.coinNum?.toIntOrNull() ?: 0) > 1) {
            spannableStr.append(" / " + bean?.coinNum + " " + mActivity.getString(R.string.Coins))
        } else {
            spannableStr.append(" / " + bean?.coinNum + " " + mActivity.getString(R.string.Coin))
        }
        helper.setText(R.id.itemPriceTv, spannableStr)

        // 更新日期
        helper.setText(R.id.itemUpdateTime, bean?.updateTime)

        val updateTime = helper.getView<View>(R.id.itemMoreRoot)
        updateTime.setOnSafeClick {
            onMoreClick?.invoke(bean)
        }

        // 子 item
        val childRv = helper.getView<RecyclerView>(R.id.itemProgressChildRv)
        childRv.setGridLayoutManager(mActivity, 4)
        val childList: MutableList<CollectSetChildBean> = mutableListOf()
        bean?.coinList?.let { childList.addAll(it) }
        // Fills the four-column grid to at least four cells. Two coins get one default child plus
        // one placeholder; zero coins get one default and three placeholders; four or more coins
        // are shown as they are.
        if (ObjectUtils.isEmpty(childList) || childList.size < 4) {
            childList.add(CollectSetChildBean())
        }
        if (childList.size < 4) {
            for (i in 0 until 4 - childList.size) {
                childList.add(
                    CollectSetChildBean(
                        placeholder = true,
                    )
                )
            }
        }
        // A new child adapter is built on every bind, so its listeners capture this bind's bean
        // even when the row view is recycled.
        val adapter = CustomProgressChildAdapter(mActivity, childList)
        childRv.adapter = adapter
        adapter.setOnItemClickListener { childBean ->
            onChildClick?.invoke(childBean, bean)
        }
        adapter.setOnAddClickListener {
            onSetClick?.invoke(bean)
        }
    }

    /**
     * 官方排序、过滤
     */
    private fun convertOfficialFilter(helper: BaseViewHolder, item: MultiItemEntity) {
        val bean = item as? CatalogOfficialFilterBean
        val root = helper.getView<View>(R.id.officialFilterRoot)
        // The header is hidden unless the bean says isShow is true, but its views are still wired
        // and labelled.
        root.isVisible = bean?.isShow == true

        val filterRoot = helper.getView<View>(R.id.llFilterOrder)
        val orderNames = helper.getView<TextView>(R.id.tvFilterOrderName)
        filterRoot.setOnSafeClick {
            showSortWindow(filterRoot, orderNames)
        }
        // Like the filter header, the bean's position replaces sortPos before it indexes
        // sortNames.
        sortPos = bean?.filterPos ?: 0
        orderNames.text = sortNames[sortPos]
    }

    /**
     * 官方系列收集
     */
    private fun convertCollectCatalog(helper: BaseViewHolder, item: MultiItemEntity) {
        val bean = item as? CollectCatalogBean

        // Same first/last logic as the user-made cards, but over type 5 rows.
        val range = findItemTypeRange(5)
        val isLastItem = helper.layoutPosition == range.second
        helper.setGone(R.id.itemCollectDiv, !isLastItem)

        val rootView = helper.getView<View>(R.id.itemOfficialRoot)
        if (helper.layoutPosition == range.first) {
            rootView.setPadding(
                10.dp,
                0.dp,
                16.dp,
                0.dp,
            )
        } else {
            rootView.setPadding(
                10.dp,
                10.dp,
                16.dp,
                0.dp,
            )
        }

        val imgView = helper.getView<View>(R.id.itemProgressImg)
        imgView.setOnSafeClick {
            onCatalogClick?.invoke(bean)
        }
        val clickHotArea = helper.getView<View>(R.id.itemProgressClickView)
        clickHotArea.setOnSafeClick {
            onCatalogClick?.invoke(bean)
        }

        // 封面名称（系列名称）
        val coverView = helper.getView<OfficialCoverView>(R.id.itemProgressImg)
        coverView.setCoverCoin(bean?.bookImgUrl)
        coverView.setCoverTitle(bean?.title)

        // 进度文本
        val charSequence = SpannableStringBuilder().append(
            bean?.collectNums.toString().applySpans(
                AbsoluteSizeSpan(20, true)
            )
        ).append(" / " + bean?.totalNums + " " + mActivity.getString(R.string.Coins))
        helper.setText(R.id.itemProgressTv, charSequence)

        // 收集的
        val progress = helper.getView<ProgressBar>(R.id.itemProgressPb)
        // progress is parsed as a decimal and truncated, so "45.8" sets 45. Null or unparseable
        // text leaves the bar at its current value.
        bean?.progress?.toDoubleOrNull()?.let {
            progress.progress = it.toInt()
        }

        // 子 item
        val childRv = helper.getView<RecyclerView>(R.id.itemProgressChildRv)
        childRv.setGridLayoutManager(mActivity, 4)
        // With no item list, the RecyclerView's adapter is cleared so no previously bound row's
        // children remain.
        if (bean?.itemList == null) childRv.adapter = null
        bean?.itemList?.let {
            val adapter = OfficialProgressChildAdapter(mActivity, it)
            childRv.adapter = adapter
            adapter.setOnItemActionListener { childBean, checked, isCollect ->
                onChildCollectChanged?.invoke(childBean, checked, isCollect)
            }
        }
    }

    private fun showSortWindow(v: View, orderNames: TextView) {
        // A pick stores the new position first, so the next window opened from any sort header
        // starts there.
        DateSelectWindow(mActivity).show(sortPos, sortNames).setOnSelectListener {
            sortPos = it

            // A position other than 0 or 1 changes neither the label nor sortKey, but
            // onSortChanged still fires with the previous key and the new position.
            when (it) {
                0 -> {
                    orderNames.text = sortNames[0]
                    sortKey = "collectTime"
                }

                1 -> {
                    orderNames.text = sortNames[1]
                    sortKey = "collectProgress"
                }
            }
            onSortChanged?.invoke(sortKey, it)

        }.showAsDropDown(
            v,
            -15.dp,
            -12.dp
        )
    }

    private fun showDateFilterWindow(v: View, orderNames: TextView) {
        // Same flow as showSortWindow: store the pick, relabel, then report filterType together
        // with the raw position.
        DateSelectWindow(mActivity).show(filterPos, filterNames).setOnSelectListener {
            filterPos = it

            when (it) {
                0 -> {
                    orderNames.text = filterNames[0]
                    filterType = "1"
                }

                1 -> {
                    orderNames.text = filterNames[1]
                    filterType = "2"
                }

                2 -> {
                    orderNames.text = filterNames[2]
                    filterType = "3"
                }
            }
            onFilterChanged?.invoke(filterType, it)

        }.showAsDropDown(
            v,
            -15.dp,
            -12.dp
        )
    }
}

/**
 * Returns the first and last index in the adapter's data whose itemType equals targetType, or (-1,
 * -1) when none match. It scans the whole list on each call, so every card bind costs one pass
 * over the data.
 */
fun BaseQuickAdapter<*, *>.findItemTypeRange(targetType: Int): Pair<Int, Int> {
    var start = -1
    var end = -1

    // Every item is cast to MultiItemEntity, so a data list holding any other type throws
    // ClassCastException here.
    data.forEachIndexed { index, item ->
        val itemType = (item as MultiItemEntity).itemType

        if (itemType == targetType) {
            if (start == -1) start = index
            end = index
        }
    }

    return Pair(start, end)
}
