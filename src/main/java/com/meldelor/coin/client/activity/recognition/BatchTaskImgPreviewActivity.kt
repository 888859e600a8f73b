/*
 * Shows the images picked for a batch recognition task in a three-column grid, lets the user drop
 * single images, and passes the rest on to upload. start puts the list into the Intent under
 * "imgList", and initView reads it back into imageList and builds the adapter over it. Each delete
 * tap removes the row, dispatches the deleted file path through Messenger and recomputes the
 * recognition button. initData sets the button's first state. A button tap, only when imageList is
 * non-empty, opens the upload screen, closes the camera screen and finishes this one.
 */
package com.meldelor.coin.client.activity.recognition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.client.databinding.ActivityBatchTaskImgPreviewBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class BatchTaskImgPreviewActivity : BaseActivity<BaseViewModel, ActivityBatchTaskImgPreviewBinding>() {


    /**
     * Null when the Intent carried no "imgList" extra; the same reference is handed to the adapter
     * and read by both button checks.
     */
    private var imageList:ArrayList<BatchFileItemBean>? = null

    companion object {
        /**
         * A null context makes this a no-op and nothing is started.
         */
        fun start(context: Context?, imgList: ArrayList<BatchFileItemBean>) {
            context?.let {
                val starter = Intent(context, BatchTaskImgPreviewActivity::class.java)
                starter.putExtra("imgList",imgList)
                context.startActivity(starter)
            }
        }
    }


    override fun initView() {
        setActivityTitle(getString(R.string.预览))
        imageList = intent?.getParcelableArrayListExtra<BatchFileItemBean>("imgList")
        binding.rvImages.setGridLayoutManager(this, 3)
        // The span count of 3 matches the grid layout manager above, so the 3 dp gaps line up with
        // the columns.
        binding.rvImages.addItemDecoration(RvGridSpacingItemDecoration(3, 3.dpToPx(),3.dpToPx(), false))
        binding.rvImages.adapter = object : BaseSimpleAdapter<BatchFileItemBean, BaseViewHolder>(this, R.layout.item_batch_task_img_preview, imageList) {

            override fun convertItem(helper: BaseViewHolder, item: BatchFileItemBean) {
                val imageView = helper.getView<ImageView>(R.id.imageView)
                val ivDelete = helper.getView<View>(R.id.ivDelete)
                imageView?.loadUrl(item.filePath)
                ivDelete?.setOnSafeClick {
                    // layoutPosition is read at tap time rather than captured at bind time, so the
                    // tapped row is the one removed even after earlier rows were deleted.
                    remove(helper.layoutPosition)
                    // 通知其他页面该图片已删除
                    Messenger.getInstance().dispatch(10051,
                        Bundle().apply {
                            putString("deletePath",item.filePath)
                        })
                    // Called after remove, so the button's count and dimming are recomputed from
                    // imageList once the row is gone.
                    refreshRecognitionButton()
                }
            }
        }
        binding.tvRecognitionNum.setOnSafeClick {
            // With no images the tap is ignored, which matches the 0.5 alpha that
            // refreshRecognitionButton gives the button in that case.
            if(ObjectUtils.isNotEmpty(imageList)) {
                BatchRecognitionImageUploadActivity.start(getContext2(),imageList!!)
                // Any open BatchTaskCameraActivity is finished, then this screen finishes, leaving
                // the upload screen in their place.
                ActivityUtils.finishActivity(BatchTaskCameraActivity::class.java)
                finish()
            }
        }
    }

    private fun refreshRecognitionButton() {
        if(ObjectUtils.isNotEmpty(imageList)) {
            binding.tvRecognitionNum.alpha = 1f

            // For example, three images give the recognition label followed by " (3)".
            binding.tvRecognitionNum.text = getString(R.string.识别).plus(" (${imageList?.size.toString()})")
        } else {
            binding.tvRecognitionNum.alpha = 0.5f
            binding.tvRecognitionNum.text = getString(R.string.识别)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        refreshRecognitionButton()
    }
}
