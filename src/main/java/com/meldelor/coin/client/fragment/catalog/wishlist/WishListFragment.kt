/*
 * Shows the user's coin wish list as a paged, pull-to-refresh list with a date-sort dropdown and
 * per-row removal menus. initView sets up the RecyclerView, empty view, click handlers and
 * skeleton, then starts the first load. initData registers view-model observers that replace or
 * extend the shared items list, and that remove or patch rows when delete calls report back a row
 * position. Every request goes through loadData, which resets page on refresh and sends the
 * current page and sortType. Messenger events trigger a full reload, and billing-state changes
 * trigger an adapter refresh.
 */
package com.meldelor.coin.client.fragment.catalog.wishlist

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.adapter.catalog.wishlist.WishListAdapter
import com.meldelor.coin.client.bean.catalog.wishlist.WishListItemBean
import com.meldelor.coin.client.databinding.FragmentCoinWishlistLayoutBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.viewmodel.catalog.CoinWishListViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton

/**
 * viewModel, binding and hostActivity come from BasePage2Fragment. The adapter is built with the
 * same items list that the primary observer later clears and refills.
 */
class WishListFragment
    : BasePage2Fragment<CoinWishListViewModel, FragmentCoinWishlistLayoutBinding>() {

    private var adapter: WishListAdapter? = null
    // Paging value sent with the next request. It is "1" on refresh and is then replaced by
    // data.page after each successful response, so it can become null if a response carries none.
    private var page: String? = "1"
    // Sort code sent with every request: "1" for date added, "2" for date updated. Only
    // onDateSelected changes it.
    private var sortType: String = "1"
    // Index of the current dropdown choice, passed to DateSelectWindow.show together with the
    // labels.
    private var sortIndex = 0

    private val items = ArrayList<WishListItemBean>()
    private var skeleton: Skeleton? = null
    // Subscription state last stored by updateLayoutState.
    private var isBillingActive = false

    // Left empty because the first load is started at the end of initView.
    override fun lazyLoad() {
    }

    override fun initView() {
        val context = hostActivity

        // The adapter is created only when hostActivity is present. Every later adapter call uses
        // ?., so without a host those calls do nothing.
        if (context != null) {
            binding.rvWishList.setLinearLayoutManagerWithOrientation(context, RecyclerView.VERTICAL)
            adapter = WishListAdapter(context, items)
            binding.rvWishList.adapter = adapter
            binding.rvWishList.addItemDecoration(
                RvDividerItemDecoration(8.dpToPx(), Color.parseColor("#F4F6F7"))
            )
        }

        // Inflated against rvWishList with attachToRoot false, so the adapter decides when the
        // view is shown.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_set_detail_list, binding.rvWishList, false)
        emptyView.findViewById<TextView>(R.id.tvTip)?.text =
            getString(R.string.No_information_available_at_the_moment)
        emptyView.findViewById<TextView>(R.id.tvAddCoinNow)?.text = getString(R.string.Add)
        emptyView.findViewById<View>(R.id.llAddCoin)?.apply {
            // The Add button animates, vibrates, opens MainActivity with argument 3 and posts a
            // sticky 10041 event carrying an empty Bundle.
            setOnSafeClick {
                AnimationUtil.playClickAnimation(emptyView.findViewById(R.id.llAddCoin)) {
                    ShockUtil.vibrate(hostActivity)
                    MainActivity.launch(hostActivity, 3)
                    Messenger.getInstance().postSticky(10041, Bundle())
                }
            }
        }
        adapter?.setEmptyView(emptyView)

        // Positions are looked up with getOrNull, so a stale position gives a null bean and
        // nothing happens.
        adapter?.setOnItemClickListener { _, view, position ->
            val bean = items.getOrNull(position)
            when {
                // wishUri wins over goodsUri. A row with both opens the recognition result, and a
                // row with neither ignores the click.
                ObjectUtils.isNotEmpty(bean?.wishUri) -> {
                    AnimationUtil.playClickAnimation(view) {
                        CoinRecognitionResultActivity.startFromWish(activity, bean?.wishUri)
                    }
                }
                ObjectUtils.isNotEmpty(bean?.goodsUri) -> {
                    ProductsDetailActivity.start(hostActivity, bean?.goodsUri)
                }
            }
        }

        adapter?.setOnItemChildClickListener { _, view, position ->
            val bean = items.getOrNull(position)
            when (view.id) {
                R.id.ivMoreWish -> {
                    // Rows with followed goods get two entries. In onItemClick, pos 0 clears those
                    // goods and pos 1 removes the whole wish.
                    if (ObjectUtils.isNotEmpty(bean?.goodsList)) {
                        BottomItemDialog(
                            hostActivity!!,
                            arrayOf(
                                getString(R.string.Clear_All_Followed_Items),
                                getString(R.string.Remove_from_Wishlist),
                            )
                        )
                            .setCancelText(getString(R.string.Cancel))
                            .setCancelTextColor(Color.parseColor("#9AA0B1"))
                            .setItemTextColor(1, Color.parseColor("#CA0E2D"))
                            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                                override fun onItemClick(pos: Int) {
                                    when (pos) {
                                        0 -> showDeleteConfirm(
                                            hostActivity,
                                            bean?.goodsList?.size?.toString() ?: "1"
                                        ) {
                                            // The row stays in place. The delete-all observer
                                            // later nulls its goodsList and redraws only that
                                            // position.
                                            viewModel.deleteAllGoods(bean?.uniqUri, position)
                                        }

                                        1 -> showDeleteConfirm(hostActivity, "1") {
                                            viewModel.deleteWishAndGoods(bean?.uniqUri, position)
                                        }
                                    }
                                }
                            })
                            .show()
                    } else {
                        // Without followed goods the menu has a single entry, so any pick leads to
                        // the wish-removal confirm.
                        BottomItemDialog(
                            hostActivity!!, arrayOf(getString(R.string.Remove_from_Wishlist))
                        )
                            .setCancelText(getString(R.string.Cancel))
                            .setCancelTextColor(Color.parseColor("#9AA0B1"))
                            .setItemTextColor(0, Color.parseColor("#CA0E2D"))
                            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                                override fun onItemClick(pos: Int) {
                                    showDeleteConfirm(hostActivity, "1") {
                                        viewModel.deleteWishAndGoods(bean?.uniqUri, position)
                                    }
                                }
                            })
                            .show()
                    }
                }

                // Menu for a goods row. It unfollows by goodsUri, and the cancel-favorite observer
                // removes the row.
                R.id.ivGoodsMore -> {
                    BottomItemDialog(
                        hostActivity!!, arrayOf(getString(R.string.Remove_from_Wishlist))
                    )
                        .setCancelText(getString(R.string.Cancel))
                        .setCancelTextColor(Color.parseColor("#9AA0B1"))
                        .setItemTextColor(0, Color.parseColor("#CA0E2D"))
                        .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                            override fun onItemClick(pos: Int) {
                                if (pos == 0) {
                                    showDeleteConfirm(hostActivity, "1") {
                                        viewModel.cancelFavorite(bean?.goodsUri, position)
                                    }
                                }
                            }
                        })
                        .show()
                }
            }
        }

        // Pull-to-refresh reloads from the first page, and load-more requests the next page with
        // the stored page value.
        binding.refreshView.setOnRefreshListener { loadData(true) }
        adapter?.enableLoadMore(binding.rvWishList) { loadData(false) }
        // Shows 10 placeholder rows until the first primary response arrives, whether that
        // response succeeds or fails.
        skeleton = binding.rvWishList.applySkeleton(R.layout.coin_wishlist_item_layout, 10)
        skeleton?.showSkeleton()

        binding.tvAddTime.setOnSafeClick {
            showDateSelector(binding.tvAddTime)
        }

        loadData(true)
    }

    // Stores the subscription flag and redraws the list.
    private fun updateLayoutState(isActive: Boolean) {
        isBillingActive = isActive
        binding.rvWishList.refreshAdapter()
    }

    private fun showDeleteConfirm(
        context: AppCompatActivity?,
        countText: String?,
        onConfirm: (() -> Unit)?
    ) {
        // With no activity, no dialog appears and onConfirm never runs.
        val activity = context ?: return
        val dialog = CommonTextDialog(activity)
        dialog.setTitleText(activity.getString(R.string.Confirm_Delete))
        // countText is formatted into the confirmation string.
        dialog.setContentText(activity.getString(R.string.Are_you_sure_to_delete_item, countText))
        dialog.setLeftButton(activity.getString(R.string.Cancel))
        dialog.setRightButton(activity.getString(R.string.Confirm)) {
            onConfirm?.invoke()
        }
        dialog.show()
    }

    // Applies the current state once, then re-reads it on every change while the view lifecycle is
    // alive.
    private fun observeBillingState() {
        updateLayoutState(GoogleBillingStateUtil.isSubscribed())
        GoogleBillingStateUtil.bindSubscribeChangeListener(viewLifecycleOwner) {
            updateLayoutState(GoogleBillingStateUtil.isSubscribed())
        }
    }

    override fun initData() {
        observeBillingState()
        // The primary stream carries refresh results that replace the whole list.
        viewModel.getCatalogWishListPrimary().observe(this) {
            skeleton?.showOriginal()
            binding.refreshView?.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                items.clear()
                // When the list is null or empty, items stays cleared and the adapter's empty view
                // is shown.
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    items.addAll(it.data?.list!!)
                }
                adapter?.setNewData(items)

                when {
                    // A null isEnd counts as not ended, so load-more stays enabled.
                    it.data?.isEnd == true -> adapter?.loadMoreEnd()
                    else -> adapter?.loadMoreComplete()
                }
            } else {
                // On failure the existing rows are kept and only the load-more footer shows the
                // error.
                adapter?.loadMoreFail()
            }
        }
        // The secondary stream carries the following pages. New rows are appended without clearing
        // and without touching the skeleton.
        viewModel.getCatalogWishListSecondary().observe(this) {
            binding.refreshView?.finishRefresh()
            if (it.isSuccess) {
                page = it.data?.page
                if (ObjectUtils.isNotEmpty(it.data?.list)) {
                    adapter?.addData(it.data?.list!!)
                }
                when {
                    it.data?.isEnd == true -> adapter?.loadMoreEnd()
                    else -> adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
        // The emitted value is a row position. A null value is ignored.
        viewModel.getDeleteWishAndGoodsResult().observe(this) {
            it?.let {
                adapter?.remove(it)
            }
        }
        viewModel.getDeleteAllGoodsResult().observe(this) {
            it?.let {
                // Keeps the row but drops its goods, so the next menu on it offers only the single
                // removal entry.
                items.getOrNull(it)?.goodsList = null
                adapter?.notifyItemChanged(it)
            }
        }
        viewModel.getCancelFavoriteResult().observe(this) {
            it?.let {
                adapter?.remove(it)
            }
        }

        // Reload the list from the first page whenever one of these events is posted
        Messenger.getInstance().observe(this, 10035, object : Observer() {
            override fun onReceive(bundleValue: Bundle) {
                loadData(true)
            }
        })

        Messenger.getInstance().observe(this, 10055, object : Observer() {
            override fun onReceive(bundleValue: Bundle) {
                loadData(true)
            }
        })

        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(bundleValue: Bundle) {
                loadData(true)
            }
        })
    }

    private fun loadData(isRefresh: Boolean) {
        // Refresh always restarts from page "1". Load-more reuses whatever page the last response
        // stored.
        if (isRefresh) {
            page = "1"
        }
        viewModel.getCatalogWishList(isRefresh, page, sortType)
    }

    private fun showDateSelector(view: View) {
        // Without a host activity, no dropdown is shown.
        if (hostActivity == null) return
        val dateList = arrayListOf(
            getString(R.string.Date_added),
            getString(R.string.Date_updated)
        )
        DateSelectWindow(hostActivity!!)
            .show(sortIndex, dateList)
            .setOnSelectListener {
                // The listener value is cast to Int, so any other type would throw here.
                onDateSelected(it as Int)
            }
            .showAsDropDown(
                view,
                -15.dpToPx(),
                -12.dpToPx()
            )
    }

    // Maps the dropdown index to sortType and label, then reloads from page one. For example,
    // index 1 sets sortType "2" with the "Date updated" label. Any other index only updates
    // sortIndex and still reloads.
    private fun onDateSelected(index: Int) {
        sortIndex = index
        when (index) {
            0 -> {
                sortType = "1"
                binding.tvAddTime.setText(getString(R.string.Date_added))
            }

            1 -> {
                sortType = "2"
                binding.tvAddTime.setText(getString(R.string.Date_updated))
            }
        }
        loadData(true)
    }

    fun finishRefresh() {
        // Any exception from reading binding or finishing the refresh is discarded.
        runCatching { binding.refreshView.finishRefresh() }
    }


}
