/*
 * Shows one catalog series: a header with background image, coin image, title and introduction,
 * and below it a paged three-column staggered grid of coins. initView sets up the grid, its
 * spacing, the item layout and the app bar listener that fades in the title bar. initData
 * subscribes to the view model's two response streams, wires pull-to-refresh, paging and the
 * collection button, then starts the first load. The page field is shared: loadData resets it to
 * "1" on refresh, each successful response overwrites it with the server's value, and the next
 * getCatalogDetail call sends it.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.bean.catalog.CatalogCollectListItemBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesIntroduceBean
import com.meldelor.coin.client.databinding.ActivityCatalogDetailBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.catalog.CatalogDetailViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setStaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CatalogDetailActivity : BaseActivity<CatalogDetailViewModel, ActivityCatalogDetailBinding>() {

    /**
     * Series identifier from the launching intent; it is sent with every load and passed on to the
     * collection screen.
     */
    private var uri: String? = null
    /**
     * Page token kept as the server returns it, not as a number; a null from the response is sent
     * as an empty string by loadData.
     */
    private var page: String? = "1"
    private val dataSource = DataSource()

    companion object {
        fun start(context: Context?, uri: String?) {
            context?.let {
                val intent = Intent(it, CatalogDetailActivity::class.java)
                intent.putExtra("uri", uri)
                it.startActivity(intent)
            }
        }
    }

    override fun initView() {
        uri = intent?.getStringExtra("uri")
        setActivityTitle("")
        setTranslucentViewSpan(binding.statusBarSpan)
        binding.recyclerView.setStaggeredGridLayoutManager(3, 1)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.showEmptyPosts()
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.showLoadingPosts()

        val gap = 14.dp
        // Three spans with a 14dp gap and an extra 24dp top offset, so the grid starts with space
        // above it.
        binding.recyclerView.addItemDecoration(
            RvGridSpacingItemDecoration(
                3,
                gap,
                16.dp,
                false
            ).setTopOffset(24.dp)
        )

        // The app bar reports 0 when fully expanded and more negative values as it collapses, up
        // to minus totalScrollRange.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateScrollOffset(verticalOffset, appBarLayout.totalScrollRange)
        }
        binding.recyclerView.run {
            registerItemType(
                CatalogCollectListItemBean::class.java,
                ItemViewHolder::class.java,
                R.layout.item_catalog_detail
            ) { holder ->
                holder.bindData(holder.data)
                holder.itemView.setOnSafeClick { onItemClicked(holder, it) }
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(context2, true)
    }

    override fun initData() {
        viewModel.getDetail().observe(this) { t -> handleIntroduceResponse(t) }
        viewModel.getSummary().observe(this) { t -> handleListResponse(t) }

        binding.refreshView.setOnRefreshListener { onRefreshRequested(it) }
        binding.recyclerView.setOnPageLoadCallback { onLoadMoreRequested(it) }
        binding.tvCollection.setOnSafeClick { onCollectClicked(it) }

        loadData(true)
    }

    private fun handleIntroduceResponse(t: Response<OfficialSeriesIntroduceBean>) {
        // Both handlers end the refresh animation, because a pull-to-refresh result may come back
        // through either stream.
        binding.refreshView.finishRefresh()
        if (t.isSuccess) {
            val data = t.data
            binding.ivCountryBg.loadUrl(data?.backImg)
            binding.ivCoin.loadUrl(data?.img)
            binding.tvCoinTitle.text = data?.name
            binding.tvIntroduce.text = data?.introduce

            // The page token is updated before the list so that the next load-more call asks for
            // the page after this one.
            page = data?.page
            // Items are cleared even when the new list is empty, so a refresh that returns nothing
            // leaves no stale coins.
            dataSource.clearItems()
            // A non-empty list implies that both data and list are non-null, which is what makes
            // the !! below hold.
            if (ObjectUtils.isNotEmpty(data?.list)) {
                dataSource.addItems(data!!.list!!)
            }
            binding.recyclerView.setLoadingState(data?.isEnd == true, true)
        } else {
            // On failure the first argument is true, the same value passed when the server reports
            // isEnd.
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun handleListResponse(t: Response<OfficialSeriesIntroduceBean>) {
        binding.refreshView.finishRefresh()
        if (t.isSuccess) {
            val data = t.data
            page = data?.page
            if (ObjectUtils.isNotEmpty(data?.list)) {
                // Unlike the header handler, items are appended and the header is left untouched.
                dataSource.addItems(data!!.list!!)
            }
            binding.recyclerView.setLoadingState(data?.isEnd == true, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMoreRequested(index: Int) {
        loadData(false)
    }

    private fun onCollectClicked(view: View) {
        CatalogCollectMainActivity.start(context2, uri, binding.tvCoinTitle.text?.toString())
    }

    private fun onItemClicked(holder: ItemViewHolder, view: View) {
        CoinRecognitionResultActivity.startFromOfficial(context2, holder.data?.uniqUri)
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            page = "1"
        }
        // A missing uri or page is sent as an empty string rather than null.
        viewModel.getCatalogDetail(refresh, uri.orEmpty(), page.orEmpty())
    }

    private fun updateScrollOffset(verticalOffset: Int, totalScrollRange: Int) {
        // The fade distance is the scroll range capped at 150dp, or 150dp when the range is zero.
        // With a 100dp range and an offset of -50dp, alpha is 0.5. With a 300dp range, alpha
        // reaches 1 at -150dp.
        val threshold =
            if (totalScrollRange <= 0 || totalScrollRange >= 150.dp) 150.dp else totalScrollRange
        var alpha = -verticalOffset.toFloat() / threshold
        // The offset is never positive, so alpha stays at or above 0 and only the upper bound
        // needs clamping.
        if (alpha > 1f) {
            alpha = 1f
        }
        applyTitleAlpha(alpha)
    }

    private fun applyTitleAlpha(alpha: Float) {
        binding.clTitle.setBackgroundColor(ColorUtil.withAlpha(alpha, Color.parseColor("#ffffff")))
        // Exact equality holds only once the clamp or the full threshold is reached. Only then
        // does the title appear, and the back icon turns from white to black to contrast with the
        // now opaque white bar.
        if (alpha == 1.0f) {
            binding.tvCatalogTitle.visibility = View.VISIBLE
            binding.ivBack.setFancyIconColor(Color.parseColor("#000000"))
        } else {
            binding.tvCatalogTitle.visibility = View.GONE
            binding.ivBack.setFancyIconColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Looks up both views once when the holder is created, and bindData fills them for each item.
     */
    class ItemViewHolder(itemView: View) : ViewHolderX<CatalogCollectListItemBean>(itemView) {

        private val ivCoin: ImageView = itemView.findViewById(R.id.ivCoin)
        private val tvCoinName: TextView = itemView.findViewById(R.id.tvCoinName)

        fun bindData(item: CatalogCollectListItemBean?) {
            ivCoin.loadUrl(item?.frontImg)
            tvCoinName.text = item?.name
        }
    }
}
