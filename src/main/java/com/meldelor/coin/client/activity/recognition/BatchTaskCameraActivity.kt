/*
 * Runs a batch coin-photo screen: a CameraX preview driven by BatchImportControl, a capture button
 * that saves each shot to a new temp file, and a recognition view that turns each saved file into
 * a list item. fileList is the shared state; the thumbnail adapter, updateRecognitionButton, the
 * message observer and the preview and upload launches all read or change it. initView must create
 * the control before initCamera and the click handlers use it. Items are removed through a
 * thumbnail's delete button or through a message carrying the deleted path.
 */
package com.meldelor.coin.client.activity.recognition

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.beldevik.aiscanbase.extensions.load
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.client.databinding.ActivityBatchTaskCameraBinding
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.yolov8.camerax.BatchImportControl
import com.meldelor.coin.client.widgets.TakeCaptureButton
import com.meldelor.coin.client.widgets.coin.BatchCoinRecognitionContentView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager

/**
 * 批量识别任务-拍照
 */
class BatchTaskCameraActivity :
    BaseActivity<BaseViewModel, ActivityBatchTaskCameraBinding>() {

    /** 数据集合 */
    private val fileList = ArrayList<BatchFileItemBean>()

    /** 适配器 */
    private var adapter: BaseSimpleAdapter<BatchFileItemBean, BaseViewHolder>? = null

    /** 控制器 */
    private var importControl: BatchImportControl? = null

    /**
     * 按当前显示的倍率重新设置缩放
     */
    private fun applyCurrentZoom() {
        // The label text is the only zoom state, so it is read back and its factor is applied
        // again. Text matching none of the three cases applies nothing, and the "0.5x" label maps
        // to the factor 0.4f.
        when (binding.tvZoomRatio.text.toString()) {
            "1x" -> {
                importControl?.applyZoom(1f)
                binding.tvZoomRatio.text = "1x"
            }

            "2x" -> {
                importControl?.applyZoom(2f)
                binding.tvZoomRatio.text = "2x"
            }

            "0.5x" -> {
                importControl?.applyZoom(0.4f)
                binding.tvZoomRatio.text = "0.5x"
            }
        }

    }

    /**
     * 请求动态权限
     */
    private fun requestPermissions() {
        // Requests camera permission and forwards the results to the two handlers below. The
        // denied handler also gets the list and the allPermanentlyDenied flag.
        WPTPermission.requestCameraPermission(
            this,
            { list -> this.onPermissionsGranted(list) },
            { list, allPermanentlyDenied -> this.onPermissionsDenied(list, allPermanentlyDenied) }
        )
    }

    private fun onPermissionsGranted(list: List<String?>) {
    }

    private fun onPermissionsDenied(
        permissions: List<String?>,
        allPermanentlyDenied: Boolean
    ) {
    }

    override fun initView() {
        // Pads the top bar by the status bar height, so its controls sit below the status bar once
        // initStatusBar turns on edge-to-edge drawing.
        binding.clTopRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(ContextHolder.getContext()), 0, 0)
        //初始化控制器
        importControl = BatchImportControl(this, this,
            object : BatchImportControl.OnDetectControlListener {
                // Returns the same ScreenBoxBean for every frame, whatever fromAlbum and boxList
                // hold.
                override fun onDetectFrame(
                    fromAlbum: Boolean,
                    boxList: ArrayList<DetectBoxInfoBean>?
                ): ScreenBoxBean {
                    return ScreenBoxBean(1, null)
                }

                // Returns a fixed value and never reads bean or boxBitmap.
                override fun onBoxDetected(bean: ScreenBoxBean?, boxBitmap: Bitmap?): Int {
                    return -222222
                }

                override fun onDetectResult(
                    fromAlbum: Boolean,
                    boxList: ArrayList<DetectBoxInfoBean>?,
                    overBitmap: Bitmap
                ) {

                }

                // Always reports paused, and the next method always reports not scanning, whatever
                // the camera is doing.
                override fun isPaused(): Boolean {
                    return true
                }

                override fun isScanning(): Boolean {
                    return false
                }

                override fun onDetectOvertime() {
                    // On a detection timeout, the zoom shown in the label is applied again.
                    applyCurrentZoom()
                }
            })
        //初始化相机
        importControl?.initCamera(binding.cameraPreviewView)
        binding.ivCancel.setOnSafeClick {
            finish()
        }
        //闪光灯
        binding.ivFlashlight.setOnSafeClick {
            // Passes the flashlight icon view to the control along with the toggle.
            importControl?.toggleFlashlight(binding.ivFlashlight)
        }
        //倍率切换
        binding.tvZoomRatio.setOnSafeClick {
            // Each tap cycles 1x → 2x → 0.5x → 1x, setting the label before the zoom. For example,
            // a tap while the label shows "2x" sets "0.5x" and applies 0.4f.
            when (binding.tvZoomRatio.text.toString()) {
                "1x" -> {
                    binding.tvZoomRatio.text = "2x"
                    importControl?.applyZoom(2f)
                }

                "2x" -> {
                    binding.tvZoomRatio.text = "0.5x"
                    importControl?.applyZoom(0.4f)
                }

                "0.5x" -> {
                    binding.tvZoomRatio.text = "1x"
                    importControl?.applyZoom(1f)
                }
            }
        }

        //拍过的图片列表


        binding.rvImgList.setReversedLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The thumbnail adapter is built over fileList, and each row uses the
        // item_batch_photograph_img layout.
        adapter = object : BaseSimpleAdapter<BatchFileItemBean, BaseViewHolder>(
            this,
            R.layout.item_batch_photograph_img,
            fileList
        ) {
            override fun convertItem(helper: BaseViewHolder, item: BatchFileItemBean) {
                val imageView: ImageView = helper.getView(R.id.imageView)
                val ivDelete: View = helper.getView(R.id.ivDelete)

                // Loads the thumbnail from the item's stored path, which is the cut-out image path
                // set in onRecognized.
                imageView.load(item.filePath)
                ivDelete.setOnSafeClick {
                    // Removes the row at the holder's layout position as read at click time, then
                    // refreshes the button state for the new count.
                    adapter?.remove(helper.layoutPosition)
                    updateRecognitionButton()
                }
            }
        }
        binding.rvImgList.adapter = adapter
        // Sets the starting state while the list is empty: the recognize button is dimmed and the
        // preview entry is hidden.
        updateRecognitionButton()

        //拍照
        binding.takeImage.setOnCaptureClickListener(object :
            TakeCaptureButton.CaptureClickListener {
            override fun onCaptureStart() {//每次拍照前都实例化图片存储路径，不能在方法体外定义
                val file = FileUtil.createTempBatchFile()
                // Both callbacks below capture this same file, so the recognition step reads
                // exactly the file this capture wrote.
                importControl?.takePhoto(
                    file,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exception: ImageCaptureException) {
                            // A failed capture resets the button, so the user can shoot again.
                            binding.takeImage.resetCaptureState()
                        }

                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // Hands the saved file, the preview view and lifecycleScope to the
                            // recognition view. The button resets only when that view invokes the
                            // trailing callback.
                            binding.batchCoinRecognitionContentView.takePicture(
                                lifecycleScope, binding.cameraPreviewView, file
                            ) {
                                binding.takeImage.resetCaptureState()
                            }
                        }

                    })

            }

            override fun onPermissionDenied() {
                requestPermissions()
            }
        })
        //设置拍摄图片识别结果
        binding.batchCoinRecognitionContentView.setOnBatchCoinRecognitionListener(object :
            BatchCoinRecognitionContentView.OnBatchCoinRecognitionListener {
            override fun onRecognized(
                originFilePath: String,
                imgPath: String,
                resultBean: DetectBoxInfoBean?,//识别结果
                isRecognitionSuc: Boolean //是否识别成功--如果成功就表示抠图成功
            ) {
                // Builds one list item per recognized photo. cutout is 1 when recognition
                // succeeded and 0 when it did not.
                val info = BatchFileItemBean()
                info.filePath = imgPath//抠图后的图片路径
                info.cutout = if (isRecognitionSuc) 1 else 0//是否识别成功标志
                // The category checks run in order (secondary, then single, then zero code) and
                // the first match wins. A null resultBean or category leaves coinType at its
                // default.
                resultBean?.category?.let { category ->
                    when {
                        CoinRecognitionUtil.isSecondaryType(category) ->
                            info.coinType = "old"

                        CoinRecognitionUtil.isSingleType(category) ->
                            info.coinType = "machine"

                        CoinRecognitionUtil.isZeroCode(category) ->
                            info.coinType = "note"

                        else ->
                            info.coinType = null
                    }
                }

                // Appends the item and then refreshes the count label, so the label includes the
                // new photo.
                fileList.add(info)
                updateRecognitionButton()
                //滑动到最新的一张
                binding.rvImgList.post {
                    // Scrolls to the last index at offset 0; with 3 items that is position 2.
                    // Layout managers other than LinearLayoutManager are skipped.
                    binding.rvImgList.layoutManager?.let {
                        (it as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            fileList.size - 1, 0
                        )
                    }
                }
            }

        })

        //开启图片预览页面
        binding.tvPreview.setOnSafeClick {
            if (ObjectUtils.isNotEmpty(fileList)) {
                // Opens the preview only when there is at least one photo.
                BatchTaskImgPreviewActivity.start(context2, fileList)
            }
        }

        //上传识别
        binding.tvRecognitionNum.setOnSafeClick {
            if (ObjectUtils.isNotEmpty(fileList)) {
                // Passes the collected items to the upload screen and closes this one.
                BatchRecognitionImageUploadActivity.start(context2, fileList)
                finish()
            }
        }

    }

    /**
     * 刷新识别按钮和预览按钮的状态
     */
    private fun updateRecognitionButton() {
        if (ObjectUtils.isNotEmpty(fileList)) {
            // With 3 items the label reads the recognize string plus " (3)", at full opacity, and
            // the preview entry is shown.
            binding.tvRecognitionNum.text = getString(R.string.识别) + " (${fileList.size})"
            binding.tvRecognitionNum.alpha = 1.0f
            binding.tvPreview.visibility = View.VISIBLE
        } else {
            binding.tvRecognitionNum.text = getString(R.string.识别)
            binding.tvRecognitionNum.alpha = 0.5f
            binding.tvPreview.visibility = View.GONE
        }
    }

    /**
     * Listens, tied to this activity, for message 10051, whose bundle carries the removed image
     * path under "deletePath".
     */
    override fun initData() {
        //接收删除的图片路径
        Messenger.getInstance().observe(
            this,
            10051,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    val delPath = bundle.getString("deletePath")
                    //查找位置
                    val deleteIndex = fileList.indexOfFirst {
                        it.filePath == delPath
                    }
                    //删除元素
                    try {
                        if (deleteIndex >= 0) {
                            // Only a found index is removed, and any error thrown by the removal
                            // is swallowed.
                            adapter?.remove(deleteIndex)
                        }
                    } catch (_: Throwable) {

                    }
                }
            }
        )
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Turns on edge-to-edge drawing after the base status bar setup has run.
        EdgeToEdgeUtil.applyToActivity(this, true)
    }


    companion object {

        /**
         * 开启页面
         */
        fun start(context: Context?) {
            // A null context starts nothing; otherwise the activity is launched from the given
            // context.
            context?.let {
                Intent(it, BatchTaskCameraActivity::class.java)
                    .run {
                        it.startActivity(this)
                    }
            }
        }
    }
}
