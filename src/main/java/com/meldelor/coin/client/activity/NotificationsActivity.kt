/*
 * Shows a paged, pull-to-refresh list of feedback entries with their replies and attached images.
 * initView sets up the RecyclerView, its empty, loading and end states, the row type, and the
 * refresh and page-load hooks. initData subscribes to two LiveData streams from
 * NotificationViewModel and then triggers the first load. Responses on feedbackListLiveData
 * replace every row, while responses on replyListLiveData append to them. Both store the page
 * token from the response in page, and the next page request sends it back.
 * NotificationItemViewHolder draws each row and picks a layout for zero, one or several images.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.notification.FeedbackReplyItemBean
import com.meldelor.coin.client.bean.notification.FeedbackReplyListBean
import com.meldelor.coin.client.databinding.ActivityNotificationsBinding
import com.meldelor.coin.client.util.extensions.showEmptyPosts
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.NotificationViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled

class NotificationsActivity : BaseActivity<NotificationViewModel, ActivityNotificationsBinding>() {
    /**
     * Item store bound to the RecyclerView in initView; both observers add to it, and only the
     * feedbackListLiveData observer clears it.
     */
    private val dataSource = DataSource()
    /**
     * Page token sent with each request. loadFirstPage resets it to "1"; otherwise it is
     * overwritten by each successful response, and becomes null if that response's data is not a
     * FeedbackReplyListBean.
     */
    private var page: String? = "1"

    override fun initView() {
        val activity = this
        setActivityTitle(getString(R.string.Notifications))

        binding.recyclerView.setLinearLayoutManagerWithOrientation(activity, RecyclerView.VERTICAL)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)
        binding.recyclerView.showEmptyPosts {
            // Empty state uses a 180dp square image with the no-notification text.
            it.setEmptyImgSize(180.dp, 180.dp)
            it.setEmptyViewUi(R.drawable.ic_empty_notification, getString(R.string.No_notification))
        }
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.showLoadingPosts()
        // Every FeedbackReplyItemBean in dataSource becomes a NotificationItemViewHolder row. The
        // lambda passes the activity to bindData so image taps can open the browser.
        binding.recyclerView.registerItemType(FeedbackReplyItemBean::class.java,
            NotificationItemViewHolder::class.java,
            R.layout.item_notification_layout) { viewHolder ->
            viewHolder.bindData(activity)
        }

        // Half-dp divider between rows, converted to pixels here, drawn in a fixed opaque colour.
        binding.recyclerView.addItemDecoration(
            RvDividerItemDecoration(
                dpToPx(0.5f), Color.parseColor("#FFE1E5EC")
            )
        )

        //设置刷新监听
        binding.refreshView.setOnRefreshListener {
            // Pull-to-refresh restarts from page one rather than reloading the current page.
            loadFirstPage()
        }

        binding.recyclerView.setOnPageLoadCallback {
            // Reaching the end asks for the next page with the token stored by the last response.
            // The false flag is what separates this call from loadFirstPage's call.
            viewModel.requestList(false, page)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.feedbackListLiveData.observe(this) { response ->
            val listBean = response.data as? FeedbackReplyListBean
            // The refresh spinner is stopped on every response, whether it succeeded or not.
            binding.refreshView.finishRefresh()
            if (response.isSuccess) {
                page = listBean?.page

                // Clearing before adding makes this stream a full replacement, e.g. a refresh
                // returning 10 rows shows exactly those 10.
                dataSource.clearItems()
                if (ObjectUtils.isNotEmpty(listBean?.list)) {
                    dataSource.addItems(listBean!!.list!!)
                }
                binding.recyclerView.setLoadingState(listBean?.isEnd ?: false, true)
            } else {
                // A failed request passes true, the same first argument a finished list passes, so
                // a failure is shown like the end of the list.
                binding.recyclerView.setLoadingState(true, true)
            }
        }

        viewModel.replyListLiveData.observe(this) { response ->
            val listBean = response.data as? FeedbackReplyListBean
            binding.refreshView.finishRefresh()
            if (response.isSuccess) {
                page = listBean?.page

                // There is no clear here, so this stream appends: page two's rows follow page
                // one's.
                if (ObjectUtils.isNotEmpty(listBean?.list)) {
                    dataSource.addItems(listBean!!.list!!)
                }
                binding.recyclerView.setLoadingState(listBean?.isEnd ?: false, true)
            } else {
                binding.recyclerView.setLoadingState(true, true)
            }
        }

        loadFirstPage()
    }

    /**
     * Resets the page token and requests with the true flag; both the initial load and
     * pull-to-refresh go through here.
     */
    private fun loadFirstPage() {
        page = "1"
        viewModel.requestList(true, page)
    }

    /**
     * Row for one feedback entry: the submitted content and its time, an optional reply with its
     * time, and zero, one or a grid of images.
     */
    class NotificationItemViewHolder(itemView: View) :
        ViewHolderX<FeedbackReplyItemBean>(itemView) {
        private val itemSubmitContent: TextView = itemView.findViewById<TextView>(R.id.itemSubmitContent)
        private val tvSubmitTime: TextView = itemView.findViewById<TextView>(R.id.tvSubmitTime)
        private val itemReplyContent: TextView = itemView.findViewById<TextView>(R.id.itemReplyContent)
        private val tvReplyTime: TextView = itemView.findViewById<TextView>(R.id.tvReplyTime)
        private val itemReplyList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.itemReplyList)
        private val itemReplyImgRoot: View = itemView.findViewById<View>(R.id.itemReplyImgRoot)
        private val itemReplyImg: ImageView = itemView.findViewById<ImageView>(R.id.itemReplyImg)

        /**
         * data may be null; then every text is cleared, the reply views are hidden and both image
         * areas are hidden.
         */
        fun bindData(activity: AppCompatActivity) {
            itemSubmitContent.text = data?.content
            tvSubmitTime.text = data?.fsTimeCn
            // Reply text and time show only when reply is non-empty, so an unanswered entry shows
            // just the submission.
            itemReplyContent.isVisible = ObjectUtils.isNotEmpty(data?.reply)
            tvReplyTime.isVisible = ObjectUtils.isNotEmpty(data?.reply)
            itemReplyContent.text = data?.reply
            tvReplyTime.text = data?.fsrTimeCn
            val list = data?.imgs

            // There are three cases. No images hides both areas, exactly one uses the single
            // ImageView, and two or more use a three-column grid.
            if (ObjectUtils.isEmpty(list)) {
                itemReplyList.isVisible = false
                itemReplyImgRoot.isVisible = false
            } else if (list != null && list.size == 1) {
                itemReplyList.isVisible = false
                itemReplyImgRoot.isVisible = true
                itemReplyImg.loadUrl(list.getOrNull(0))
                // Opens the image browser on the whole list, starting at index 0.
                itemReplyImg.setOnSafeClick {
                    JumpPageUtil.openImageBrowser(activity, list, 0)
                }
            } else {
                itemReplyList.isVisible = true
                itemReplyImgRoot.isVisible = false

                itemReplyImgRoot.setOnSafeClick { }

                itemReplyList.setGridLayoutManager(activity, 3)
                // Recycled holders keep their decorations; drop the previous spacing before adding it again
                for (index in itemReplyList.itemDecorationCount - 1 downTo 0) {
                    // Walking from the last index down keeps the lower indices valid while entries
                    // are removed.
                    if (itemReplyList.getItemDecorationAt(index) is GridSpaceItemDecoration) {
                        itemReplyList.removeItemDecorationAt(index)
                    }
                }
                itemReplyList.addItemDecoration(GridSpaceItemDecoration(8.dp, false))

                // A new adapter holding the current list is built on every bind, so a recycled row
                // never keeps the previous entry's images.
                val adapter: BaseSimpleAdapter<String, BaseViewHolder> =
                    object : BaseSimpleAdapter<String, BaseViewHolder>(
                        activity,
                        R.layout.item_feed_back_inner_layout,
                        list
                    ) {
                        override fun convertItem(helper: BaseViewHolder, item: String) {
                            helper.getView<ImageView>(R.id.itemImg).loadUrl(item)
                        }
                    }

                itemReplyList.adapter = adapter

                adapter.setOnItemClickListener { _, _, position ->
                    list?.let {
                        // position indexes the same list the adapter shows, so the browser opens
                        // on the tapped image.
                        JumpPageUtil.openImageBrowser(activity, it, position)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null context makes this call do nothing.
         */
        fun start(activity: Context?) {
            activity?.run {
                startActivity(Intent(activity, NotificationsActivity::class.java))
            }
        }
    }
}
