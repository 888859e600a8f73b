/*
 * Shows a scrollable, paged list of official series items for one page id and country, with a
 * title and a back button. The start function packs these values into intent extras, and initView
 * reads them back, sets up the list and asks the view model for the first page. initData observes
 * two response streams. Results from secondaryListPrimary replace the list, and results from
 * secondaryListOther are appended to it. The page field carries the cursor between requests.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.catalog.CatalogItemViewHolder
import com.meldelor.coin.client.bean.catalog.OfficialSeriesItemBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesListBean
import com.meldelor.coin.client.databinding.ActivityCatalogSecondaryBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.catalog.OfficialSeriesViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled

class CatalogSecondaryActivity :
    BaseActivity<OfficialSeriesViewModel, ActivityCatalogSecondaryBinding>() {

    private var pageId: String? = null
    private var country: String? = null
    private val dataSource = DataSource()
    /**
     * Starts at "1" and is then overwritten by each successful response's page value, so it
     * becomes null when that response carries no data.
     */
    private var page:String? = "1"

    companion object {
        /**
         * The extra keys "pid", "country" and "title" must match the ones initView reads. A null
         * context means no activity is started.
         */
        fun start(context: Context?, pageId: String?, country: String?, title: String?) {
            val intent = Intent(context, CatalogSecondaryActivity::class.java)
            intent.putExtra("pid", pageId)
            intent.putExtra("country", country)
            intent.putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        pageId = intent.getStringExtra("pid")
        country = intent.getStringExtra("country")
        binding.ivBack.setOnSafeClick {
            finish()
        }
        binding.tvCatalogTitle.text = intent.getStringExtra("title") ?: ""
        // Width -1 is MATCH_PARENT. The spacer's height equals the status bar height, which keeps
        // the title bar below the status bar once edge-to-edge drawing is applied.
        binding.statusBarSpan.layoutParams =
            ViewGroup.LayoutParams(-1, StatusBarUtil.getStatusBarHeight(this))
        binding.recyclerView.apply {
            setLinearLayoutManagerWithOrientation(this@CatalogSecondaryActivity, 1)
            bindDataSource(dataSource)
            setRefreshEnabled(true)
            showEmptyPosts {
                it.setEmptyViewUi(
                    R.drawable.ic_no_empty_collect,
                    getString(R.string.No_information_available_at_the_moment)
                )
            }
            showLoadEndPosts()
            showLoadingPosts()
            registerItemType(
                OfficialSeriesItemBean::class.java,
                CatalogItemViewHolder::class.java,
                R.layout.item_catalog_2
            ) { viewHolder ->
                viewHolder.bindData(viewHolder.data)
                viewHolder.itemView.setOnSafeClick {
                    CatalogDetailActivity.start(this@CatalogSecondaryActivity, viewHolder.data?.uri)
                }
            }
        }
        // The first request uses refresh = true with page "1", the same arguments a
        // pull-to-refresh sends.
        viewModel.loadCatalogSecondaryList(true,page ,pageId, country)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        viewModel.secondaryListPrimary.observe(this) {
            handlePrimaryResponse(it)
        }
        viewModel.secondaryListOther.observe(this){handleOtherResponse(it)}

        binding.refreshView.setOnRefreshListener {
            loadData(true)
        }
        binding.recyclerView.setOnPageLoadCallback {
            loadData(false)
        }
    }

    // A refresh starts again from the first page
    private fun loadData(refresh: Boolean) {
        if (refresh) {
            page = "1"
        }
        // When loading more, page keeps the value returned by the last successful response.
        viewModel.loadCatalogSecondaryList(refresh, page, pageId, country)
    }

    private fun handlePrimaryResponse(response: Response<*>) {
        // Stops the refresh spinner whether the request succeeded or failed.
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            page = (response.data as OfficialSeriesListBean?)?.page
            // Clearing before adding makes a refresh replace the old items. An empty or missing
            // list leaves the adapter empty.
            dataSource.clearItems()
            if (ObjectUtils.isNotEmpty((response.data as OfficialSeriesListBean?)?.list)) {
                (response.data as OfficialSeriesListBean?)?.list?.let {
                    dataSource.addItems(
                        it
                    )
                }
            }
            // A null isEnd compares as false, so further page loads stay allowed.
            binding.recyclerView.setLoadingState((response.data as OfficialSeriesListBean?)?.isEnd == true, true)
        } else {
            // A failed refresh is reported as the end of the list, and the old items are kept.
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun handleOtherResponse(response: Response<*>) {
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            // Unlike the primary handler, this one never clears, so new items are appended after
            // the existing ones.
            page = (response.data as OfficialSeriesListBean?)?.page
            if (ObjectUtils.isNotEmpty((response.data as OfficialSeriesListBean?)?.list)) {
                (response.data as OfficialSeriesListBean?)?.list?.let {
                    dataSource.addItems(
                        it
                    )
                }
            }
            binding.recyclerView.setLoadingState((response.data as OfficialSeriesListBean?)?.isEnd == true, true)
        } else {
            // A failed page load marks the list as ended, which stops further page loads until the
            // next refresh.
            binding.recyclerView.setLoadingState( true, true)
        }
    }
}
