/*
 * Shows the items collected in one set as a paged, pull-to-refresh list, with sorting, export,
 * adding new coins and a batch-select mode. initView reads the set URI, the set name and isCoin
 * from the intent and registers the list's view types: an empty-state header, a load-end footer
 * and three CoinItemBean row types chosen by the item's type string. It then wires refresh and
 * paging to loadItems. initData observes the CollectionViewModel results, and each of them edits
 * dataSource, the one list that the adapter, the view holders and BatchSelectHelper all read.
 * onResume starts loadFirstPage, whose result can put newer entries in front of the type "2" rows
 * at the top and can schedule another check after four seconds.
 */
package com.meldelor.coin.client.activity.collect

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.adapter.TextBtnEmptyViewHolder
import com.meldelor.coin.client.adapter.collect.CollectItemProcessViewHolder
import com.meldelor.coin.client.adapter.collect.CollectItemViewHolder
import com.meldelor.coin.client.adapter.collect.CollectListSubscribeViewHolder
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.databinding.ActivitySetDetailListBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.dialog.collect.BatchSelectBottomDialog
import com.meldelor.coin.client.dialog.collect.CollectExportSubmitDialog
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.helper.recognitionhistory.BatchSelectHelper
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.extensions.CoinLoadEndPostViewHolder
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.collect.CollectionViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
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

