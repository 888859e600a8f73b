/*
 * Shows the camera scanning overlay and collects two photos of a coin, front first and then back,
 * before it hands them to the scan activity. It uses one of two overlay views: the switch sets
 * pureMode, and that flag decides which view gets detection results, hints, focus taps and the
 * turn animation. The camera, album and external entry points all end in addImage, which fills the
 * first empty slot of coinImages. Once the second slot is filled, checkCoinTypes either opens the
 * scan activity or asks for confirmation, and opening it clears both slots. The host must call
 * setOnRecognitionListener, setupAutoModeSwitch and restartPreview, and finally release, which
 * stops the repeating hint refresh.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.beldevik.aiscanbase.extensions.setVisibleOrGone
import com.beldevik.aiscanbase.tflite.DetectManager
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionScanActivity
import com.meldelor.coin.client.databinding.ViewCoinRecognitionContentBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.helper.listener.OnRecognitionListener
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.SensorEventListenerHelper
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.animation.CameraImgAnimationUtil
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.client.widgets.camera.TurnLottieView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.toAppCompatActivity
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A FrameLayout that inflates and owns its overlay layout and keeps the two-image capture state.
 * It checks the listener's interceptRecognition before it acts on overlay callbacks and frame
 * detections.
 */
class CoinRecognitionContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Passing true attaches the inflated layout straight to this FrameLayout, so no separate
     * addView call is needed.
     */
    private val binding = ViewCoinRecognitionContentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * This is null when the context is not itself an AppCompatActivity. In that case
     * checkCoinTypes skips its confirmation dialog and opens the scan activity directly.
     */
    private var activity = context as? AppCompatActivity
    private var recognitionListener: OnRecognitionListener? = null

    /**
     * When true, the pure mode view is visible and active; when false, the framed mode view is.
     * Only the switch listener in setupAutoModeSwitch changes it.
     */
    private var pureMode = false
    private var textDialog: CommonTextDialog? = null
    /**
     * Set only when the user taps the auto mode row. release saves the mode only if this is true,
     * so a state restored at startup is never written back by itself.
     */
    private var autoModeToggled = false
    private var isAncientCoin = false
    /**
     * Runs on the main looper and only holds the repeating restartPreview callback;
     * removeCallbacksAndMessages(null) clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Slot 0 holds the front image and slot 1 the back. addImage always fills slot 0 first, so the
     * back slot is filled only while a front exists, unless the front is deleted afterwards.
     */
    private val coinImages = arrayOfNulls<ScanImgFileInfoBean?>(2)
    /**
     * One-shot flags for reporting the front and back detect events once. onFrameDetected clears
     * them, and resetState turns both back on.
     */
    private var frontEventEnabled = true
    private var backEventEnabled = true

    init {
        setupModeListeners()
    }

    /**
     * Connects the delete buttons and both overlay views to this view's state and to the
     * recognition listener. It runs once from init, so the listener may still be null at that
     * point, and every call uses the safe operator.
     */
    private fun setupModeListeners() {
        // Deleting the front also calls resetState, so the detect events can be reported again and
        // the framed view starts over. Any back image stays in slot 1.
        binding.ivDeleteOne.setOnSafeClick {
            coinImages[0] = null
            refreshCoinViews()
            CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.frontDeleteNode())
            resetState()
        }

        // Deleting the back does not call resetState, so the back detect flag keeps its current
        // value.
        binding.ivDeleteTwo.setOnSafeClick {
            coinImages[1] = null
            refreshCoinViews()
            CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.backDeleteNode())
        }

        binding.framedModeView.setOnFramedModeViewListener(object :
            FramedModeView.OnFramedModeViewListener {
            override fun isCaptureLocked(): Boolean =
                recognitionListener?.interceptRecognition() == true

            // Both overlays switch behaviour once a front image exists: the framed view treats it
            // as guided mode and the pure view as auto-capture enabled.
            override fun isGuidedMode(): Boolean = hasFrontImage()

            override fun isAutoCapture(): Boolean =
                recognitionListener?.isAutoMode() == true

            override fun onFrameReady(bean: DetectBoxInfoBean?) {
                recognitionListener?.onDetectBox(bean)
            }
        })

        binding.pureModeView.setOnPureModeViewListener(object :
            PureModeView.OnPureModeViewListener {
            override fun isBusy(): Boolean =
                recognitionListener?.interceptRecognition() == true

            override fun isAutoCaptureEnabled(): Boolean = hasFrontImage()

            // A null bitmap is dropped here and never reaches the listener.
            override fun onCaptureReady(bitmap: Bitmap?, bean: DetectBoxInfoBean?) {
                if (bitmap == null) return
                recognitionListener?.onDetectBitmap(bitmap, bean)
            }

            override fun onGesturePoint(x: Float, y: Float) {
                recognitionListener?.onFocus(x, y)
            }
        })
    }

    /**
     * Saves a cropped coin image from a full camera photo, then adds it as the next side.
     * Cropping, compression and blur scoring run on the IO dispatcher; addImage and finishCallback
     * run on the main thread. finishCallback also runs when the try block throws, so callers can
     * rely on it to unlock capture. useCrop is passed on as addImage's isAutoMode.
     */
    fun takePicture(
        useCrop: Boolean,
        bean: DetectBoxInfoBean?,
        lifecycleScope: LifecycleCoroutineScope,
        cameraPreviewView: PreviewView,
        saveFile: File,
        finishCallback: () -> Unit
    ) {
        val context = context
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is the UUID without dashes, then the millisecond time, then ".jpg". For
            // example, 32 hex characters plus 13 digits gives a 49-character stem, unique per
            // capture.
            val fileName =
                UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
            val file = File(FileUtil.getExternalFilesSubDir(context, "takecoin"), fileName)
            try {
                // The detector crop and box come from the full saved photo. The box is kept even
                // when the crop below replaces the detector bitmap.
                val pair: Pair<Bitmap?, DetectBoxInfoBean?>? = CoinRecognitionUtil.loadBigBitmapCropCoin(context, saveFile, bean)

                var cropBitmap = pair?.first
                val coinDetect = pair?.second

                // With the flag on, the detector crop is used and the preview-based crop is only a
                // fallback when it is null. With the flag off, the preview crop always wins.
                // Either way, the preview crop uses the recognition circle's position over the
                // preview and the 9 and 16 arguments.
                if (CoinConfigStore.isEnableTrueLocationCrop){
                   if (cropBitmap == null) {
                       cropBitmap = BitmapUtils.cropPreviewBitmap(
                           saveFile,
                           cameraPreviewView,
                           binding.framedModeView.viewRecongizeCircle,
                           true,
                           9f,
                           16f
                       )}
                }else{
                    cropBitmap = BitmapUtils.cropPreviewBitmap(
                        saveFile,
                        cameraPreviewView,
                        binding.framedModeView.viewRecongizeCircle,
                        true,
                        9f,
                        16f
                    )
                }


                // If both crops are null, nothing is written, but the path is still passed to
                // addImage.
                cropBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(file))
                // The blur classification is stored as the image's fuzziness through addImage's
                // stableDuration parameter.
                val blurLevel = DetectManager.classifyBlur(cropBitmap)

                // The detector box is preferred over the caller's box, so a fresh detection on the
                // full photo replaces the frame-time box.
                withContext(Dispatchers.Main) {
                    addImage(
                        coinDetect ?: bean, file.absolutePath, saveFile.absolutePath,
                        useCrop, stableDuration = blurLevel
                    )
                    finishCallback()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // The failure is only printed; no image is added, and the callback still runs on
                // the main thread.
                withContext(Dispatchers.Main) {
                    finishCallback()
                }
            }
        }
    }

    /**
     * Used by the pure mode flow, where the bitmap is already cropped. It writes that bitmap at
     * JPEG quality 100, scores its blur and adds it as the next side. Like takePicture, it calls
     * finishCallback on success and on failure.
     */
    fun takePictureFromPure(
        useCrop: Boolean,
        bean: DetectBoxInfoBean?,
        lifecycleScope: LifecycleCoroutineScope,
        saveFile: File? = null,
        bitmap: Bitmap? = null,
        finishCallback: () -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fileName =
                    UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
                val cropFile = File(FileUtil.getExternalFilesSubDir(context, "takecoin"), fileName)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(cropFile))
                val blurLevel = DetectManager.classifyBlur(bitmap)
                withContext(Dispatchers.Main) {
                    // Without a saveFile, the crop file also serves as the original path, so both
                    // paths in the image bean are the same.
                    addImage(
                        bean, cropFile.absolutePath, (saveFile ?: cropFile).absolutePath,
                        useCrop, stableDuration = blurLevel
                    )
                    finishCallback()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                withContext(Dispatchers.Main) {
                    finishCallback()
                }
            }
        }
    }


    /**
     * Maps the front image's category to the scan type and passes both image beans in slot order
     * together with the listener's zoom and collection values. It then empties both slots and
     * tells the listener recognition is done. The clear runs right after the start call, so the
     * list handed over is taken first.
     */
    private fun openScanActivity() {
        // Categories 2 and 4 give "1", 0 gives "3", and anything else, including a missing box or
        // category, gives "2". For example, a front with category 4 opens with "1".
        val scanType = when (coinImages[0]?.getDetectBoxInfoBean()?.category) {
            2, 4 -> "1"
            0 -> "3"
            else -> "2"
        }
        CoinRecognitionScanActivity.startWithTransition(
            activity,
            scanType,
            coinImages.toList(),
            recognitionListener?.currentZoomRatio(),
            recognitionListener?.collectionUri(),
            recognitionListener?.collectionName(),
            recognitionListener?.isAutoCollect(),
            binding.ivCoinOne,
            binding.ivCoinTwo
        )
        clearImages()
        recognitionListener?.onRecognized()
    }

    /**
     * Runs after each image is added and does nothing until both slots are filled.
     */
    private fun checkCoinTypes() {
        if (ObjectUtils.isEmpty(coinImages[0]) || ObjectUtils.isEmpty(coinImages[1])) {
            return
        }
        val type1 = coinImages.getOrNull(0)?.getDetectBoxInfoBean()?.category
        val type2 = coinImages.getOrNull(1)?.getDetectBoxInfoBean()?.category
        val isFlip1 = CoinRecognitionUtil.isAcceptedType(type1)
        val isFlip2 = CoinRecognitionUtil.isAcceptedType(type2)
        WPTLogger.error("tag", "硬币 两张图的类型 = $type1 , $type2")
        // The dialog appears only when an activity exists, both categories are known and
        // isAcceptedType rejects both. For example, accepted plus rejected opens directly, while
        // two rejected categories ask first.
        if (activity == null || type1 == null || isFlip1 || type2 == null || isFlip2) {
            openScanActivity()
            return
        }
        // Neither side looks like a coin: ask before continuing
        textDialog?.dismiss()
        // Any earlier dialog is dismissed before the field is replaced, so isDialogShowing and
        // release always refer to the newest one. The dialog cannot be cancelled, so the user must
        // pick a button.
        textDialog = CommonTextDialog(activity!!).apply { setCancelable(false) }
        textDialog?.setCloseVisible(false)
        textDialog?.setTitleText(
            activity?.getString(R.string.This_doesn_t_look_like_a_Coin_Continue_anyway_)
        )
        // Cancel drops both images without reporting recognition. Continue goes through
        // openScanActivity as if the types had been accepted.
        textDialog?.setLeftButton(
            activity?.getString(R.string.Cancel),
            clickListener = {
                clearImages()
            })
        textDialog?.setRightButton(
            activity?.getString(R.string.Continue_1),
            clickListener = {
                openScanActivity()
            })
        textDialog?.show()
    }

    /**
     * Makes the thumbnails and delete buttons match coinImages. It must run after every slot
     * change, because nothing else updates these views.
     */
    private fun refreshCoinViews() {
        val imgOne = coinImages.getOrNull(0)
        if (imgOne != null) {
            binding.ivDeleteOne.visibility = View.VISIBLE
            binding.ivCoinOne.visibility = View.VISIBLE
            binding.ivCoinOne.loadUrl(imgOne.getFilePath())
        } else {
            binding.ivCoinOne.visibility = View.GONE
            binding.ivDeleteOne.visibility = View.GONE
        }
        val imgTwo = coinImages.getOrNull(1)
        if (imgTwo != null) {
            binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse_light)
            binding.ivDeleteTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.loadUrl(imgTwo.getFilePath())
        } else {
            // With no back image, the back placeholder uses the light drawable once a front exists
            // and the plain drawable otherwise. This hints that the back is the next side to
            // capture.
            if (ObjectUtils.isNotEmpty(coinImages.getOrNull(0))) {
                binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse_light)
            } else {
                binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse)
            }
            binding.ivDeleteTwo.visibility = View.GONE
            binding.ivCoinTwo.visibility = View.GONE
        }
    }


    /**
     * Every capture path ends here, on the main thread. It fills the front slot if it is empty,
     * otherwise the back slot. If both are filled, the call does nothing. imagePath is the image
     * that is shown and uploaded, and fileName holds the original file's path. manualCapture marks
     * an album image, and autoCapture marks an automatic shot.
     */
    private fun addImage(
        bean: DetectBoxInfoBean?,
        imagePath: String,
        fileName: String,
        isAutoMode: Boolean = false,
        autoCapture: Boolean? = null,
        manualCapture: Boolean = false,
        stableDuration: String? = null
    ) {
        // A null slot counts as empty, so a deleted front is refilled before an existing back.
        if (ObjectUtils.isEmpty(coinImages.getOrNull(0))) {
            val front = ScanImgFileInfoBean(
                "正面", imagePath, fileName,
                isAutoModeUI = isAutoMode,
                detectBoxInfoBean = bean,
                isAutoPhoto = autoCapture,
                isFromAlbum = manualCapture,
                fuzziness = stableDuration
            )
            coinImages[0] = front
            // State 0 is not 7, so this also resets the stable-frame counters in both overlays.
            // The next side then needs a fresh run of stable frames.
            setCurrentStateType(0)

            // Album input wins over autoCapture. For example, autoCapture true with isAutoMode
            // false gives val=auto and autoMode=0, and autoCapture null gives val=manual.
            val properties =  when {
                manualCapture -> hashMapOf("val" to "photo")
                autoCapture == true -> {
                    hashMapOf("val" to "auto", "autoMode" to if (isAutoMode) "1" else "0")
                }
                else -> hashMapOf("val" to "manual")
            }
            // The upload starts right away, before the animation. isCoinPost is true only for the
            // front image.
            CoinFileUploadManager.uploadImg(imagePath, isCoin = true, isCoinPost = true)

            // Album images skip the fly-in animation. For camera shots, reporting, refreshing and
            // the both-sides check wait until the thumbnail animation ends, so the scan activity
            // opens only after the animation finishes.
            if (manualCapture) {
                CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.frontCaptureNode(),properties)
                refreshCoinViews()
                checkCoinTypes()
            } else {
                val shutterView = binding.framedModeView.viewRecongizeCircle
                CameraImgAnimationUtil.animateImageFromView(true,
                    shutterView, binding.ivCoinOne,binding.clCoinRootView,imagePath,
                    onAnimationEnd = {
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.frontCaptureNode(),properties)
                        refreshCoinViews()
                        checkCoinTypes()
                    })
            }
            // Only the front image gets this background re-detection. It can update the bean's box
            // after the bean has been stored.
            detectBoxType(context.toAppCompatActivity(), front)
            binding.framedModeView.resetCaptureState()
            binding.pureModeView.resetBlurState()
        } else if (ObjectUtils.isEmpty(coinImages.getOrNull(1))) {
            // Mirrors the front branch for slot 1, except that no background re-detection runs and
            // the upload is marked as not the front.
            val back = ScanImgFileInfoBean(
                "反面", imagePath, fileName,
                isAutoModeUI = isAutoMode,
                isAutoPhoto = autoCapture,
                isFromAlbum = manualCapture,
                detectBoxInfoBean = bean,
                fuzziness = stableDuration
            )
            coinImages[1] = back
            setCurrentStateType(0)

            val properties = when {
                manualCapture -> hashMapOf("val" to "photo")
                autoCapture == true -> {
                    hashMapOf("val" to "auto", "autoMode" to if (isAutoMode) "1" else "0")
                }
                else -> hashMapOf("val" to "manual")
            }
            CoinFileUploadManager.uploadImg(imagePath, isCoin = true, isCoinPost = false)

            if (manualCapture) {
                CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.backCaptureNode(),properties)
                refreshCoinViews()
                checkCoinTypes()
            } else {
                val shutterView = binding.framedModeView.viewRecongizeCircle
                CameraImgAnimationUtil.animateImageFromView(true,
                    shutterView, binding.ivCoinTwo,binding.clCoinRootView,imagePath,
                    onAnimationEnd = {
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.backCaptureNode(),properties)
                        refreshCoinViews()
                        checkCoinTypes()
                    })
            }

            // Both overlays are re-armed for the next side, or for a retake after the scan
            // activity clears the images.
            binding.framedModeView.resetCaptureState()
            binding.pureModeView.resetBlurState()
        }
    }

    /**
     * Entry of the capture and album tasks (TakePictureTask etc.): the result picture is kept as
     * the original file and the recognition picture fills the next side. isRecognize marks an album
     * pick, cameraMode an automatic capture; deviceId names the camera and is not kept.
     */
    internal fun startRecognition(
        bean: DetectBoxInfoBean?,
        albumResultPicFile: String,
        recognizePicFile: String,
        isAuto: Boolean,
        cameraMode: Boolean? = null,
        deviceId: String? = null,
        isRecognize: Boolean = false
    ) {
        // No blur level is given here, so images from this entry point have null fuzziness.
        addImage(
            bean, recognizePicFile, albumResultPicFile, isAuto,
            autoCapture = cameraMode, manualCapture = isRecognize
        )
    }

    /**
     * Only when the remote switch is on, this runs the coin detector again on the stored front
     * image in the background. Any box it finds replaces the one on the bean. If detection finds
     * nothing, the bean keeps its box.
     */
    private fun detectBoxType(activity: AppCompatActivity?, bean: ScanImgFileInfoBean) {
        if (activity == null) return
        if (CoinConfigStore.isDetectBoxTypeOpen()) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Detect the coin box on the saved front image and keep it on the bean
                val path = bean.getFilePath() ?: return@launch
                // The path read here is the displayed, cropped image, not the original photo.
                val pair = CoinRecognitionUtil.loadBigBitmapCropCoin(activity, File(path))
                pair?.second?.let { bean.setDetectBoxInfoBean(it) }
            }
        }
    }

    /**
     * Adds a gallery bitmap as the next side, always as manual input, so it gets the photo report,
     * no animation and an immediate type check.
     */
    fun addImageFromAlbum(bean: DetectBoxInfoBean?, lifecycleScope: LifecycleCoroutineScope, bitmap: Bitmap, finishCallback: () -> Unit) {
        // The mode is read on the calling thread before the coroutine starts, so switching modes
        // during the save does not change what is recorded.
        val autoMode = pureMode
        lifecycleScope.launch(Dispatchers.IO) {
            val fileName =
                UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
            try {
                // Which side is reported depends on whether a front exists when the IO work
                // starts.
                if (hasFrontImage()) {
                    CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.backAlbumNode())
                } else {
                    CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.frontAlbumNode())
                }
                // The full bitmap is always kept under the album_ prefix as the original file. A
                // null result throws through the non-null assertion and ends in the catch block.
                val albumFile = com.beldevik.aiscanbase.bitmap.BitmapUtils.saveBitmapToFile(
                    File(FileUtil.getExternalFilesSubDir(context, "takecoin"), "album_$fileName"), bitmap, 100
                )!!
                // With a usable box, the crop is the box rectangle plus padding 30 and is saved to
                // its own file. With no box, the detector runs on the saved album file, and that
                // one file is used as both the shown path and the original path.
                if (bean != null && ObjectUtils.isNotEmpty(bean)) {
                    val file = File(FileUtil.getExternalFilesSubDir(context, "takecoin"), fileName)
                    com.beldevik.aiscanbase.bitmap.BitmapUtils.cropBitmapWithPadding(
                        bitmap,
                        RectF(bean.rect),
                        30
                    )?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(file))
                    withContext(Dispatchers.Main) {
                        addImage(bean, file.absolutePath, albumFile.absolutePath, autoMode, manualCapture = true)
                        finishCallback()
                    }
                } else {
                    val pair: Pair<Bitmap?, DetectBoxInfoBean?>? =
                        CoinRecognitionUtil.loadBigBitmapCropCoin(context, albumFile)
                    val coinDetect = pair?.second
                    withContext(Dispatchers.Main) {
                        addImage(coinDetect ?: bean, albumFile.absolutePath, albumFile.absolutePath, autoMode, manualCapture = true)
                        finishCallback()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                withContext(Dispatchers.Main) {
                    finishCallback()
                }
            }
        }
    }


    /**
     * Both slots are emptied and both delete buttons hidden at once. The thumbnails refresh 200 ms
     * later instead of right away.
     */
    fun clearImages() {
        coinImages[0] = null
        coinImages[1] = null
        binding.ivDeleteOne.visibility = View.GONE
        binding.ivDeleteTwo.visibility = View.GONE
        postDelayedTask(200) {
            refreshCoinViews()
        }
    }

    /**
     * Both overlays get the same state. Every state except 7 also resets their stable-frame
     * counters, and 7 keeps the counters running.
     */
    fun setCurrentStateType(type: Int) {
        binding.framedModeView.setCurrentStateType(type)
        binding.pureModeView.setCurrentStateType(type)
        if (type != 7) {
            binding.framedModeView.resetStableFrameCount()
            binding.pureModeView.resetStableCount()
        }
    }

    fun setIsAncientCoin(ancient: Boolean) { isAncientCoin = ancient }
    fun isPureModeActive(): Boolean = pureMode
    /**
     * These checks count a null slot as empty. A back with no front therefore makes hasAnyImage
     * true but hasFrontImage and hasOnlyFrontImage false.
     */
    fun hasFrontImage(): Boolean = ObjectUtils.isNotEmpty(coinImages.getOrNull(0))
    fun hasAnyImage(): Boolean = ObjectUtils.isNotEmpty(coinImages.getOrNull(0)) || ObjectUtils.isNotEmpty(coinImages.getOrNull(1))
    fun hasOnlyFrontImage(): Boolean = ObjectUtils.isNotEmpty(coinImages.getOrNull(0)) && ObjectUtils.isEmpty(coinImages.getOrNull(1))
    fun isDialogShowing(): Boolean = textDialog?.isShowing == true

    /**
     * Turns both detect-event flags back on and resets only the framed view; the pure view is not
     * touched here.
     */
    fun resetState() {
        frontEventEnabled = true
        backEventEnabled = true
        binding.framedModeView.resetState()
    }

    fun resumeFramedScan() {
        binding.framedModeView.showScanAnimation()
    }

    fun pauseFramedScan() {
        binding.framedModeView.hideScanAnimation()
    }

    fun refreshImages() {
        refreshCoinViews()
    }

    fun setOnRecognitionListener(listener: OnRecognitionListener) {
        this.recognitionListener = listener
    }

    /**
     * Called for each analysed camera frame. It reports the first detection for the side being
     * captured, then passes the frame to whichever overlay is active. The listener can block both
     * steps through interceptRecognition.
     */
    fun onFrameDetected(bitmap: Bitmap?, helper: SensorEventListenerHelper?, detect: DetectBoxInfoBean?, isBlurred: Boolean, isLargePaper: Double?) {
        if (recognitionListener?.interceptRecognition() == true) return
        // A detection counts as the front event while slot 0 is empty and as the back event
        // otherwise. Each fires once until resetState.
        if (detect != null) {
            if (ObjectUtils.isEmpty(coinImages.getOrNull(0))) {
                if (frontEventEnabled) {
                    frontEventEnabled = false
                    CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.frontDetectNode())
                }
            } else {
                if (backEventEnabled) {
                    backEventEnabled = false
                    CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.backDetectNode())
                }
            }
        }
        if (pureMode) {
            binding.pureModeView.onDetectResult(bitmap, helper, detect, isBlurred, isLargePaper)
        } else {
            binding.framedModeView.updateDetection(bitmap, helper, detect, isBlurred, isLargePaper)
        }
    }

    fun stopDetection() {
        if (pureMode) {
            binding.pureModeView.resetDetection()
        } else {
            binding.framedModeView.resetState()
        }
    }

    /**
     * Pending callbacks are removed first, so repeated calls leave exactly one 350 ms refresh
     * loop. The active overlay's hint is refreshed on every pass.
     */
    fun restartPreview() {
        handler.removeCallbacksAndMessages(null)
        if (pureMode) {
            binding.pureModeView.refreshHint()
        } else {
            binding.framedModeView.updateHint()
        }
        // Repeats until the handler is cleared in release()
        handler.postDelayed({ restartPreview() }, 350)
    }

    /**
     * Only the pure view shows a gesture preview. In framed mode the tap point is ignored here.
     */
    fun focusAt(x: Float, y: Float) {
        if (pureMode) binding.pureModeView.moveGesturePreview(x, y)
    }

    /**
     * Returns the active overlay's turn animation view, so callers must ask again after the mode
     * changes.
     */
    fun getTurnLottieView(): TurnLottieView =
        if (pureMode) binding.pureModeView.getTurnLottieView()
        else binding.framedModeView.turnLottieView

    fun getViewRecongizeCircle(): ImageView =
        binding.framedModeView.viewRecongizeCircle

    /**
     * Connects the auto mode row and switch and then restores the starting mode. The listener is
     * set before isChecked is restored, so a restored true state also swaps the views and reports.
     * Restoring only ever turns the switch on, never off.
     */
    fun setupAutoModeSwitch(llAutoMode: View, fancySwitch: SwitchCompat) {
        // The switch ignores direct touches. Only the row toggles it, with a vibration, and only
        // that path marks the mode as toggled by the user.
        fancySwitch.isClickable = false
        fancySwitch.setOnCheckedChangeListener { _, b ->
            pureMode = b
            if (pureMode) {
                binding.framedModeView.setVisibleOrGone(false)
                binding.pureModeView.setVisibleOrGone(true)
            } else {
                binding.framedModeView.setVisibleOrGone(true)
                binding.pureModeView.setVisibleOrGone(false)
            }
            // This sets state 0 directly on both views rather than through setCurrentStateType, so
            // the stable counters are not reset here.
            binding.framedModeView.setCurrentStateType(0)
            binding.pureModeView.setCurrentStateType(0)

            restartPreview()
            CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.autoModeSwitchNode(),hashMapOf("val" to if (pureMode) "1" else "0"))
        }
        llAutoMode.setOnSafeClickWithInterval(100) {
            ShockUtil.vibrate(context)
            fancySwitch.isChecked = !fancySwitch.isChecked
            autoModeToggled = true
        }
        // With auto mode available and last-state memory on, a saved state is used when one exists
        // and the default-open config otherwise. Without memory, only the default-open config can
        // turn the switch on.
        if (CoinConfigStore.isAutoModeOpen() && CoinConfigStore.isLastRecordOpenOn()){
            if (LocalStore.defaultStore.containsKey("sp_last_auto_mode_ui_state")) {
                val isOpen = LocalStore.defaultStore.getBool("sp_last_auto_mode_ui_state", false)
                if (isOpen){
                    fancySwitch.isChecked = true
                }
            }else{
                if (CoinConfigStore.isDefaultOpenScanUiMode()){
                    fancySwitch.isChecked = true
                }
            }
        }else if (CoinConfigStore.isAutoModeOpen() && CoinConfigStore.isDefaultOpenScanUiMode()){
            fancySwitch.isChecked = true
        }
    }

    /**
     * The host should call this when the view goes away. It saves the mode only if the user
     * toggled it, plays both turn animations, stops the restartPreview loop and dismisses any open
     * dialog.
     */
    fun release() {
        if (autoModeToggled && CoinConfigStore.isLastRecordOpenOn()) {
            if (pureMode) {
                LocalStore.defaultStore.putBool("sp_last_auto_mode_ui_state", true)
            }else{
                LocalStore.defaultStore.putBool("sp_last_auto_mode_ui_state", false)
            }
        }
       binding.framedModeView.startTurnAnimation()
        binding.pureModeView.playTurnAnimation()
        handler.removeCallbacksAndMessages(null)
        textDialog?.dismiss()
    }
}
