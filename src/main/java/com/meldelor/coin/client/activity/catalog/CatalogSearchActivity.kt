/*
 * Runs a search screen over catalog collections. Each edit to the text field stores the keyword
 * and pushes it into a state flow, which is debounced and, when not empty, asks the view model for
 * the first page. Results come back through two LiveData observers that rebuild the shared
 * dataList and tell the adapter whether more pages exist. Scrolling to the list's end asks for the
 * next page using the stored page cursor. Tapping a row opens one of three screens, chosen by the
 * row's collect count.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.CatalogCollectListBean
import com.meldelor.coin.client.bean.catalog.CatalogCollectListItemBean
import com.meldelor.coin.client.databinding.ActivityCatalogSearchBinding
import com.meldelor.coin.client.viewmodel.catalog.CatalogSearchViewModel
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.runDelayed
import com.meldelor.coin.extensions.toSafeString
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.client.R
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class CatalogSearchActivity : BaseActivity<CatalogSearchViewModel, ActivityCatalogSearchBinding>() {

    /**
     * Created in initView; every use goes through ?. so calls made while it is still null do
     * nothing.
     */
    private var adapter: BaseSimpleAdapter<CatalogCollectListItemBean, BaseViewHolder>? = null

    /**
     * The same list instance is given to the adapter and passed to setNewData, so the observers
     * change the displayed rows by mutating it in place.
     */
    private val dataList = ArrayList<CatalogCollectListItemBean>()

    /**
     * Page cursor sent with every request. It is reset to "1" before a first-page search and
     * replaced by the page value each successful response carries.
     */
    private var page = "1"

    /**
     * Read when a request is sent, so a load-more request uses the current text even while the
     * debounced flow has not fired yet.
     */
    private var keyword = ""

    /**
     * As a StateFlow it emits nothing when the same text is assigned twice in a row.
     */
    private val keywordFlow = MutableStateFlow("")

    companion object {
        // A null context starts nothing, and the fade-in is applied only when the context is an
        // AppCompatActivity.
        fun start(context: Context?) {
            context?.startActivity(Intent(context, CatalogSearchActivity::class.java))
            (context as? AppCompatActivity)?.overridePendingTransition(android.R.anim.fade_in, 0)
        }

    }

    override fun initStatusBar() {
        super.initStatusBar()
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_f8f9fa)
    }

    /**
     * Hides the soft keyboard and swaps the exit animation for a fade-out.
     */
    override fun finish() {
        super.finish()
        KeyboardUtil.hideSoftInput(this)
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    fun showTitleBar(): Boolean {
        return false
    }

    override fun initData() {
        // Next-page results. The list is cleared only while the cursor is still "1". A missing
        // page value resets the cursor to "1". A failure or empty payload marks load-more as
        // failed and leaves the rows unchanged.
        viewModel.nextPageLiveData.observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                if ("1" == page) {
                    dataList.clear()
                }
                page = (it?.data as CatalogCollectListBean?)?.page ?: "1"
                if (ObjectUtils.isNotEmpty((it.data as CatalogCollectListBean?)?.list)) {
                    dataList.addAll((it.data as CatalogCollectListBean?)?.list!!)
                }
                adapter?.setNewData(dataList);
                val isEnd = (it.data as CatalogCollectListBean?)?.isEnd
                // A null isEnd counts as "more pages", so load-more stays enabled.
                if (isEnd != null && isEnd) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
        // First-page results always replace the whole list; end-of-data handling matches the
        // next-page observer.
        viewModel.firstPageLiveData.observe(this) {
            binding.refreshView.finishRefresh()
            if (it.isSuccess && ObjectUtils.isNotEmpty(it.data)) {
                dataList.clear()

                page = (it?.data as CatalogCollectListBean?)?.page ?: "1"
                if (ObjectUtils.isNotEmpty((it.data as CatalogCollectListBean?)?.list)) {
                    dataList.addAll((it.data as CatalogCollectListBean?)?.list!!)
                }
                adapter?.setNewData(dataList);
                val isEnd = (it.data as CatalogCollectListBean?)?.isEnd
                if (isEnd != null && isEnd) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }
    }

    override fun initView() {
        setActivityTitle("")
        binding.tvSearch.onClick {
            finish()
        }
        // The keyboard opens 200 ms later rather than immediately.
        binding.editText.runDelayed(200L) {
            KeyboardUtil.showSoftInput(this, binding.editText)
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text hides the results and the delete button and shows searchMark. No request
            // is sent for empty text because the flow filters it out, so the old rows stay in the
            // hidden list.
            override fun afterTextChanged(s: Editable?) {
                keyword = s?.toString().toSafeString()
                keywordFlow.value = s?.toString() ?: ""
                if (ObjectUtils.isNotEmpty(binding.editText.text.toString())) {
                    binding.ivDel.visibility = View.VISIBLE
                    binding.searchMark.visibility = View.GONE
                    binding.refreshView.visibility = View.VISIBLE
                } else {
                    binding.ivDel.visibility = View.GONE
                    binding.searchMark.visibility = View.VISIBLE
                    binding.refreshView.visibility = View.GONE
                }
            }
        })

        binding.recyclerView.setLinearLayoutManagerWithOrientation(this, 1)
        adapter =
            object : BaseSimpleAdapter<CatalogCollectListItemBean, BaseViewHolder>(
                context2,
                R.layout.item_catalog_search_collects,
                dataList
            ) {
                override fun convertItem(helper: BaseViewHolder, item: CatalogCollectListItemBean) {
                    helper.setText(R.id.tvDesc, item.name)
                    val ivFront = helper.getView<ImageView>(R.id.ivObverseCoin)
                    ivFront.loadImage(
                        item.frontImg ,
                        R.drawable.ic_common_loading
                    )
                    val ivBack = helper.getView<ImageView>(R.id.ivReverseCoin)
                    ivBack.loadImage(item.backImg ,  R.drawable.ic_common_loading)
                    helper.itemView.onClick { onItemClick(item, it) }
                }

                private fun onItemClick(
                    bean: CatalogCollectListItemBean,
                    view: View
                ) {
                    // Example: collectNum 3 opens the details list by uniqUri; 1 opens the
                    // light-up result by collectUri; 0 or null opens the official result by
                    // uniqUri.
                    when {
                        (bean.collectNum?:0) > 1 -> CatalogCollectDetailsListActivity.start(mContext, bean.uniqUri)
                        (bean.collectNum?:0) == 1.toLong() -> CoinRecognitionResultActivity.startFromOfficialLightUp(
                            mContext,
                            bean.collectUri
                        )
                        else -> CoinRecognitionResultActivity.startFromOfficial(mContext, bean.uniqUri)
                    }
                }
            }

        binding.recyclerView.adapter = adapter

        // Requests the page after the one last returned, with false marking it as a follow-on
        // page.
        adapter?.enableLoadMore(binding.recyclerView) {
            viewModel.getCatalogSearchCollectList(false, keyword, page)
        }
        adapter?.attachEmptyView(binding.recyclerView)

        adapter?.setEmptyImageAndTip(
            R.drawable.ic_no_empty_appraisal,
            getString(R.string.No_information_available_at_the_moment)
        )

        // Reload the first page once the typed keyword has settled
        lifecycleScope.launch {
            // Example: typing "c", "co", "coi" less than 300 ms apart sends one request, for
            // "coi". The keyword field is sent, which afterTextChanged sets together with the
            // flow.
            keywordFlow.debounce(300)
                .filter { it.isNullOrEmpty().not() }
                .collect {
                    page = "1"
                    viewModel.getCatalogSearchCollectList(true, keyword, page)
                }
        }

        // Clearing the text fires afterTextChanged, which hides the results; the empty value is
        // filtered out of the search flow.
        binding.ivDel.onClick {
            binding.editText.setText("")
            binding.ivDel.visibility = View.GONE
        }

        binding.ivBack.onClick { finish() }

        // The listener is attached only if searchMark is visible when initView runs; later
        // visibility changes do not add or remove it.
        if (binding.searchMark.visibility == View.VISIBLE) {
            binding.searchMark.onClick {
                finish()
            }
        }

    }
}