class SetDetailListActivity :
    BaseActivity<CollectionViewModel, ActivitySetDetailListBinding>() {

    /**
     * Both come from the intent in initView and are null when the extras are absent; they go
     * unchanged to the camera screen, to export and to every list request.
     */
    private var setUri: String? = null
    private var setName: String? = null

    /**
     * Index of the selected entry in the two-entry sort menu; showSortWindow maps 0 to sortType
     * "1" and 1 to sortType "2".
     */
    private var dateSortIndex = 0

    /**
     * Created near the end of initView, after the row types are registered; row binders read it
     * with ?. and treat a missing helper as non-batch mode.
     */
    private var batchSelectHelper: BatchSelectHelper? = null

    /**
     * Placeholder rows that cover the list until the first coinListResult arrives, whether that
     * result succeeded or failed.
     */
    private var skeleton: Skeleton? = null

    /**
     * Chooses the type argument of loadItems: "1" when true, "0" otherwise.
     */
    private var isCoin = false

    /** RecyclerView 的数据源 */
    private val dataSource = DataSource()

    companion object {
        // Does nothing for a null context; otherwise it starts a new instance of this screen with
        // the flag, URI and name as extras.
        fun launch(
            context: Context?,
            isCoin: Boolean,
            setUri: String?,
            setName: String?,
        ) {
            context?.run {
                Intent(this, SetDetailListActivity::class.java).apply {
                    putExtra("isCoin", isCoin)
                    putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                    putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                    startActivity(this)
                }
            }
        }

        // Same extras as launch, but FLAG_ACTIVITY_CLEAR_TOP makes Android finish every activity
        // above an existing instance of this screen in the task instead of stacking another copy
        // on top.
        fun launchClearTop(
            context: Context?,
            isCoin: Boolean,
            setUri: String?,
            setName: String?,
        ) {
            context?.run {
                Intent(this, SetDetailListActivity::class.java).apply {
                    putExtra("isCoin", isCoin)
                    putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                    putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP //清除任务栈中目标Activity之上的所有Activity
                }.also {
                    startActivity(it)
                }

            }
        }
    }

    /**
     * page holds the page value returned by the last list response and is used for the next
     * load-more; a refresh sets it back to "1". sortType holds "1" or "2", as set in
     * showSortWindow.
     */
    private var page: String? = "1"
    private var sortType: String? = "1"

    /**
     * The intent is read first because the header and button click handlers use setUri and
     * setName. All view types are registered before the first loadItems call, so the first result
     * can be drawn.
     */
    override fun initView() {
        setActivityTitle(intent?.getStringExtra("setName"))
        isCoin =
            intent?.getBooleanExtra("isCoin", false) ?: false
        setUri = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_URI)
        setName = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_NAME)

        binding.recyclerView.setLinearLayoutManagerWithOrientation(this, 1)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)

        // 空状态 header
        binding.recyclerView.addHeaderType(
            -2,
            TextBtnEmptyViewHolder::class.java,
            R.layout.empty_set_detail_list
        ) { itemViewHolder ->
            itemViewHolder.setMarginTop()
            // The tip text is blanked, so the empty state shows only the image and the add button.
            itemViewHolder.tvTip?.text = ""
            (itemViewHolder.ivEmpty as? ImageView)?.let {
                it.setImageResource(R.drawable.ic_empty_default_ios)
            }
            itemViewHolder.tvAddCoinNow?.text = getString(R.string.Add_a_coin_now)
            // Opens the camera with the same arguments as tvAddNew, so adding works the same way
            // from an empty list and a filled one.
            itemViewHolder.llAddCoin?.setOnSafeClick { view ->
                AnimationUtil.playClickAnimation(view) {
                    ShockUtil.vibrate(this@SetDetailListActivity)
                    CoinRecognitionCameraActivity.startWithCollectCheck(
                        context2,
                        setUri,
                        setName,
                        false,
                        "10011"
                    )
                }
            }
        }
        binding.recyclerView.showLoadingPosts()
        binding.recyclerView.setRefreshEnabled(true)

        // 加载完毕尾 footer
        binding.recyclerView.addHeaderType(
            -6,
            CoinLoadEndPostViewHolder::class.java,
            R.layout.item_rv_adapter_empty_load_end
        ) { itemViewHolder ->
            if (dataSource.getAllItems().any { (it as? CoinItemBean)?.type == "4" }) {
                itemViewHolder.setLoadEndTxt("")
            } else {
                itemViewHolder.setDefaultLoadEndTxt()
            }
        }

        // Every CoinItemBean whose type is neither "2" nor "4" uses this holder, including type
        // "3" and a null type; type "2" and type "4" have their own registrations below.
        binding.recyclerView.registerMatchedItemType(
            CoinItemBean::class.java, CollectItemViewHolder::class.java, R.layout.item_collection,
            matched = { (it as? CoinItemBean)?.type != "2" && (it as? CoinItemBean)?.type != "4" }
        ) { itemViewHolder ->
            itemViewHolder.bindData(dataSource.getItemCount(), batchSelectHelper?.isBatchMode() ?: false)

            itemViewHolder.itemView.setOnSafeClick {
                AnimationUtil.playClickAnimation(itemViewHolder.itemView) {
                    if (batchSelectHelper?.isBatchMode() == true) {
                        // In batch mode a tap flips the item's own isSelect flag, and refreshList
                        // redraws it; no page is opened.
                        itemViewHolder.data?.isSelect = !itemViewHolder.data?.isSelect!!
                        batchSelectHelper?.refreshList()
                    } else {
                        // Type "3" rows open the unmatched-result page; all other rows in this
                        // holder open the normal result page, both by collectUri.
                        if (itemViewHolder.data?.type == "3") {
                            UnmatchedRecognitionResultActivity.start(
                                this@SetDetailListActivity,
                                itemViewHolder.data?.collectUri
                            )
                        } else {
                            CoinRecognitionResultActivity.startFromCollection(
                                this@SetDetailListActivity,
                                itemViewHolder.data?.collectUri
                            )
                        }
                    }
                }
            }

            // The when below depends on this array order: 0 Edit, 1 Share, 2 Set as Cover, 3
            // Delete. Only entry 3 gets the red text colour.
            itemViewHolder.vMore.setOnSafeClick {
                BottomItemDialog(
                    this@SetDetailListActivity,
                    arrayOf(
                        getString(R.string.Edit),
                        getString(R.string.Share),
                        getString(R.string.Set_as_Cover),
                        getString(R.string.Delete)
                    )
                )
                    .setCancelText(getString(R.string.Cancel))
                    .setItemTextColor(3, Color.parseColor("#FFCA0E2D"))
                    .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            when (position) {
                                0 -> {
                                    // Editing mirrors the tap rule: type "3" opens the unmatched
                                    // page, and other rows open the detail dialog with isCoin == 1
                                    // as its flag. The dialog callback is empty, so nothing here
                                    // reloads the list after an edit.
                                    if (itemViewHolder.data?.type == "3") {
                                        UnmatchedRecognitionResultActivity.start(
                                            context2,
                                            itemViewHolder.data?.collectUri
                                        )
                                    } else {
                                        AddCollectDetailsDialog(
                                            context2,
                                            itemViewHolder.data?.isCoin == 1,
                                            itemViewHolder.data?.collectUri
                                        ) {
                                        }.show()
                                    }
                                }

                                1 -> {
                                    CoinShareUtil.requestShareData(
                                        this@SetDetailListActivity,
                                        itemViewHolder.data?.shareRequestData
                                    )
                                }

                                2 -> {
                                    // Uses the row's own setUri, orderUri and collectUri, not the
                                    // activity's setUri.
                                    viewModel.setCover(
                                        itemViewHolder.data?.setUri,
                                        itemViewHolder.data?.orderUri,
                                        itemViewHolder.data?.collectUri
                                    )
                                }

                                3 -> {
                                    CommonTextDialog(this@SetDetailListActivity).apply {
                                        setTitleText(
                                            getString(R.string.Are_you_sure_you_want_to_delete_this)
                                        )
                                        setLeftButton(getString(R.string.Cancel))
                                        setRightButton(getString(R.string.Delete)) {
                                            // The row is not removed here; the cancelledId
                                            // observer removes it once the view model reports the
                                            // URI.
                                            viewModel.cancelCollect(itemViewHolder.data?.collectUri)
                                        }
                                        show()
                                    }
                                }
                            }
                        }

                    })
                    .show()
            }
        }

        // Type "2" rows; a tap only ends the refresh layout's load-more state and opens nothing.
        binding.recyclerView.registerMatchedItemType(
            CoinItemBean::class.java,
            CollectItemProcessViewHolder::class.java,
            R.layout.item_collection_process,
            matched = { (it as? CoinItemBean)?.type == "2" }
        ) { itemViewHolder ->
            itemViewHolder.bindData(dataSource.getItemCount())

            itemViewHolder.itemView.setOnSafeClick {
                binding.refreshView.finishLoadMore()
            }
        }

        binding.recyclerView.registerMatchedItemType(
            CoinItemBean::class.java,
            CollectListSubscribeViewHolder::class.java,
            R.layout.item_footer_collect_list_subscribe,
            matched = { (it as? CoinItemBean)?.type == "4" }
        ) { itemViewHolder ->
            itemViewHolder.bindExpandNowClick {
                // The report config is set before the subscription page is opened.
                ReportConfigUtil.config = "10011"
                SubscriberOpenVipActivity.start(context2, 1)
            }
        }

        // 首次加载
        loadItems(true)

        // Pull-to-refresh starts again from page 1; the paging callback passes false, so the page
        // saved from the last response is sent.
        binding.refreshView.setOnRefreshListener { loadItems(true) }
        binding.recyclerView.setOnPageLoadCallback { loadItems(false) }

        // 导出
        binding.tvExport.setOnSafeClick {
            // Exports the whole set by its URI; the batch export in onExport passes a null set and
            // lists of URIs instead.
            CollectExportSubmitDialog.showDialog(
                this, setUri
            )
        }

        // 时间排序筛选
        binding.tvAddTime.setOnSafeClick { showSortWindow(binding.tvAddTime) }

        binding.tvAddNew.setOnSafeClick {
            AnimationUtil.playClickAnimation(binding.tvAddNew) {
                ShockUtil.vibrate(this)
                CoinRecognitionCameraActivity.startWithCollectCheck(
                    this,
                    setUri,
                    setName,
                    false,
                    "10011"
                )
            }
        }

        // Ten placeholder rows that use the item_collection layout.
        skeleton = binding.recyclerView.applySkeleton(R.layout.item_collection, 10)
        skeleton?.show()

        // 批量选择模式辅助类
        batchSelectHelper = BatchSelectHelper.create(
            this,
            binding.recyclerView,
            dataSource,
            binding.ivSelect,
            binding.tvSelect,
            true,
            BatchSelectBottomDialog.getMoveMode()
        )

        batchSelectHelper?.setOperateListener(object : BatchSelectBottomDialog.OnOperateListener {
            override fun onCancel() {
            }

            /** 添加到套币 */
            override fun onAdd() {
                // Null URIs are dropped before the request is sent. addSetResult later removes
                // rows using the helper's selection at that moment, so the selection must still
                // hold when the response arrives.
                batchSelectHelper?.showCustomCollectSet(context2) { uris, collectUris, setName ->
                    viewModel.addSet(
                        uris.filterNotNull(),
                        collectUris.filterNotNull(),
                        setName,
                    )
                }
            }

            override fun onExport() {
                CollectExportSubmitDialog.showDialog(
                    context2,
                    null,
                    batchSelectHelper?.getSelectedOrderUris()?.filterNotNull(),
                    batchSelectHelper?.getSelectedCollectUris()?.filterNotNull(),
                )
            }

            override fun onDelete() {
                // Same pattern as onAdd: deleteResult removes rows by reading the helper's current
                // selection, not the lists sent here.
                batchSelectHelper?.confirmDeleteSelected(
                    context2
                ) { orderUris, collectUris ->
                        viewModel.deleteCollect(orderUris.filterNotNull(), collectUris.filterNotNull())
                }
            }

            // Leaving batch mode swaps the cancel bar and the operate bar back. If the list has no
            // items, the list is marked ended and the operate bar and the add button are hidden.
            override fun onDismiss() {
                batchSelectHelper?.exitBatchMode()
                binding.clCancelBar.setVisibleOrGone(
                    batchSelectHelper?.isBatchMode() == true
                )
                binding.clOperateBar.setVisibleOrGone(
                    batchSelectHelper?.isBatchMode() == false
                )
                if (dataSource.getItemCount() <= 0) {
                    binding.recyclerView.setLoadingState(true, true)
                    binding.clOperateBar.setVisibleOrGone(false)
                    binding.tvAddNew.visibility = View.GONE
                }
            }
        })

        // ========== 多选功能 ==========
        binding.ivMore.setOnSafeClick {
            // Batch mode is never entered on an empty list.
            if (dataSource.getItemCount() <= 0) return@setOnSafeClick
            batchSelectHelper?.enterBatchMode()
            // The cancel bar shows only in batch mode and the operate bar only outside it;
            // tvcancel and onDismiss set the same pair.
            binding.clCancelBar.setVisibleOrGone(
                batchSelectHelper?.isBatchMode() == true
            )
            binding.clOperateBar.setVisibleOrGone(
                batchSelectHelper?.isBatchMode() == false
            )
        }

        // 取消按钮
        binding.tvcancel.setOnSafeClick {
            batchSelectHelper?.exitBatchMode()
            binding.clCancelBar.setVisibleOrGone(
                batchSelectHelper?.isBatchMode() == true
            )
            binding.clOperateBar.setVisibleOrGone(
                batchSelectHelper?.isBatchMode() == false
            )
        }

        // 全选
        binding.ivSelect.setOnSafeClick {
            // The icon and its label both toggle select-all.
            batchSelectHelper?.toggleSelectAll()
        }
        binding.tvSelect.setOnSafeClick {
            batchSelectHelper?.toggleSelectAll()
        }
    }


    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base setup so its edge-to-edge settings are applied last.
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // This is the first-page result, which replaces the whole list. The skeleton is hidden and
        // the selection reset because the old items are gone. The list counts as ended only when
        // isEnd is true, so a null isEnd keeps paging open, and a failure marks it ended so no
        // more pages are requested.
        viewModel.coinListResult.observe(this) {
            skeleton?.hide()
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                dataSource.clearItems()
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    it.data?.list?.let { list ->
                        dataSource.addItems(list)
                    }
                }
                // 页面重新加载后重置多选状态
                batchSelectHelper?.resetSelection()
                binding.clOperateBar.setVisibleOrGone(dataSource.getItemCount() > 0 && batchSelectHelper?.isBatchMode() == false)
                binding.recyclerView.setLoadingState(it.data?.isEnd == true, true)
            } else {
                binding.recyclerView.setLoadingState(true, true)
            }
            // The add button shows only when items exist; an empty list relies on the empty-state
            // header's own add button.
            binding.tvAddNew.setVisibleOrGone(ObjectUtils.isNotEmpty(dataSource.getAllItems()))
        }

        // This is the load-more result: new items are appended, nothing is cleared, and the
        // skeleton is left alone. page advances to the value the response returns.
        viewModel.alternateCoinListResult.observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    it.data?.list?.let { list ->
                        dataSource.addItems(list)
                    }
                }
                binding.recyclerView.setLoadingState(it.data?.isEnd == true, true)
            } else {
                binding.recyclerView.setLoadingState(true, true)
            }
        }

        // Removes the first row whose orderUri or collectUri equals the reported URI. When nothing
        // matches (idx is -1), no row is removed, but event 10031 is still dispatched.
        viewModel.cancelledId.observe(this) { uri ->
            val idx = dataSource.getAllItems().indexOfFirst {
                (it as? CoinItemBean)?.orderUri == uri ||
                    (it as? CoinItemBean)?.collectUri == uri
            }
            if (idx >= 0) {
                dataSource.removeItemAt(idx)
                binding.recyclerView.refreshAdapter()
            }
            Messenger.getInstance().dispatch(10031, Bundle())
        }

        // 删除结果：成功时从 dataSource 中移除选中项
        viewModel.deleteResult.observe(this) {
            if (it.isSuccess) {
                FancyToast.show(this, getString(R.string.Success))
                // Uses the selection as it stands when the response arrives; for example, with
                // selected orderUris [A], any row whose orderUri is A goes, as does any row whose
                // collectUri is in the selected collect URIs.
                val toRemove = dataSource.getAllItems().filterIsInstance<CoinItemBean>().filter {
                    batchSelectHelper?.getSelectedOrderUris()?.contains(it.orderUri) == true ||
                            batchSelectHelper?.getSelectedCollectUris()
                                ?.contains(it.collectUri) == true
                }
                dataSource.removeItems(toRemove)
                binding.recyclerView.refreshAdapter()
                batchSelectHelper?.resetSelection()
                // Event 10034 is also the id this activity observes below to reload from page 1.
                Messenger.getInstance()
                    .dispatch(10031, Bundle())
                Messenger.getInstance()
                    .dispatch(10034, Bundle())
            }
        }

        // 添加到套币结果
        viewModel.addSetResult.observe(this) {
            // Shows success and removes the selected rows for any result; isSuccess is not read
            // here.
            FancyToast.show(this, getString(R.string.Success))
            val toRemove = dataSource.getAllItems().filterIsInstance<CoinItemBean>().filter {
                batchSelectHelper?.getSelectedOrderUris()?.contains(it.orderUri) == true ||
                        batchSelectHelper?.getSelectedCollectUris()
                            ?.contains(it.collectUri) == true
            }
            dataSource.removeItems(toRemove)
            binding.recyclerView.refreshAdapter()
            batchSelectHelper?.resetSelection()
        }

        viewModel.recognitionListResult.observe(this) {
            // Only the first 10 entries of the response are compared. endIndex is the first row
            // that is a CoinItemBean with a type other than "2", and the rows before it form the
            // prefix that can be replaced.
            val newDate = it.data?.list?.take(10) ?: return@observe
            val list = dataSource.getAllItems()
            val endIndex = list.indexOfFirst { it is CoinItemBean && it.type != "2" }
            if (endIndex == -1) return@observe
            val subList = list.subList(0, endIndex)
            // Example: the list is [P1(2), P2(2), C1(1), ...], so endIndex is 2 and lastItem is
            // C1. The response is [R1(1), P2(2), C1, ...], so itemIndex is 2. Another check is
            // scheduled, R1 is not type "2", and the list becomes [R1, P2, C1, ...].
            if (list.subList(0, endIndex).any { it is CoinItemBean && it.type == "2" }) {
                // 拿到第一个非识别中的条目
                val lastItem = list.getOrNull(endIndex) as? CoinItemBean ?: return@observe

                // 找到lastItem在newDate中的位置
                val itemIndex = newDate.indexOfFirst { item ->
                    item.orderUri == lastItem.orderUri || item.collectUri == lastItem.collectUri
                }
                // 找不到或位于首位时直接返回
                if (itemIndex <= 0) return@observe

                // 检查是否需要继续下一次轮询
                if (list.any { it is CoinItemBean && it.type == "2" }) {
                    // 继续下一次轮询
                    runDelayedUntilDestroy(4000L) {
                        // This delayed rerun is reached only after the itemIndex check, so when
                        // lastItem is missing from the response or first in it, no new check is
                        // scheduled.
                        loadFirstPage()
                        WPTLogger.error("tag", "继续下一次轮询")
                    }
                }

                // 检查itemIndex之前（不包括itemIndex）是否有type不为2的条目
                val shouldContinue = newDate.subList(0, itemIndex).any { item ->
                    item.type != "2"
                }

                // A prefix that contains only type "2" entries means nothing has finished yet, so
                // the list is left as it is.
                if (!shouldContinue) {
                    return@observe
                }
                // Both the clear and the insert act on the list returned by getAllItems. Any
                // exception they throw is swallowed, and the adapter is refreshed anyway.
                try {
                    // 清掉原list中endIndex之前的所有元素
                    subList.clear()
                    // 将newDate中itemIndex下标之前（不包含）所有元素插入到list开头
                    list.addAll(0, newDate.subList(0, itemIndex))
                } catch (_: Throwable) {
                }
                binding.recyclerView.refreshAdapter()
            }
        }

        Messenger.getInstance().observe(
            this, 10030,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    // Updates the title of the row with the matching collectUri. When no row
                    // matches, only the adapter is refreshed, and any exception is swallowed by
                    // runCatching.
                    kotlin.runCatching {
                        val collectUri = bundle.getString("collectUri")
                        val title = bundle.getString("title")
                        val item = dataSource.getAllItems().find {
                            (it as? CoinItemBean)?.collectUri == collectUri
                        } as? CoinItemBean
                        item?.titleString = title
                        binding.recyclerView.refreshAdapter()
                    }
                }
            })

        Messenger.getInstance().observe(
            this, 10034,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    // A full reload from page 1, which also replaces the rows and resets the
                    // selection through coinListResult.
                    loadItems(true)
                }
            })

        Messenger.getInstance().observe(
            this, 10001,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    // Same full reload, for event 10001.
                    loadItems(true)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The in-progress check runs on every resume, including the first one, so it follows the
        // first list load started in initView.
        loadFirstPage()
    }

    /** 查询识别中条目的最新状态 */
    private fun loadFirstPage() {
        // The result comes back through recognitionListResult; the third argument is always null
        // here.
        viewModel.checkInProgressRecognitionList(setUri, sortType, null)
    }

    /** 加载收藏列表 */
    private fun loadItems(refresh: Boolean) {
        // Without refresh, the page saved from the last response is sent as it is, even if that
        // response gave a null page.
        if (refresh) page = "1"

        // Example: isCoin true sends "1", and false sends "0".
        val type = if (isCoin) "1" else "0"

        // CollectionViewModel.getCollectCoinList forwards its 4th and 5th arguments as the
        // request's orderBy and page.
        viewModel.getCollectCoinList(refresh, type, setUri, sortType, page)
    }

    /**
     * A choice saves its index, maps it to a sortType, updates the label and reloads from page 1.
     * An index other than 0 or 1 is still saved, but sortType and the label keep their old values.
     */
    private fun showSortWindow(view: View) {
        DateSelectWindow(this)
            .show(
                dateSortIndex, arrayListOf(
                    getString(R.string.Date_added), getString(R.string.Release_year)
                )
            ).setOnSelectListener {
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
                // Redraws the current rows right away; the new order comes only with the reload
                // that follows.
                binding.recyclerView.refreshAdapter()
                loadItems(refresh = true)
            }.showAsDropDown(view, -15.dp, -12.dp)
    }

}
