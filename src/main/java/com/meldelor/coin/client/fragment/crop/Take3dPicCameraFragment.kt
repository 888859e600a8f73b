/*
 * Lets the user photograph or pick an image of a coin, a coin side or a note, crop it, and return
 * the cropped result to the host activity. initView reads the isCoin, cropType and filePath
 * arguments, picks one of three crop content views (all held as a PicCropView), and sets up the
 * camera analysis with model detection effectively switched off. An image reaches the crop view in
 * one of three ways: the preset file (mode 1), a camera capture saved to a cache file (mode 0), or
 * an album pick (mode 2). The crop listener switches between the capture and retake panels. When
 * cropping ends, it returns the path as "resultPath" with RESULT_OK and finishes the activity.
 * Camera permission is checked during initView and again on every resume, which shows or hides an
 * in-layout request panel.
 */
package com.meldelor.coin.client.fragment.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.beldevik.aiscanbase.camera.LocationConVert
import com.beldevik.aiscanbase.camera.NcnnCameraXAnalysis
import com.beldevik.aiscanbase.camera.SensorEventListenerHelper
import com.beldevik.aiscanbase.interfaces.CameraResultInterface
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.crop.Take3dPicCameraActivity
import com.meldelor.coin.client.databinding.FragmentCoin3dTakePicCameraLayoutBinding
import com.meldelor.coin.client.dialog.CameraPermissionRequestDialog
import com.meldelor.coin.client.dialog.Take3dGuideDialog
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.report.CameraInitReportUtil
import com.meldelor.coin.client.widgets.TakeCaptureButton
import com.meldelor.coin.client.widgets.crop.CoinTake3dPicContentView
import com.meldelor.coin.client.widgets.crop.NoteTake3dPicContentView
import com.meldelor.coin.client.widgets.crop.OnCropListener
import com.meldelor.coin.client.widgets.crop.PicCropView
import com.meldelor.coin.client.widgets.crop.SideTake3dPicContentView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.runDelayed
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisible
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.file.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * Hosts the camera preview and a crop view. The crop view's listener is the only route by which a
 * result leaves this screen.
 */
class Take3dPicCameraFragment : BaseFragment<BaseViewModel, FragmentCoin3dTakePicCameraLayoutBinding>() {
    /**
     * Built in initView. Preview, capture, torch and flash queries all go through it with
     * null-safe calls, so a missing instance turns those actions into no-ops.
     */
    private var analysis: NcnnCameraXAnalysis? = null
    /**
     * Created lazily on the first shutter sound and released in onDestroy.
     */
    private var shutterPlayer: MediaPlayer? = null
    private var isCoin = false
    /**
     * A value of 2 selects the side content view and the larger capture size. When isCoin is
     * false, or the value is not 2, it is passed to the view's example setter.
     */
    private var cropType = 0
    private var filePath: String?= null

    /**
     * Assigned once in initView to whichever concrete view was added to coinContain. Crop, reset,
     * setImage and setCropRect calls are made through this field.
     */
    private var cropView: PicCropView? = null

