/*
 * Search screen over the user's collection. Text typed into the edit text goes into a state flow,
 * and 300 ms after the last change that flow sets the keyword and requests the first page through
 * the view model. A first-page result replaces the contents of the shared DataSource, and a paging
 * result is appended to it. When the recycler asks for more, the next request carries the page
 * marker saved from the last response. A deletion reported through cancelledId removes the
 * matching row locally, without reloading the list.
 */
package com.meldelor.coin.client.activity.collect

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.collect.CollectItemViewHolder
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.databinding.ActivityCollectionSearchBinding
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.fragment.collect.CollectionAllFragment
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.collect.CollectionViewModel
import com.meldelor.coin.extensions.onSingleClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * @Note 我的收藏界面的搜索界面
 */
@OptIn(FlowPreview::class)
class CollectionSearchActivity : BaseActivity<CollectionViewModel, ActivityCollectionSearchBinding>() {

    /**
     * Backs the recycler: cleared and refilled by a first-page result, appended to by later pages,
     * and shrunk by removeItemByUri.
     */
    private val dataSource = DataSource()

    /**
     * Page marker taken from the last successful response and sent with the next paging request.
     * It becomes null if the body is not a CoinListBean or carries no page.
     */
    private var page: String? = "1"

    /**
     * Written only by the debounced collector, and sent with every request, paging included, so
     * later pages keep the same filter.
     */
    private var searchKeyword = ""

    /**
     * Starts as "", so the collector's first emission runs an unfiltered search when the screen
     * opens. Because a StateFlow skips values equal to its current one, setting the same text
     * again starts no new search.
     */
    private val searchKeywordFlow = MutableStateFlow<String?>("")

