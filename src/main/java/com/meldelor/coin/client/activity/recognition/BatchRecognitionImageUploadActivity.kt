/*
 * Shows the progress of a batch image upload, then returns the user to the batch task screen. A
 * caller opens it through start with a list of parcelables. initView reads that list from the
 * intent and resets the progress bar. initData hands the BatchFileItemBean entries to the view
 * model's batchUploadImages. Progress values drive the bar and switch between an uploading panel
 * and a completion panel, while uploadResult decides on a dialog, a Messenger dispatch and a
 * delayed return.
 */
package com.meldelor.coin.client.activity.recognition

import com.meldelor.coin.client.bean.file.BatchFileItemBean
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityBatchRecognitionImageUploadBinding
import com.meldelor.coin.client.util.subscriber.CollectSubscriberUtils
import com.meldelor.coin.client.viewmodel.recognition.BatchUpdateViewModel
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.messenger.Messenger
import kotlinx.coroutines.launch

class BatchRecognitionImageUploadActivity :
    BaseActivity<BatchUpdateViewModel, ActivityBatchRecognitionImageUploadBinding>() {
    private var submitFileList: ArrayList<Parcelable>? = null
    private var uploadCancelable: Cancelable? = null

    override fun initView() {
        // Keeps the screen awake so the device does not sleep while the upload is showing
        // progress.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val statusBar = binding.viewStatusBar
        this.setTranslucentViewSpan(statusBar)


        ///////////////////////////////////////////////////////////////////////////
        // 接收传递过来的数据
        ///////////////////////////////////////////////////////////////////////////
        intent?.let {
            // This key must match the one written in start. If the extra is absent the list stays
            // null, and initData then neither uploads nor collects progress.
            submitFileList = it.getParcelableArrayListExtra("submitFileList")
        }
        WPTLogger.error("tag", "需要上传的图片长度 = ${submitFileList?.size}")

        ///////////////////////////////////////////////////////////////////////////
        // 恢复默认的进度
        ///////////////////////////////////////////////////////////////////////////
        binding.progressBarImageUpload.progress = 0
    }

    override fun initData() {
        submitFileList?.let {
            // filterIsInstance drops any element that is not a BatchFileItemBean. If none match,
            // the view model receives an empty list.
            viewModel.batchUploadImages(it.filterIsInstance<BatchFileItemBean>())

            ///////////////////////////////////////////////////////////////////////////
            // 收集进度Flow
            ///////////////////////////////////////////////////////////////////////////
            lifecycleScope.launch {
                viewModel.progressFlow
                    .collect { currentProgress ->
                        binding.progressBarImageUpload.progress = currentProgress.progressPercent
                        // Each emission first copies progressPercent to the bar. The completed
                        // branch hides the progress panel and shows the success panel, which is
                        // what later unlocks the back button.
                        if (currentProgress.isCompleted) {
                            binding.slUploadProgress.visibility = View.INVISIBLE
                            binding.slSuccessTips.visibility = View.VISIBLE
                            binding.tvSuccessTips.text =
                                getString(R.string.app_Favorites_pldr_upload_complete_processing)
                            binding.tvSuccessSubTips.text =
                                getString(R.string.app_Favorites_pldr_you_can_continue_batch_identification_or_use_other_features)
                        } else {
                            binding.slUploadProgress.visibility = View.VISIBLE
                            binding.slSuccessTips.visibility = View.INVISIBLE
                            binding.tvSuccessTips.text =
                                getString(R.string.app_Favorites_pldr_uploading_photos)
                            binding.tvSuccessSubTips.text =
                                getString(R.string.app_Favorites_pldr_do_not_close_the_app)
                        }

                    }
            }
        }


        viewModel.uploadResult.observe(this) { response ->
            if (response.code == 83004) {
                // This check is separate from the isSuccess check below, so both branches can run
                // for the same response.
                CollectSubscriberUtils.showInsufficientDialog(context2, "10012")
            }

            if (response.isSuccess) {
                val bundle = Bundle()
                Messenger.getInstance()
                    .dispatch(10050, bundle)
                // After the Messenger dispatch, the activity waits 2500 ms before opening
                // BatchTaskMainActivity and finishing itself. The completion message therefore
                // stays on screen briefly.
                this.runDelayedUntilDestroy(2500) {
                    BatchTaskMainActivity.start(context2)
                    finish()
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // Back presses are ignored while the success panel is not visible. In practice the user
        // cannot leave until a completed progress value has arrived.
        if (binding.slSuccessTips.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 取消任务的正确方式（调用 cancel()）
        uploadCancelable?.cancel()
    }

    companion object {
        /**
         * Accepts any Parcelable list, but only BatchFileItemBean entries are uploaded once the
         * activity reads it back.
         */
        fun start(context: Context, submitFileList: ArrayList<out Parcelable>) {
            val intent = Intent(context, BatchRecognitionImageUploadActivity::class.java)
            intent.putParcelableArrayListExtra("submitFileList", submitFileList)
            context.startActivity(intent)
        }
    }
}
