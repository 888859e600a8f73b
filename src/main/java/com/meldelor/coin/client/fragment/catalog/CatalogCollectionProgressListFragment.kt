/*
 * Keeps two independent loads: custom sets from a fragment-scoped CustomSetsViewModel, and
 * official sets from the page's OfficialSeriesViewModel. Each result is stored in its own field,
 * and then rebuildItems flattens both into the items list that OfficialProgressAdapter shows. The
 * sort and filter choices live in this fragment; the header rows inside the list (through adapter
 * callbacks) and their floating copies (through dropdown windows) both write the same fields and
 * reload only the section that changed. A scroll listener keeps the floating header in step with
 * the first visible row, and Messenger events, lazyLoad and onAutoRefresh reload both sections.
 */
package com.meldelor.coin.client.fragment.catalog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.catalog.CatalogBookDetailsActivity
import com.meldelor.coin.client.activity.catalog.CatalogCollectDetailsListActivity
import com.meldelor.coin.client.activity.catalog.CatalogCollectMainActivity
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.adapter.collect.OfficialProgressAdapter
import com.meldelor.coin.client.bean.catalog.CatalogCustomEmptyBean
import com.meldelor.coin.client.bean.catalog.CatalogCustomFilterBean
import com.meldelor.coin.client.bean.catalog.CatalogMoreBean
import com.meldelor.coin.client.bean.catalog.CatalogOfficialFilterBean
import com.meldelor.coin.client.bean.catalog.HotCatalogTitleBean
import com.meldelor.coin.client.bean.catalog.ItemCollectCatalogBean
import com.meldelor.coin.client.bean.catalog.OfficialCollectBean
import com.meldelor.coin.client.bean.coin.CollectSetChildBean
import com.meldelor.coin.client.bean.coin.CollectSetItemBean
import com.meldelor.coin.client.bean.coin.CollectSetListBean
import com.meldelor.coin.client.databinding.FragmentCatalogCollectionProgressListBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.collect.CollectRenameDialog
import com.meldelor.coin.client.dialog.collect.CreateCollectSetDialog
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.listener.IAutoRefreshListener
import com.meldelor.coin.client.viewmodel.catalog.OfficialSeriesViewModel
import com.meldelor.coin.client.viewmodel.collect.CustomSetsViewModel
import com.meldelor.coin.client.widgets.collect.OfficialCollectFooterView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

/**
 * The "Complete sets" tab of the collection: the user's custom sets and the official sets with
 * their collecting progress, followed by recommended catalogs. The section header that has scrolled
 * off the top is repeated in floatingHeaderContainer.
 */
