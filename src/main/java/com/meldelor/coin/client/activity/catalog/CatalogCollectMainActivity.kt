/*
 * Shows a catalog's coins in a three-column staggered grid, loaded page by page through
 * CatalogCollectViewModel, with a status filter dropdown, pull-to-refresh and a flip toggle for
 * the cards. start() passes the coin uri and title as extras, initView reads them and builds the
 * adapter over the shared items list, and initData wires the listeners, observes results and asks
 * for the first page. The fields page, filterStatus, catalogCoinUri and flipped hold the request
 * and display state used by both the reload path and the load-more path.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.adapter.catalog.CatalogCollectItemViewHolder
import com.meldelor.coin.client.bean.catalog.CatalogCollectListBean
import com.meldelor.coin.client.bean.catalog.CatalogCollectListItemBean
import com.meldelor.coin.client.databinding.ActivityCatalogCollectMainBinding
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.viewmodel.catalog.CatalogCollectViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.recyclerviewx.layoutmanager.SafeStaggeredGridLayoutManager
import com.meldelor.coin.recyclerviewx.setStaggeredGridLayoutManager
import kotlin.math.max
import kotlin.math.min

class CatalogCollectMainActivity : BaseActivity<CatalogCollectViewModel, ActivityCatalogCollectMainBinding>() {

    /**
     * Latest successful response; the intro button reads its catalogUri.
     */
    private var collectListBean: CatalogCollectListBean? = null
    private val items = ArrayList<CatalogCollectListItemBean>()
    /**
     * Page value sent with the next request: reset to "1" on reload, then replaced by whatever
     * page each successful response carries.
     */
    private var page = "1"
    private var catalogCoinUri:String? = null
    private var filterPosition = 0
    /**
     * Status code sent to the server, set from filterPosition: 0 gives "1", 1 gives "2", 2 gives
     * "3".
     */
    private var filterStatus = "1"
    /**
     * Read by the adapter through isFlipped() on every bind, so toggling it changes what newly
     * bound cards show.
     */
    private var flipped = false
    private var adapter : BaseSimpleAdapter<CatalogCollectListItemBean,CatalogCollectItemViewHolder>? = null

    companion object{
        fun start(context: Context?, uri:String? , title:String?){
            if (context==null)return
            val intent = Intent(context, CatalogCollectMainActivity::class.java)
            intent.putExtra("CATALOG_COLLECT_COIN_URI", uri)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setActivityTitle("")
        binding.tvTitle.text = intent.getStringExtra("title")
        setTranslucentViewSpan(binding.statusBarSpan)
        readCoinUriFromIntent()
        initRecyclerView()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(context2, true)
    }

    override fun initData() {
        binding.llFlip.setOnSafeClick {
            flipped = !flipped
            // Rebind only the currently visible items with the flip payload
            val layoutManager = binding.rvCollect.layoutManager as? SafeStaggeredGridLayoutManager ?: return@setOnSafeClick
            // One slot per column; the array size 3 must stay equal to columnCount in
            // initRecyclerView.
            val firstVisiblePositions: IntArray = layoutManager.findFirstVisibleItemPositions(IntArray(3))
            val lastVisiblePositions: IntArray = layoutManager.findLastVisibleItemPositions(IntArray(3))
            val lastVisiblePosition: Int = max(lastVisiblePositions[0], max(lastVisiblePositions[1], lastVisiblePositions[2]))
            var firstVisiblePosition: Int = min(
                firstVisiblePositions[0],
                min(firstVisiblePositions[1], firstVisiblePositions[2])
            )
            // A column with no visible item reports NO_POSITION (-1), which wins the min; falling
            // back to the max keeps a real start. Example: firsts [4, -1, 5] give min -1, so the
            // start becomes 5; lasts [9, -1, 10] give 10, so positions 5 to 10 (count 6) are
            // rebound.
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                firstVisiblePosition = max(
                    firstVisiblePositions[0],
                    max(firstVisiblePositions[1], firstVisiblePositions[2])
                )
            }
            // The payload string lets convertPayloads rebind these items with the payload list
            // instead of a full convertItem pass.
            adapter?.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1, "翻转")
        }
        binding.clFilter.setOnSafeClick {
            showFilterWindow()
        }
        binding.refreshView.setOnRefreshListener {
            reloadData()
        }
        binding.tvIntro.setOnSafeClick {
            CatalogDetailActivity.start(this, collectListBean?.catalogUri)
        }

        viewModel.getResult().observe(this) {
            binding.refreshView.finishRefresh()
            if(it.isSuccess && ObjectUtils.isNotEmpty(it.data)){
                collectListBean = it.data
                // The check runs before page is overwritten below, so a response to a reload
                // request replaces the list while later pages append to it.
                if (page == "1") {
                    items.clear()
                }
                page = it.data?.page ?:"1"
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    items.addAll(it.data?.list!!)
                }
                adapter?.setNewData(items)
                if (it.data?.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            }else{
                // A failed or empty response keeps the items already shown and only marks the
                // load-more as failed.
                adapter?.loadMoreFail()
            }
        }

        reloadData()
    }


    private fun reloadData(){
        page = "1"
        // Resetting flipped means cards rebound after a reload show their default side.
        flipped = false
        viewModel.getCatalogCollectList(page, filterStatus, catalogCoinUri.orEmpty())
    }

    private fun showFilterWindow() {
        val filters = arrayListOf<String>()
        filters.add(context2.getString(R.string.All_coins))
        filters.add(context2.getString(R.string.Already_added))
        filters.add(context2.getString(R.string.Not_yet_added))
        DateSelectWindow(context2).show(filterPosition, filters).setOnSelectListener {
            filterPosition = it
            // Any position outside 0 to 2 leaves the previous filterStatus in place, while the
            // label below still changes.
            when(filterPosition){
                0 -> {
                    filterStatus = "1"
                }
                1 -> {
                    filterStatus = "2"
                }
                2 -> {
                    filterStatus = "3"
                }
            }
            binding.tvFilter.text = filters[it]
            // Changing the filter restarts from page 1 so the old filter's items are cleared on
            // the first response.
            reloadData()
        }.showAsDropDown(binding.clFilter,-(15.dp) ,-(10).dp)
    }

    private fun readCoinUriFromIntent(){
        catalogCoinUri = intent?.getStringExtra("CATALOG_COLLECT_COIN_URI")
    }

    private fun initRecyclerView() {
        val columnCount = 3
        val gap = 13.dp
        val edge = 16.dp
        binding.rvCollect.setStaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL)
        binding.rvCollect.addItemDecoration(RvGridSpacingItemDecoration(columnCount, gap, edge,false))
        adapter = object :BaseSimpleAdapter<CatalogCollectListItemBean, CatalogCollectItemViewHolder>(
            context2,
            R.layout.item_catalog_collect_detail,
            items) {
            override fun convertItem(helper: CatalogCollectItemViewHolder, item: CatalogCollectListItemBean) {
                helper.bind(item, isFlipped(), null)
                helper.itemView.setOnSafeClick {
                    // A null collectNum counts as 0. More than one collected opens the list of
                    // collected entries; exactly one opens that entry by collectUri; null or 0
                    // opens the official coin by uniqUri.
                    if ((item.collectNum ?: 0L) > 1L) {
                        CatalogCollectDetailsListActivity.start(mContext, item.uniqUri)
                    } else if (item.collectNum == 1L) {
                        CoinRecognitionResultActivity.startFromOfficialLightUp(mContext, item.collectUri)
                    } else {
                        CoinRecognitionResultActivity.startFromOfficial(mContext, item.uniqUri)
                    }

                }
            }

            override fun convertPayloads(
                helper: CatalogCollectItemViewHolder,
                item: CatalogCollectListItemBean,
                payloads: MutableList<Any>
            ) {
                super.convertPayloads(helper, item, payloads)
                // super runs first, then the holder is rebound with the payloads and the current
                // flip state.
                helper.bind(item, isFlipped(), payloads)
            }

        }
        adapter?.enableLoadMore(binding.rvCollect){
            // Load-more sends the page value stored from the last response, with the same filter
            // and uri as the reload path.
            viewModel.getCatalogCollectList(page,filterStatus, catalogCoinUri.orEmpty())
        }
        binding.rvCollect.adapter = adapter
    }

    private fun isFlipped(): Boolean = flipped
}
