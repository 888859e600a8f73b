/*
 * Runs a camera screen that takes coin photos and passes them to a multi-coin content view.
 * initView builds a detection controller on the preview and sends its live detections to the
 * content view. It also wires the capture, cancel, guide, flashlight and zoom controls. A capture
 * press goes through takePicture, then captureImage, which saves a JPEG and runs detection on it
 * off the main thread; a non-empty result goes to the content view. The detecting and capturing
 * flags stop overlapping captures, and detecting is cleared one second after each capture attempt
 * ends.
 */
package com.meldelor.coin.client.fragment.detect

import android.media.MediaPlayer
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.FragmentMultiCoinRecoginitionCameraLayoutBinding
import com.meldelor.coin.client.dialog.multicoin.BackPhotographGuideDialog
import com.meldelor.coin.client.dialog.multicoin.MultiCoinEnterGuideDialog
import com.meldelor.coin.client.fragment.CameraFragment
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.util.tflite.camera.LocationConVertUtil
import com.meldelor.coin.client.util.tflite.camera.TfliteDetectControl
import com.meldelor.coin.client.widgets.TakeCaptureButton
import com.meldelor.coin.client.widgets.coin.MultiCoinRecognitionContentView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.runDelayed
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.file.FileUtil
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiCameraFragment : BaseFragment<BaseViewModel, FragmentMultiCoinRecoginitionCameraLayoutBinding>() {
    /**
     * Created on the first saved photo, then reused for every later shutter sound.
     */
    private var shutterPlayer: MediaPlayer? = null
    /**
     * Stays null until initView runs, so every use goes through a safe call.
     */
    private var detectControl: TfliteDetectControl? = null
    /**
     * Set when a capture starts and cleared one second after it is checked; while true,
     * isDetectionEnabled reports true and blocks new captures.
     */
    private var detecting = false
    /**
     * Set by the content view's ready signal and consumed once in onResume.
     */
    private var refreshPending = false
    /**
     * Guards captureImage against starting twice; every outcome path sets it back to false.
     */
    private var capturing = false
    private var guideDialog: BackPhotographGuideDialog? = null

    override fun initData() {

    }

    override fun initView() {
        // The guide is shown only while the stored flag is true, and the flag is written false
        // right away, so it appears once.
        if (LocalStore.getDefault().getBool("sp_if_show_multicamera_guide", true)) {
            hostActivity?.let {
                MultiCoinEnterGuideDialog(it).show()
            }
            LocalStore.getDefault().putBool("sp_if_show_multicamera_guide", false)
        }
        // Top padding is the status bar height plus 10dp, which keeps the controls below the
        // status bar.
        binding.clTopRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(ContextHolder.getContext()) + 10.dp, 0, 10.dp)

        // Throws if the fragment has no host activity while the view is being built.
        val activityRef = hostActivity!!
        detectControl = TfliteDetectControl(activityRef, viewLifecycleOwner, object : TfliteDetectControl.OnDetectControlListener {

            // Reports enabled while a capture is being checked or the back-photograph guide is
            // showing; takePicture refuses to capture in either state.
            override fun isDetectionEnabled(): Boolean =
                detecting || guideDialog?.isShowing == true

            override fun onDetected(detections: ArrayList<DetectBoxInfoBean>) {
                // A non-empty list draws its boxes; an empty or null list falls back to showing
                // the plain detect frames.
                if (ObjectUtils.isNotEmpty(detections)) {
                    binding.multiCoinContentView.setDetectBoxes(detections)
                } else {
                    binding.multiCoinContentView.showDetectFramesOnUi()
                }
            }
        }).also { it.bindPreview(binding.cameraPreviewView) }

        binding.multiCoinContentView.setOnMultiRecognitionListener(object : MultiCoinRecognitionContentView.OnMultiRecognitionListener {
            override fun onRecognitionReady() {
                refreshPending = true
            }
        })

        binding.takeImage.setOnCaptureClickListener(object : TakeCaptureButton.CaptureClickListener {
            override fun onPermissionDenied() {
                requestPermissions()
            }

            override fun onCaptureStart() {
                takePicture()
            }
        })

        binding.ivCancel.onClick {
            val host = hostActivity ?: return@onClick
            // Leaving goes through a confirmation dialog only when images have been taken;
            // otherwise the activity just finishes.
            if (binding.multiCoinContentView.hasAnyImage()) {
                CameraFragment.showExitDialog(hostActivity)
            } else {
                host.finish()
            }
        }
        binding.tvGuide.onClick {
            val host = hostActivity ?: return@onClick
            MultiCoinEnterGuideDialog(host).show()
        }

        binding.ivFlashlight.onClick {
            if (!WPTPermission.hasCameraPermission(hostActivity)) {
                requestPermissions()
            } else {
                detectControl?.toggleFlashlight(binding.ivFlashlight)
            }
        }

        // Zoom state is read back from the label text, cycling 1x to 2x to 0.5x and back to 1x;
        // any other label text does nothing.
        binding.tvZoomRatio.setOnClickListener {
            val zoom = binding.tvZoomRatio.text.toString()
            when(zoom) {
                "1x" -> {
                    binding.tvZoomRatio.text = "2x"
                    detectControl?.setZoomRatio(2f)
                }
                "2x" -> {
                    binding.tvZoomRatio.text = "0.5x"
                    detectControl?.setZoomRatio(0.4f)
                }
                "0.5x" -> {
                    binding.tvZoomRatio.text = "1x"
                    detectControl?.setZoomRatio(1f)
                }
            }
        }

        // The random key is refreshed here once and again in onResume after the content view
        // reports it is ready.
        AppConfig.instance.refreshRandomKey()
        val host = hostActivity ?: return
        // Tied to the view lifecycle, so the callback is removed with the view; it matches the
        // cancel button's behaviour.
        host.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.multiCoinContentView.hasAnyImage()) {
                    CameraFragment.showExitDialog(hostActivity)
                } else {
                    host.finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (refreshPending) {
            refreshPending = false
            AppConfig.instance.refreshRandomKey()
        }
    }

    private fun playShutterSound() {
        // Any error from creating or starting the player is swallowed, so the capture flow carries
        // on without sound.
        try {
            if (shutterPlayer == null && hostActivity != null) {
                shutterPlayer = MediaPlayer.create(hostActivity, R.raw.camera_shutter)
            }
            shutterPlayer?.start()
        } catch (_: Throwable) {}
    }

    /**
     * 权限申请
     */
    private fun requestPermissions() {
        // Both result callbacks go to methods with empty bodies.
        WPTPermission.requestCameraPermission(hostActivity, { permissions: List<String> ->
            onPermissionsGranted(permissions)
        }, { permissions: List<String>, never: Boolean ->
            onPermissionsDenied(permissions, never)
        })
    }

    /**
     * 权限申请通过
     *
     * @param permissions
     */
    private fun onPermissionsGranted(permissions: List<String>) {
    }

    /**
     * 权限申请拒绝
     *
     * @param permissions
     * @param never
     */
    private fun onPermissionsDenied(permissions: List<String>, never: Boolean) {
    }

    private fun resetDetecting() {
        detecting = false
    }

    private fun takePicture() {
        // A capture starts only when the detect frame is visible and no detection is in progress;
        // in every other case, including a null controller, the button is reset so it can be
        // pressed again.
        if (binding.multiCoinContentView.isDetectFrameVisible()) {
            val listener = detectControl?.listener
            if (listener != null && !listener.isDetectionEnabled()) {
                detecting = true
                captureImage { success -> onDetectionChecked(success) }
                return
            }
        }
        binding.takeImage.resetCaptureState()
    }

    private fun onDetectionChecked(detectRet: Boolean) {
        // The delay keeps isDetectionEnabled true for one more second, so a press in that window
        // resets the button without capturing.
        runDelayed(1000L) { resetDetecting() }
        binding.multiCoinContentView.resetDetectFrames()
        // Runs only after a successful capture that left just the first image: it shows the
        // back-photograph guide while its flag is true, else it plays the turn animation. This
        // method reads the flag but never writes it.
        if (detectRet && binding.multiCoinContentView.hasOnlyFirstImage()) {
            if (LocalStore.getDefault().getBool("sp_back_photograph_guide", true)) {
                hostActivity?.let {
                    // Kept in the field so isDetectionEnabled can see whether the guide is
                    // showing.
                    guideDialog = BackPhotographGuideDialog(it)
                    guideDialog?.show()
                }
            } else {
                binding.multiCoinContentView.getTurnLottieView().playTurnAnimation(1, false)
            }
        }
    }

    private fun finishCapture(callback: (Boolean) -> Unit) {
        capturing = false
        binding.takeImage.resetCaptureState()
        callback(true)
    }

    private fun captureImage(callback: (Boolean) -> Unit) {
        // A second call during a capture, or a call while not resumed, fails at once with false.
        if (capturing || !isResumed) {
            callback(false)
            return
        }
        capturing = true
        // The name is the UUID's 32 hex characters without dashes, then the millisecond timestamp,
        // then ".jpg".
        val imgName = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
        val dir = FileUtil.getCacheSubDir(requireActivity(), "takecoin")
        val photoFile = File(dir, imgName)

        val t1 = System.currentTimeMillis()

        detectControl?.takePhoto(photoFile, object : ImageCapture.OnImageSavedCallback {
            // On error, the flags and button are reset and false is reported, which still
            // schedules the detecting reset.
            override fun onError(exc: ImageCaptureException) {
                capturing = false
                binding.takeImage.resetCaptureState()
                FancyToast.show(ContextHolder.getContext(), "Photo capture failed")
                callback(false)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                val t2 = System.currentTimeMillis()
                // Logs elapsed seconds; for example, 1500 ms logs 1.5.
                Log.e("tag", "总时间 = " + (t2 - t1) / 1000f)

                ShockUtil.vibrate(hostActivity, 100L)
                playShutterSound()

                lifecycleScope.launch {
                    // Detection on the saved file runs on the IO dispatcher; a null controller
                    // gives an empty list, which takes the failure path.
                    val lastModelDetect = withContext(Dispatchers.IO) {
                        detectControl?.capturePhoto(photoFile) ?: arrayListOf()
                    }
                    if (ObjectUtils.isNotEmpty(lastModelDetect)) {
                        // The content view gets the detections, preview and file; its completion
                        // callback reports success through finishCapture.
                        binding.multiCoinContentView.takePicture(lifecycleScope, lastModelDetect, binding.cameraPreviewView, photoFile) {
                            finishCapture(callback)
                        }
                    } else {
                        // No coin was found, so the user is asked to centre the coin and the
                        // capture is reported as failed.
                        FancyToast.show(hostActivity, getString(R.string.Place_the_coin_in_the_center))
                        capturing = false
                        binding.takeImage.resetCaptureState()
                        callback(false)
                    }
                }
            }
        })
    }
}
