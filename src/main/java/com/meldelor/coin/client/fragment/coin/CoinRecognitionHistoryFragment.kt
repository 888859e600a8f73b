/*
 * Shows the user's coin recognition history as a paged, pull-to-refresh list with an empty-state
 * header, a skeleton placeholder, a batch-selection mode, a login tip and a banner ad. initView
 * wires the list, the click handlers and the batch helper, then asks the view model for page one.
 * initData registers the observers that turn view-model results and Messenger events into changes
 * to the shared dataSource, page token and selection state. The first-page request is sent before
 * batchSelectHelper exists, so everything that touches the helper is null-safe. The ad banner is
 * created lazily in onResume and released with the view.
 */
package com.meldelor.coin.client.fragment.coin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchCenterActivity
import com.meldelor.coin.client.activity.catalog.CatalogSearchResultActivity
import com.meldelor.coin.client.adapter.TextBtnEmptyViewHolder
import com.meldelor.coin.client.adapter.note.NoteCollectionAdapterViewHolder
import com.meldelor.coin.client.bean.coin.BatchSelectModel
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.dialog.collect.BatchSelectBottomDialog
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.helper.recognitionhistory.BatchSelectHelper
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.google.GoogleAdBanner
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.showStatisticsSkeleton
import com.meldelor.coin.client.databinding.FragmentCoinRecognitionHistoryLayoutBinding
import com.meldelor.coin.client.viewmodel.CoinRecognitionHistoryViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Open fragment that owns the history list; dataSource, page and batchSelectHelper are shared by
 * the view setup, the result observers and the batch operations.
 */
