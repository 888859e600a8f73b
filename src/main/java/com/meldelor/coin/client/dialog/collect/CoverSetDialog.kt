/*
 * Shows a bottom sheet listing the collection items for one coin, page by page, and lets the user
 * pick one as the cover. Pages are requested through the activity-scoped CollectionViewModel. Its
 * two LiveData results are handled separately: one observer replaces the shared list after a
 * refresh, and the other appends to it after a load-more. Pressing submit sends the selected
 * item's three URIs to setCover. Any other dismissal runs the cancel callback instead.
 */
package com.meldelor.coin.client.dialog.collect

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.databinding.DialogCoverSetBinding
import com.meldelor.coin.client.viewmodel.collect.CollectionViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

/**
 * 选择封面的底部弹窗
 */
class CoverSetDialog(
    context: AppCompatActivity, private val coinId: String?,
    private val currentCoverUrl: String?
) :
    BaseDialog(context) {
    /**
     * Built lazily so that init can inflate it and use it as the content view before anything else
     * touches the views.
     */
    private val binding by lazy { DialogCoverSetBinding.inflate(LayoutInflater.from(context)) }
    private val coinItems = ArrayList<CoinItemBean>()
    /**
     * The adapter holds the same coinItems list, so changes to coinItems show up once the adapter
     * is notified.
     */
    private val adapter by lazy { CoverSetAdapter(context, coinItems) }
    /**
     * Page token for the next request; refresh resets it to "1", and each successful response
     * replaces it with the page value it returns.
     */
    private var nextPage: String? = "1"
    /**
     * Scoped to the activity, so the dialog shares this instance and its LiveData with the
     * activity and anything else using it.
     */
    private val viewModel by lazy { ViewModelProvider(context)[CollectionViewModel::class.java] }
    private var onCancelCallback: (() -> Unit)? = null
    private var onCoverSelected: ((CoinItemBean?) -> Unit)? = null
    /**
     * Set only by submit; it tells the dismiss listener not to treat the close as a cancel.
     */
    private var submitted = false

    /**
     * The activity is the lifecycle owner for this observer, so it can still fire after the dialog
     * closes; the isShowing check ignores those late results.
     */
    private val refreshObserver = Observer<Response<*>> {
        binding.refreshView.finishRefresh()
        if (!this.isShowing) return@Observer
        if (it.isSuccess) {
            coinItems.clear()
            nextPage = (it.data as? CoinListBean)?.page
            (it.data as? CoinListBean)?.list?.let { list ->
                coinItems.addAll(list)
            }
            // Preselects the item whose image matches the cover passed in; if nothing matches, no
            // item is selected.
            val currentPreviewCover = coinItems.find { it.imageUrl == currentCoverUrl }
            currentPreviewCover?.isSelect = true
            adapter.setNewData(coinItems)
            if ((it.data as? CoinListBean)?.isEnd == true)
                adapter.loadMoreEnd() else
                adapter.loadMoreComplete()
        } else {
            adapter.loadMoreFail()
        }
    }

    /**
     * Appends the new page without clearing, so earlier pages and their selection state are kept.
     */
    private val loadMoreObserver = Observer<Response<*>> {
        binding.refreshView.finishRefresh()
        if (!this.isShowing) return@Observer
        if (it.isSuccess) {
            nextPage = (it.data as? CoinListBean)?.page
            (it.data as? CoinListBean)?.list?.let { list ->
                coinItems.addAll(list)
            }
            // Preselects the current cover only when nothing is selected yet, so a user's choice
            // is not overridden by a later page.
            val currentPreviewCover =
                if (coinItems.any { it.isSelect }) null else coinItems.find { it.imageUrl == currentCoverUrl }
            currentPreviewCover?.isSelect = true
            adapter.notifyDataSetChanged()
            if ((it.data as? CoinListBean)?.isEnd == true)
                adapter.loadMoreEnd() else
                adapter.loadMoreComplete()
        } else {
            adapter.loadMoreFail()
        }
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.6f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        // 查询数据
        fetchCovers(true)

        // Both observers are attached after the first fetch is started; LiveData still delivers
        // the result when it arrives.
        viewModel.coinListResult.observe(context, refreshObserver)
        viewModel.alternateCoinListResult.observe(context, loadMoreObserver)

        initRecyclerView()

        setOnDismissListener {
            if (!submitted) {
                onCancelCallback?.invoke()
            }
        }

        // submitted is set before dismiss so that the dismiss listener skips onCancelCallback.
        binding.dialogSubmit.setOnSafeClick {
            submitted = true
            dismiss()
            // If nothing is selected, setCover receives three nulls.
            val selectedItem = coinItems.firstOrNull { it.isSelect }
            viewModel.setCover(
                selectedItem?.setUri,
                selectedItem?.orderUri,
                selectedItem?.collectUri
            )
        }
        binding.dialogClose.setOnSafeClick {
            dismiss()
        }
    }

    private fun initRecyclerView() {
        binding.dialogRecyclerView.setLinearLayoutManager(context)
        binding.dialogRecyclerView.adapter = adapter
        // Selection lives on the items themselves; onCoverSelected gets null if the position is
        // outside coinItems.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            onCoverSelected?.invoke(coinItems.getOrNull(position))
        }
        adapter.enableLoadMore(binding.dialogRecyclerView) {
            fetchCovers(false)
        }
        binding.refreshView.setOnRefreshListener {
            fetchCovers(true)
        }
    }


    private fun fetchCovers(refresh: Boolean) {
        if (refresh) {
            nextPage = "1"
        }
        // A refresh always requests page "1"; a load-more sends the token from the last successful
        // response.
        viewModel.getCollectCoinList(refresh, "-1", coinId, "1", nextPage)
    }


    /**
     * 数据源适配器类
     */
    private class CoverSetAdapter(context: AppCompatActivity, dataList: List<CoinItemBean>) :
        BaseSimpleAdapter<CoinItemBean, BaseViewHolder>(
            context,
            R.layout.item_custom_set_cover,
            dataList
        ) {
        override fun convertItem(helper: BaseViewHolder, item: CoinItemBean) {
            val ivCover = helper.getView<ImageView>(R.id.ivCover)
            ivCover.loadUrl(item.imageUrl)
            val rootView = helper.getView<View>(R.id.rootView)
            val tvName = helper.getView<TextView>(R.id.tvName)
            if (item.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#EBEEF6"))
                tvName.setTextColor(Color.parseColor("#FF032E96"))
            } else {
                rootView.setBackgroundColor(Color.parseColor("#ffffff"))
                tvName.setTextColor(Color.parseColor("#FF040A23"))
            }
            // The check icon and divider are shown only on the selected row.
            helper.setGone(R.id.ivCheck, item.isSelect)
            helper.setGone(R.id.vLine, item.isSelect)
            tvName.text = item.titleString
        }

        // 更新选中项的方法
        fun setSelectedPosition(position: Int) {
            // Clears every flag before setting one, so at most one item stays selected. For
            // example, tapping position 2 in a list of 4 leaves only index 2 selected.
            data.forEach {
                it.isSelect = false
            }
            data.getOrNull(position)?.isSelect = true
            notifyDataSetChanged()
        }
    }

    /**
     * 设置取消回调
     */
    fun setOnCancelCallback(callback: () -> Unit): CoverSetDialog {
        this.onCancelCallback = callback
        return this
    }

    /**
     * 设置选中回调，回调当前选中的封面项。
     */
    fun setOnCoverSelected(callback: (CoinItemBean?) -> Unit): CoverSetDialog {
        this.onCoverSelected = callback
        return this
    }

    /**
     * Removes both observers because they are tied to the activity's lifecycle and would otherwise
     * outlive the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.coinListResult.removeObserver(refreshObserver)
        viewModel.alternateCoinListResult.removeObserver(loadMoreObserver)
    }
}
