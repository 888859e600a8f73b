/*
 * Shows a camera preview with a frame for an envelope (type 1) or a shipping label (type 2), and
 * hands image file paths back to the caller, either from one photo or from an album selection. The
 * caller uses start, which asks for camera permission and only then launches this activity for
 * request code 100 with the type and selectSize extras. The capture path and the album path both
 * end in returnResult, which stores the paths under "resultPath" and finishes, so one photo or one
 * album pick closes the screen. If permission is denied or the user cancels, the result callback
 * is never called.
 */
package com.meldelor.coin.client.activity.transaction.logistics

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityLetterPhotographyBinding
import com.meldelor.coin.client.util.yolov8.camerax.CommonCameraX
import com.meldelor.coin.client.widgets.TakeCaptureButton
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.file.FileUtil
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.util.UUID

class LetterPhotographyActivity :
    BaseActivity<BaseViewModel, ActivityLetterPhotographyBinding>() {
    private var cameraX: CommonCameraX? = null
    /**
     * Only 1 and 2 change the frame and tip text; any other value leaves them as the layout sets
     * them.
     */
    private var type = 1
    /**
     * Images the caller already holds; openAlbum subtracts this from the limit of 9.
     */
    private var selectSize = 0

    /**
     * Cleared before each album result, so it only ever holds the most recent selection.
     */
    private val selectedPaths = ArrayList<String>()

    companion object {
        fun start(
            activity: AppCompatActivity?,
            type: Int,
            selectSize: Int,
            resultCallback: (ArrayList<String>?) -> Unit,
        ) {
            // With no activity nothing is launched and the callback is never invoked.
            if (activity == null) return
            // The denial handler is empty, so a refused permission drops the request without
            // calling resultCallback.
            WPTPermission.requestCameraPermission(
                activity,
                onGranted = { launchCamera(activity, type, selectSize, resultCallback) },
                onDenied = { _, _ -> }
            )
        }

        private fun launchCamera(
            activity: AppCompatActivity,
            type: Int,
            selectSize: Int,
            resultCallback: (ArrayList<String>?) -> Unit,
        ) {
            val intent = Intent(activity, LetterPhotographyActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("selectSize", selectSize)
            activity.launchActivityForResult(
                intent, 100
            ) {
                // A cancelled or failed result skips the callback entirely; path can still be null
                // if the returned intent lacks the "resultPath" extra.
                if (it.resultCode == Activity.RESULT_OK
                    && it.requestCode == 100) {
                    val path =
                        it.intent?.getStringArrayListExtra("resultPath")
                    resultCallback(path)
                }
            }
        }
    }

    override fun initView() {
        // These fallbacks match the field defaults, so a missing extra gives type 1 and no
        // preselected images.
        type = intent?.getIntExtra("type", 1) ?: 1
        selectSize = intent?.getIntExtra("selectSize", 0) ?: 0

        // 初始化 CommonCameraX
        cameraX = CommonCameraX(this, this, binding.cameraPreviewView)

        // 根据类型设置不同的蒙版
        if (type == 1) {
            binding.ivFrame.setImageResource(R.drawable.ic_envelope_frame)
            binding.tvTips.text = getString(R.string.Align_the_full_envelope_in_the_frame_to_record_proof_of_shipment)
        } else if (type == 2) {
            binding.ivFrame.setImageResource(R.drawable.ic_logistics_frame)
            binding.tvTips.text = getString(R.string.Align_the_full_shipping_label_in_the_frame_We_ll_detect_the_tracking_number_automatically)
        }

        // 蒙版布局完成后设置对焦区域
        binding.ivFrame.post {
            // Done in post so the call waits until the frame view has been laid out and its bounds
            // are available.
            binding.noteFocusView.setFocusView(binding.ivFrame)
        }

        // 取消按钮，关闭页面
        binding.ivCancel.setOnSafeClick {
            finish()
        }

        // 手电筒切换
        binding.ivFlashlight.setOnSafeClick {
            toggleFlashlight(binding.ivFlashlight)
        }

        // 打开相册选择多张图片
        binding.ivAlbum.setOnSafeClick {
            WPTPermission.requestMediaImages(this, false,
                onGranted = {
                    openAlbum()
                },
                onDenied = { _ ->
                })
        }

        // 拍照
        binding.takeImage.setOnCaptureClickListener(object : TakeCaptureButton.CaptureClickListener {
            override fun onCaptureStart() {
                // A dash-free UUID (32 hex characters) followed by the current millisecond time
                // gives a name that will not clash with earlier shots in the same folder.
                val photoName = UUID.randomUUID().toString().replace("-", "") +
                        System.currentTimeMillis() + ".jpg"
                val photoFile = File(
                    FileUtil.getExternalFilesSubDir(this@LetterPhotographyActivity, "takecoin"),
                    photoName
                )
                cameraX?.takePhoto(photoFile, object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        // 拍照失败时，重置按钮状态
                        binding.takeImage.resetCaptureState()
                    }
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // 拍照成功，重置按钮状态
                        binding.takeImage.resetCaptureState()
                        // A photo always returns a list holding exactly one path.
                        returnResult(arrayListOf(photoFile.absolutePath))
                    }
                })
            }

            override fun onPermissionDenied() {
                // 重置按钮状态
                binding.takeImage.resetCaptureState()
            }
        })
    }

    private fun openAlbum() {
        // The limit is 9 in total, so if the caller already holds 3 images, 9 - 0 - 3 leaves 6 to
        // pick.
        val remaining = 9 - selectedPaths.size - selectSize
        ImageChooser(this)
            .hideCamera()
            .chooseMedia(remaining) { paths ->
                selectedPaths.clear()
                selectedPaths.addAll(paths)
                // The list passed back is this field itself, after replacing its contents with the
                // chooser's paths.
                returnResult(selectedPaths)
            }
    }

    /**
     * The "resultPath" key must match the one read in launchCamera; finish comes after setResult
     * so the caller receives RESULT_OK.
     */
    private fun returnResult(paths: ArrayList<String>) {
        val intent = Intent()
        intent.putExtra("resultPath", paths)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    /**
     * 切换手电筒状态
     */
    private fun toggleFlashlight(ivFlashlight: RoundedImageView) {
        // The torch is toggled only on the back camera; on any other camera a tap does nothing and
        // the icon stays as it is.
        if (cameraX?.isBackCamera() == true) {
            if (cameraX?.isTorchOn() == true) {
                cameraX?.enableTorch(false)
                ivFlashlight.setImageResource(R.drawable.ic_coin_flashlight_off)
            } else {
                cameraX?.enableTorch(true)
                ivFlashlight.setImageResource(R.drawable.ic_coin_flashlight_on)
            }
        }
    }

    /**
     * No data is loaded; everything is set up in initView.
     */
    override fun initData() {}
}
