/*
 * A FrameLayout that gathers up to two note images, the front into slot 0 and the reverse into
 * slot 1 of a list the listener owns, taken either from the camera or from the album. takePicture
 * and selectImage do the file and recognition work on the IO dispatcher, then switch to Main to
 * call addRecognizedImage. That method fills the first empty slot, starts an upload, and then
 * either redraws at once (album) or first animates the image from the recognition rectangle into
 * its thumbnail (camera). updateCoinViews redraws both thumbnails from that list.
 * setOnNoteRecognitionListener must be called first, because every slot read and write goes
 * through the listener.
 */
package com.meldelor.coin.client.widgets.note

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
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewNoteRecognitionContentNormalBinding
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.animation.CameraImgAnimationUtil
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.widgets.camera.TurnLottieView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadRotated
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteNormalContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewNoteRecognitionContentNormalBinding
    /**
     * Source of the shared image list and target of the done and rotate callbacks; while it is
     * null, slot reads give null and slot writes are skipped.
     */
    private var listener: NoteRecognitionContentView.OnNoteRecognitionListener? = null

    val turnLottieView: TurnLottieView
        get() = binding.turnLottieView

    init {
        binding = ViewNoteRecognitionContentNormalBinding.inflate(LayoutInflater.from(context), this, true)

        // Posting defers the call until the rectangle has been laid out, so the focus view is set
        // from its real bounds rather than zero size.
        binding.viewRecongizeRect.post {
            showFocusRect()
        }
        bindDeleteListeners()
    }

    private fun showFocusRect() {
        binding.noteFocusView.setFocusView(binding.viewRecongizeRect)
    }

    /**
     * Slot 0 is tried before slot 1, and uploads use isCoinPost true for slot 0 and false for slot
     * 1. For example, a list holding [item, null] puts the new image in slot 1. When both slots
     * are filled, the image is dropped with no upload, redraw or done callback.
     */
    private fun addRecognizedImage(path: String, isFromAlbum: Boolean, bean: DetectBoxInfoBean?) {
        val imgItems = listener?.getImgItems()
        if (ObjectUtils.isEmpty(imgItems?.getOrNull(0))) {
            imgItems?.set(0, NoteRecognitionContentView.NoteImgItemBean(path, 0, bean))
            CoinFileUploadManager.uploadImg(path, isCoin = false, isCoinPost = true)
            if (isFromAlbum){
                updateCoinViews()
                notifyListenerDone()
            }else{
                // For camera shots, the redraw and the done callback wait for the animation to
                // end, so the thumbnail appears only after the flying image reaches ivCoinOne.
                CameraImgAnimationUtil.animateImageFromView(
                    isCenterCrop = false,
                    startViewLocation = binding.viewRecongizeRect,
                    entViewLocation = binding.ivCoinOne,
                    animMaskLayout = binding.clNoteRootView,
                    imgPath = path, onAnimationEnd = {
                        onSideOneAnimationEnd()
                    }
                )
            }

        } else if (ObjectUtils.isEmpty(imgItems?.getOrNull(1))) {
            imgItems?.set(1, NoteRecognitionContentView.NoteImgItemBean(path, 0, bean))
            CoinFileUploadManager.uploadImg(path, isCoin = false, isCoinPost = false)
            if (isFromAlbum){
                updateCoinViews()
                notifyListenerDone()
            }else{
                CameraImgAnimationUtil.animateImageFromView(isCenterCrop = false,
                    startViewLocation = binding.viewRecongizeRect, entViewLocation = binding.ivCoinTwo,
                    animMaskLayout = binding.clNoteRootView,
                    imgPath = path, onAnimationEnd = {
                        onSideTwoAnimationEnd()
                    }
                )
            }
        }


    }

    private fun onSideOneAnimationEnd() {
        updateCoinViews()
        notifyListenerDone()
    }


    private fun onSideTwoAnimationEnd() {
        updateCoinViews()
        notifyListenerDone()
    }

    /**
     * Setting a slot to null frees it for the next addRecognizedImage. Deleting slot 0 while slot
     * 1 is still filled makes the next image land in slot 0. Each redraw here also calls
     * onNoteRotated(0) through the default needChangeCamera.
     */
    private fun bindDeleteListeners() {
        binding.ivDeleteOne.setOnSafeClick { v ->
            listener?.getImgItems()?.set(0, null)
            updateCoinViews()
        }
        binding.ivDeleteTwo.setOnSafeClick { v ->
            listener?.getImgItems()?.set(1, null)
            updateCoinViews()
        }
    }

    /**
     * The angle is fixed at 0, so thumbnails are shown without extra rotation.
     */
    private fun showCoinImage(view: RoundedImageView, bean: NoteRecognitionContentView.NoteImgItemBean) {
        view.loadRotated(bean.imgPath, angle = 0)
    }


    private fun notifyListenerDone() {
        listener?.onImagesChecked()
    }

    fun selectImage(
        activity: AppCompatActivity?,
        count: Int, startCallback: () -> Unit, endCallback: () -> Unit,
    ) {
        // Paths are handled one at a time: recognition runs on IO and each add runs on Main, so
        // slot order follows the pathList order. startCallback and endCallback are invoked on the
        // IO dispatcher, not on the main thread.
        ImageChooser(activity).chooseMedia(count) { pathList ->
            activity?.lifecycleScope?.launch(Dispatchers.IO) {
                startCallback.invoke()
                // Only as many paths as there are empty slots are kept; with an empty list, a
                // third path finds both slots filled and is dropped.
                pathList.forEach { path ->
                    val pair =
                        NoteRecognitionContentView.recognizeNoteFromAlbum(activity, path)
                    withContext(Dispatchers.Main) {
                        addRecognizedImage(pair.first, true, pair.second)
                    }
                }
                endCallback.invoke()
            }
        }
    }

    fun takePicture(
        lifecycleScope: LifecycleCoroutineScope, cameraPreviewView: PreviewView, saveFile: File,
        finishCallback: () -> Unit,
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A random UUID with its dashes removed, plus the current millis, gives each shot its
            // own file name under the takecoin directory.
            val fileName = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
            val dir = FileUtil.getExternalFilesSubDir(context, "takecoin")
            val bitmapFile = File(dir, fileName)
            try {
                val bitmapResult = CoinRecognitionUtil.loadBigBitmapCropCoin(context, saveFile)
                var bitmap = bitmapResult?.first
                var bean = bitmapResult?.second
                // Fall back to cropping the preview area when the detector gave no bitmap or true-location crop is off
                if (CoinConfigStore.isEnableNoteTrueLocationCrop) {
                    if (bitmap == null) {
                        bitmap = BitmapUtils.cropPreviewBitmap(saveFile, cameraPreviewView, binding.viewRecongizeRect, false, 9f, 16f)
                    }
                } else {
                    bitmap = BitmapUtils.cropPreviewBitmap(saveFile, cameraPreviewView, binding.viewRecongizeRect, false, 9f, 16f)
                }

                bitmap?.apply {
                    compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(bitmapFile))
                }

                withContext(Dispatchers.Main) {
                    addRecognizedImage(bitmapFile.absolutePath, false, bean)
                    // finishCallback runs 500 ms after the image is added, on the preview view's
                    // thread.
                    cameraPreviewView.postDelayedTask(500) {
                        finishCallback.invoke()
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    finishCallback.invoke()
                }
            }
        }
    }

    /**
     * Each slot's thumbnail and delete button are shown together or hidden together, based only on
     * whether that slot is non-null.
     */
    fun updateCoinViews(needChangeCamera: Boolean = true) {
        val imgItems = listener?.getImgItems()
        val coinOne = imgItems?.getOrNull(0)
        if (coinOne != null) {
            binding.ivDeleteOne.visibility = View.VISIBLE
            binding.ivCoinOne.visibility = View.VISIBLE
            showCoinImage(binding.ivCoinOne, coinOne)
        } else {
            binding.ivCoinOne.visibility = View.GONE
            binding.ivDeleteOne.visibility = View.GONE
        }

        val coinTwo = imgItems?.getOrNull(1)
        if (coinTwo != null) {
            binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_light)
            binding.ivDeleteTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.visibility = View.VISIBLE
            showCoinImage(binding.ivCoinTwo, coinTwo)
        } else {
            // The reverse background is dark only when both slots are empty. For example, [item,
            // null] still shows the light reverse background.
            if (ObjectUtils.isNotEmpty(imgItems?.getOrNull(0))) {
                binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_light)
            }else{
                binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse)
            }
            binding.ivDeleteTwo.visibility = View.GONE
            binding.ivCoinTwo.visibility = View.GONE
        }
        // Pass false to redraw without the listener's onNoteRotated(0) call.
        if (needChangeCamera) {
            listener?.onNoteRotated(0)
        }
    }

    fun setOnNoteRecognitionListener(onNoteRecognitionListener: NoteRecognitionContentView.OnNoteRecognitionListener) {
        listener = onNoteRecognitionListener
    }

    /**
     * This also fires when an ancestor's visibility changes, so hiding a parent stops and hides
     * the Lottie animation too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            turnLottieView.stopAndHide()
        }
    }

}