    override fun initStatusBar() {
        super.initStatusBar()
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_f8f9fa)
    }

    override fun initData() {
        // The collection list request doubles as the search: its keyword filters every set.
        viewModel.coinListResult.observe(this) {
            onFirstPageLoaded(it)
        }

        viewModel.alternateCoinListResult.observe(this) {
            onNextPageLoaded(it)
        }

        // A null value is ignored; any other value is the uri of the entry to drop.
        viewModel.cancelledId.observe(this) {
            if (it != null) removeItemByUri(it)
        }
    }

    /**
     * On success, the list is emptied before the new rows are added, so a new keyword never mixes
     * with old results. A null isEnd counts as more to load. On failure, true is passed as the
     * first argument, the same value a response with isEnd set gives.
     */
    private fun onFirstPageLoaded(response: Response<*>) {
        if (response.isSuccess) {
            page = (response.data as? CoinListBean)?.page
            dataSource.clearItems()
            if (ObjectUtils.isNotEmpty((response.data as? CoinListBean)?.list)) {
                // The cast and !! hold because the isNotEmpty check just above fails for a null
                // list or a body that is not a CoinListBean.
                dataSource.addItems((response.data as CoinListBean).list!!)
            }
            binding.recyclerView.setLoadingState((response.data as? CoinListBean)?.isEnd == true, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    /**
     * Same handling as the first page except that nothing is cleared, so rows accumulate across
     * pages.
     */
    private fun onNextPageLoaded(response: Response<*>) {
        if (response.isSuccess) {
            page = (response.data as? CoinListBean)?.page
            if (ObjectUtils.isNotEmpty((response.data as? CoinListBean)?.list)) {
                dataSource.addItems((response.data as CoinListBean).list!!)
            }
            binding.recyclerView.setLoadingState((response.data as? CoinListBean)?.isEnd == true, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    private fun removeItemByUri(uri: String) {
        // Checks both uris because a delete sends collectUri, or orderUri when there is none. Only
        // the first match is removed, and an index of -1 changes nothing.
        val index = dataSource.getAllItems().indexOfFirst {
            (it as? CoinItemBean)?.orderUri == uri ||
                    (it as? CoinItemBean)?.collectUri == uri
        }
        if (index >= 0) {
            dataSource.removeItemAt(index)
            binding.recyclerView.refreshAdapter()
        }
    }

    override fun initView() {
        setActivityTitle("")
        binding.tvCancel.onSingleClick {
            onCancelClick(it)
        }

        binding.editText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, p1: Boolean) {
                // Runs on both gaining and losing focus, hiding the soft keyboard either way.
                val inputManager: InputMethodManager? = this@CollectionSearchActivity.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            }

        })

        binding.recyclerView.setLinearLayoutManagerWithOrientation(this, RecyclerView.VERTICAL)
        binding.recyclerView.bindDataSource(dataSource)
        // Continues with the current keyword and the stored page marker, without resetting page.
        binding.recyclerView.setOnPageLoadCallback { search(false) }
        // 初始化空结果视图
        binding.recyclerView.addHeaderType(-2, CollectionAllFragment.EmptyViewHolder::class.java, R.layout.empty_set_detail_list, this::bindEmptyView)
        binding.recyclerView.showLoadingPosts()
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.registerItemType(CoinItemBean::class.java, CollectItemViewHolder::class.java, R.layout.item_collection, this::bindItemView)


        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable puts null in the flow; the collector turns it into "".
                searchKeywordFlow.value = s?.toString()
            }

        })


        // The collector lives in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            searchKeywordFlow
                .debounce(300)
                .collect {
                    searchKeyword = it ?: ""
                    search(true)
                }

        }
    }

    /**
     * A refresh restarts from page "1"; later pages send the page marker of the last response.
     * CollectionViewModel.getCollectCoinList forwards its 4th and 5th arguments as the request's
     * orderBy ("1", date added) and page.
     */
    private fun search(refresh: Boolean) {
        // The reset must come before the call, or a refresh would send the marker of the previous
        // search's last page.
        if (refresh) page = "1"
        viewModel.getCollectCoinList(refresh, null, null, "1", page, searchKeyword)
    }

    private fun onCancelClick(v: View?) {
        finish()
    }

    private fun bindEmptyView(viewHolder: CollectionAllFragment.EmptyViewHolder) {
        viewHolder.run {
            tvTip.text = getString(R.string.No_coins_added)
            tvAddCoinNow.text = getString(R.string.Add_coins_now)
            llAddCoin.onSingleClick {
                onAddCoinClick(it)
            }
        }
    }

    private fun onAddCoinClick(view: View?) {
        CoinRecognitionCameraActivity.startCamera(this)
    }

    private fun bindItemView(viewHolder: CollectItemViewHolder) {
        viewHolder.bindData(dataSource.getItemCount(), false)
        viewHolder.itemView.onSingleClick {
            onItemClick(viewHolder, it)
        }
        viewHolder.ivMore.onSingleClick {
            showItemMenu(this@CollectionSearchActivity, viewHolder, it)
        }
    }

    private fun onItemClick(holder: CollectItemViewHolder, v: View?) {
        // Type "1" entries open the result screen by orderUri; every other type opens it by
        // collectUri.
        if (holder.data?.collectionType == "1") {
            CoinRecognitionResultActivity.startFromHistory(this, holder.data?.orderUri)
        } else {
            CoinRecognitionResultActivity.startFromCollection(this, holder.data?.collectUri)
        }
    }

    private fun showItemMenu(activity: CollectionSearchActivity, holder: CollectItemViewHolder, v: View?) {
        val dialog = BottomItemDialog(this,
            arrayOf(getString(R.string.Edit), getString(R.string.Delete))
        )
        dialog
            .setCancelText(getString(R.string.Cancel))
            .setItemTextColor(1, Color.parseColor("#FFCA0E2D"))
            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                private fun doNothing() {}

                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {
                            // 显示编辑弹窗
                            AddCollectDetailsDialog(
                                activity,
                                holder.data?.isCoin == 1,
                                holder.data?.collectUri
                            ) { doNothing() }.show()
                        }
                        1 -> {
                            // 删除
                            activity.viewModel.cancelCollect(holder.data?.collectUri ?: holder.data?.orderUri)
                        }
                    }
                }

            })
            .show()
    }

    companion object {
        /**
         * With a null context nothing is started.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, CollectionSearchActivity::class.java))
        }
    }

}
