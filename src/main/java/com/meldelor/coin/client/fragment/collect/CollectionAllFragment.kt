/*
 * Pages through the user's collected items using one DataSource that the list, the paging
 * callbacks and BatchSelectHelper all share. A refresh resets the cursor, and its response
 * replaces every row; later pages arrive on a separate LiveData and are appended, and both store
 * the server's next cursor. The row type picks one of three holders, and the empty and end states
 * come from registered header types. Single deletes, batch deletes, set additions and title edits
 * change rows in place, Messenger events trigger a full reload, and deletes here dispatch 10031,
 * one of the events CatalogCollectionProgressListFragment reloads on.
 */
package com.meldelor.coin.client.fragment.collect

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.adapter.collect.CollectItemProcessViewHolder
import com.meldelor.coin.client.adapter.collect.CollectItemViewHolder
import com.meldelor.coin.client.adapter.collect.CollectListSubscribeViewHolder
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.databinding.FragmentCollectionBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.dialog.collect.BatchSelectBottomDialog
import com.meldelor.coin.client.dialog.collect.CollectExportSubmitDialog
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.helper.recognitionhistory.BatchSelectHelper
import com.meldelor.coin.client.listener.IAutoRefreshListener
import com.meldelor.coin.client.util.extensions.CoinLoadEndPostViewHolder
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.collect.CollectionViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerMatchedItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton

/**
 * The "All" tab of the collection: every collected coin or note, not limited to one set. It works
 * like the set detail list (sort, export, batch select, edit/share/delete), with no set uri.
 */
