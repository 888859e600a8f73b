/*
 * Shows a bottom-anchored, searchable list of items from TrendsSearchViewModel, lets the user
 * highlight one and, after a confirmation dialog, registers it for tracking through CoinService.
 * Typing feeds keywordFlow, and its debounced values call loadData, which asks the activity-scoped
 * view model for a page. Results return on two LiveData streams: handleRefreshResult replaces the
 * list and handleAppendResult appends to it. The adapter and the dialog share one items list, and
 * selectedPosition indexes into it, so every full refresh resets the selection. Observers are
 * attached in init and show and removed in dismiss.
 */
package com.meldelor.coin.client.dialog.collect.Trends

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.collect.trends.TrendsSearchBean
import com.meldelor.coin.client.bean.collect.trends.TrendsSearchItem
import com.meldelor.coin.client.databinding.DialogTrendsSelectItemTrackBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.viewmodel.collect.trends.TrendsSearchViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.AncestorsActivity
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.createSkeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class TrendsSelectItemTrackDialog(private val activity: AppCompatActivity) :
    BaseDialog(activity) {

    private val binding = DialogTrendsSelectItemTrackBinding.inflate(LayoutInflater.from(activity))

    private var adapter: BaseSimpleAdapter<TrendsSearchItem, BaseViewHolder>? = null

    /**
     * Starts as null so the debounced collector skips the initial value; being a StateFlow,
     * setting the same text again emits nothing.
     */
    private val keywordFlow = MutableStateFlow<String?>(null)

    private var skeleton: Skeleton? = null

    /**
     * Handed to the adapter's constructor and refilled in place by handleRefreshResult;
     * onSubmitClick reads the chosen row from it.
     */
    private val items: ArrayList<TrendsSearchItem> = ArrayList()

    /**
     * Index of the highlighted row, or -1 for none; convertItem compares it with each row's
     * layoutPosition.
     */
    private var selectedPosition = -1

    /**
     * Page token sent with the next request; it is reset to "1" for each first-page load and
     * replaced by the page of every successful response, even when that page is null.
     */
    private var nextPage: String? = "1"

    /**
     * Taken from the activity's ViewModelProvider, so the view model and its results outlive this
     * dialog and are shared within that activity.
     */
    private val viewModel: TrendsSearchViewModel by lazy { createViewModel() }

    /**
     * Kept as fields so dismiss() can remove the exact instances that observeViewModel()
     * registered.
     */
    private val refreshObserver = Observer<Response<TrendsSearchBean?>> { handleRefreshResult(it) }

    private val appendObserver = Observer<Response<TrendsSearchBean?>> { handleAppendResult(it) }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.78f)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // initView must come first because LiveData delivers a held value as soon as an observer
        // is attached, and the handlers update the adapter and skeleton that initView creates.
        initView()
        observeViewModel()
        initData()
    }

    private fun createViewModel(): TrendsSearchViewModel {
        return ViewModelProvider(activity)[TrendsSearchViewModel::class.java]
    }

    private fun initData() {
    }

    private fun observeViewModel() {
        // Tied to the activity's lifecycle, so these observers stay registered until dismiss()
        // removes them or the activity is destroyed.
        viewModel.firstPageResults.observe(activity, refreshObserver)
        viewModel.nextPageResults.observe(activity, appendObserver)
    }

    private fun onClearSearchClick(view: View) {
        // Setting empty text goes through afterTextChanged, so clearing also hides the clear icon
        // and, after the debounce, reloads the unfiltered first page.
        binding.etSearch.setText("")
    }

    private fun addTracking(uniqUri: String?, collectUri: String?) {
        (activity as? AncestorsActivity)?.showLoading()
        // Sends uniqUri and collectUri, either of which may be null, as a map through
        // HttpX.syncRetrofit on the activity's lifecycleScope; setOnPrepare hides the loading
        // indicator shown above.
        Service(CoinService::class.java, activity.lifecycleScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.addTracking(
                    hashMapOf(
                        "uniqUri" to uniqUri,
                        "collectUri" to collectUri,
                    )
                )
            }
            .setOnSuccess { response ->
                runCatching {
                    val uri = response.data?.uri
                    CoinRecognitionResultActivity.startFromTracking(activity, uri)

                    // Notifies Messenger listeners with code 10060 and an empty Bundle.
                    Messenger.getInstance().dispatch(10060, Bundle())
                    dismiss()
                }
            }
            .setOnPrepare { response ->
                (activity as? AncestorsActivity)?.dismissLoading()
            }
            .request()
    }

    private fun initView() {
        binding.ivClose.setOnSafeClick { onCloseClick(it) }
        binding.recyclerView.setLinearLayoutManager(activity)
        adapter = object : BaseSimpleAdapter<TrendsSearchItem, BaseViewHolder>(
            activity,
            R.layout.item_trends_select_track,
            this.items
        ) {
            override fun convertItem(
                helper: BaseViewHolder,
                item: TrendsSearchItem
            ) {
                val ivCoinIcon = helper.getView<ImageView>(R.id.ivCoinIcon)
                val clItemRootView = helper.getView<View>(R.id.clItemRootView)
                val tvCollectFlag = helper.getView<View>(R.id.tvCollectFlag)
                val tvCoinName = helper.getView<TextView>(R.id.tvCoinName)

                helper.setText(R.id.tvCoinName, item.title)
                ivCoinIcon?.loadUrl(item.image)

                tvCollectFlag?.setVisibleOrGone(ObjectUtils.isNotEmpty(item.collectUri))

                // A row is highlighted only when its layout position equals selectedPosition; the
                // else branch resets recycled views that were drawn highlighted before.
                if (selectedPosition == helper.layoutPosition) {
                    clItemRootView?.setBackgroundColor("#EBEEF6".toColorInt())
                    tvCoinName?.setTextColor("#032E96".toColorInt())
                    tvCoinName.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    clItemRootView?.setBackgroundColor("#00000000".toColorInt())
                    tvCoinName?.setTextColor("#040A23".toColorInt())
                    tvCoinName.setTypeface(Typeface.DEFAULT)
                }
            }
        }

        adapter?.attachEmptyView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        // Covers the list with ten placeholder rows built from the item layout until
        // handleRefreshResult hides them.
        skeleton = binding.recyclerView.createSkeleton(
            R.layout.item_trends_select_track,
            10
        ).apply {
            show()
        }

        adapter?.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            // Rebinding every row clears the old highlight and draws the new one; picking any row
            // arms the submit button.
            adapter?.notifyDataSetChanged()
            binding.btnSubmit.isSelected = true
        }

        // Pull-to-refresh reloads page one, and reaching the end of the list requests nextPage;
        // both go through loadData.
        binding.refreshView.setOnRefreshListener { onRefresh(it) }
        adapter?.enableLoadMore(binding.recyclerView) { onLoadMore() }
        binding.btnSubmit.setOnSafeClick { onSubmitClick(it) }

        binding.evCancel.setOnSafeClick {
            onClearSearchClick(it)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so only the initial null is
                // skipped by the collector below.
                keywordFlow.value = s?.toString() ?: ""
                binding.evCancel.setVisibleOrGone(ObjectUtils.isNotEmpty(binding.etSearch.text?.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Reload the first page once the search text has been stable for 300 ms
        activity.lifecycleScope.launch {
            // Only a non-null keyword triggers a reload; the collector lives in the activity's
            // scope, not the dialog's.
            keywordFlow.debounce(300).collect {
                it?.let {
                    loadData(true)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore() {
        loadData(false)
    }

    private fun onSubmitClick(view: View) {
        // The button flag shows a row was picked since the last refresh, and getOrNull turns -1 or
        // an out-of-range index into an early return.
        if (binding.btnSubmit.isSelected.not()) return
        val item = items.getOrNull(selectedPosition) ?: return

        // The tracking request is sent only from the OK callback; Cancel does nothing further
        // here.
        CommonTextDialog(activity)
            .setTitleText(activity.getString(R.string.app_my_sc_confrm_tracking))
            .setContentText(activity.getString(R.string.app_my_settings_once_added_this_item_will_belocked_and_cannot_be_changed_please_make_sure_this_is))
            .setLeftButton(activity.getString(R.string.Cancel))
            .setRightButton(activity.getString(R.string.OK)) {
                confirmTracking(item)
            }
            .show()

    }

    private fun confirmTracking(item: TrendsSearchItem) {
        addTracking(item.uniqUri, item.collectUri)
    }

    private fun handleAppendResult(response: Response<TrendsSearchBean?>) {
        // The refresh spinner is stopped before the isShowing check, and results that arrive while
        // the dialog is hidden are then ignored.
        binding.refreshView.finishRefresh()
        if (!isShowing) return
        if (response.isSuccess) {
            nextPage = response.data?.page
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                // The !! is reached only after isNotEmpty has confirmed the list is present.
                this.adapter?.addData(response.data?.list!!)
            }
            // isEnd == true stops further load-more calls; false or null leaves paging open.
            if (response.data?.isEnd == true) {
                this.adapter?.loadMoreEnd()
            } else {
                this.adapter?.loadMoreComplete()
            }
        } else {
            this.adapter?.loadMoreFail()
        }
    }

    private fun handleRefreshResult(response: Response<TrendsSearchBean?>) {
        binding.refreshView.finishRefresh()
        if (!isShowing) return
        // Hidden on failure too, so a failed first load does not leave placeholders showing.
        skeleton?.hide()
        if (response.isSuccess) {
            nextPage = response.data?.page

            items.clear()
            // The old index could point at a different item in the new list, so the selection and
            // the armed submit button are cleared together.
            selectedPosition = -1
            binding.btnSubmit.isSelected = false
            if (ObjectUtils.isNotEmpty(response.data?.list)) {
                items.addAll(response.data?.list!!)
            }
            this.adapter?.setNewData(items)
            if (response.data?.isEnd == true) {
                this.adapter?.loadMoreEnd()
            } else {
                this.adapter?.loadMoreComplete()
            }
        } else {
            // A failed first page is reported through the load-more footer, and the previous items
            // stay in place.
            this.adapter?.loadMoreFail()
        }
    }

    private fun loadData(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            // A first load restarts paging from "1"; a load-more sends whatever nextPage the last
            // response left.
            nextPage = "1"
        }

        val keyword = binding.etSearch.text?.toString()

        viewModel.getTrackingSearchList(isFirstLoad, keyword, nextPage)

        // The collection heading is shown only while the search box is empty.
        binding.tvFromCollectTitle.setVisibleOrGone(keyword.isNullOrEmpty())
    }

    override fun show() {
        super.show()
        // Needed because dismiss() removed both observers; LiveData ignores a repeat registration
        // of the same observer with the same owner, so the first show() after init adds no
        // duplicate callbacks.
        observeViewModel()
        loadData(true)
    }

    override fun dismiss() {
        super.dismiss()
        // A dialog dropped without dismiss() keeps receiving results through the activity-scoped
        // ViewModel until the activity is destroyed.
        viewModel.firstPageResults.removeObserver(refreshObserver)
        viewModel.nextPageResults.removeObserver(appendObserver)
    }

    override fun shouldHandleKeyboard(): Boolean = true

}