open class CoinRecognitionHistoryFragment :
    BasePage2Fragment<CoinRecognitionHistoryViewModel, FragmentCoinRecognitionHistoryLayoutBinding>() {

    /**
     * Placeholder rows shown from initView until the first-page observer hides them, on success or
     * failure.
     */
    private var skeleton: Skeleton? = null
    /**
     * Single list behind the recycler, also handed to the batch helper, so removals and selections
     * made here are what the helper sees.
     */
    private var dataSource = DataSource()
    /**
     * Page token: reset to "1" for a first-page load, then replaced by the page value of each
     * successful response and passed back unchanged when the next page is requested; it becomes
     * null if a response carries none.
     */
    private var page: String? = "1"
    /**
     * Null until initView creates it, and only when hostActivity is non-null; every use goes
     * through ?., so calls made before that do nothing.
     */
    private var batchSelectHelper: BatchSelectHelper? = null
    /**
     * Created at most once per view in onResume and cleared in onDestroyView, so a recreated view
     * builds a new banner.
     */
    private var googleAdBanner: GoogleAdBanner? = null

    /**
     * Shared by the initial load, pull-to-refresh and the 10047, 10055 and 10003 events; the true
     * flag marks a first-page request, which is handled by the getHistoryList observer.
     */
    private fun loadFirstPage() {
        page = "1"
        viewModel.requestHistoryList(true, page, "-1")
    }

    /**
     * Casts each item to BatchSelectModel or null instead of filtering, so the list stays
     * index-aligned with dataSource.
     */
    private fun refreshSelection() {
        batchSelectHelper?.refreshState(
            dataSource.getItems().map { it as? BatchSelectModel }
        )
    }

    /**
     * Deletion is requested only when the right button is tapped; the removal from the list
     * happens later, in the getDeletedUri observer.
     */
    private fun confirmDelete(orderUri: String?) {
        CommonTextDialog(hostActivity!!).apply {
            setTitleText(hostActivity?.getString(R.string.Confirm_Delete))
            // The count argument is "1" because this dialog always deletes a single entry.
            setContentText(hostActivity?.getString(R.string.Are_you_sure_to_delete_item, "1"))
            setLeftButton(hostActivity?.getString(R.string.Cancel))
            setRightButton(hostActivity?.getString(R.string.Confirm)) {
                viewModel.deleteSingleHistory(orderUri)
            }
        }.show()
    }

    fun enterBatchMode() {
        batchSelectHelper?.enterBatchMode()
    }

    fun clearBatchSelection() {
        batchSelectHelper?.exitBatchMode()
    }

    override fun initView() {
        binding.rvHistory.setLinearLayoutManagerWithOrientation(hostActivity!!, 1)
        binding.rvHistory.bindDataSource(dataSource)
        binding.rvHistory.setRefreshEnabled(true)
        // Empty-state header whose button plays the click animation, vibrates, then opens the
        // recognition camera.
        binding.rvHistory.addHeaderType(
            -2,
            TextBtnEmptyViewHolder::class.java,
            R.layout.empty_set_detail_list
        ) { holder ->
            holder.tvTip?.text = getString(R.string.No_information_available_at_the_moment)
            holder.tvAddCoinNow?.text = getString(R.string.Identify)
            holder.llAddCoin?.setOnSafeClick {
                AnimationUtil.playClickAnimation(holder.llAddCoin!!) {
                    ShockUtil.vibrate(hostActivity)
                    CoinRecognitionCameraActivity.startCamera(hostActivity)
                }
            }
        }
        binding.rvHistory.showLoadEndPosts()
        // parseData gets the current item count, the bean and the batch flag; the flag is false
        // while batchSelectHelper is still null.
        binding.rvHistory.registerItemType(
            CoinItemBean::class.java,
            NoteCollectionAdapterViewHolder::class.java,
            R.layout.activity_coin_recognition_history_item_layout
        ) { holder ->
            holder.parseData(
                dataSource.getItemCount(),
                holder.data,
                batchSelectHelper?.isBatchMode() ?: false,
                addCollect = {
                    // 弹出添加备注弹窗
                    AppReportManager.appReportClick("300032")
                    if (holder.data?.collectUri.isNullOrEmpty()) {
                        // 添加成功后刷新UI
                        AddCollectDetailsDialog(
                            hostActivity as AppCompatActivity,
                            holder.data?.isCoin == 1,
                            null
                        ) {
                            // Marks the bean collected in place and redraws without a reload; only
                            // this new-collection branch dispatches 10034.
                            holder.data?.isCollect = true
                            binding.rvHistory.refreshAdapter()
                            Messenger.getInstance().dispatch(10034, Bundle())
                        }.setCollectData(
                            holder.data?.orderUri,
                            holder.data?.titleString,
                            ArrayList()
                        ).show()
                    } else {
                        AddCollectDetailsDialog(
                            hostActivity as AppCompatActivity,
                            holder.data?.isCoin == 1,
                            collectUri = holder.data?.collectUri
                        ) {
                            holder.data?.isCollect = true
                            binding.rvHistory.refreshAdapter()
                        }.show()
                    }
                },
                cancelCollection = {
                    confirmDelete(holder.data?.orderUri)
                    binding.rvHistory.refreshAdapter()
                },
            )
            holder.itemView.setOnSafeClick {
                AnimationUtil.playClickAnimation(holder.itemView) {
                    // In batch mode a tap flips the item's selection and resyncs the helper;
                    // otherwise it opens the result screen, but only when orderUri is non-null.
                    val isBatchMode = batchSelectHelper?.isBatchMode()
                    if (isBatchMode == true) {
                        // 批量选择模式
                        holder.data?.let {
                            it.isSelect = !holder.data?.isSelect!!
                        }
                        refreshSelection()
                    } else {
                        holder.data?.orderUri?.let {
                            CoinRecognitionResultActivity.startFromHistory(
                                hostActivity,
                                it
                            )
                        }
                    }
                }
            }
        }
        // Sent before batchSelectHelper is created; the response is handled by the observers
        // registered in initData.
        loadFirstPage()
        binding.refreshView.setOnRefreshListener {
            loadFirstPage()
        }
        // Next-page request reuses the page token stored by the last successful response, with
        // false selecting the append observer.
        binding.rvHistory.setOnPageLoadCallback {
            viewModel.requestHistoryList(false, page, "-1")
        }

        // Ten skeleton rows of the item layout cover the list until the first response arrives.
        skeleton = binding.rvHistory.showStatisticsSkeleton(
            R.layout.activity_coin_recognition_history_item_layout,
            10
        )
        skeleton!!.show()

        // 点击搜索栏容器跳转到搜索中心页
        binding.clSearchBarContainer.setOnSafeClick {
            CatalogSearchCenterActivity.start(
                hostActivity,
                CatalogSearchResultActivity.getSceneHistory()
            )
        }

        // 点击更多 —> 进入批量选择模式
        binding.ivMore.setOnSafeClick {
            // Batch mode cannot be entered while the list is empty.
            if (dataSource.getItemCount() <= 0) {
                return@setOnSafeClick
            }
            enterBatchMode()
            // The operate bar shows only in batch mode and the search bar only outside it; if the
            // helper is null both comparisons are false, so both bars are hidden.
            binding.clOperateBar.setVisibleOrGone(batchSelectHelper?.isBatchMode() == true)
            binding.clSearchBar.setVisibleOrGone(batchSelectHelper?.isBatchMode() == false)
        }
        // 点击取消 —> 退出批量选择模式
        binding.tvcancel.setOnSafeClick {
            clearBatchSelection()
            binding.clOperateBar.setVisibleOrGone(batchSelectHelper?.isBatchMode() == true)
            binding.clSearchBar.setVisibleOrGone(batchSelectHelper?.isBatchMode() == false)
        }

        // 初始化批量选择助手
        hostActivity?.let { act ->
            batchSelectHelper = BatchSelectHelper.create(
                act,
                binding.rvHistory,
                dataSource,
                binding.ivSelect,
                binding.tvSelect,
                false,
                BatchSelectBottomDialog.getAddMode()
            )
        }
        // onCancel toggles select-all, onAdd opens add-to-collection for the selection, and
        // onDelete forwards the confirmed list with nulls dropped; the outcome arrives through
        // getDeleteResult.
        batchSelectHelper?.setOperateListener(object : BatchSelectBottomDialog.OnOperateListener {
            override fun onCancel() {
                batchSelectHelper?.toggleSelectAll()
            }

            override fun onAdd() {
                // 加入收藏
                batchSelectHelper?.showAddToCollect(hostActivity)
            }

            override fun onExport() {
            }

            override fun onDelete() {
                batchSelectHelper?.confirmDeleteSelected(hostActivity) { list, _ ->
                    viewModel.deleteHistory(list.filterNotNull())
                }
            }

            // Leaving batch mode hides the operate bar; with an empty list the loading state is
            // ended and the search bar stays hidden, otherwise the search bar returns.
            override fun onDismiss() {
                batchSelectHelper?.exitBatchMode()
                binding.clOperateBar.setVisibleOrGone(batchSelectHelper?.isBatchMode() == true)
                if (dataSource.getItemCount() <= 0) {
                    binding.rvHistory.setLoadingState(true, true)
                    binding.clSearchBar.setVisibleOrGone(false)
                } else {
                    binding.clSearchBar.setVisibleOrGone(true)
                }
            }
        })
        // Writing false stops the tip from reappearing, because the first-page observer reads this
        // flag, defaulting to true, before showing it.
        binding.ivLoginClose.setOnSafeClick {
            LocalStore.getDefault().putBool(
                "sp_recognition_history_list_login_tips",
                false
            )
            binding.llLoginTips.visibility = View.GONE
        }
        binding.tvLogin.setOnSafeClick {
            hostActivity?.let {
                val googleLoginUtil = GoogleLoginUtil(it)
                // The tip is hidden only when sign-in succeeds; on failure it stays visible.
                googleLoginUtil.signIn { isSuccess ->
                    if (isSuccess) {
                        binding.llLoginTips.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initData() {
        // First-page results: hides the skeleton, stops the refresh spinner and replaces the whole
        // list, so the old selection is reset below.
        viewModel.getHistoryList().observe(this) { resp ->
            skeleton?.hide()
            binding.refreshView.finishRefresh()
            if (resp.isSuccess) {
                page = resp.data?.page
                dataSource.clearItems()
                // An empty or missing list leaves dataSource cleared, which lets the empty-state
                // header show.
                if (ObjectUtils.isNotEmpty(resp.data?.list)) {
                    dataSource.addItems(resp.data!!.list!!)
                }
                batchSelectHelper?.resetSelection()
                // 显示搜索框（或容器）
                binding.clSearchBar.setVisibleOrGone(
                    dataSource.getItemCount() > 0 && batchSelectHelper?.isBatchMode() == false
                )
                // Further paging ends when the response reports isEnd; a failed response below
                // sets the same state.
                binding.rvHistory.setLoadingState(resp.data?.isEnd == true, true)
                // Tip shows only if the token is invalid, the list is non-empty and the stored
                // flag is still true; for example, logged out with 3 items and the flag never
                // written, it is visible.
                binding.llLoginTips.setVisibleOrGone(
                    !(LoginUtil.isTokenValid() ||
                            dataSource.getItemCount() <= 0 ||
                            !LocalStore.getDefault().getBool(
                                "sp_recognition_history_list_login_tips",
                                true
                            ))
                )
            } else {
                binding.rvHistory.setLoadingState(true, true)
            }
        }

        // Next-page results are appended without clearing, and neither the skeleton nor the
        // selection is touched.
        viewModel.getHistoryListRefresh().observe(this) { it ->
            binding.refreshView.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    dataSource.addItems(it.data!!.list!!)
                }
                binding.rvHistory.setLoadingState(it.data?.isEnd == true, true)
            } else {
                binding.rvHistory.setLoadingState(true, true)
            }
        }

        // Event 10030 carries a uri and a new title; the first matching bean is renamed in place,
        // and any exception is swallowed by runCatching.
        Messenger.getInstance()
            .observe(this, 10030, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    runCatching {
                        val orderUri: String? = bundle.getString("uri")
                        val title: String? = bundle.getString("title")
                        val historyBean: CoinItemBean? = dataSource.getItems().find {
                            (it as? CoinItemBean)?.orderUri == orderUri
                        } as? CoinItemBean
                        historyBean?.titleString = title
                        binding.rvHistory.refreshAdapter()
                    }
                }
            })

        // On success the items whose orderUri is in the helper's selected set are removed locally,
        // 10031 is dispatched and the selection is reset; a failure changes nothing.
        viewModel.getDeleteResult().observe(this) {
            if (it.isSuccess) {
                FancyToast.show(hostActivity, getString(R.string.Success))
                // 删除本地已选中的项
                val removeList = ArrayList<Any>()
                dataSource.getItems().forEach { item ->
                    if (item is CoinItemBean &&
                        batchSelectHelper?.getSelectedOrderUris()?.contains(item.orderUri) == true
                    ) {
                        removeList.add(item)
                    }
                }
                dataSource.removeItems(removeList)
                binding.rvHistory.refreshAdapter()
                Messenger.getInstance().dispatch(10031, Bundle())
                batchSelectHelper?.resetSelection()
            }
        }

        // Removes the first bean with the deleted uri if it is present, but dispatches 10034 in
        // either case.
        viewModel.getDeletedUri().observe(this) {
            val index = dataSource.getItems().indexOfFirst { item ->
                (item as? CoinItemBean)?.orderUri == it
            }
            if (index >= 0) {
                dataSource.removeItemAt(index)
                binding.rvHistory.refreshAdapter()
            }
            Messenger.getInstance().dispatch(10034, Bundle())
        }

        // 收到后移除粘性消息并重新加载首页数据
        Messenger.getInstance()
            .observe(this, 10047, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    // The sticky copy of 10047 is cleared before reloading page one.
                    Messenger.getInstance().removeSticky(10047)
                    loadFirstPage()
                }
            })

        Messenger.getInstance()
            .observe(this, 10055, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    loadFirstPage()
                }
            })

        Messenger.getInstance()
            .observe(this, 10003, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    loadFirstPage()
                }
            })
    }

    /**
     * Only the helper's state is reset here; the operate and search bar visibility is left as it
     * was.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 页面隐藏时：若处于批量模式，直接退出
        if (hidden && batchSelectHelper?.isBatchMode() == true) {
            batchSelectHelper?.exitBatchMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is retried on every resume until the ad SDK reports that it is initialized,
        // and it is never rebuilt while one exists.
        if (hostActivity != null && googleAdBanner == null) {
            val googleAdManager = GoogleAdManager
            if (googleAdManager.isSdkInitialized()) {
                googleAdBanner = GoogleAdBanner(hostActivity!!, "history")
                googleAdBanner?.showBanner(binding.flAdBanner,googleAdManager.getAdConfig()?.adUnitId?.historyBannerId)
            }
        }
    }

    /**
     * Clearing the reference lets the next onResume on a new view create a fresh banner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        googleAdBanner?.destroy()
        googleAdBanner = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // After onDestroyView has run, the reference is already null, so this only acts on a
        // banner still held.
        googleAdBanner?.destroy()
    }

    override fun lazyLoad() {
    }

    /**
     * Lets the host stop the refresh spinner without triggering a reload.
     */
    fun finishRefreshing() {
        binding.refreshView.finishRefresh()
    }

    // 供外部同步批量选择状态
    fun getBatchSelectHelper(): BatchSelectHelper? = batchSelectHelper
}
