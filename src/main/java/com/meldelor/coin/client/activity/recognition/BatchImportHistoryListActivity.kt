/*
 * Shows a paged history of import tasks, one row per ImportTaskDetailBean with progress, status
 * text and an action button chosen by status. initView builds the adapter over the shared list
 * field, shows a skeleton, and wires pull-to-refresh and load-more to loadData. initData registers
 * observers on the view model's refresh, load-more and notice results, then requests the first
 * page. The page cursor is shared state: a refresh resets it to empty before the request, and each
 * successful response overwrites it. Refresh results replace the list contents, while load-more
 * results are appended through the adapter.
 */
package com.meldelor.coin.client.activity.recognition

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.recognize.ImportTaskDetailBean
import com.meldelor.coin.client.bean.recognize.ImportTaskHistoryListBean
import com.meldelor.coin.client.databinding.ActivityBatchImportHistoryListBinding
import com.meldelor.coin.client.dialog.batch.SheetsImportTipsDialog
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.recognition.BatchImportHistoryListViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dp1
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.alt.ImageVerticalCenterSpan
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.showSkeleton

class BatchImportHistoryListActivity : BaseActivity<BatchImportHistoryListViewModel, ActivityBatchImportHistoryListBinding>() {

    /**
     * Created in initView; nullable, so the observers reach it only through safe calls.
     */
    private var adapter: BaseSimpleAdapter<ImportTaskDetailBean, BaseViewHolder>? = null
    private var uri: String? = null
    /**
     * Paging cursor sent with each request, where empty means the first page; a null page in a
     * response is stored as "".
     */
    private var page: String = ""
    /**
     * Backing list handed to the adapter; a refresh clears and refills it in place rather than
     * replacing the reference.
     */
    private var list = arrayListOf<ImportTaskDetailBean>()

    private var skeleton: Skeleton? = null

    /**
     * Lazy, so it is first built when a reminder button is tapped.
     */
    private val notificationController by lazy {
        NotificationDialogController(
            this,
            this,
            this.viewModel
        )
    }

    override fun initView() {
        setActivityTitle("")

        uri = intent?.getStringExtra("uri")

        binding.recyclerView.setLinearLayoutManager(this)

        adapter = object : BaseSimpleAdapter<ImportTaskDetailBean, BaseViewHolder>(
            context2,
            R.layout.item_batch_import_history_list,
            list
        ) {
            // Binds one row; each view's visibility is set on every path because holders are
            // reused and would otherwise keep a previous item's state.
            override fun convertItem(holder: BaseViewHolder, item: ImportTaskDetailBean) {
                val progressBar = holder.getView<ProgressBar>(R.id.progressBarRecognition)
                val tvTime = holder.getView<TextView>(R.id.tvRecognitionTime)
                val tvBtn = holder.getView<TextView>(R.id.tvRecognitionBtn)
                val tvSubTitle = holder.getView<TextView>(R.id.tvSubTitle)
                val tvBottom = holder.getView<TextView>(R.id.tvRecognitionSubtitleBottom)
                val tvViewUnmatched = holder.getView<TextView>(R.id.tvViewUnmatchedImg)
                val tvPartialFailed = holder.getView<TextView>(R.id.tvPartialFailedTitle)

                holder.setText(R.id.tvRecognitionTitle, item.title)
                // percent is a string: "42.7" becomes 42.7f and truncates to 42, while null or
                // non-numeric text gives 0.
                progressBar.progress = item.percent?.toFloatOrNull()?.toInt() ?: 0
                progressBar.visibility = View.VISIBLE

                // A non-empty errorMsg wins over subTitle and uses the error color; subTitle shows
                // only when there is no error, and with neither the line is hidden.
                when {
                    ObjectUtils.isNotEmpty(item.errorMsg) -> {
                        tvSubTitle.visibility = View.VISIBLE
                        tvSubTitle.text = item.errorMsg
                        tvSubTitle.setTextColor(getColor(R.color.color_ca0e2d))
                    }
                    ObjectUtils.isNotEmpty(item.subTitle) -> {
                        tvSubTitle.visibility = View.VISIBLE
                        tvSubTitle.text = item.subTitle
                        tvSubTitle.setTextColor(getColor(R.color.color_656979))
                    }
                    else -> {
                        tvSubTitle.visibility = View.GONE
                    }
                }

                // Status "10" always hides the creation time; any other status shows it only when
                // createTime is non-empty.
                if (item.status == "10") {
                    tvTime.visibility = View.GONE
                } else {
                    tvTime?.text = item.createTime
                    tvTime?.setVisibleOrGone(ObjectUtils.isNotEmpty(item.createTime))
                }

                if (item.status == "40") {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }

                if (ObjectUtils.isNotEmpty(item.bottomTitle)) {
                    tvBottom.visibility = View.VISIBLE
                    tvBottom.text = item.bottomTitle
                } else {
                    tvBottom.visibility = View.GONE
                }

                // Visible only when taskType is "1" and failCount parses above zero; a null or
                // non-numeric failCount counts as 0, so the link stays hidden.
                tvViewUnmatched.setVisibleOrGone(item.taskType == "1" && (item.failCount?.toIntOrNull() ?: 0) > 0)

                tvViewUnmatched.setOnSafeClick {
                    BatchUnMatchListActivity.start(mContext, item.uri)
                }

                if (ObjectUtils.isNotEmpty(item.partialFailedTitle)) {
                    tvPartialFailed.visibility = View.VISIBLE
                    val stringSpannableStringBuilder = SpannableStringBuilder()
                    stringSpannableStringBuilder.append(item.partialFailedTitle)

                    // With two or more sheets an inline icon is appended and a tap opens
                    // SheetsImportTipsDialog with those sheets; with fewer, the text stays plain
                    // and the tap returns early.
                    val sheetsCount = item.sheets?.size ?: 0
                    if (sheetsCount >= 2) {
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_tips_yiwen_red_42)
                        drawable?.setBounds(0, 0, 14.dp1, 14.dp1)
                        // The !! throws if the drawable resource cannot be loaded.
                        stringSpannableStringBuilder.append("图标".withSpans(ImageVerticalCenterSpan(drawable!!)))
                    }
                    tvPartialFailed.text = stringSpannableStringBuilder

                    tvPartialFailed.setOnSafeClick {
                        if (sheetsCount < 2) return@setOnSafeClick
                        SheetsImportTipsDialog(context2, item.sheets).show()
                    }
                } else {
                    tvPartialFailed.visibility = View.GONE
                }

                // Status "10" sets the controller scene and asks the view model to register a
                // completion notice for this task's uri, or an empty string if it is null; "30"
                // opens the set's detail list; any other status hides the button.
                when (item.status) {
                    "10" -> {
                        tvBtn.visibility = View.VISIBLE
                        tvBtn.text = getString(R.string.app_Favorites_pldr_remind_me_when_done)
                        tvBtn.setOnSafeClick {
                            notificationController.setScene("uploadPush")
                            viewModel.importTaskNotice(item.uri.orEmpty())
                        }
                    }
                    "30" -> {
                        tvBtn.visibility = View.VISIBLE
                        tvBtn.text = getString(R.string.View_collection)
                        tvBtn.setOnSafeClick {
                            SetDetailListActivity.launch(mContext, true, item.setUri, item.setName)
                        }
                    }
                    else -> {
                        tvBtn.visibility = View.GONE
                    }
                }
            }
        }