    override fun initView() {
        isCoin = arguments?.getBoolean("isCoin") ?: false
        cropType = arguments?.getInt("cropType") ?: 0
        filePath = arguments?.getString("filePath")

        // Clears the container so it holds only the single view chosen below.
        binding.coinContain.removeAllViews()

        if (isCoin) {
            if (cropType == 2) {
                val cropView = SideTake3dPicContentView(hostActivity!!)
                // Posting queues the image load to run after the view has been added to the
                // container below, rather than during this call.
                cropView.post {
                    setupSideContentImage(cropView)
                }
                this.cropView = cropView
                binding.coinContain.addView(this.cropView as SideTake3dPicContentView)
            } else {
                val cropView = CoinTake3dPicContentView(hostActivity!!)
                cropView.setExampleSide(cropType)
                cropView.post {
                    setupCoinContentImage(cropView)
                }
                this.cropView = cropView
                binding.coinContain.addView(this.cropView as CoinTake3dPicContentView)
            }

        } else {
            val cropView = NoteTake3dPicContentView(hostActivity!!)
            cropView.setExample(cropType)
            cropView.post {
                setupNoteContentImage(cropView)
            }
            this.cropView = cropView
            binding.coinContain.addView(this.cropView as NoteTake3dPicContentView)
        }

        // Every branch above assigns cropView, so at this point the listener is attached to
        // whichever view was chosen.
        cropView?.setOnRecognitionListener(object :OnCropListener{
            override fun onCropped(uri: String?) {
                // Only a Take3dPicCameraActivity host receives the result and is finished. Any
                // other host, or a null one, ignores the cropped path.
                hostActivity.let {
                    if (it is Take3dPicCameraActivity) {
                        val intent = Intent()
                        intent.putExtra("resultPath", uri)

                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                }
            }

            // An image is now in the crop view, so the capture controls give way to the retake and
            // confirm controls. The retake button reverses this and resets the crop.
            override fun onImageLoading() {
                binding.clTakeContain.visibility = View.GONE
                binding.clReTakeContain.visibility = View.VISIBLE
            }
        })

        binding.ivCropComplete.setOnSafeClick {
            cropView?.crop()
        }

        binding.tvRetakePic.setOnSafeClick {
            binding.clTakeContain.visibility = View.VISIBLE
            binding.clReTakeContain.visibility = View.GONE

            cropView?.reset()
        }


        // Pushes the top bar below the status bar, with an extra 10 dp of spacing.
        binding.clTopRoot.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(ContextHolder.getContext()) + 10.dp,
            0,
            0
        )

        // The last two lambdas passed here, a success/error callback and an error-code callback,
        // have empty bodies.
        analysis = NcnnCameraXAnalysis(
            hostActivity!!,
            viewLifecycleOwner,
            binding.cameraPreviewView,
            object: CameraResultInterface {
                // Only boxes whose category is an accepted coin code (or code 0) are kept. A null
                // result gives a null list inside the ScreenBoxBean rather than an empty one.
                override fun getScreenBox(result: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean {
                    val filtered = result?.filter {
                        CoinRecognitionUtil.isAcceptedType(it.category) || CoinRecognitionUtil.isZeroCode(it.category)
                    }?.toCollection(ArrayList())

                    return ScreenBoxBean(
                        1,
                        filtered
                    )
                }

                override fun onCaptured(
                    filteredBox: ArrayList<DetectBoxInfoBean>?,
                    bitmap: Bitmap?
                ) {
                    // With one or more boxes, the first box's rect becomes the crop rect. A null
                    // first rect, or no boxes at all, gives an empty Rect.
                    if (ObjectUtils.isNotEmpty(filteredBox)) {
                        cropView?.setCropRect(
                            filteredBox?.getOrNull(0)?.rect ?: Rect()
                        )
                    } else {
                        cropView?.setCropRect(Rect())
                    }
                }

                override fun onStatusChanged(addCount: Int) {
                }
            },
            { success, e ->

            },
            { errorCode ->
            }
        )

        analysis?.setNcnnDetectListener(object : NcnnCameraXAnalysis.OnNcnnDetectListener {
            // Frames are dropped and results withheld (shouldDropFrame and shouldStop both true), so
            // the analyzer runs without model detection or location steps on each frame. The detect
            // callbacks above stay wired but are inert unless these flags change.
            override fun shouldDropFrame(): Boolean {
                return true
            }

            override fun shouldStop(): Boolean {
                return true
            }

            override fun onCameraReady(camera: Camera?, realImageSize: Size?, previewView: PreviewView?) {
            }

            // The supplied converter returns the fixed code 7 for every box and bitmap, whatever
            // it is given.
            override fun createLocationConvert(helper: SensorEventListenerHelper?): LocationConVert {
                return object : LocationConVert(helper) {
                    override fun getErrorCode(
                        screenBoxBean: ScreenBoxBean,
                        bitmap: Bitmap?
                    ): Int {
                        return 7
                    }
                }
            }

            override fun getCaptureSize(): Size? {
                // Side shots are captured at a higher resolution
                if (cropType == 2) {
                    return Size(5760, 3240)
                } else {
                    return super.getCaptureSize()
                }
            }
        })

        analysis?.initLocationConvert()

        // Asks for camera permission once the preview pipeline exists. Grant hides the request
        // panel, and denial shows it.
        checkCameraPermission()
    }

    /**
     * Loads the preset file in mode 1. A null or empty path leaves the view without an image. The
     * coin and note versions below do the same for their own view types.
     */
    private fun setupSideContentImage(cropView: SideTake3dPicContentView) {
        val file = filePath

        if (ObjectUtils.isNotEmpty(file)) {
            val fileUri = Uri.fromFile(File(file!!))

            cropView.setImage(fileUri, 1)
        }
    }

    private fun setupCoinContentImage(cropView: CoinTake3dPicContentView) {
        val file = filePath

        if (ObjectUtils.isNotEmpty(file)) {
            val fileUri = Uri.fromFile(File(file!!))

            cropView.setImage(fileUri, 1)
        }
    }

    private fun setupNoteContentImage(cropView: NoteTake3dPicContentView) {
        val file = filePath

        if (ObjectUtils.isNotEmpty(file)) {
            val fileUri = Uri.fromFile(File(file!!))

            cropView.setImage(fileUri, 1)
        }
    }

    /**
     * The album and flashlight buttons first check camera permission. Without it they re-run the
     * permission request instead of acting.
     */
    override fun initData() {
        binding.takeImage.setOnCaptureClickListener(object: TakeCaptureButton.CaptureClickListener {
            override fun onPermissionDenied() {
                checkCameraPermission()
            }

            override fun onCaptureStart() {
                takePhoto()
            }
        })

        binding.tvAlbum.setOnSafeClick {
            if (!WPTPermission.hasCameraPermission(hostActivity)) {
                checkCameraPermission()
                return@setOnSafeClick
            }

            // If media permission is denied, nothing happens.
            WPTPermission.requestMediaImages(hostActivity, onGranted = {
                openAlbum()
            }, onDenied = {})
        }

        binding.ivFlashlight.setOnSafeClick {
            if (!WPTPermission.hasCameraPermission(hostActivity)) {
                checkCameraPermission()
                return@setOnSafeClick
            }

            // The torch only toggles when the device has a flash unit. The icon is set to match
            // the new state, and onResume re-syncs it.
            if (analysis?.hasFlashUnit() == true) {
                if (analysis?.isTorchOn() == true) {
                    analysis?.enableTorch(false)
                    binding.ivFlashlight.setImageResource(
                        R.drawable.ic_coin_flashlight_off
                    )
                } else {
                    analysis?.enableTorch(true)
                    binding.ivFlashlight.setImageResource(
                        R.drawable.ic_coin_flashlight_on
                    )
                }
            }
        }

        binding.ivCancel.setOnSafeClick {
            hostActivity?.finish()
        }

        binding.ivTips.setOnSafeClick {
            showGuideDialog()
        }
    }

    /**
     * The player is built on first use. Any failure, including a null player, is swallowed, so a
     * capture never fails because of the sound.
     */
    private fun playShutterSound() {
        try {
            if (shutterPlayer == null && hostActivity != null) {
                shutterPlayer = MediaPlayer.create(
                    hostActivity,
                    R.raw.camera_shutter
                )
            }
            shutterPlayer?.start()
        } catch (_: Throwable) { }
    }

    /**
     * Grant hides the request panel. Denial shows it, and a denial flagged by isDenied also opens
     * the rationale dialog, which leads to the system settings.
     */
    private fun checkCameraPermission() {
        WPTPermission.requestCameraPermission(
            hostActivity,
            onGranted = { _ ->
                binding.clReqCameraPermissions.setVisible(false)
            },
            onDenied = { permissions, isDenied ->
                showPermissionRequestView()

                if (isDenied) {
                    showPermissionRationaleDialog(permissions)
                }
            }
        )
    }

    /**
     * Only the first chosen path is used, and an empty choice returns early. The path is turned
     * into a provider URI and loaded in mode 2. A failure is printed and leaves the crop view
     * unchanged.
     */
    private fun openAlbum() {

        ImageChooser(hostActivity).chooseMedia(
            1,
            object : ImageChooser.ChooseMediaCallback {
                override fun onMediaChosen(images: List<String>) {
                    val filePath = images.getOrNull(0) ?: return

                    try {
                        cropView?.let {
                            val fileUri = FileUtil.getFileUri(hostActivity!!, File(filePath))
                            it.setImage(fileUri!!, 2)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Accepting the dialog opens the system permission settings for the given permissions.
     */
    private fun showPermissionRationaleDialog(allPermissions: List<String>) {
        hostActivity?.let {
            CameraPermissionRequestDialog(it, allowAccessCallback = {
                WPTPermission.jumpToPermissionSettings(
                    hostActivity,
                    allPermissions
                )
            }).show()
        }
    }

    /**
     * The click handler is set again each time the panel is shown, so the button always re-runs
     * the camera permission request.
     */
    private fun showPermissionRequestView() {
        binding.clReqCameraPermissions.setVisible(true)

        binding.tvReqPermissionBtn.setOnSafeClick {
            checkCameraPermission()
        }
    }

    private fun showGuideDialog() {
        Take3dGuideDialog(hostActivity!!, isCoin, cropType).show()
    }

    /**
     * Saves the capture to a uniquely named JPEG in the "takecoin" cache subdirectory and hands
     * the saved URI to takePicture.
     */
    private fun takePhoto() {

        // The name is the UUID with its hyphens removed, followed by the epoch milliseconds. For
        // example, 32 hex characters plus 13 digits plus ".jpg".
        val fileName = "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
        val cacheFilePath = FileUtil.getCacheSubDir(requireActivity(), "takecoin")

        val file = File(cacheFilePath, fileName)

        val start = System.currentTimeMillis()

        analysis?.takePicture(
            file,
            object : ImageCapture.OnImageSavedCallback {
                // Resets the capture button so the user can try again, shows a toast, and reports
                // the exception.
                override fun onError(exc: ImageCaptureException) {
                    binding.takeImage.resetCaptureState()
                    FancyToast.show(ContextHolder.getContext(),
                        getString(R.string.Photo_capture_failed))
                    CameraInitReportUtil.reportTakePictureFail(exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {

                    // Logs the elapsed time from the start of the capture in seconds. For example,
                    // 1500 ms is logged as 1.5.
                    Log.e("tag", "总时间 = ${(System.currentTimeMillis() - start) / 1000f}")


                    ShockUtil.vibrate(hostActivity, 100)
                    playShutterSound()

                    // savedUri is force-unwrapped, so a save that reports no URI throws here.
                    takePicture(lifecycleScope, binding.cameraPreviewView, binding.takeImage, output.savedUri!!)
                }
            }
        )
        
    }

    /**
     * Loads the captured file into the crop view in mode 0 on the main thread. This triggers
     * onImageLoading, which shows the retake panel.
     */
    private fun takePicture(
        scope: LifecycleCoroutineScope,
        previewView: PreviewView,
        takeImage: TakeCaptureButton,
        uri: Uri
    ) {
        // The coroutine runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
        // Its body switches straight to Main for the view calls.
        scope.launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) {
                    cropView?.setImage(uri, 0)

                    takeImage.runDelayed(500) { takeImage.resetCaptureState() }

                }
            } catch (e: Throwable) {
                e.printStackTrace()
                takeImage.resetCaptureState()
            }
        }



        // Schedules a button reset 500 ms after this call, separately from the reset scheduled
        // inside the coroutine.
        takeImage.runDelayed(500) { takeImage.resetCaptureState() }
    }

    /**
     * Stops and then releases the shutter player. Errors are swallowed because MediaPlayer.stop
     * throws if the player is in an invalid state.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            shutterPlayer?.stop()
            shutterPlayer?.release()
        } catch (_: Throwable) {
        }
    }

    /**
     * Re-checks permission, for example after the user returns from the settings screen, and syncs
     * the flashlight icon with the real torch state.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
        if (analysis?.isTorchOn() == true) {
            binding.ivFlashlight.setImageResource(
                R.drawable.ic_coin_flashlight_on
            )
        } else {
            binding.ivFlashlight.setImageResource(
                R.drawable.ic_coin_flashlight_off
            )
        }
    }

    /**
     * Unlike checkCameraPermission, this uses ensureCameraPermission. The do-not-ask-again case
     * only shows the request panel and opens no rationale dialog.
     */
    private fun checkPermissions() {
        WPTPermission.ensureCameraPermission(
            hostActivity,
            onGrantedAction = {
                binding.clReqCameraPermissions.setVisible(false)
            },
            doNotAskAgainAction = { _ ->
                showPermissionRequestView()
            }
        )
    }
}
