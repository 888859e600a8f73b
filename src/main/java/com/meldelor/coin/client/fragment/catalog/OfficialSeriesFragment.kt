/*
 * Shows a paged, pull-to-refresh list of catalog series filtered by country. lazyLoad requests the
 * first page, and the view model answers on two LiveData streams: catalogListPrimary replaces the
 * list and rebinds the country filter from the response, while catalogListOther appends further
 * pages. A string page cursor from the server is sent back on each request and reset to "1" on
 * refresh. When the subclass CatalogCollectionFragment is in use, the same flow calls the
 * collect-list endpoint and item taps open the collect screen instead.
 */
package com.meldelor.coin.client.fragment.catalog

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogCollectMainActivity
import com.meldelor.coin.client.activity.catalog.CatalogDetailActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchCenterActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchResultActivity
import com.meldelor.coin.client.activity.catalog.CatalogSecondaryActivity
import com.meldelor.coin.client.adapter.catalog.CatalogItemViewHolder
import com.meldelor.coin.client.bean.FilterSelectPopupBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesCountryListItemBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesItemBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesListBean
import com.meldelor.coin.client.databinding.FragmentOfficialSeriesBinding
import com.meldelor.coin.client.dialog.collect.FilterSelectPopupWindow
import com.meldelor.coin.client.util.extensions.CoinEmptyPostViewHolder
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.catalog.OfficialSeriesViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Open so that CatalogCollectionFragment can reuse the whole flow; isCollectionMode tells the two
 * apart by runtime type.
 */
