/*
 * A catalog search start screen: it pages a list of illustration items under a header that holds
 * saved search keywords and a country filter. initView reads the scene, wires the search bar,
 * builds the list and asks for page 1. initData routes viewmodel results into the list, and routes
 * pull-to-refresh and load-more back into loadData. The activity and its header share the chosen
 * country: the header's dialog sets selectedCountry, and each first-page load passes it back to
 * the header. A keyword tap or a search submit opens the result screen with the typed text and
 * closes this one.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.illustration.IllustratedBookActivity
import com.meldelor.coin.client.adapter.illustration.IllustrationItemViewHolder
import com.meldelor.coin.client.adapter.transaction.SearchHistoryAdapter
import com.meldelor.coin.client.bean.catalog.IllustrationBean
import com.meldelor.coin.client.bean.catalog.IllustrationItemBean
import com.meldelor.coin.client.bean.transation.CountryItemBean
import com.meldelor.coin.client.databinding.ActivityCatalogCenterSearchBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.transaction.SelectCountryDialog
import com.meldelor.coin.client.helper.search.CollectSearchHistoryHelper
import com.meldelor.coin.client.util.extensions.CoinEmptyPostViewHolder
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.illustration.IllustrationViewModel
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout
import com.meldelor.coin.lib.widgets.recyclerview.FlowLayoutManager
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.Header
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.registerLayoutType
import com.meldelor.coin.recyclerviewx.setFooterVisible
import com.meldelor.coin.recyclerviewx.setHeaderVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CatalogSearchCenterActivity : BaseActivity<IllustrationViewModel, ActivityCatalogCenterSearchBinding>() {

    companion object {
        /**
         * A null context does nothing. The scene goes in as the "scene" extra, which initView
         * reads with a default of 0.
         */
        fun start(context: Context?, scene: Int) {
            context?.let {
                val intent = Intent(it, CatalogSearchCenterActivity::class.java)
                intent.putExtra("scene", scene)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Backs rvCollect. A first-page load clears it before adding items, and a later page only
     * appends.
     */
    private val dataSource = DataSource()
    /**
     * Null until the header's country dialog returns a country. Its code filters every request
     * from loadData.
     */
    private var selectedCountry: CountryItemBean? = null
    /**
     * Stored as text. loadData resets it to "1" on refresh, and each successful response replaces
     * it with the server's page field as a string.
     */
    private var page: String = "1"
    /**
     * Only forwarded to CatalogSearchResultActivity in navigateToResult.
     */
    private var scene = 0
    /**
     * The header is turned on so a HistoryHeader can sit at adapter position 0, which is where
     * updateHeaderCountry looks for it.
     */
    private fun setupRecyclerView() = binding.rvCollect.run {
        setLinearLayoutManagerWithOrientation(this@CatalogSearchCenterActivity, 1)
        bindDataSource(dataSource)
        setRefreshEnabled(true)
        showEmptyPosts { setupEmptyView(it) }
        showLoadEndPosts()
        showLoadingPosts()
        setFooterVisible(true)
        setHeaderVisible(true)

        // The callback hands the holder to initHistoryHeader, which reloads saved keywords and
        // wires the header's buttons to this activity.
        registerLayoutType(HistoryHeader::class.java, R.layout.item_history_header) {
            initHistoryHeader(it)
        }

        // Each IllustrationItemBean in dataSource is drawn with item_catalog_2 and bound through
        // bindItem.
        registerItemType(
            IllustrationItemBean::class.java,
            IllustrationItemViewHolder::class.java,
            R.layout.item_catalog_2
        ) { bindItem(it) }
    }

    /**
     * setupRecyclerView runs before loadData(true), so the adapter and dataSource are bound when
     * the first response arrives.
     */
    override fun initView() {
        setActivityTitle("")
        scene = intent.getIntExtra("scene", 0)
        binding.searchView.setBackClickListener { onBackClicked() }.focusAndShowKeyboard()
            .setSearchClickListener { onSearchSubmit() }
            .setImeAction(EditorInfo.IME_ACTION_SEARCH) { onImeSearch() }
        setupRecyclerView()
        // The first load counts as a refresh, so page starts at "1" and the response goes to
        // onFirstPageLoaded.
        loadData(true)
    }

    override fun isKeyboardDispatchEnabled(): Boolean = true

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Also hides the keyboard that initView opened through focusAndShowKeyboard, whichever path
     * closes the screen.
     */
    override fun finish() {
        super.finish()
        KeyboardUtil.hideSoftInput(this)
    }

    /**
     * Both refresh and load-more funnel into loadData. The two observers pick the handler by which
     * LiveData the viewmodel posts to.
     */
    override fun initData() {
        viewModel.firstPageData.observe(this) { onFirstPageLoaded(it) }
        viewModel.nextPageData.observe(this) { onNextPageLoaded(it) }

        binding.refreshView.setOnRefreshListener { onRefresh(it) }
        binding.rvCollect.setOnPageLoadCallback { onLoadMore(it) }
    }

    /**
     * Example: a success with 10 items and isEnd false clears the list, adds the 10 and leaves
     * paging open. A failure passes true, the same value a last page passes, so paging stops until
     * the next refresh.
     */
    private fun onFirstPageLoaded(response: Response<IllustrationBean>) {
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = response.data?.page.toString()
            dataSource.clearItems()
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                // Both !! are reached only after isNotEmpty has confirmed that data and list are
                // present.
                dataSource.addItems(response.data!!.list!!)
            }
            // A null isEnd reads as false here, so paging stays open.
            binding.rvCollect.setLoadingState(response.data?.isEnd == true, true)

            // findViewHolderForAdapterPosition returns null when position 0 has no laid-out
            // holder. The header update is therefore scheduled 200 ms later rather than run at
            // once, and it is skipped if no HistoryHeader is found.
            runDelayedUntilDestroy(200) {
                updateHeaderCountry(response)
            }
        } else {
            binding.rvCollect.setLoadingState(true, true)
        }
    }

    private fun updateHeaderCountry(response: Response<IllustrationBean>) {
        val holder = binding.rvCollect.findViewHolderForAdapterPosition(0) as? HistoryHeader
        // The country picked by the user, or else the server's default country, is passed in as
        // the selection, so the header keeps matching the applied filter after every first-page load.
        holder?.setCountry(response.data, selectedCountry ?: response.data?.defaultCountry)
    }

    /**
     * Same as onFirstPageLoaded, except that items are appended without clearing and the header is
     * not touched. Example: 10 shown plus 10 returned gives 20.
     */
    private fun onNextPageLoaded(response: Response<IllustrationBean>) {
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = response.data?.page.toString()
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                dataSource.addItems(response.data!!.list!!)
            }
            binding.rvCollect.setLoadingState(response.data?.isEnd == true, true)
        } else {
            binding.rvCollect.setLoadingState(true, true)
        }
    }

    /**
     * The RefreshLayout argument is unused. finishRefresh is called later by whichever load
     * handler receives the result.
     */
    private fun onRefresh(it: RefreshLayout) {
        loadData(true)
    }

    /**
     * The index is unused. page is sent as it stands, which is the page value from the last
     * successful response.
     */
    private fun onLoadMore(i: Int) {
        loadData(false)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) page = "1"
        // A null selectedCountry sends an empty code (the server's default country).
        viewModel.loadIllustrationList(isRefresh, selectedCountry?.code.orEmpty(), page)
    }

    private fun setupEmptyView(holder: CoinEmptyPostViewHolder) {
        holder.setEmptyViewUi(
            R.drawable.ic_no_empty_collect,
            getString(R.string.No_information_available_at_the_moment)
        )
    }

    private fun initHistoryHeader(header: HistoryHeader) {
        header.init(
            activity = this,
            onHistorySelect = { keyword -> onKeywordSelected(keyword) },
            onFilterSelect = { bean -> onCountrySelected(bean) }
        )
    }

    /**
     * The keyword is written into the search view first, because navigateToResult reads its text
     * from there.
     */
    private fun onKeywordSelected(keyword: String) {
        binding.searchView.setSearchText(keyword)
        navigateToResult()
    }

    /**
     * Restarts from page 1 with the new country code. onFirstPageLoaded then pushes this country
     * into the header label.
     */
    private fun onCountrySelected(bean: CountryItemBean) {
            selectedCountry = bean
            loadData(true)
    }

    /**
     * The holder binds its own data. A tap opens IllustratedBookActivity with that item's
     * seriesUri, which is null when the holder has no data.
     */
    private fun bindItem(viewHolder: IllustrationItemViewHolder) {
        viewHolder.bindData(viewHolder.data)
        viewHolder.itemView.setOnSafeClick { onItemClick(viewHolder, it) }
    }

    private fun onItemClick(holder: IllustrationItemViewHolder, view: View) {
        IllustratedBookActivity.start(this, holder.data?.seriesUri)
    }

    private fun onBackClicked() = finish()
    private fun onSearchSubmit() = navigateToResult()
    private fun onImeSearch() = navigateToResult()

    /**
     * The current search text, empty or not, goes to the result screen with the scene. finish then
     * removes this screen from the back stack.
     */
    private fun navigateToResult() {
            CatalogSearchResultActivity.start(this, scene,binding.searchView.getSearchText())
            finish()
    }

    /**
     * Holds two UI states. The history chips switch between normal and edit mode, with
     * ivDeleteEdit and editDoneView swapping visibility. The filter row shows the chosen or
     * default country.
     */
    class HistoryHeader(itemView: View) : ViewHolderX<Header>(itemView) {

        private val rvHistory: RecyclerView = itemView.findViewById(R.id.rvHistory)
        private val historyContainer: ConstraintLayout = itemView.findViewById(R.id.historyContainer)
        private val llFilter: WPTShapeLinearLayout = itemView.findViewById(R.id.llFilter)
        private val tvFilterName: TextView = itemView.findViewById(R.id.tvFilterName)
        private val editDoneView: View = itemView.findViewById(R.id.editDoneView)
        private val ivDeleteEdit: ImageView = itemView.findViewById(R.id.ivDeleteEdit)
        private val tvDeleteAll: TextView = itemView.findViewById(R.id.tvDeleteAll)
        private val tvDone: TextView = itemView.findViewById(R.id.tvDone)
        private val tvFilterIcon: ImageView = itemView.findViewById(R.id.tvFilterIcon)
        private val ivFilter: ImageView = itemView.findViewById(R.id.ivFilter)
        /**
         * Filled by setCountry. The filter dialog opens only when it holds at least two countries.
         */
        private var countryList: List<CountryItemBean>? = null
        /**
         * The list given to SearchHistoryAdapter. onItemClick reads it by index.
         */
        private val mHistoryList = ArrayList<String>()
        /**
         * Passed to SelectCountryDialog as the preselected entry.
         */
        private var mSelectCountry: CountryItemBean? = null
        private var defaultCountry: CountryItemBean? = null
        private var mHistoryAdapter: SearchHistoryAdapter? = null
        private var country: String? = ""
        /**
         * Leaves edit mode: the adapter drops edit mode, the done bar hides and the edit icon
         * returns.
         */
        private fun resetState() {
            mHistoryAdapter?.setEditMode(false)
            editDoneView.visibility = View.GONE
            ivDeleteEdit.visibility = View.VISIBLE
        }

        /**
         * Cancel is a plain left button with no action. Only the right button runs onConfirm, and
         * the close icon is hidden.
         */
        private fun showCommitDialog(
            activity: AppCompatActivity,
            title: String,
            confirmText: String,
            onConfirm: (() -> Unit)? = null,
        ) {
            CommonTextDialog(activity).apply {
                setTitleText(title)
                setCloseVisible(false)
                setLeftButton(activity.getString(R.string.Cancel))
                setRightButton(confirmText) {
                    onConfirm?.invoke()
                }
            }.show()
        }

        /**
         * Each call reloads history from CollectSearchHistoryHelper and builds a new adapter over
         * mHistoryList, so saved changes show whenever the header is initialised again.
         */
        fun init(
            activity: CatalogSearchCenterActivity,
            onHistorySelect: (String) -> Unit,
            onFilterSelect: (CountryItemBean) -> Unit
        ) {
            mHistoryList.clear()
            mHistoryList.addAll(CollectSearchHistoryHelper.loadHistory())
            if (mHistoryList.isEmpty()) {
                historyContainer.visibility = View.GONE
            }
            resetState()
            mHistoryAdapter?.setNewData(mHistoryList)
            mHistoryAdapter = SearchHistoryAdapter(activity, mHistoryList)
            rvHistory.layoutManager = FlowLayoutManager()
            rvHistory.adapter = mHistoryAdapter
            mHistoryAdapter?.setClickCallback(object : SearchHistoryAdapter.ClickCallback {
                // Deletes by position after confirmation. Example: three keywords, index 1
                // removed, two remain and the container stays visible. Removing the last one hides
                // the container and leaves edit mode.
                override fun onDeleteClick(i: Int) {
                    val noSelect = activity.getString(R.string.Clear_Selected)
                    showCommitDialog(activity, noSelect, activity.getString(R.string.OK)) {
                        // removeKeyword returns the remaining history. It goes to the adapter and
                        // to mHistoryList, so onItemClick reads the same list the chips show.
                        val currentData =
                            CollectSearchHistoryHelper.removeKeyword(i)
                        mHistoryList.clear()
                        mHistoryList.addAll(currentData)
                        mHistoryAdapter?.setNewData(currentData)
                        if (currentData.isNotEmpty()) {
                            historyContainer.visibility = View.VISIBLE
                        } else {
                            historyContainer.visibility = View.GONE
                            resetState()
                        }
                    }
                }

                // An index outside mHistoryList sends an empty string, which still fills the
                // search view and opens the result screen.
                override fun onItemClick(i: Int) {
                    onHistorySelect(mHistoryList.getOrNull(i) ?: "")
                }
            })
            // Enters edit mode: the adapter switches to edit mode and the delete icon gives way to
            // the done bar.
            ivDeleteEdit.setOnSafeClick {
                mHistoryAdapter?.setEditMode(true)
                ivDeleteEdit.visibility = View.GONE
                editDoneView.visibility = View.VISIBLE
            }
            // After confirmation, the saved history and the local list are both cleared, then the
            // section hides and edit mode ends.
            tvDeleteAll.setOnSafeClick {
                showCommitDialog(
                    activity,
                    activity.getString(R.string.Clear_Recent_Searches),
                    activity.getString(R.string.OK)
                ) {
                    CollectSearchHistoryHelper.clearHistory()
                    mHistoryList.clear()
                    mHistoryAdapter?.notifyDataSetChanged()
                    historyContainer.visibility = View.GONE
                    resetState()
                }
            }
            tvDone.setOnSafeClick {
                mHistoryAdapter?.setEditMode(false)
                ivDeleteEdit.visibility = View.VISIBLE
                editDoneView.visibility = View.GONE
            }

            // Does nothing when countryList is null, empty or has one entry. Example: with three
            // countries the dialog opens with mSelectCountry preselected. A null pick clears
            // mSelectCountry but does not call onFilterSelect, so no reload happens.
            llFilter.setOnSafeClick {
                if (ObjectUtils.isEmpty(countryList)) {
                    return@setOnSafeClick
                }
                if ((countryList?.size ?: 0) < 2) {
                    return@setOnSafeClick
                }
                val dialog = SelectCountryDialog(activity, countryList, mSelectCountry) {
                    mSelectCountry = it
                    it?.let { bean -> onFilterSelect(bean) }
                }
                dialog.setTitles(
                    activity.getString(R.string.Select_Country),
                    activity.getString(R.string.Search)
                ).show()
            }
        }

        /**
         * The label and flag show selectCountry, or the default country when selectCountry is null.
         */
        fun setCountry(bean: IllustrationBean?, selectCountry: CountryItemBean? = null) {
            // A null bean clears the list and the default country, which hides the filter arrow
            // below.
            this.countryList = bean?.countryList
            this.country = bean?.defaultCountry?.name
            this.defaultCountry = bean?.defaultCountry
            // Example: with no selectCountry and a default country, the label and flag show the
            // default country.
            tvFilterIcon.loadUrl((selectCountry ?: defaultCountry)?.flagUrl)
            tvFilterName.setText((selectCountry ?: defaultCountry)?.name)
            this.mSelectCountry = selectCountry
            // Uses the same rule of at least two countries as the llFilter click guard, so the
            // arrow shows only when tapping can open the dialog.
            ivFilter.visibility =
                if (ObjectUtils.isNotEmpty(countryList) && (countryList?.size?:0) >= 2) {
                    View.VISIBLE
                } else View.GONE
        }
    }
}
