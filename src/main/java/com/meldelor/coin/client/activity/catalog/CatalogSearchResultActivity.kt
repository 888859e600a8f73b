/*
 * Shows keyword search results in three tabs: the user's collection, recognition history and
 * catalog entries. Each tab has its own list and adapter, and all three share one keyword and one
 * page value. Opening the screen, picking a tab, pulling to refresh and typing (after a 300 ms
 * debounce) all call refreshData, which asks the view model for page "1" of the visible tab.
 * Load-more asks for further pages. Each tab is observed through a primary LiveData that replaces
 * its list and a secondary LiveData that appends to it. Clearing the search text goes back to the
 * search center and finishes this screen.
 */
package com.meldelor.coin.client.activity.catalog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.CatalogCollectListBean
import com.meldelor.coin.client.bean.catalog.CatalogCollectListItemBean
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.databinding.ActivityCatalogResultSearchBinding
import com.meldelor.coin.client.helper.search.CollectSearchHistoryHelper
import com.meldelor.coin.client.viewmodel.catalog.CatalogSearchResultViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CatalogSearchResultActivity : BaseActivity<CatalogSearchResultViewModel, ActivityCatalogResultSearchBinding>() {

    /**
     * Scene values double as tab indexes: refreshData compares tabIndex against these same
     * constants, so tab 0, 1 and 2 must stay in the order Collection, History, Catalog.
     */
    companion object {
        private val SCENE_COLLECTION = 0 // 藏品
        private val SCENE_HISTORY = 1
        private val SCENE_CATALOG = 2

        fun getSceneCollection(): Int {
            return SCENE_COLLECTION
        }


        fun getSceneHistory(): Int {
            return SCENE_HISTORY
        }

        fun getSceneCatalog(): Int {
            return SCENE_CATALOG
        }


        /**
         * @param scene 场景
         * @param keyWords 搜索词
         */
        fun start(context: Context?, scene: Int?, keyWords: String) {
            // The intent is built only when a context is given; with a null context nothing opens.
            // Because scene is nullable, initView reads it with a default of 0, which is the
            // collection scene.
            context?.run {
                startActivity(Intent(context, CatalogSearchResultActivity::class.java).apply {
                    putExtra("scene", scene)
                    putExtra("keyWords", keyWords)
                })
            }
            // Turns off the transition animation, so switching between the search center and this
            // screen shows no slide.
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Holds the keyword the screen was opened with, kept apart from keyWords because keyWords
     * follows every edit. It is what gets saved to search history.
     */
    private var initialKeyWords: String? = null

    /**
     * Stays true until the first primary response for any tab has been handled with a non-empty
     * list in the launching scene, or until any primary response fails. It guarantees the opening
     * keyword is recorded in history at most once.
     */
    private var firstLoad = true

    /**
     * Each tab pairs an adapter with its own backing list. The observers clear and fill these
     * lists, then pass them back to the adapter.
     */
    private var collectionAdapter: BaseSimpleAdapter<CoinItemBean, BaseViewHolder>? = null
    private val collectionItems = arrayListOf<CoinItemBean>()

    private var historyAdapter: BaseSimpleAdapter<CoinItemBean, BaseViewHolder>? = null
    private val historyItems = arrayListOf<CoinItemBean>()

    private var catalogAdapter: BaseSimpleAdapter<CatalogCollectListItemBean, BaseViewHolder>? =
        null
    private val catalogItems = arrayListOf<CatalogCollectListItemBean>()

    /**
     * Reads scene and keyword from the intent, wires the search box, tabs, debounce flow and click
     * handlers, and creates the three lists. initData registers the observers that consume the
     * requests made here.
     */
    override fun initView() {
        setActivityTitle("")
        // Setting the text below fires afterTextChanged. That pushes the keyword into keyWordFlow,
        // so the debounced collector can issue one more refresh besides the one made for the
        // scene.
        scene = intent.getIntExtra("scene", 0)
        keyWords = intent.getStringExtra("keyWords").orEmpty()
        initialKeyWords = intent.getStringExtra("keyWords").orEmpty()
        binding.editText.setText(keyWords)
        binding.tvCancel.setOnSafeClick {
            finish()
        }
        val editText = binding.editText
        // Reopens the soft keyboard when the field is tapped. The 200 ms interval drops repeated
        // taps.
        editText.setOnSafeClickWithInterval(200L) {
            KeyboardUtil.showSoftInput(this@CatalogSearchResultActivity, editText)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs for every edit, including setText calls from code. It keeps keyWords in step
            // with the box before any request reads it.
            override fun afterTextChanged(s: Editable?) {
                keyWords = s?.toString().orEmpty()

                // A non-empty keyword feeds the debounced flow and shows the tabs and results. An
                // empty one, for example after the delete button calls setText(""), hands control
                // back to the search center.
                if (keyWords.isNotEmpty()) {
                    keyWordFlow.value = s?.toString() ?: ""
                    if (ObjectUtils.isNotEmpty(editText.text.toString())) {
                        binding.ivDel.visibility = View.VISIBLE
                        binding.fancyTabBar.visibility = View.VISIBLE
                        binding.searchMark.setVisibility(View.GONE)
                        binding.refreshView.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivDel.visibility = View.GONE
                        binding.fancyTabBar.visibility = View.GONE
                        binding.searchMark.setVisibility(View.VISIBLE)
                        binding.refreshView.setVisibility(View.GONE)
                    }
                } else {
                    // Passes the current scene so the search center opens in the same context,
                    // then finishes this screen with no animation.
                    CatalogSearchCenterActivity.start(this@CatalogSearchResultActivity, scene)
                    if (editText.context is Activity) {
                        (editText.context as Activity).overridePendingTransition(0, 0)
                    }
                    finish()
                }
            }

        })
        // Tab titles switch between the two colors and from normal to bold weight as they are
        // selected.
        binding.fancyTabBar.setTabMode(1)
        binding.fancyTabBar.setTextColors(Color.parseColor("#656979"), Color.parseColor("#040a23"))
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        binding.fancyTabBar.setTabs(
            listOf(
                FancyTabWidget.TabItem.ofTitle(getString(R.string.Collection)),
                FancyTabWidget.TabItem.ofTitle(getString(R.string.History)),
                FancyTabWidget.TabItem.ofTitle(getString(R.string.Catalog))
            )
        )
        // Saves the chosen index before refreshing, because refreshData decides which list and
        // request to use from tabIndex alone.
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            override fun onItemSelected(tabItem: FancyTabWidget.TabItem, index: Int) {
                super.onItemReselected(tabItem, index)
                tabIndex = index
                refreshData()
            }
        })
        // The collection scene matches the default tabIndex of 0, so it refreshes directly. The
        // other scenes select their tab, and the listener above then supplies the index for
        // refreshData.
        when (scene) {
            SCENE_COLLECTION -> {
                refreshData()
            }

            SCENE_HISTORY -> {
                binding.fancyTabBar.selectTab(1)
            }

            SCENE_CATALOG -> {
                binding.fancyTabBar.selectTab(2)
            }
        }
        // Collects keyword changes on the lifecycle scope. Typing "a", "ab", "abc" within 300 ms
        // produces one refresh, for "abc". Empty values, such as the flow's initial "", are
        // filtered out. A StateFlow also skips a value equal to the current one.
        lifecycleScope.launch {
            // 配置防抖动机制
            keyWordFlow.debounce(300)
                .filter { it.isNullOrEmpty().not() }
                .collect {
                    refreshData()
                }
        }
        // Clearing the text also triggers afterTextChanged with an empty keyword, which opens the
        // search center and finishes this screen.
        binding.ivDel.setOnSafeClick {
            binding.editText.setText("")
            binding.ivDel.visibility = View.GONE
            binding.fancyTabBar.visibility = View.GONE
        }
        binding.ivBack.setOnSafeClick {
            finish()
        }
        if (binding.searchMark.visibility == View.VISIBLE) {
            binding.searchMark.setOnSafeClick {
                finish()
            }
        }
        // Pull-to-refresh reloads page one of the visible tab. Every observer calls finishRefresh
        // to stop the indicator, on success and on failure.
        binding.refreshView.setOnRefreshListener {
            refreshData()
        }
        initRecyclerViews()
    }

    override fun isKeyboardDispatchEnabled(): Boolean {
        return true
    }

    /**
     * Resets page to "1", shows only the active tab's RecyclerView, and sends that tab's request
     * with the first argument true. The result arrives through the tab's primary LiveData, which
     * replaces the list.
     */
    fun refreshData() {
        page = "1"
        when (tabIndex) {
            SCENE_COLLECTION -> {
                binding.rvCollection.visibility = View.VISIBLE
                binding.rvRecognizeHistory.visibility = View.GONE
                binding.rvIllustratedHandbook.visibility = View.GONE
                viewModel.getCollectCoinList(true, "", "", page, keyWords)
            }

            SCENE_HISTORY -> {
                binding.rvCollection.visibility = View.GONE
                binding.rvRecognizeHistory.visibility = View.VISIBLE
                binding.rvIllustratedHandbook.visibility = View.GONE
                viewModel.requestHistoryList(true, page, keyWords)
            }

            SCENE_CATALOG -> {
                binding.rvCollection.visibility = View.GONE
                binding.rvRecognizeHistory.visibility = View.GONE
                binding.rvIllustratedHandbook.visibility = View.VISIBLE
                viewModel.getCatalogSearchCollectList(true, keyWords, page)
            }
        }
    }


    private fun initRecyclerViews() {
        initCollectRv()
        initHistoryRv()
        initCatalogRv()
    }

    /**
     * Each catalog row shows the name and both coin faces. The click target depends on how many of
     * the user's collected items match the entry.
     */
    private fun initCatalogRv() {
        binding.rvIllustratedHandbook.setLinearLayoutManagerWithOrientation(context2,
            RecyclerView.VERTICAL)
        this.catalogAdapter = object : BaseSimpleAdapter<CatalogCollectListItemBean, BaseViewHolder>(
            context2,
            R.layout.item_catalog_search_collects,
            catalogItems
        ) {
            override fun convertItem(helper: BaseViewHolder, item: CatalogCollectListItemBean) {
                helper.setText(R.id.tvDesc, item.name)
                helper.getView<ImageView>(R.id.ivObverseCoin)
                    .loadUrlWithPlaceholder(item.frontImg, R.drawable.ic_common_loading)
                helper.getView<ImageView>(R.id.ivReverseCoin)
                    .loadUrlWithPlaceholder(item.backImg, R.drawable.ic_common_loading)
                helper.itemView.setOnSafeClick {
                    // A null collectNum counts as 0. A value above 1 opens the matching collection
                    // list, exactly 1 opens that single collected item by collectUri, and 0 or
                    // null opens the official entry by uniqUri.
                    if ((item.collectNum ?: 0L) > 1L) {
                        CatalogCollectDetailsListActivity.start(mContext, item.uniqUri)
                    } else if ((item.collectNum ?: 0L) == 1L) {
                        CoinRecognitionResultActivity.startFromCollection(mContext, item.collectUri)
                    } else {
                        CoinRecognitionResultActivity.startFromOfficial(mContext, item.uniqUri)
                    }
                }
            }
        }
        binding.rvIllustratedHandbook.adapter = catalogAdapter
        // Load-more requests reuse the page value from the last response, and the reply comes
        // through the secondary LiveData.
        catalogAdapter?.enableLoadMore(binding.rvIllustratedHandbook) {
            loadMoreCatalog()
        }
        // The empty view shows the no-information image and tip whenever the list has no items.
        catalogAdapter?.attachEmptyView(binding.rvIllustratedHandbook)
        catalogAdapter?.setEmptyImageAndTip(
            R.drawable.ic_no_empty_appraisal,
            getString(R.string.No_information_available_at_the_moment)
        )
    }

    private fun initHistoryRv() {
        binding.rvRecognizeHistory.setLinearLayoutManagerWithOrientation(context2, RecyclerView.VERTICAL)
        historyAdapter = object : BaseSimpleAdapter<CoinItemBean, BaseViewHolder>(
            context2,
            R.layout.activity_coin_recognition_history_item_layout, historyItems
        ) {
            override fun convertItem(helper: BaseViewHolder, item: CoinItemBean) {
                helper.getView<ImageView>(R.id.iv_image)
                    ?.loadUrlWithPlaceholder(item.imageUrl, R.drawable.ic_common_loading)
                helper.getView<TextView>(R.id.tv_des)?.text = item.titleString
                helper.getView<TextView>(R.id.tv_time)?.text = item.createTime
                // Marks expired history records. The more-menu icon is always hidden on this
                // screen.
                helper.getView<View>(R.id.tv_expired_flag).visibility = if (item.showExpireFlag) View.VISIBLE else View.GONE
                helper.getView<ImageView>(R.id.iv_more)?.setVisibleOrGone(false)
                helper.itemView.setOnSafeClick {
                    // Rows with no orderUri do nothing when clicked.
                    item.orderUri?.run {
                        CoinRecognitionResultActivity.startFromHistory(this@CatalogSearchResultActivity, this)
                    }
                }
            }

        }
        binding.rvRecognizeHistory.adapter = historyAdapter
        historyAdapter?.enableLoadMore(binding.rvRecognizeHistory) {
            loadMoreHistory()
        }
        historyAdapter?.attachEmptyView(binding.rvRecognizeHistory)
        historyAdapter?.setEmptyImageAndTip(
            R.drawable.ic_no_empty_appraisal,
            getString(R.string.No_information_available_at_the_moment)
        )
    }

    private fun initCollectRv() {
        binding.rvCollection.setLinearLayoutManagerWithOrientation(context2,
            RecyclerView.VERTICAL)
        this.collectionAdapter = object : BaseSimpleAdapter<CoinItemBean, BaseViewHolder>(
            context2,
            R.layout.item_collection,
            collectionItems
        ) {
            override fun convertItem(helper: BaseViewHolder, item: CoinItemBean) {
                helper.getView<ImageView>(R.id.iv_image)
                    ?.loadUrlWithPlaceholder(item.imageUrl, R.drawable.ic_common_loading)
                helper.getView<TextView>(R.id.tv_des)?.text = item.titleString
                helper.getView<TextView>(R.id.tv_time)?.text = item.createTime
                helper.getView<TextView>(R.id.tvValue)?.text = item.gradeInfo
                helper.getView<TextView>(R.id.tvValue)?.setVisibleOrGone(ObjectUtils.isNotEmpty(item.gradeInfo))
                helper.getView<WPTShapeTextView>(R.id.tv3D)?.setVisibleOrGone(item.isVr == "1")
                helper.getView<ImageView>(R.id.iv_more)?.setVisibleOrGone(false)
                // Hides the divider under the last row. With 5 items, the row at position 4 has no
                // line.
                helper.getView<View>(R.id.vLine)
                    ?.setVisibleOrGone(helper.layoutPosition != collectionItems.size - 1)
                helper.itemView.setOnSafeClick {
                    CoinRecognitionResultActivity.startFromCollection(this@CatalogSearchResultActivity, item.collectUri)
                }
            }

        }
        binding.rvCollection.adapter = collectionAdapter
        collectionAdapter?.enableLoadMore(binding.rvCollection) {
            loadMoreCollect()
        }
        collectionAdapter?.attachEmptyView(binding.rvCollection)
        collectionAdapter?.setEmptyImageAndTip(
            R.drawable.ic_no_empty_appraisal,
            getString(R.string.No_information_available_at_the_moment)
        )
    }

    /**
     * Each load-more helper sends false as its first argument, and the view model answers on the
     * secondary LiveData, which appends. refreshData sends true and is answered on the primary
     * LiveData, which replaces.
     */
    private fun loadMoreCatalog() {
        viewModel.getCatalogSearchCollectList(false, keyWords, page)
    }

    private fun loadMoreCollect() {
        viewModel.getCollectCoinList(false, "", "", page, keyWords)
    }

    private fun loadMoreHistory() {
        viewModel.requestHistoryList(false, page, keyWords)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setTranslucentViewSpan(binding.viewStatusBar)
    }

    /**
     * Hides the soft keyboard after finishing, whichever button or path closed the screen.
     */
    override fun finish() {
        super.finish()
        KeyboardUtil.hideSoftInput(this)
    }

    /**
     * Registers the observers for all three tabs once. Each tab's primary and secondary streams
     * drive the same list, so results must not cross between tabs.
     */
    override fun initData() {
        observeCollectData()
        observeHistoryData()
        observeCatalogData()
    }

    /**
     * Handles catalog results. The primary stream (page one) clears the list first, and the
     * secondary stream (later pages) adds to it.
     */
    fun observeCatalogData() {
        viewModel.getCatalogListPrimary().observe(this, {
            binding.refreshView.finishRefresh()
            // A failed call or an empty payload leaves the current list unchanged and marks
            // load-more as failed.
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                (catalogItems.clear())
                // The shared page follows the server's value, or "1" when none is given. Whichever
                // tab answers last sets the page for the next load-more.
                page = ((it.data as CatalogCollectListBean?)?.page ?: "1")
                if (ObjectUtils.isNotEmpty((it.data as CatalogCollectListBean?)?.list)) {
                    (catalogItems.addAll((it.data!!.list!!)))
                    // Records the opening keyword in search history only when this tab matches the
                    // launching scene and the first page had results. An empty first page leaves
                    // firstLoad true.
                    if (firstLoad && scene == SCENE_CATALOG) {
                        firstLoad = false
                        CollectSearchHistoryHelper.addKeyword(initialKeyWords)
                    }
                }
                (catalogAdapter?.setNewData(catalogItems))
                // isEnd true stops further load-more calls. Otherwise the adapter stays ready to
                // request the next page.
                if ((it.data as CatalogCollectListBean?)?.isEnd == true) {
                    catalogAdapter?.loadMoreEnd()
                } else {
                    catalogAdapter?.loadMoreComplete()
                }
            } else {
                // After a failed first load, no later success for any tab records the opening
                // keyword.
                firstLoad = false
                catalogAdapter?.loadMoreFail()
            }
        })
        // Appends a later page of catalog results. An empty page still updates page and the end
        // state without adding rows.
        viewModel.getCatalogListSecondary().observe(this, {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                // page is updated before the list, so the next loadMoreCatalog sends the value
                // from this response.
                page = ((it.data as CatalogCollectListBean?)?.page ?: "1")
                if (ObjectUtils.isNotEmpty((it.data as CatalogCollectListBean?)?.list)) {
                    catalogItems.addAll(it.data!!.list!!)
                }
                catalogAdapter?.setNewData(catalogItems)
                if ((it.data as CatalogCollectListBean?)?.isEnd == true) {
                    catalogAdapter?.loadMoreEnd()
                } else {
                    catalogAdapter?.loadMoreComplete()
                }
            } else {
                catalogAdapter?.loadMoreFail()
            }
        })
    }

    /**
     * Handles the collection tab with the same rules as the catalog tab. Results from the
     * collection search fill collectionItems.
     */
    fun observeCollectData() {
        viewModel.getCollectCoinListPrimary().observe(this, {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it?.data)) {
                (collectionItems.clear())
                page = ((it?.data as CoinListBean?)?.page ?: "1")
                if (ObjectUtils.isNotEmpty((it?.data as CoinListBean?)?.list)) {
                    (collectionItems.addAll((it?.data as CoinListBean?)?.list!!))
                    if (firstLoad && scene == SCENE_COLLECTION) {
                        firstLoad = false
                        CollectSearchHistoryHelper.addKeyword(initialKeyWords)
                    }
                }
                (collectionAdapter?.setNewData(collectionItems))
                if ((it?.data as CoinListBean?)?.isEnd == true) {
                    collectionAdapter?.loadMoreEnd()
                } else {
                    collectionAdapter?.loadMoreComplete()
                }
            } else {
                firstLoad = false
                collectionAdapter?.loadMoreFail()
            }
        })
        // Later collection pages are appended, so the divider check in the row binding uses the
        // grown list size.
        viewModel.getCollectCoinListSecondary().observe(this, {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                page = ((it.data as CoinListBean?)?.page ?: "1")
                if (ObjectUtils.isNotEmpty((it.data as CoinListBean?)?.list)) {
                    collectionItems.addAll((it.data as CoinListBean?)?.list!!)
                }
                collectionAdapter?.setNewData(collectionItems)
                if ((it.data as CoinListBean?)?.isEnd == true) {
                    collectionAdapter?.loadMoreEnd()
                } else {
                    collectionAdapter?.loadMoreComplete()
                }
            } else {
                collectionAdapter?.loadMoreFail()
            }
        })
    }

    /**
     * Handles recognition history with the same replace-then-append rules. The opening keyword is
     * saved here only when the screen was opened in the history scene.
     */
    fun observeHistoryData() {
        viewModel.getHistoryListPrimary().observe(this, {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it?.data)) {
                (historyItems.clear())
                page = ((it?.data as CoinListBean?)?.page ?: "1")
                if (ObjectUtils.isNotEmpty((it?.data as CoinListBean?)?.list)) {
                    (historyItems.addAll((it?.data as CoinListBean?)?.list!!))
                    if (firstLoad && scene == SCENE_HISTORY) {
                        firstLoad = false
                        CollectSearchHistoryHelper.addKeyword(initialKeyWords)
                    }
                }
                (historyAdapter?.setNewData(historyItems))
                if ((it?.data as CoinListBean?)?.isEnd == true) {
                    historyAdapter?.loadMoreEnd()
                } else {
                    historyAdapter?.loadMoreComplete()
                }
            } else {
                firstLoad = false
                historyAdapter?.loadMoreFail()
            }
        })
        viewModel.getHistoryListSecondary().observe(this, {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                page = ((it.data as CoinListBean?)?.page ?: "1")
                if (ObjectUtils.isNotEmpty((it.data as CoinListBean?)?.list)) {
                    historyItems.addAll((it.data as CoinListBean?)?.list!!)
                }
                historyAdapter?.setNewData(historyItems)
                if ((it.data as CoinListBean?)?.isEnd == true) {
                    historyAdapter?.loadMoreEnd()
                } else {
                    historyAdapter?.loadMoreComplete()
                }
            } else {
                historyAdapter?.loadMoreFail()
            }
        })
    }

    /**
     * Index of the selected tab, 0 to 2. It starts at 0 and changes only through the tab listener.
     */
    private var tabIndex = 0

    /**
     * Page value kept as a string, exactly as the responses provide it. Every refresh resets it to
     * "1".
     */
    private var page = "1"


    /**
     * Scene taken from the intent. It chooses the opening tab, where the search center returns,
     * and which tab may record the opening keyword.
     */
    private var scene = SCENE_COLLECTION
    private var keyWords = ""
    /**
     * Feeds the debounced search collector in initView. Its initial "" is filtered out there, so
     * it causes no request.
     */
    private val keyWordFlow = MutableStateFlow("")

}