open class OfficialSeriesFragment :
    BasePage2Fragment<OfficialSeriesViewModel, FragmentOfficialSeriesBinding>() {

    private var dataSource = DataSource()
    /**
     * Cursor handed back by the server in each successful response, so it can become null if a
     * response carries no page.
     */
    private var page: String? = "1"
    /**
     * Overwritten by bindFilter on every successful first page, so after a reload it holds the
     * response's defaultCountry rather than the popup choice.
     */
    private var selectedCountry: String = ""
    private var countries: List<OfficialSeriesCountryListItemBean>? = null
    private var defaultCountry: OfficialSeriesCountryListItemBean? = null
    /**
     * Popup highlight position; showFilterPopup recomputes it from defaultCountry and
     * onCountrySelected sets it from the tap.
     */
    private var selectedIndex = 0

    //<editor-fold desc="Internal">


    private fun loadData(refresh: Boolean) {
        // A refresh always restarts from "1"; load-more reuses whatever cursor the last response
        // stored.
        if (refresh) {
            page = "1"
        }
        if (isCollectionMode()) {
            viewModel.loadCatalogCollectList(refresh, page, selectedCountry)
        } else {
            viewModel.loadCatalogList(refresh, page, selectedCountry)
        }
    }

    private fun bindFilter(bean: OfficialSeriesListBean?) {
        countries = bean?.countryList
        // Falls back to an empty string when the response or its defaultCountry is missing.
        selectedCountry = bean?.defaultCountry?.country ?: ""
        defaultCountry = bean?.defaultCountry
        binding.tvFilterIcon.loadUrl(defaultCountry?.imgUrl)
        binding.tvFilterName.text = defaultCountry?.label
    }

    private fun showFilterPopup(view: View) {
        hostActivity ?: return
        val popup = FilterSelectPopupWindow(hostActivity!!)
        val list = mutableListOf<FilterSelectPopupBean>()
        // If no country matches defaultCountry, selectedIndex keeps its previous value instead of
        // resetting.
        countries?.forEachIndexed { index, bean ->
            if (bean.country == defaultCountry?.country) {
                selectedIndex = index
            }
            val popupItem = FilterSelectPopupBean()
            popupItem.content = bean.label
            popupItem.icon = bean.imgUrl
            list.add(popupItem)
        }
        // The drop-down is shifted 15dp left and 12dp up from the filter row.
        popup.show(selectedIndex, list).setSelectListener { index, selected ->
            onCountrySelected(index, selected)
        }.showAsDropDown(
            view, -15.dpToPx(), -12.dpToPx()
        )
    }

    private fun onCountrySelected(index: Int, selected: FilterSelectPopupBean?) {
        selectedIndex = index
        // getOrNull keeps an out-of-range index from throwing; the country then becomes an empty
        // string.
        selectedCountry = countries?.getOrNull(index)?.country ?: ""
        // Refreshes the adapter before the reload starts; the old items stay in dataSource until
        // the first-page response clears them.
        binding.recyclerView.refreshAdapter()
        loadData(true)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(page: Int) {
        loadData(false)
    }

    /**
     * First-page results replace the list. On failure, only the loading state is set to ended, and
     * the existing items stay as they were.
     */
    private fun onFirstPageResponse(response: Response<OfficialSeriesListBean?>?) {
        binding.refreshView.finishRefresh()
        if (response?.isSuccess == true) {
            page = response.data?.page
            dataSource.clearItems()
            // The list is added only when non-empty, so an empty page leaves dataSource cleared.
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                dataSource.addItems(response.data!!.list!!)
            }
            bindFilter(response.data)
            // A missing isEnd counts as not ended, which keeps paging enabled.
            binding.recyclerView.setLoadingState(response.data?.isEnd == true, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun onNextPageResponse(response: Response<OfficialSeriesListBean?>?) {
        // Also called for next pages, so a refresh indicator started during a load-more is closed
        // too.
        binding.refreshView.finishRefresh()
        if (response?.isSuccess == true) {
            page = response.data?.page
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                dataSource.addItems(response.data!!.list!!)
            }
            // Appends without clearing. For example, with page "2" returning isEnd true, the items
            // are added and paging stops.
            binding.recyclerView.setLoadingState(response.data?.isEnd == true, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun bindEmptyView(holder: CoinEmptyPostViewHolder) {
        holder.setEmptyViewUi(
            R.drawable.ic_no_empty_collect, getString(R.string.No_information_available_at_the_moment)
        )
    }

    private fun bindItemView(holder: CatalogItemViewHolder) {
        holder.bindData(holder.data)
        holder.itemView.setOnSafeClick { view -> onItemClick(holder, view) }
    }

    private fun onItemClick(holder: CatalogItemViewHolder, view: View) {
        if (isCollectionMode()) {
            CatalogCollectMainActivity.start(
                hostActivity, holder.data?.uri, holder.data?.name
            )
        } else {
            // Only a jumpType of exactly "detail" opens the detail screen; any other value,
            // including null, opens the secondary list.
            if ("detail" == holder.data?.jumpType) {
                CatalogDetailActivity.start(hostActivity, holder.data?.uri)
            } else {
                CatalogSecondaryActivity.start(
                    hostActivity, holder.data?.id, holder.data?.country, holder.data?.name
                )
            }
        }
    }

    private fun onFilterClick(view: View) {
        showFilterPopup(binding.llFilter)
    }

    private fun onSearchClick(view: View) {
        CatalogSearchCenterActivity.start(hostActivity, CatalogSearchResultActivity.getSceneCatalog())
    }

    private fun isCollectionMode(): Boolean {
        // Runtime type check: true only for instances of CatalogCollectionFragment or its
        // subclasses.
        return this is CatalogCollectionFragment
    }

    //</editor-fold desc="Internal">

    override fun initData() {
        // Observers are registered here, before lazyLoad triggers the first request, so the first
        // response is not missed.
        viewModel.catalogListPrimary.observe(this) { response -> onFirstPageResponse(response) }
        viewModel.catalogListOther.observe(this) { response -> onNextPageResponse(response) }
        binding.refreshView.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding.recyclerView.setOnPageLoadCallback { page -> onLoadMore(page) }
    }

    override fun initView() {
        // The non-null assertion throws if the fragment is not yet attached to an activity.
        binding.recyclerView.setLinearLayoutManagerWithOrientation(hostActivity!!, RecyclerView.VERTICAL)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)
        binding.recyclerView.showEmptyPosts { holder -> bindEmptyView(holder) }
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.showLoadingPosts()
        // Rows of type OfficialSeriesItemBean are inflated from item_catalog and bound through
        // bindItemView.
        binding.recyclerView.registerItemType(
            OfficialSeriesItemBean::class.java, CatalogItemViewHolder::class.java, R.layout.item_catalog
        ) { holder -> bindItemView(holder) }


        binding.llFilter.setOnSafeClick(onClick = ::onFilterClick)
        // The search entry is hidden unless the arguments contain isShowSearch set to true.
        binding.wclSearch.isVisible = arguments?.getBoolean("isShowSearch", false) ?: false
        binding.wclSearch.setOnSafeClick(onClick = ::onSearchClick)
    }

    /**
     * The first request happens here rather than in initView, so each load starts with a refresh
     * from page "1".
     */
    override fun lazyLoad() {
        loadData(true)
    }

    companion object {

    }
}