class CollectionAllFragment : BasePage2Fragment<CollectionViewModel, FragmentCollectionBinding>(),
    IAutoRefreshListener {

    /** "1" coins, "0" notes, "-1" both */
    private var coinType: String? = null

    /** The paging cursor returned by the server; a refresh starts again at "1". */
    private var page: String? = "1"

    /** "1" date added, "2" release year */
    private var sortType: String? = "1"
    /**
     * Position in the sort window (0 date added, 1 release year), kept so the window opens on the
     * current choice.
     */
    private var dateSortIndex = 0

    /**
     * Created in initBatchSelect; it stays null when initView returns early, and every batch call
     * is then skipped.
     */
    private var batchSelectHelper: BatchSelectHelper? = null
    private var skeleton: Skeleton? = null
    /**
     * One instance for the fragment's whole life: it is bound to the list in initView and handed
     * to BatchSelectHelper, so both see the same rows.
     */
    private val dataSource = DataSource()

    companion object {
        // The type goes into the arguments so it survives fragment recreation; initView reads it
        // back.
        fun newInstance(coinType: String?): CollectionAllFragment {
            return CollectionAllFragment().apply {
                arguments = Bundle().apply { putString("coinType", coinType) }
            }
        }
    }

    override fun initView() {
        // Null when no argument was set, and passed on as null in every request.
        coinType = arguments?.getString("coinType")
        val activity = hostActivity ?: return

        binding.recyclerView.setLinearLayoutManagerWithOrientation(activity, RecyclerView.VERTICAL)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)

        // 空状态
        binding.recyclerView.addHeaderType(
            Status.CONTENT_EMPTY,
            EmptyViewHolder::class.java,
            R.layout.empty_set_detail_list
        ) { holder -> bindEmptyView(holder) }
        binding.recyclerView.showLoadingPosts()

        // 加载完毕 footer
        binding.recyclerView.addHeaderType(
            Status.FOOTER_END,
            CoinLoadEndPostViewHolder::class.java,
            R.layout.item_rv_adapter_empty_load_end
        ) { holder ->
            // With the subscribe row at the end, the end text would repeat below it.
            if (dataSource.getAllItems().any { (it as? CoinItemBean)?.type == "4" }) {
                // For example, one item of type "4" anywhere in the list empties the end text;
                // with none, the default text returns.
                holder.setLoadEndTxt("")
            } else {
                holder.setDefaultLoadEndTxt()
            }
        }

        // Type "2" (still being recognised) and type "4" (subscribe row) have their own holders.
        binding.recyclerView.registerMatchedItemType(
            CoinItemBean::class.java,
            CollectItemViewHolder::class.java,
            R.layout.item_collection,
            { (it as CoinItemBean).type != "2" && it.type != "4" }
        ) { holder -> bindItemView(holder) }

        // The three predicates split the CoinItemBean rows: "2" comes here, "4" goes to the
        // subscribe holder, and every other type, including "3" and null, goes to the normal
        // holder.
        binding.recyclerView.registerMatchedItemType(
            CoinItemBean::class.java,
            CollectItemProcessViewHolder::class.java,
            R.layout.item_collection_process,
            { (it as CoinItemBean).type == "2" }
        ) { holder ->
            holder.bindData(dataSource.getItemCount())
            // autoRefresh runs the refresh listener, so this tap ends in loadItems(true).
            holder.itemView.setOnSafeClick { binding.refreshView.autoRefresh() }
        }

        binding.recyclerView.registerMatchedItemType(
            CoinItemBean::class.java,
            CollectListSubscribeViewHolder::class.java,
            R.layout.item_footer_collect_list_subscribe,
            { (it as CoinItemBean).type == "4" }
        ) { holder ->
            holder.bindExpandNowClick {
                // Set before the start call.
                ReportConfigUtil.config = "10011"
                SubscriberOpenVipActivity.start(hostActivity, 1)
            }
        }

        // Pull to refresh loads from the first page; the page callback continues from the stored
        // cursor.
        binding.refreshView.setOnRefreshListener { loadItems(true) }
        binding.recyclerView.setOnPageLoadCallback { loadItems(false) }

        binding.tvExport.setOnSafeClick {
            CollectExportSubmitDialog.showDialog(hostActivity, null)
        }
        binding.tvAddTime.setOnSafeClick { showSortWindow(binding.tvAddTime) }

        // Ten placeholder rows using the item layout; only the first-page observer hides them.
        skeleton = binding.recyclerView.applySkeleton(R.layout.item_collection, 10)
        skeleton?.show()

        initBatchSelect(activity)
    }

    private fun initBatchSelect(activity: androidx.appcompat.app.AppCompatActivity) {
        batchSelectHelper = BatchSelectHelper.create(
            activity,
            binding.recyclerView,
            dataSource,
            binding.ivSelect,
            binding.tvSelect,
            true,
            BatchSelectBottomDialog.getAddMode()
        )

        batchSelectHelper?.setOperateListener(object : BatchSelectBottomDialog.OnOperateListener {
            override fun onCancel() {
            }

            /** 添加到套币 */
            override fun onAdd() {
                // Null entries are dropped from both uri lists before the set request.
                batchSelectHelper?.showCustomCollectSet(hostActivity) { uris, collectUris, setUri ->
                    viewModel.addSet(uris.filterNotNull(), collectUris.filterNotNull(), setUri)
                }
            }

            override fun onExport() {
                CollectExportSubmitDialog.showDialog(
                    hostActivity,
                    null,
                    batchSelectHelper?.getSelectedOrderUris()?.filterNotNull(),
                    batchSelectHelper?.getSelectedCollectUris()?.filterNotNull(),
                )
            }

            // Goes through the helper's confirmation; the rows leave the list only when
            // deleteResult reports success.
            override fun onDelete() {
                batchSelectHelper?.confirmDeleteSelected(hostActivity) { orderUris, collectUris ->
                    viewModel.deleteCollect(orderUris.filterNotNull(), collectUris.filterNotNull())
                }
            }

            // After batch mode ends, an empty list gets its end state back and the operate bar is
            // hidden again, since updateBatchBars has just shown it.
            override fun onDismiss() {
                batchSelectHelper?.exitBatchMode()
                updateBatchBars()
                if (dataSource.getItemCount() <= 0) {
                    binding.recyclerView.setLoadingState(true, true)
                    binding.clOperateBar.setVisibleOrGone(false)
                }
            }
        })

        // 进入多选
        binding.ivMore.setOnSafeClick {
            // With no rows, batch mode is not entered.
            if (dataSource.getItemCount() <= 0) return@setOnSafeClick
            batchSelectHelper?.enterBatchMode()
            updateBatchBars()
        }
        binding.tvcancel.setOnSafeClick {
            batchSelectHelper?.exitBatchMode()
            updateBatchBars()
        }
        // 全选
        binding.ivSelect.setOnSafeClick { batchSelectHelper?.toggleSelectAll() }
        // Both the icon and the text toggle select-all.
        binding.tvSelect.setOnSafeClick { batchSelectHelper?.toggleSelectAll() }
    }

    /** The cancel bar shows in batch mode and the operate bar outside it. */
    private fun updateBatchBars() {
        // False when the helper is null, so the operate bar shows.
        val batchMode = batchSelectHelper?.isBatchMode() == true
        binding.clCancelBar.setVisibleOrGone(batchMode)
        binding.clOperateBar.setVisibleOrGone(!batchMode)
    }

    private fun bindEmptyView(holder: EmptyViewHolder) {
        holder.tvTip.text = getString(R.string.No_coins_added)
        holder.tvAddCoinNow.text = getString(R.string.Add_coins_now)
        // The camera opens only after the click animation ends.
        holder.llAddCoin.setOnSafeClick {
            AnimationUtil.playClickAnimation(holder.llAddCoin) {
                CoinRecognitionCameraActivity.startWithCollectCheck(hostActivity, checkSource = "10011")
            }
        }
    }

    private fun bindItemView(holder: CollectItemViewHolder) {
        // Each bind passes the current batch mode, so refreshAdapter redraws the rows with or
        // without selection marks.
        holder.bindData(dataSource.getItemCount(), batchSelectHelper?.isBatchMode() ?: false)
        holder.itemView.setOnSafeClick {
            AnimationUtil.playClickAnimation(holder.itemView) {
                // In batch mode a tap toggles the row's selection instead of opening it.
                if (batchSelectHelper?.isBatchMode() == true) {
                    // Only the row's own flag flips; refreshList then redraws the list with it.
                    holder.data?.let { it.isSelect = !it.isSelect }
                    batchSelectHelper?.refreshList()
                } else {
                    openItem(holder.data)
                }
            }
        }
        holder.vMore.setOnSafeClick { showItemMenu(holder) }
    }

    /** Type "3" rows were not matched and open the unmatched-result screen. */
    private fun openItem(item: CoinItemBean?) {
        if (item?.type == "3") {
            UnmatchedRecognitionResultActivity.start(hostActivity, item.collectUri)
        } else {
            CoinRecognitionResultActivity.startFromCollection(hostActivity, item?.collectUri)
        }
    }

    /** Menu positions: 0 Edit, 1 Share, 2 Delete (tinted red). */
    private fun showItemMenu(holder: CollectItemViewHolder) {
        val activity = hostActivity ?: return
        BottomItemDialog(
            activity,
            arrayOf<CharSequence>(getString(R.string.Edit), getString(R.string.Share), getString(R.string.Delete))
        )
            .setCancelText(getString(R.string.Cancel))
            .setItemTextColor(2, Color.parseColor("#FFCA0E2D"))
            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Read when a menu entry is tapped, so it is the holder's data at that moment.
                    val item = holder.data
                    when (position) {
                        0 -> {
                            if (item?.type == "3") {
                                UnmatchedRecognitionResultActivity.start(activity, item.collectUri)
                            } else {
                                // The callback is empty; nothing here changes after the details
                                // dialog closes.
                                AddCollectDetailsDialog(activity, item?.isCoin == 1, item?.collectUri) {
                                }.show()
                            }
                        }

                        1 -> {
                            item?.shareRequestData?.let {
                                // Copied into a new HashMap before the request; for rows without
                                // share data, Share does nothing.
                                CoinShareUtil.requestShareData(activity, HashMap<String, Any>(it))
                            }
                        }

                        2 -> {
                            CommonTextDialog(activity).apply {
                                setTitleText(getString(R.string.Are_you_sure_you_want_to_delete_this))
                                setLeftButton(getString(R.string.Cancel))
                                setRightButton(getString(R.string.Delete)) {
                                    // The row is removed when cancelledId answers, not here.
                                    viewModel.cancelCollect(item?.collectUri)
                                }
                                show()
                            }
                        }
                    }
                }
            })
            .show()
    }

    private fun showSortWindow(view: View) {
        val activity = hostActivity ?: return
        DateSelectWindow(activity)
            .show(
                dateSortIndex,
                arrayListOf(getString(R.string.Date_added), getString(R.string.Release_year))
            ).setOnSelectListener {
                // Stored before the when, so only positions 0 and 1 change sortType and the label.
                dateSortIndex = it
                when (dateSortIndex) {
                    0 -> {
                        sortType = "1"
                        binding.tvAddTime.text = getString(R.string.Date_added)
                    }

                    1 -> {
                        sortType = "2"
                        binding.tvAddTime.text = getString(R.string.Release_year)
                    }
                }
                // The adapter is redrawn, and the list reloads from page 1 with the new sortType.
                binding.recyclerView.refreshAdapter()
                loadItems(true)
            }.showAsDropDown(view, -15.dp, -12.dp)
    }

    override fun initData() {
        // First page: replaces every row.
        viewModel.coinListResult.observe(this) {
            // Hidden on every first-page answer, success or failure.
            skeleton?.hide()
            binding.refreshView.finishRefresh()
            val data = it.data as? CoinListBean
            if (it.isSuccess) {
                page = data?.page
                // Cleared only on success; a failed refresh keeps the old rows.
                dataSource.clearItems()
                if (ObjectUtils.isNotEmpty(data?.list)) {
                    dataSource.addItems(data!!.list!!)
                }
                // The selection is reset because the rows it referred to were just replaced.
                batchSelectHelper?.resetSelection()
                // The operate bar shows only when there are rows and batch mode is off.
                binding.clOperateBar.setVisibleOrGone(
                    dataSource.getItemCount() > 0 && batchSelectHelper?.isBatchMode() == false
                )
                // The end flag comes from the server; a failure below is reported in the same way
                // as the last page.
                binding.recyclerView.setLoadingState(data?.isEnd == true, true)
            } else {
                binding.recyclerView.setLoadingState(true, true)
            }
        }

        // Later pages are appended.
        viewModel.alternateCoinListResult.observe(this) {
            binding.refreshView.finishRefresh()
            val data = it.data as? CoinListBean
            if (it.isSuccess) {
                // Stores the next cursor before appending, so the next page callback asks for the
                // page after this one.
                page = data?.page
                if (ObjectUtils.isNotEmpty(data?.list)) {
                    dataSource.addItems(data!!.list!!)
                }
                binding.recyclerView.setLoadingState(data?.isEnd == true, true)
            } else {
                binding.recyclerView.setLoadingState(true, true)
            }
        }

        // A single delete removes the row that matches either identifier.
        viewModel.cancelledId.observe(this) { uri ->
            val index = dataSource.getAllItems().indexOfFirst {
                (it as? CoinItemBean)?.orderUri == uri || (it as? CoinItemBean)?.collectUri == uri
            }
            // The first row whose orderUri or collectUri equals the uri is removed; if nothing
            // matches, the rows stay, but the event below is still sent.
            if (index >= 0) {
                dataSource.removeItemAt(index)
                binding.recyclerView.refreshAdapter()
            }
            Messenger.getInstance().dispatch(10031, Bundle())
        }

        // Batch delete: the selected rows leave the list.
        viewModel.deleteResult.observe(this) {
            if (it.isSuccess) {
                FancyToast.show(hostActivity, getString(R.string.Success))
                // Rows are removed only after a successful answer.
                removeSelectedItems()
                Messenger.getInstance().dispatch(10031, Bundle())
            }
        }

        viewModel.addSetResult.observe(this) {
            FancyToast.show(hostActivity, getString(R.string.Success))
            // Only batch mode ends after adding to a set; the rows themselves stay.
            batchSelectHelper?.exitBatchMode()
            updateBatchBars()
        }

        // Title edited elsewhere
        Messenger.getInstance().observe(this, 10030, object : Observer() {
            override fun onReceive(data: Bundle) {
                val collectUri = data.getString("collectUri")
                // With no matching row, only a redraw happens.
                val item = dataSource.getAllItems().find {
                    (it as? CoinItemBean)?.collectUri == collectUri
                } as? CoinItemBean
                item?.titleString = data.getString("title")
                binding.recyclerView.refreshAdapter()
            }
        })

        // The collection changed (collected, moved, deleted elsewhere): reload.
        Messenger.getInstance().observe(this, 10034, object : Observer() {
            override fun onReceive(data: Bundle) {
                loadItems(true)
            }
        })
        Messenger.getInstance().observe(this, 10001, object : Observer() {
            override fun onReceive(data: Bundle) {
                loadItems(true)
            }
        })
    }

    private fun removeSelectedItems() {
        // The selection is read before resetSelection runs at the end. For example, selected
        // orderUris [a] and collectUris [c] remove every row whose orderUri is a or whose
        // collectUri is c.
        val orderUris = batchSelectHelper?.getSelectedOrderUris() ?: emptyList()
        val collectUris = batchSelectHelper?.getSelectedCollectUris() ?: emptyList()
        val toRemove = dataSource.getAllItems().filterIsInstance<CoinItemBean>().filter {
            orderUris.contains(it.orderUri) || collectUris.contains(it.collectUri)
        }
        dataSource.removeItems(toRemove)
        binding.recyclerView.refreshAdapter()
        batchSelectHelper?.resetSelection()
    }

    override fun lazyLoad() {
        loadItems(true)
    }

    override fun onAutoRefresh() {
        // The list returns to the top before reloading from page 1.
        binding.recyclerView.scrollToPosition(0)
        loadItems(true)
    }

    /**
     * Tells this page whether its tab is the selected one: the batch-select bar is a dialog, so it
     * is hidden while another tab is shown and comes back with this one.
     */
    fun setSelectMode(selected: Boolean) {
        batchSelectHelper?.setDialogVisible(selected)
    }

    private fun loadItems(refresh: Boolean) {
        // A refresh always restarts at "1"; a page load sends the cursor stored from the last
        // answer.
        if (refresh) page = "1"
        // The view model hands its 4th and 5th arguments on as the request's orderBy and page.
        viewModel.getCollectCoinList(refresh, coinType, null, sortType, page)
    }

    /**
     * Holds the empty-state views for bindEmptyView, looked up by id in empty_set_detail_list.
     */
    class EmptyViewHolder(itemView: View) : ViewHolderX<Status>(itemView) {
        val llAddCoin: View = itemView.findViewById(R.id.llAddCoin)
        val tvTip: TextView = itemView.findViewById(R.id.tvTip)
        val tvAddCoinNow: TextView = itemView.findViewById(R.id.tvAddCoinNow)
    }
}
