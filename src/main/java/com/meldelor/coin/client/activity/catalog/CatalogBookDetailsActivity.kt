/*
 * Turns one catalog's collect list into book pages and keeps the page counter and coin sides in
 * sync. bindDetail rebuilds the pages from each loaded detail: one cover entry, then the coin list
 * cut into chunks of COINS_PER_PAGE, with the final chunk typed as the foot page. BookPageAdapter
 * creates one holder type per page kind, and each content or foot page gets its own grid
 * CoinAdapter, tracked in boundCoinAdapters so a flip can refresh them. The filter window and the
 * flip button change filterStatus and flipped, which feed the next request and the next bind.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.collect.OfficialCollectItemHolder
import com.meldelor.coin.client.bean.catalog.BookPageItemBean
import com.meldelor.coin.client.bean.catalog.OfficialCollectDetailBean
import com.meldelor.coin.client.bean.catalog.OfficialDetailListBean
import com.meldelor.coin.client.databinding.ActivityCatalogBookDetailBinding
import com.meldelor.coin.client.databinding.ItemCatalogBookContentBinding
import com.meldelor.coin.client.databinding.ItemCatalogBookCoverBinding
import com.meldelor.coin.client.databinding.ItemCatalogBookPageFootBinding
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.viewmodel.catalog.OfficialSeriesViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.bookview.view.BookLayoutManager
import com.meldelor.coin.lib.util.EdgeToEdgeUtil

/**
 * The official catalog shown as a book (the lib/bookview BookView): a cover page, then pages of
 * coin slots ([OfficialCollectItemHolder], [COINS_PER_PAGE] a page), the last one drawn as the
 * foot page.
 * The data is the catalog's collect list (OfficialSeriesViewModel.loadCollectListNew), filtered
 * by all / added / not yet added; "Flip" turns every coin to its other side.
 */