        // Attaches the adapter's empty view to this RecyclerView before the adapter is set on it.
        adapter?.attachEmptyView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        // Ten placeholder rows built from the item layout; only the refresh observer hides them,
        // so they stay until the first refresh response arrives.
        val skeletonView = binding.recyclerView.showSkeleton(R.layout.item_batch_import_history_list, 10)
        skeletonView.show()
        skeleton = skeletonView

        // Pull-to-refresh reloads from the first page.
        binding.refreshView.setOnRefreshListener {
            loadData(true)
        }

        // Load-more asks for the next page using the cursor from the last response.
        adapter?.enableLoadMore(binding.recyclerView) {
            loadData(false)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // On success the list is cleared, refilled and reset on the adapter, and isEnd true ends
        // paging while false or null allows more. A failure marks load-more as failed. The
        // skeleton is hidden and the spinner stopped in both cases, even when the data cast fails
        // and the list is left unchanged.
        viewModel.refreshResult.observe(this) { response ->
            if (response == null) return@observe

            skeleton?.hide()
            binding.refreshView.finishRefresh()

            if (response.isSuccess) {
                val data = response.data as? ImportTaskHistoryListBean
                if (data == null) return@observe
                page = data.page ?: ""
                list.clear()

                if (ObjectUtils.isNotEmpty(data.list)) {
                    list.addAll(data.list!!)
                }
                adapter?.setNewData(list)
                if (data.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }

        // Unlike refresh, the rows are appended through addData and the skeleton is not touched;
        // the cursor is still updated before paging state is set.
        viewModel.loadMoreResult.observe(this) { response ->
            if (response == null) return@observe
            binding.refreshView.finishRefresh()

            if (response.isSuccess) {
                val data = response.data as? ImportTaskHistoryListBean
                if (data == null) return@observe
                page = data.page ?: ""

                if (ObjectUtils.isNotEmpty(data.list)) {
                    adapter?.addData(data.list!!)
                }

                if (data.isEnd == true) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            } else {
                adapter?.loadMoreFail()
            }
        }

        // Toasts the server's message; a value that is not a ServerMessage yields a null text.
        viewModel.noticeResult.observe(this) { serverMessage ->
            if (serverMessage == null) return@observe
            FancyToast.show(context2, (serverMessage as? ServerMessage)?.msg)
        }

        // The first page is requested only after all observers are registered.
        loadData(true)
    }

    /**
     * A refresh empties the cursor so the first page is requested; load-more reuses the cursor
     * left by the last response.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = ""
        }
        viewModel.getImportTaskHistoryList(
            isRefresh,
            page
        )
    }

    companion object {
        /**
         * Does nothing for a null context; no extras are added, so the "uri" read in initView is
         * null when the screen is opened this way.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, BatchImportHistoryListActivity::class.java))
        }
    }
}
