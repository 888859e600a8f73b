/*
 * Lists the images of an import task that failed to match, in a three-column grid, and opens an
 * image browser when one is tapped. start passes the task uri in the Intent, and initView reads it
 * and binds the adapter to unmatchedImages. initData subscribes to viewModel.detailResult before
 * calling getImportTaskDetail, so the reply is observed. Each successful result replaces the list
 * contents and redraws the grid, while failed or null results leave the grid as it was.
 */
package com.meldelor.coin.client.activity.recognition

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.recognize.MatchImageItemBean
import com.meldelor.coin.client.bean.recognize.TaskDetailFromUriBean
import com.meldelor.coin.client.databinding.ActivityBatchUnmatchListBinding
import com.meldelor.coin.client.viewmodel.recognition.BatchUnMatchListViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

/**
 * 批量识别，上传图片到解析成功之间的失败的图片
 */
class BatchUnMatchListActivity : BaseActivity<BatchUnMatchListViewModel, ActivityBatchUnmatchListBinding>() {

    private var uri: String? = null
    /**
     * Kept as one instance and refilled in place, because the adapter and the tap lambda both hold
     * this reference.
     */
    private val unmatchedImages = ArrayList<MatchImageItemBean>()

    companion object {
        /**
         * @param uri String? 任务地址
         */
        fun start(context: Context?, uri: String?) {
            // A null uri means the screen is never launched through start, so initView gets a
            // non-null extra on that path.
            if (uri == null) {
                return
            }
            context?.let {
                val starter = Intent(context, BatchUnMatchListActivity::class.java)
                starter.putExtra("uri",uri)
                context.startActivity(starter)
            }
        }
    }

    override fun initView() {
        setActivityTitle(getString(R.string.app_Favorites_pldr_unmatched_photos))
        uri = intent?.getStringExtra("uri")
        binding.rvImages.setGridLayoutManager(this, 3)
        binding.rvImages.addItemDecoration(RvGridSpacingItemDecoration(3, 3.dpToPx(), 3.dpToPx(), false))
        binding.rvImages.adapter = object : BaseSimpleAdapter<MatchImageItemBean, BaseViewHolder>(this, R.layout.item_batch_manual_combination, unmatchedImages) {
            override fun convertItem(helper: BaseViewHolder, item: MatchImageItemBean) {
                val imageView = helper.getView<ImageView>(R.id.imageView)
                imageView?.loadUrlWithPlaceholder(item.image, R.drawable.ic_common_loading)
                imageView?.setOnSafeClick {
                    // Null images become empty strings, so the browser list keeps the same length
                    // and order as unmatchedImages and layoutPosition points at the tapped image.
                    JumpPageUtil.openImageBrowser(context2, unmatchedImages.map { item -> item.image ?: "" },
                        helper.layoutPosition, false)
                }
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.detailResult.observe(this) { result ->
            result?.let {
                if (result.isSuccess) {
                    // Cleared before the check, so a success whose data has no unmatched images
                    // empties the grid instead of keeping the old images.
                    unmatchedImages.clear()
                    // The safe cast gives null for any other data type, which isNotEmpty treats as
                    // empty; the hard cast and !! below depend on this check passing.
                    if (ObjectUtils.isNotEmpty((result.data as? TaskDetailFromUriBean)?.unMatchImageList)) {
                        unmatchedImages.addAll((result.data as TaskDetailFromUriBean).unMatchImageList!!)
                    }
                    binding.rvImages.adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.getImportTaskDetail(uri)
    }
}