class CatalogBookDetailsActivity :
    BaseActivity<OfficialSeriesViewModel, ActivityCatalogBookDetailBinding>() {

    companion object {
        /**
         * Nine coins in COLUMNS of 3 fill a 3 by 3 grid per page.
         */
        private const val COINS_PER_PAGE = 9
        private const val COLUMNS = 3

        /**
         * Page view types; BookPageItemBean.getItemType must return these, since
         * onCreateViewHolder picks the holder by them and any other value becomes a content page.
         */
        private const val PAGE_COVER = 0
        private const val PAGE_CONTENT = 1
        private const val PAGE_FOOT = 2

        fun start(context: Context?, catalogUri: String?) {
            context ?: return
            val intent = Intent(context, CatalogBookDetailsActivity::class.java)
            intent.putExtra("catalogUri", catalogUri)
            context.startActivity(intent)
        }
    }

    private var catalogUri: String? = null
    private var detail: OfficialCollectDetailBean? = null

    /** Filter sent with the request: "1" all coins, "2" already added, "3" not yet added. */
    private var filterStatus = "1"
    /**
     * Index in the filter window, 0 all, 1 added, 2 not added; it preselects the window and maps
     * to filterStatus.
     */
    private var filterPosition = 0

    /** Whether the coins show their reverse side. */
    private var flipped = false

    private val pages = ArrayList<BookPageItemBean>()
    private val pageAdapter = BookPageAdapter()

    /** The coin adapters of the pages now bound, so a flip reaches every visible coin. */
    private val boundCoinAdapters = HashSet<CoinAdapter>()

    override fun initView() {
        catalogUri = intent?.getStringExtra("catalogUri")
        setTranslucentViewSpan(binding.statusBarSpan)
        binding.ivBack.setOnSafeClick { finish() }

        // The pages are a BookView: one page width apart, settling on a page when a flip stops.
        binding.recyclerView.adapter = pageAdapter
        // If the layout manager is not a BookLayoutManager the listener is not set and the counter
        // updates only on bind.
        bookLayoutManager()?.setOnStopScroller { _, _ -> updatePageIndex() }

        binding.tvFlip.setOnSafeClick {
            flipped = !flipped
            // A payload makes RecyclerView call the three-argument onBindViewHolder with it rather
            // than treat it as a full change; pages bound later read flipped instead.
            boundCoinAdapters.forEach { it.notifyItemRangeChanged(0, it.itemCount, "翻转") }
        }
        binding.llFilter.setOnSafeClick { showFilterWindow() }
        binding.tvCollectDetail.setOnSafeClick {
            // Falls back to the launch uri until a detail has loaded.
            CatalogDetailActivity.start(this, detail?.catalogUri ?: catalogUri)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        viewModel.collectListNew.observe(this) { bean ->
            bindDetail(bean)
        }
        // The observer is attached before the first request so its result is delivered.
        loadBook()
    }

    private fun loadBook() {
        binding.progressBarCatalog.visibility = android.view.View.VISIBLE
        // Each request's result comes back through collectListNew to bindDetail.
        viewModel.loadCollectListNew(filterStatus, catalogUri)
    }

    private fun bindDetail(bean: OfficialCollectDetailBean?) {
        // The spinner is hidden before the null check, so a failed load also clears it.
        binding.progressBarCatalog.visibility = android.view.View.GONE
        bean ?: return
        detail = bean
        binding.tvCatalogTitle.text = bean.title
        binding.tvCatalogBookTitle.text = bean.bookTitle
        binding.tvCatalogBookSubTitle.text = bean.bookYears
        binding.tvSubTitle.text = bean.desc
        binding.ivBookCoin.loadUrl(bean.bookImgUrl)
        binding.ivBookBg.loadUrl(bean.bookBackgroundImgUrl)
        // Missing counts show as 0; e.g. 12 collected with no total shows 12/0.
        binding.tvCollectProgress.text = "${bean.collectNums ?: 0}/${bean.totalNums ?: 0}"

        pages.clear()
        pages.add(BookPageItemBean(PAGE_COVER, emptyList()))
        // chunked leaves a short last chunk: 20 coins give 9, 9 and 2, so the book has a cover,
        // two content pages and a foot page. A single chunk is only a foot page; no coins leave
        // only the cover.
        val chunks = (bean.list ?: emptyList()).chunked(COINS_PER_PAGE)
        chunks.forEachIndexed { index, chunk ->
            val type = if (index == chunks.lastIndex) PAGE_FOOT else PAGE_CONTENT
            pages.add(BookPageItemBean(type, chunk))
        }
        // Adapters of the old pages are dropped; the pages bound next add their own.
        boundCoinAdapters.clear()
        pageAdapter.notifyDataSetChanged()
        // The counter is refreshed here because new data may change the total without a page stop.
        updatePageIndex()
    }

    private fun bookLayoutManager(): BookLayoutManager? = binding.recyclerView.layoutManager as? BookLayoutManager

    private fun updatePageIndex() {
        // The book reports -1 until its first layout; that is the cover.
        val position = (bookLayoutManager()?.currentPosition ?: 0).coerceAtLeast(0)
        // Shown 1-based: position 0, the cover, reads 1.
        binding.currentPage.text = (position + 1).toString()
        // The total counts the cover, e.g. 4 for 20 coins.
        binding.totalPage.text = pages.size.toString()
    }

    private fun showFilterWindow() {
        // The list order must match the index mapping below.
        val filters = arrayListOf(
            getString(R.string.All_coins),
            getString(R.string.Already_added),
            getString(R.string.Not_yet_added)
        )
        // The window opens with the current filterPosition selected.
        DateSelectWindow(context2).show(filterPosition, filters).setOnSelectListener {
            filterPosition = it
            // e.g. choosing index 2 sends "3", not yet added; any index other than 1 and 2 sends
            // "1".
            filterStatus = when (it) {
                1 -> "2"
                2 -> "3"
                else -> "1"
            }
            binding.tvFilter.text = filters[it]
            // A new request; its result rebuilds all pages through bindDetail.
            loadBook()
        }.showAsDropDown(binding.llFilter, -(15.dp), -(10).dp)
    }

    /**
     * A cover tap on a coin held more than once opens the list of those coins, on a held coin its
     * collected detail, otherwise (and for the Get-it buttons) the official detail.
     */
    private fun onCoinAction(item: OfficialDetailListBean, isCover: Boolean, showNumber: Boolean) {
        when {
            // showNumber is checked before isCollect, so a cover tap with both true opens the
            // list.
            isCover && showNumber -> CatalogCollectDetailsListActivity.start(this, item.uniqUri)
            isCover && item.isCollect == true ->
                CoinRecognitionResultActivity.startFromOfficialLightUp(this, item.collectUri)
            else -> CoinRecognitionResultActivity.startFromOfficial(this, item.uniqUri)
        }
    }

    private inner class BookPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = pages.size

        override fun getItemViewType(position: Int): Int = pages[position].getItemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                PAGE_COVER -> CoverHolder(ItemCatalogBookCoverBinding.inflate(inflater, parent, false))
                PAGE_FOOT -> FootHolder(ItemCatalogBookPageFootBinding.inflate(inflater, parent, false))
                else -> ContentHolder(ItemCatalogBookContentBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages[position]
            when (holder) {
                is CoverHolder -> {
                    // Reads detail, which bindDetail sets before notifying the adapter.
                    holder.binding.tvCoverTitle.text = detail?.bookTitle
                    holder.binding.tvCoverDesc.text = detail?.bookYears
                    holder.binding.ivCoverBg.loadUrl(detail?.bookImgUrl)
                }
                is ContentHolder -> bindCoins(holder.binding.recyclerView, page.pageList)
                is FootHolder -> bindCoins(holder.binding.recyclerView, page.pageList)
            }
        }

        private fun bindCoins(recyclerView: RecyclerView, coins: List<MultiItemEntity>) {
            // The grid layout manager is set once per recycler and kept when the holder is reused.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, COLUMNS)
            }
            (recyclerView.adapter as? CoinAdapter)?.let { boundCoinAdapters.remove(it) }
            // A reused holder still carries its previous page's adapter, removed from the set just
            // above; each bind makes a new adapter holding only this page's coins.
            val adapter = CoinAdapter(coins)
            recyclerView.adapter = adapter
            boundCoinAdapters.add(adapter)
        }
    }

    private class CoverHolder(val binding: ItemCatalogBookCoverBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ContentHolder(val binding: ItemCatalogBookContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class FootHolder(val binding: ItemCatalogBookPageFootBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class CoinAdapter(private val coins: List<MultiItemEntity>) :
        RecyclerView.Adapter<OfficialCollectItemHolder>() {

        override fun getItemCount(): Int = coins.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialCollectItemHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_catalog_book_content_item, parent, false)
            return OfficialCollectItemHolder(view)
        }

        override fun onBindViewHolder(holder: OfficialCollectItemHolder, position: Int) {
            // Delegates with empty payloads, so full and partial binds share one path.
            onBindViewHolder(holder, position, mutableListOf())
        }

        override fun onBindViewHolder(
            holder: OfficialCollectItemHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Set on every bind because holders are reused across pages.
            holder.setActionListener(::onCoinAction)
            // flipped is read at bind time, so pages bound after a flip show the new side.
            holder.bind(coins[position], flipped, payloads)
        }
    }
}
