/*
 * Shows a three-column grid of popular catalog entries, with a country filter and a sort filter,
 * and pages through them via the view model. initView builds the adapter and requests the first
 * page. initData sends first-page responses to onPopularLoaded and later pages to
 * onMorePopularLoaded. The fields countryCode, orderField and nextPage feed every loadData call.
 * Any filter change or pull-to-refresh restarts from page "0", and each first-page response also
 * brings the country list, where the current selection is re-applied by index.
 */
package com.meldelor.coin.client.fragment.catalog

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogBookDetailsActivity
import com.meldelor.coin.client.adapter.catalog.OfficialPopularAdapter
import com.meldelor.coin.client.bean.FilterSelectPopupBean
import com.meldelor.coin.client.bean.catalog.ItemPopularBean
import com.meldelor.coin.client.bean.catalog.OfficialPopularBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesCountryListItemBean
import com.meldelor.coin.client.databinding.FragmentCatalogPopularBinding
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.dialog.collect.FilterSelectPopupWindow
import com.meldelor.coin.client.viewmodel.catalog.OfficialSeriesViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CatalogPopularFragment : BasePage2Fragment<OfficialSeriesViewModel, FragmentCatalogPopularBinding>() {

    private var popularAdapter: OfficialPopularAdapter? = null

    //当前国家码
    private var countryCode: String? = null

    //国家列表
    private var countryList: List<OfficialSeriesCountryListItemBean>? = null

    //当前选中的国家
    private var selectedCountry: OfficialSeriesCountryListItemBean? = null

    //当前选中的排序 0: 收录时间 1:收集进度
    private var orderIndex: Int = 0

    //当前选中的国家在国家列表中的索引
    private var countryIndex: Int = 0
    private val items = mutableListOf<ItemPopularBean>()
    /**
     * Paging token: starts at "0", is reset to "0" for a first-page load, and otherwise holds the
     * page value returned by the last successful response.
     */
    private var nextPage: String? = "0"

    //排序字段 collectTime / collectProgress
    private var orderField: String = "collectTime"

    private fun showOrderPopup(v: View, tv: TextView) {
        val context = hostActivity ?: return
        val dates = arrayListOf(
            context.getString(R.string.Recent_updates), context.getString(R.string.Progress)
        )
        val dateSelectWindow = DateSelectWindow(context)
            .show(orderIndex, dates)
        // Every selection stores the position and reloads from the first page. Only positions 0
        // and 1 change the label and orderField, so any other position reloads with the previous
        // sort.
        dateSelectWindow.setOnSelectListener { position ->
            orderIndex = position
            when (position) {
                0 -> {
                    tv.text = dates[0]
                    orderField = "collectTime"
                }

                1 -> {
                    tv.text = dates[1]
                    orderField = "collectProgress"
                }
            }
            loadData(true)
        }
        dateSelectWindow.showAsDropDown(
            v,
            -15.dp,
            -12.dp
        )
    }

    /**
     * Replaces items and the country list together. The country header is refreshed from
     * countryIndex, so the chosen country survives a reload only while it stays at the same index
     * in the new list.
     */
    private fun onPopularLoaded(response: Response<OfficialPopularBean?>?) {
        response ?: return
        // The refresh spinner is stopped before the success check, so a failed response also ends
        // the pull-to-refresh animation.
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            nextPage = response.data?.page
            items.clear()
            countryList = response.data?.countryList
            updateCountryView()
            response.data?.list?.let { items.addAll(it) }
            popularAdapter?.setNewData(items)
            // An isEnd of null counts as not ended, so load-more stays enabled.
            if (response.data?.isEnd == true) popularAdapter?.loadMoreEnd()
            else popularAdapter?.loadMoreComplete()
        } else popularAdapter?.loadMoreFail()
    }

    private fun onMorePopularLoaded(response: Response<OfficialPopularBean?>?) {
        response ?: return
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            nextPage = response.data?.page
            // New rows are appended through the adapter instead of clearing items, which keeps
            // earlier pages visible.
            response.data?.list?.let { popularAdapter?.addData(it) }
            if (response.data?.isEnd == true) popularAdapter?.loadMoreEnd()
            else popularAdapter?.loadMoreComplete()
        } else popularAdapter?.loadMoreFail()
    }

    private fun onLoadMore() {
        loadData(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        loadData(true)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull keeps a stale position from throwing; a missing item passes a null uri to the
        // details screen.
        val item = items.getOrNull(position)
        CatalogBookDetailsActivity.start(hostActivity, item?.catalogUri)
    }

    private fun onCountryFilterClick(v: View) {
        showCountryPopup(binding.llFilterCountry)
    }

    private fun onOrderFilterClick(v: View) {
        showOrderPopup(binding.llFilterOrder, binding.tvFilterOrderName)
    }

    /**
     * Example: after a response with page "2", load-more sends "2"; a refresh or filter change
     * sends "0" again.
     */
    private fun loadData(isFirstPage: Boolean) {
        if (isFirstPage) nextPage = "0"
        viewModel.loadOfficialSets(isFirstPage, nextPage, countryCode, orderField)
    }

    private fun updateCountryView() {
        // If countryIndex is past the end of a shorter new list, selectedCountry becomes null and
        // the icon and label are cleared.
        selectedCountry = countryList?.getOrNull(countryIndex)
        binding.tvFilterIcon.loadUrl(selectedCountry?.imgUrl)
        binding.tvFilterName.text = selectedCountry?.label
    }

    private fun showCountryPopup(anchorView: View) {
        var selectedIndex = 0
        val countryDatas = mutableListOf<FilterSelectPopupBean>()
        // The preselected row is found by matching the country field rather than by countryIndex.
        // If nothing matches, the popup opens on row 0.
        countryList?.forEachIndexed { index, bean ->
            if (bean.country == selectedCountry?.country) selectedIndex = index
            countryDatas.add(FilterSelectPopupBean().apply {
                content = bean.label
                icon = bean.imgUrl
            })
        }
        val context = hostActivity ?: return
        val filterSelectPopupWindow = FilterSelectPopupWindow(context)
            .show(selectedIndex, countryDatas)
        filterSelectPopupWindow.setSelectListener { position, item ->
            countryIndex = position
            selectedCountry = countryList?.getOrNull(position)
            // A null selection stores an empty code rather than null.
            countryCode = selectedCountry?.country ?: ""
            binding.tvFilterIcon.loadUrl(selectedCountry?.imgUrl)
            binding.tvFilterName.text = selectedCountry?.label
            loadData(true)
        }
        filterSelectPopupWindow.showAsDropDown(
            anchorView,
            -15.dp,
            -12.dp
        )
    }

    /**
     * The two observers must be registered so that both first-page and later-page responses reach
     * the list.
     */
    override fun initData() {
        //首页数据，替换列表
        viewModel.setsPrimary.observe(this) { response ->
            onPopularLoaded(response)
        }
        //加载更多数据，追加到列表
        viewModel.setsOther.observe(this) { response ->
            onMorePopularLoaded(response)
        }
    }

    override fun initView() {
        val context = hostActivity
        // Without a host activity no adapter is created, so every later popularAdapter call is
        // skipped, although the first page is still requested.
        context?.let {
            popularAdapter = OfficialPopularAdapter(it, items)
            binding.poplarRv.setGridLayoutManager(it, 3)
            binding.poplarRv.setHasFixedSize(true)
            binding.poplarRv.adapter = popularAdapter
        }
        loadData(true)
        popularAdapter?.enableLoadMore(binding.poplarRv) { onLoadMore() }
        binding.refreshView.setOnRefreshListener { onRefresh(it) }

        popularAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.llFilterCountry.setOnSafeClick { v -> onCountryFilterClick(v) }
        binding.llFilterOrder.setOnSafeClick { v -> onOrderFilterClick(v) }
    }

    /**
     * Left empty because the first load already happens in initView.
     */
    override fun lazyLoad() {}

}
