/*
 * Shows a paged, pull-to-refresh list of the items in one catalog collection, chosen by a uniq URI
 * passed in the launching intent. initView reads the intent and binds the RecyclerView to a
 * DataSource. It registers the row type with an edit/delete bottom menu and a tap that opens the
 * recognition result screen, and shows a skeleton placeholder. The page field is shared between
 * every request and the result observer. A reload sets it to "1" so the observer clears old rows,
 * and each response stores its own page value. A delete through CollectionViewModel reloads the
 * first page, and so does onResume.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.catalog.CatalogCollectItemMoreViewHolder
import com.meldelor.coin.client.bean.catalog.CatalogCollectMoreListItemBean
import com.meldelor.coin.client.databinding.ActivityCatalogCollectDetailsListBinding
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.viewmodel.catalog.CatalogCollectMoreViewModel
import com.meldelor.coin.client.viewmodel.collect.CollectionViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton

class CatalogCollectDetailsListActivity :
    BaseActivity<CatalogCollectMoreViewModel, ActivityCatalogCollectDetailsListBinding>() {

    /**
     * Read once from the intent. Requests send an empty string when it is null.
     */
    private var collectUniqUri: String? = null

    private var skeleton: Skeleton? = null

    private var dataSource = DataSource()

    /**
     * Page key kept as a string. The value "1" marks a first-page request, which makes the
     * observer clear the existing rows before adding new ones.
     */
    private var page = "1"

    /**
     * Used only to delete a collected item. Its cancelledId LiveData drives a reload in initData.
     */
    private val collectionViewModel: CollectionViewModel by lazy {
        ViewModelProvider(this).get(CollectionViewModel::class.java)
    }

    companion object {
        /**
         * Does nothing when context is null. The extra key must match the one read in parseIntent.
         */
        fun start(context: Context?, collectUniqUri: String?) {
            context ?: return
            val intent = Intent(context, CatalogCollectDetailsListActivity::class.java)
            intent.putExtra("CATALOG_COLLECT_UNIQ_URI", collectUniqUri)
            context.startActivity(intent)
        }
    }

    private fun parseIntent() {
        collectUniqUri = intent?.getStringExtra("CATALOG_COLLECT_UNIQ_URI")
    }

    override fun initView() {
        setActivityTitle("")
        setTranslucentViewSpan(binding.statusBarSpan)
        // Must run before any page load, because the load callbacks read collectUniqUri.
        parseIntent()

        binding.rvCollect.setLinearLayoutManagerWithOrientation(this, RecyclerView.VERTICAL)
        binding.rvCollect.bindDataSource(dataSource)
        binding.rvCollect.setRefreshEnabled(true)
        binding.rvCollect.showEmptyPosts()
        binding.rvCollect.showLoadEndPosts()

        binding.rvCollect.registerItemType(
            CatalogCollectMoreListItemBean::class.java,
            CatalogCollectItemMoreViewHolder::class.java,
            R.layout.catalog_collect_more_item_layout
        ) { holder ->
            holder.parseData(holder.data) {
                // Menu positions follow this array's order, which is why the text colours below
                // are set by index 0 and 1.
                val items = arrayOf<CharSequence>(
                    getString(R.string.Edit),
                    getString(R.string.Delete)
                )
                val dialog = BottomItemDialog(this@CatalogCollectDetailsListActivity, items)
                dialog.setCancelText(getString(R.string.Cancel))
                    .setCancelTextColor(Color.parseColor("#007AFF"))
                    .setItemTextColor(0, Color.parseColor("#007AFF"))
                    .setItemTextColor(1, Color.parseColor("#DD0023"))
                    .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // 0: edit, 1: delete
                            when (position) {
                                0 -> {
                                    // The callback is empty, so this screen does not refresh the
                                    // list when the dialog finishes.
                                    AddCollectDetailsDialog(
                                        this@CatalogCollectDetailsListActivity,
                                        true,
                                        holder.data?.collectUri
                                    ) {}.show()
                                }

                                1 -> {
                                    // The result comes back through cancelledId, which triggers
                                    // reloadFirstPage.
                                    collectionViewModel.cancelCollect(
                                        holder.data?.collectUri
                                    )
                                }
                            }
                        }

                    }).show()
            }
            holder.itemView.setOnSafeClick { view ->
                CoinRecognitionResultActivity.startFromOfficialLightUp(
                    this,
                    holder.data?.collectUri
                )
            }
        }
        // Shows ten placeholder rows of the item layout. The first response hides them.
        skeleton = binding.rvCollect.applySkeleton(
            R.layout.catalog_collect_more_item_layout,
            10
        ).apply { show() }

        binding.refreshView.setOnRefreshListener {
            reloadFirstPage()
        }
        // Uses the page value stored from the last response, so scrolling appends the following
        // page.
        binding.rvCollect.setOnPageLoadCallback {
            viewModel.getCatalogCollectMoreList(page, collectUniqUri.orEmpty())
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(context2, true)
    }

    override fun initData() {
        // Every response, whether it succeeds or fails, ends the refresh animation and hides the
        // skeleton. The title is set even when data is null.
        viewModel.getResult().observe(this) {
            binding.refreshView.finishRefresh()
            skeleton?.hide()
            binding.tvTitle.text = it.data?.coinName
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                // Example: after reloadFirstPage, page is "1", so the old rows are cleared. If the
                // response carries page "2", the next scroll load asks for "2" and its rows are
                // appended.
                if (page == "1") {
                    dataSource.clearItems()
                }
                // Falls back to "1" when the response has no page.
                page = it.data?.page ?: "1"
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    dataSource.addItems(it.data?.list!!)
                }
                binding.rvCollect.setLoadingState(it.data?.isEnd == true, true)
            } else {
                // Failure or empty data gets the same end flag as a last page.
                binding.rvCollect.setLoadingState(true, true)
            }
        }
        collectionViewModel.cancelledId.observe(this) {
            reloadFirstPage()
        }
    }

    /**
     * Resetting page before the request makes the observer clear the old rows when the result
     * arrives.
     */
    private fun reloadFirstPage() {
        page = "1"
        viewModel.getCatalogCollectMoreList(page, collectUniqUri.orEmpty())
    }

    /**
     * Runs on every return to this screen, so changes made on other screens show up when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        reloadFirstPage()
    }
}