class CatalogCollectionProgressListFragment :
    BasePage2Fragment<OfficialSeriesViewModel, FragmentCatalogCollectionProgressListBinding>(),
    IAutoRefreshListener {

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    private var customSetsViewModel: CustomSetsViewModel? = null
    private var adapter: OfficialProgressAdapter? = null
    private var footerView: OfficialCollectFooterView? = null
    /**
     * The same list object is handed to the adapter at construction and again in setNewData, so
     * rebuildItems changes what the adapter holds in place.
     */
    private val items = mutableListOf<MultiItemEntity>()

    /**
     * Null until the first successful custom-set response; a failed response keeps the previous
     * value.
     */
    private var customSets: List<CollectSetItemBean>? = null
    /**
     * Replaced on every official response, including a null one, which rebuilds the list with no
     * official sets and no recommend title.
     */
    private var officialData: OfficialCollectBean? = null

    /** Custom set order: index 0..2 = filter type "1" updated, "2" created, "3" count */
    private var customFilterPos = 0
    /**
     * Always equals customFilterPos + 1 as a string, so position 2 gives "3".
     */
    private var customFilterType = "1"

    /** Official set order: index 0 = "collectTime", 1 = "collectProgress" */
    private var officialSortPos = 0
    /**
     * Follows officialSortPos: 0 gives "collectTime" and 1 gives "collectProgress".
     */
    private var officialSortKey = "collectTime"

    /** Official sets beyond this count wait behind the "show more" row until it is tapped. */
    private var officialExpanded = false

    override fun initView() {
        val activity = hostActivity ?: return
        customSetsViewModel = ViewModelProvider(this)[CustomSetsViewModel::class.java]

        // Built around items, so the adapter starts empty and fills when the first response
        // rebuilds the list.
        adapter = OfficialProgressAdapter(activity, items)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        footerView = OfficialCollectFooterView(activity).apply {
            setRecommendClickListener { CatalogBookDetailsActivity.start(hostActivity, it.catalogUri) }
        }
        // The footer comes after every row, so it stays below whatever rebuildItems adds.
        adapter?.addFooterView(footerView)

        // The adapter reports both the type string and its position; both are stored so that the
        // row header and its floating copy show the same choice.
        adapter?.onFilterChanged = { type, pos ->
            customFilterType = type
            customFilterPos = pos
            loadCustomSets()
        }
        adapter?.onSortChanged = { key, pos ->
            officialSortKey = key
            officialSortPos = pos
            loadOfficialSets()
        }
        adapter?.onCreateClick = { showCreateSetDialog() }
        adapter?.onSetClick = { bean ->
            SetDetailListActivity.launch(hostActivity, bean?.isCoin == 1, bean?.setUri, bean?.setName)
        }
        adapter?.onMoreClick = { bean -> showSetMenu(bean) }
        adapter?.onSetLongClick = { bean -> showSetMenu(bean) }
        adapter?.onChildClick = { child, parent -> onCustomChildClick(child, parent) }
        adapter?.onCatalogClick = { bean ->
            CatalogCollectMainActivity.start(hostActivity, bean?.catalogUri, bean?.title)
        }
        // Only the child is used; the other two arguments are ignored.
        adapter?.onChildCollectChanged = { child, _, _ -> onOfficialChildClick(child) }
        // The expanded state is never reset here, so later reloads keep showing every official
        // set.
        adapter?.onShowMoreClick = {
            officialExpanded = true
            rebuildItems()
        }

        binding.refreshView.setOnRefreshListener { loadData() }
        // Every scroll step, not only the end of a fling, re-checks the floating header.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateFloatingHeader()
            }
        })

        // Floating copies of the section headers
        binding.customFilter.llFilterOrder.setOnSafeClick {
            showCustomFilterWindow(binding.customFilter.llFilterOrder)
        }
        binding.customFilter.llCreateNew.setOnSafeClick { showCreateSetDialog() }
        binding.officialFiler.llFilterOrder.setOnSafeClick {
            showOfficialSortWindow(binding.officialFiler.llFilterOrder)
        }
        // Hidden at the start; from then on, updateFloatingHeader decides.
        binding.floatingHeaderContainer.visibility = View.GONE
        updateFloatingHeaderTexts()
    }

    override fun initData() {
        customSetsViewModel?.setListPrimary?.observe(this) { response ->
            binding.refreshView.finishRefresh()
            // Only a successful custom response rebuilds the list; on failure the old rows stay.
            if (response.isSuccess) {
                customSets = (response.data as? CollectSetListBean)?.list
                rebuildItems()
            }
        }
        viewModel.officialSeriesList.observe(this) { data ->
            binding.refreshView.finishRefresh()
            officialData = data
            // The recommended catalogs go to the footer view; rebuildItems adds only their title
            // row.
            footerView?.updateRecommendList(data?.hotCatalogList)
            rebuildItems()
        }

        // Collection changes made elsewhere (collected, deleted, sets edited) reload the progress.
        listOf(10031, 10034, 10047, 10054).forEach { id ->
            Messenger.getInstance().observe(this, id, object : Observer() {
                override fun onReceive(data: Bundle) {
                    loadData()
                }
            })
        }
    }

    override fun lazyLoad() {
        loadData()
    }

    override fun onAutoRefresh() {
        // The list returns to the top before reloading, so it starts at the first row when the new
        // data arrives.
        binding.recyclerView.scrollToPosition(0)
        loadData()
    }

    /**
     * Both requests go out at once and answer separately. Whichever answers first rebuilds with
     * the other section's last known data, and the second answer rebuilds again.
     */
    private fun loadData() {
        loadCustomSets()
        loadOfficialSets()
    }

    private fun loadCustomSets() {
        // Coins and notes together ("-1"), first page.
        customSetsViewModel?.loadSetList(true, "-1", customFilterType, "1")
    }

    private fun loadOfficialSets() {
        // The first argument is null; only the sort key varies.
        viewModel.loadOfficialSeries(null, officialSortKey)
    }

    /**
     * Order of the rows: custom filter, custom sets (or the create row), official title, official
     * sets, "show more", recommend title. The recommended catalogs sit in the footer view.
     */
    private fun rebuildItems() {
        // Cleared and refilled every time, so every row is rebuilt from customSets, officialData
        // and officialExpanded.
        items.clear()
        items.add(CatalogCustomFilterBean(customFilterPos))
        val sets = customSets
        // ObjectUtils.isEmpty covers both null and an empty list, so the create row appears in
        // both cases and the !! below only runs on a non-empty list.
        if (ObjectUtils.isEmpty(sets)) {
            items.add(CatalogCustomEmptyBean())
        } else {
            items.addAll(sets!!)
        }

        val catalogs = officialData?.collectCatalogList ?: emptyList()
        // The official title row is told whether any official set exists, along with the current
        // sort position.
        items.add(CatalogOfficialFilterBean(ObjectUtils.isNotEmpty(catalogs), officialSortPos))
        // For example, 5 official sets that are not expanded give collapsed true, 3 set rows and
        // CatalogMoreBean(true); after the tap they give 5 rows and CatalogMoreBean(false). With 3
        // or fewer sets, collapsed is false either way.
        val collapsed = !officialExpanded && catalogs.size > OFFICIAL_COLLAPSED_COUNT
        items.addAll(if (collapsed) catalogs.take(OFFICIAL_COLLAPSED_COUNT) else catalogs)
        // Added on every rebuild, carrying whether rows were held back.
        items.add(CatalogMoreBean(collapsed))

        if (ObjectUtils.isNotEmpty(officialData?.hotCatalogList)) {
            items.add(HotCatalogTitleBean())
        }
        adapter?.setNewData(items)
        updateFloatingHeaderTexts()
        // Posted so it runs after the list has laid out the new rows; read at once, the first
        // visible position would still describe the old rows.
        binding.recyclerView.post { updateFloatingHeader() }
    }

    private fun onCustomChildClick(child: CollectSetChildBean?, parent: CollectSetItemBean?) {
        // Empty cells (no collected item behind them) open the set itself.
        if (ObjectUtils.isEmpty(child?.collectUri)) {
            SetDetailListActivity.launch(hostActivity, parent?.isCoin == 1, parent?.setUri, parent?.setName)
        } else {
            CoinRecognitionResultActivity.startFromCollection(hostActivity, child?.collectUri)
        }
    }

    /**
     * Same rule as the official collect list: several collected copies open the list of them, one
     * opens that copy, none opens the official entry.
     */
    private fun onOfficialChildClick(child: ItemCollectCatalogBean) {
        // A missing count is treated as 0, which opens the official entry.
        val count = child.collectCount ?: 0
        if (count > 1) {
            CatalogCollectDetailsListActivity.start(hostActivity, child.uniqUri)
        } else if (count == 1) {
            CoinRecognitionResultActivity.startFromOfficialLightUp(hostActivity, child.collectUri)
        } else {
            CoinRecognitionResultActivity.startFromOfficial(hostActivity, child.uniqUri)
        }
    }

    private fun showCreateSetDialog() {
        val activity = hostActivity ?: return
        // Creating a set reloads only the custom section.
        CreateCollectSetDialog(activity) { loadCustomSets() }.show()
    }

    /** Menu positions: 0 Edit (rename), 1 Delete (tinted red). */
    private fun showSetMenu(bean: CollectSetItemBean?) {
        val activity = hostActivity ?: return
        // Shows no menu when the row has no bean.
        bean ?: return
        BottomItemDialog(
            activity,
            arrayOf<CharSequence>(getString(R.string.Edit), getString(R.string.Delete))
        )
            .setCancelText(getString(R.string.Cancel))
            .setItemTextColor(1, Color.parseColor("#FFCA0E2D"))
            .setOnItemClickListener { position ->
                when (position) {
                    // The rename dialog's callback reloads the custom sets.
                    0 -> CollectRenameDialog(activity, bean.setUri, bean.setName) { loadCustomSets() }.show()
                    1 -> CommonTextDialog(activity).apply {
                        setTitleText(getString(R.string.Are_you_sure_you_want_to_delete_this))
                        setLeftButton(getString(R.string.Cancel))
                        setRightButton(getString(R.string.Delete)) {
                            customSetsViewModel?.deleteSet(bean.setUri, null)
                        }
                        show()
                    }
                }
            }
            .show()
    }

    /**
     * The order must match the filter positions: indexes 0, 1 and 2 stand for types "1", "2" and
     * "3".
     */
    private fun customFilterNames() = listOf(
        getString(R.string.Date_updated), getString(R.string.Date_created), getString(R.string.Date_count)
    )

    private fun officialSortNames() = listOf(
        getString(R.string.Recent_updates), getString(R.string.Progress)
    )

    private fun showCustomFilterWindow(anchor: View) {
        val activity = hostActivity ?: return
        DateSelectWindow(activity).show(customFilterPos, customFilterNames()).setOnSelectListener {
            // Positions outside 0..2 are ignored, so customFilterPos always indexes into
            // customFilterNames.
            if (it in 0..2) {
                customFilterPos = it
                customFilterType = (it + 1).toString()
                updateFloatingHeaderTexts()
                loadCustomSets()
            }
        }.showAsDropDown(anchor, -15.dp, -12.dp)
    }

    private fun showOfficialSortWindow(anchor: View) {
        val activity = hostActivity ?: return
        DateSelectWindow(activity).show(officialSortPos, officialSortNames()).setOnSelectListener {
            // Positions outside 0..1 are ignored, so officialSortPos always indexes into
            // officialSortNames.
            if (it in 0..1) {
                officialSortPos = it
                officialSortKey = if (it == 0) "collectTime" else "collectProgress"
                updateFloatingHeaderTexts()
                loadOfficialSets()
            }
        }.showAsDropDown(anchor, -15.dp, -12.dp)
    }

    private fun updateFloatingHeaderTexts() {
        // If a position were out of range, getOrNull would show an empty label instead of
        // throwing.
        setText(binding.customFilter.tvFilterOrderName, customFilterNames().getOrNull(customFilterPos))
        setText(binding.officialFiler.tvFilterOrderName, officialSortNames().getOrNull(officialSortPos))
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
    }

    /**
     * Shows the header of the section the first visible row belongs to, once that section's own
     * header row has scrolled out of view.
     */
    private fun updateFloatingHeader() {
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Adapter positions count the header views first, so those are subtracted to get an index
        // into items. Positions past items, such as the footer, give null and hide the floating
        // bar.
        val first = lm.findFirstVisibleItemPosition() - (adapter?.headerLayoutCount ?: 0)
        val item = items.getOrNull(first)
        if (first < 0 || item == null) {
            binding.floatingHeaderContainer.visibility = View.GONE
            return
        }
        val type = item.itemType
        // Maps a row type to the header type of its section. For example, a first visible row of
        // type 5 gives header type 4, so officialFiler floats once its own title row is above the
        // first visible row.
        val headerType = when (type) {
            in 1..3 -> 1
            in 4..6 -> 4
            else -> 7
        }
        // indexOfFirst finds the section's own header row; while that row is the first visible one
        // or lies below it, the floating copy stays hidden.
        val headerIndex = items.indexOfFirst { it.itemType == headerType }
        if (headerIndex < 0 || first <= headerIndex) {
            binding.floatingHeaderContainer.visibility = View.GONE
            return
        }
        // Exactly one of the three copies is shown: the one matching headerType.
        binding.floatingHeaderContainer.visibility = View.VISIBLE
        binding.customFilter.root.visibility = if (headerType == 1) View.VISIBLE else View.GONE
        binding.officialFiler.root.visibility = if (headerType == 4) View.VISIBLE else View.GONE
        binding.recommendTitle.root.visibility = if (headerType == 7) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The number of official sets shown before "show more" is tapped.
         */
        private const val OFFICIAL_COLLAPSED_COUNT = 3
    }
}
