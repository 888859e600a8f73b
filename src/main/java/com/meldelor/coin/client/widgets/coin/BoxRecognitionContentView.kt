/*
 * A FrameLayout that gathers two coin photos, front first and then back, from the camera or the
 * album, and starts recognition once both are present. takePicture and selectImage crop and save
 * images on Dispatchers.Default, then switch to Main to call addCoinImage. addCoinImage fills the
 * first empty slot of coinImageBeans, starts uploads and an OCR crawl, and refreshes either at
 * once or after a fly-in animation. Each of these paths ends in refreshCoinImages and
 * recognizeIfBothSides. When both slots are set, startRecognition opens the scan activity and then
 * clears the slots through resetRecognition, so the next photo lands in the front slot again.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionScanActivity
import com.meldelor.coin.client.databinding.ViewBoxRecognitionContentBinding
import com.meldelor.coin.client.helper.listener.OnRecognitionListener
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.animation.CameraImgAnimationUtil
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class BoxRecognitionContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewBoxRecognitionContentBinding
    private var recognitionListener: OnRecognitionListener? = null
    /**
     * Slot 0 holds the front ("正面") and slot 1 the back ("反面"); a null entry means that side is
     * still missing, and refreshCoinImages derives all thumbnail and delete-button state from this
     * array.
     */
    private val coinImageBeans = arrayOfNulls<ScanImgFileInfoBean>(2)
    private var activity: AppCompatActivity? = null

    init {
        binding = ViewBoxRecognitionContentBinding.inflate(LayoutInflater.from(context), this, true)
        activity = getContext() as? AppCompatActivity

        // Posting waits until viewRecongizeRect has been laid out, so the focus view is given a
        // measured target along with 15dp converted to pixels.
        binding.viewRecongizeRect.post {
            binding.noteFocusView.setFocusView(binding.viewRecongizeRect, 15.dp().toFloat())
        }

        setupDeleteButtons()
    }

    // 提供 TurnLottieView 的访问
    val turnLottieView get() = binding.turnLottieView

    /**
     * startRecognition reads zoom ratio, collection uri and name and the auto-collect flag from
     * this listener, and calls onRecognized on it; with no listener set, nulls are passed and no
     * callback fires.
     */
    fun setOnRecognitionListener(onRecognitionListener: OnRecognitionListener) {
        this.recognitionListener = onRecognitionListener
    }

    /**
     * Fills slot 0 if empty, else slot 1 if empty; when both are full the call does nothing, so
     * the image is neither stored nor uploaded. isReColl is true for album images and false for
     * camera shots, and isCoinPost is true for the front upload and false for the back.
     */
    private fun addCoinImage(
        originPath: String,
        previewPath: String,
        cutoutFilePath: String?,
        isReColl: Boolean,
        infoBean: DetectBoxInfoBean?
    ) {
        if (ObjectUtils.isEmpty(coinImageBeans.getOrNull(0))) {
            val scanItem = ScanImgFileInfoBean(
                "正面",
                previewPath, originPath,
                null, null,
                cutoutFilePath, false,
                isReColl, null, null,
                infoBean,
                null,
                null
            )

            coinImageBeans[0] = scanItem
            CoinFileUploadManager.uploadImg(previewPath, isCoin = true, isCoinPost = true)

            // The cutout, when present, is uploaded and OCR-crawled in place of the origin image;
            // previewPath is uploaded in either case.
            if (ObjectUtils.isNotEmpty(cutoutFilePath)) {
                CoinFileUploadManager.uploadImg(
                    cutoutFilePath!!,
                    isCoin = true,
                    isCoinPost = true
                )
                AppCacheManager.instance.ocrRecognize.startOcrCrawler(cutoutFilePath, true)
            } else {
                CoinFileUploadManager.uploadImg(originPath, isCoin = true, isCoinPost = true)
                AppCacheManager.instance.ocrRecognize.startOcrCrawler(originPath, true)
            }

            // Album images refresh and recognize straight away; camera images first fly from the
            // capture rectangle to the thumbnail, and only when that animation ends are the
            // thumbnail shown and recognition checked. With no cutout, an empty image path is
            // passed to the animation.
            if (isReColl) {
                refreshCoinImages()
                recognizeIfBothSides()
            } else {
                CameraImgAnimationUtil.animateImageFromView(
                    isCenterCrop = false,
                    startViewLocation = binding.viewRecongizeRect,
                    entViewLocation = binding.ivCoinOne,
                    animMaskLayout = binding.clNoteRootView,
                    imgPath = cutoutFilePath ?: "",
                    rotation = 0,
                    onAnimationEnd = { refreshCoinImages(); recognizeIfBothSides() },
                )
            }

        } else if (ObjectUtils.isEmpty(coinImageBeans.getOrNull(1))) {
            val scanItem = ScanImgFileInfoBean(
                "反面",
                previewPath,
                originPath,
                null, null,
                cutoutFilePath, false,
                isReColl, null, null,
                infoBean,
                null,
                null
            )

            coinImageBeans[1] = scanItem
            CoinFileUploadManager.uploadImg(previewPath, isCoin = true, isCoinPost = false)

            if (ObjectUtils.isNotEmpty(cutoutFilePath)) {
                CoinFileUploadManager.uploadImg(
                    cutoutFilePath!!,
                    isCoin = true,
                    isCoinPost = false
                )
                AppCacheManager.instance.ocrRecognize.startOcrCrawler(cutoutFilePath, true)
            } else {
                CoinFileUploadManager.uploadImg(originPath, isCoin = true, isCoinPost = false)
                AppCacheManager.instance.ocrRecognize.startOcrCrawler(originPath, true)
            }

            if (isReColl) {
                refreshCoinImages()
                recognizeIfBothSides()
            } else {
                CameraImgAnimationUtil.animateImageFromView(
                    isCenterCrop = false,
                    startViewLocation = binding.viewRecongizeRect,
                    entViewLocation = binding.ivCoinTwo,
                    animMaskLayout = binding.clNoteRootView,
                    imgPath = cutoutFilePath ?: "",
                    rotation = 0,
                    onAnimationEnd = {
                        refreshCoinImages()
                        recognizeIfBothSides()
                    },
                )
            }
        }
    }

    /**
     * Each delete button clears only its own slot, so deleting the front while the back stays set
     * makes the next capture fill slot 0 again.
     */
    private fun setupDeleteButtons() {
        binding.ivDeleteOne.setOnSafeClick {
            coinImageBeans[0] = null
            refreshCoinImages()
        }

        binding.ivDeleteTwo.setOnSafeClick {
            coinImageBeans[1] = null
            refreshCoinImages()
        }
    }

    private fun startRecognition() {
        // Only the front slot's detected category decides the product type: category 2 or 4 gives
        // "1", 0 gives "3", and null or any other value gives "2".
        val category = coinImageBeans[0]?.getDetectBoxInfoBean()?.category
        // 根据正面盒子类别决定传入的产品类型
        val productType = when (category) {
            2, 4 -> "1"
            0 -> "3"
            else -> "2"
        }

        val ac = context as? AppCompatActivity
        CoinRecognitionScanActivity.startFromBoxWithTransition(
            ac,
            productType,
            coinImageBeans.toList(),
            recognitionListener?.currentZoomRatio(),
            recognitionListener?.collectionUri(),
            recognitionListener?.collectionName(),
            recognitionListener?.isAutoCollect(),
            binding.ivCoinOne,
            binding.ivCoinTwo
        )

        // Slots are cleared after the activity is launched, because coinImageBeans.toList() has
        // already copied the two entries into the list that is passed on.
        resetRecognition()
        recognitionListener?.onRecognized()
    }

    /**
     * Runs only when both slots are non-empty; it logs the two detected categories and then starts
     * recognition.
     */
    private fun recognizeIfBothSides() {
        if (
            ObjectUtils.isNotEmpty(coinImageBeans[0])
            && ObjectUtils.isNotEmpty(coinImageBeans[1])
        ) {
            val order = coinImageBeans[0]?.getDetectBoxInfoBean()?.category
            val order2 = coinImageBeans[1]?.getDetectBoxInfoBean()?.category
            CoinRecognitionUtil.isAcceptedType(order)
            CoinRecognitionUtil.isAcceptedType(order2)
            WPTLogger.error("tag", "硬币 两张图的类型 = $order , $order2")

            //开始进入识别
            startRecognition()
        }
    }

    fun updateViews() {
        refreshCoinImages()
    }

    /**
     * Delete icons are hidden at once, but thumbnails keep their current images for 200 ms until
     * the delayed refresh.
     */
    fun resetRecognition() {
        coinImageBeans[0] = null
        coinImageBeans[1] = null
        binding.ivDeleteOne.visibility = View.GONE
        binding.ivDeleteTwo.visibility = View.GONE
        // 延迟刷新页面
        postDelayedTask(200) {
            refreshCoinImages()
        }
    }

    /**
     * 停止并隐藏 TurnLottieView 动画
     */
    fun stopTurnLottie() {
        binding.turnLottieView.stopAndHide()
    }

    // --- 图片识别和选择功能 ---

    suspend fun recognizeCoinFromAlbum(context: Context, path: String): Pair<String, DetectBoxInfoBean?> {
        return try {
            val castFile = File(path)
            val pair = CoinRecognitionUtil.loadBigBitmapCropCoin(context, castFile)
            val bitmap = pair?.first
            val bean = pair?.second
            val newPath = if (CoinConfigStore.isEnableTrueLocationCrop && bitmap != null) {
                val rawCoinFile = File(
                    FileUtil.getExternalFilesSubDir(context, "takecoin"),
                    "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
                )
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(rawCoinFile))
                rawCoinFile.absolutePath
            } else {
                path
            }
            Pair(newPath, bean)
        } catch (e: Throwable) {
            e.printStackTrace()
            Pair(path, null)
        }
    }

    /**
     * Does nothing when activity is null. Chosen paths are handled one after another, and
     * startCallback and endCallback run on the Default dispatcher. Because album images recognize
     * without animation, picking three images sends images 1 and 2 to recognition, which clears
     * both slots, and image 3 then becomes the new front.
     */
    fun selectImage(
        activity: AppCompatActivity?,
        maxSelectNum: Int,
        startCallback: () -> Unit,
        endCallback: () -> Unit
    ) {
        val chooser = ImageChooser(activity)
        chooser.chooseMedia(maxSelectNum, object : ImageChooser.ChooseMediaCallback {
            override fun onMediaChosen(list: List<String>) {
                activity?.lifecycleScope?.launch(Dispatchers.Default) {
                    startCallback()
                    list.forEach {
                        // The raw album path is used as the origin path, the cropped path as the
                        // preview path, and no cutout is passed.
                        val pair = recognizeCoinFromAlbum(activity, it)
                        withContext(Dispatchers.Main) {
                            addCoinImage(it, pair.first, null, true, pair.second)
                        }
                    }
                    endCallback()
                }
            }
        })
    }

    /**
     * Builds up to two images from saveFile. The cutout is saveFile cropped to the region of
     * viewRecongizeRect over the preview. The detected coin crop is written to originFile, which
     * is named up front but written only when detection returns a bitmap.
     */
    fun takePicture(
            lifecycleScope: LifecycleCoroutineScope,
            cameraPreviewView: PreviewView,
            saveFile: File,
            finishCallback: () -> Unit
    ) {
            lifecycleScope.launch(Dispatchers.Default) {
                val originFile = File(
                    FileUtil.getExternalFilesSubDir(context, "takecoin"),
                    "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
                )
                try {
                    var cutoutImgFile: File? = null

                    // A null result leaves cutoutImgFile null, so addCoinImage uploads and
                    // OCR-crawls the origin path in place of a cutout.
                    val cutoutBmp = BitmapUtils.cropPreviewBitmap(
                        saveFile,
                        cameraPreviewView,
                        binding.viewRecongizeRect,
                        false,
                        9f,
                        16f
                    )
                    if (cutoutBmp != null) {
                        cutoutImgFile = File(
                            FileUtil.getExternalFilesSubDir(context, "takecoin"),
                            "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
                        )
                        cutoutBmp.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(cutoutImgFile))
                    }

                    val trueBitmapPair = CoinRecognitionUtil.loadBigBitmapCropCoin(context, saveFile)

                    val trueBitmap = trueBitmapPair?.first
                    val detectBoxInfoBean = trueBitmapPair?.second

                    var finalPath: File
                    // Without a detected crop, the preview path falls back to the full captured
                    // file.
                    if (trueBitmap == null) {
                        finalPath = saveFile
                    } else {
                        trueBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            FileOutputStream(originFile)
                        )
                        finalPath = originFile
                    }
                    withContext(Dispatchers.Main) {
                        // The origin path is always the unmodified capture, while the preview path
                        // is the detected crop when there is one.
                        addCoinImage(saveFile.absolutePath, finalPath.absolutePath, cutoutImgFile?.absolutePath, false, detectBoxInfoBean)

                        // On success, finishCallback runs 500 ms after the slot is filled, on the
                        // main thread.
                        cameraPreviewView.postDelayedTask(500) {
                            finishCallback()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        finishCallback()
                    }
                }
            }
    }

    // --- View 显示/隐藏逻辑 ---

    fun refreshCoinImages(isNote: Boolean = true) {
        val itemOne = coinImageBeans.getOrNull(0)
        if (itemOne != null) {

            binding.ivObverseBg.setImageResource(R.drawable.ic_coin_obserse_light_box)

            binding.ivDeleteOne.visibility = View.VISIBLE
            binding.ivCoinOne.visibility = View.VISIBLE

            if (ObjectUtils.isNotEmpty(itemOne.getBoxUIBorderCutoutFilePath())) {
                binding.ivCoinOne.loadUrl(itemOne.getBoxUIBorderCutoutFilePath())
            } else {
                binding.ivCoinOne.loadUrl(itemOne.getOriginFilePath())
            }

        } else {
            binding.ivObverseBg.setImageResource(R.drawable.ic_coin_obserse_light_box)
            binding.ivCoinOne.visibility = View.GONE
            binding.ivDeleteOne.visibility = View.GONE
        }

        val itemTwo = coinImageBeans.getOrNull(1)
        if (itemTwo != null) {

            binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse_light_box)

            binding.ivDeleteTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.visibility = View.VISIBLE

            if (ObjectUtils.isNotEmpty(itemTwo.getBoxUIBorderCutoutFilePath())) {
                binding.ivCoinTwo.loadUrl(itemTwo.getBoxUIBorderCutoutFilePath())
            } else {
                binding.ivCoinTwo.loadUrl(itemTwo.getOriginFilePath())
            }

        } else {
             // With the back missing, the back frame uses the light resource only once the front
             // is present, so an empty pair shows ic_coin_reverse_box.
             if (ObjectUtils.isNotEmpty(coinImageBeans.getOrNull(0))) {
                 binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse_light_box)
             } else {
                 binding.ivReverseBg.setImageResource(R.drawable.ic_coin_reverse_box)
             }
            binding.ivDeleteTwo.visibility = View.GONE
            binding.ivCoinTwo.visibility = View.GONE
        }
    }
}
