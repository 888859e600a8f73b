/*
 * Drives a vertical banknote capture panel with two image slots, filled from the camera through
 * takePicture or from the album through selectImage. Both paths end in addNoteImage. It writes the
 * image into the first empty index (0, then 1) of the list the listener returns from getImgItems,
 * uploads it, and then calls updateSlots and onImagesChecked. That list belongs to the listener
 * and is the only slot state. setOnNoteRecognitionListener must run first, because every access
 * goes through the nullable listener and does nothing while it is unset.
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
import com.meldelor.coin.client.databinding.ViewNoteRecognitionContentDegreesBinding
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
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 竖向识别纸币
 */
class Note90DegreesContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        ViewNoteRecognitionContentDegreesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Posting defers the call until after the first layout, when the recognition rectangle has
        // real bounds for the focus view to use.
        binding.viewRecongizeRect.post { initFocusView() }
        setupDeleteButtons()
    }

    private var onNoteRecognitionListener: NoteRecognitionContentView.OnNoteRecognitionListener? = null

    private fun initFocusView() {
        binding.noteFocusView.setFocusView(binding.viewRecongizeRect)
    }

    /**
     * Slot 0 is tried before slot 1, and when both are filled the image is neither stored nor
     * uploaded. Every stored item is tagged with 90 degrees. When isFront is true, as on the album
     * path, the slots refresh at once. Otherwise the image first animates from the recognition
     * rectangle into its slot view, and the refresh waits for the animation to end.
     */
    private fun addNoteImage(imgPath: String, isFront: Boolean, detectBoxInfoBean: DetectBoxInfoBean?) {
        val imgItems = onNoteRecognitionListener?.getImgItems()
        // ObjectUtils.isEmpty counts null as empty, so a slot cleared by a delete button is
        // refilled here.
        if (ObjectUtils.isEmpty(imgItems?.getOrNull(0))) {
            imgItems?.set(0, NoteRecognitionContentView.NoteImgItemBean(imgPath, 90, detectBoxInfoBean))
            CoinFileUploadManager.uploadImg(imgPath, false, true)
            if (isFront) {
                updateSlots()
                notifyRecognitionFinished()
            } else {
                val ivCoinOne = binding.ivCoinOne
                CameraImgAnimationUtil.animateImageFromView(
                    false,
                    binding.viewRecongizeRect,
                    ivCoinOne,
                    binding.clNoteRootView,
                    imgPath,
                    onAnimationEnd = { onFirstAnimationEnd() },
                    rotation = 90,
                )
            }

        } else if (ObjectUtils.isEmpty(imgItems?.getOrNull(1))) {
            imgItems?.set(1, NoteRecognitionContentView.NoteImgItemBean(imgPath, 90, detectBoxInfoBean))
            CoinFileUploadManager.uploadImg(imgPath, false, false)
            if (isFront) {
                updateSlots()
                notifyRecognitionFinished()
            } else {
                val ivCoinTwo = binding.ivCoinTwo
                CameraImgAnimationUtil.animateImageFromView(
                    false,
                    binding.viewRecongizeRect,
                    ivCoinTwo,
                    binding.clNoteRootView,
                    imgPath,
                    onAnimationEnd = { onSecondAnimationEnd() },
                    rotation = 90,
                )
            }
        }
    }

    /**
     * Runs only after the fly-in animation, so the slot image is not drawn before the animated
     * copy lands on it.
     */
    private fun onFirstAnimationEnd() {
        updateSlots()
        notifyRecognitionFinished()
    }

    private fun onSecondAnimationEnd() {
        updateSlots()
        notifyRecognitionFinished()
    }

    private fun setupDeleteButtons() {
        binding.ivDeleteOne.setOnSafeClick {
            onDeleteFirstClicked(it)
        }
        binding.ivDeleteTwo.setOnSafeClick {
            onDeleteSecondClicked(it)
        }
    }

    /**
     * Clearing writes null rather than removing the entry, so both indices are kept. For example,
     * if slot 0 is deleted while slot 1 is filled, the next image goes into slot 0.
     */
    private fun onDeleteFirstClicked(view: View) {
        onNoteRecognitionListener?.getImgItems()?.set(0, null)
        updateSlots()
    }

    private fun onDeleteSecondClicked(view: View) {
        onNoteRecognitionListener?.getImgItems()?.set(1, null)
        updateSlots()
    }

    private fun loadCoinImage(imgView: RoundedImageView, bean: NoteRecognitionContentView.NoteImgItemBean) {
        // A null angle is treated as 0. Angles 0, 90 and 270 all display at 90, and anything else,
        // such as 180, displays unrotated. Items added by this view carry 90, so they always show
        // turned by 90.
        val degree = when(bean.imgRotateDegrees ?: 0) {
            0, 90, 270 -> 90
            else -> 0
        }

        imgView.loadRotated(bean.imgPath, degree)
    }

    private fun notifyRecognitionFinished() {
        onNoteRecognitionListener?.onImagesChecked()
    }

    /**
     * Rebuilds both slots from the listener's list. A non-null entry shows its image and delete
     * button, and a null one hides both. Passing false skips the onNoteRotated(1) callback at the
     * end.
     */
    fun updateSlots(needShowToast: Boolean = true) {
        val bean0 = onNoteRecognitionListener?.getImgItems()?.getOrNull(0)
        if (bean0 != null) {
            binding.ivDeleteOne.visibility = View.VISIBLE
            binding.ivCoinOne.visibility = View.VISIBLE
            loadCoinImage(binding.ivCoinOne, bean0)
        } else {
            binding.ivCoinOne.visibility = View.GONE
            binding.ivDeleteOne.visibility = View.GONE
        }

        val bean1 = onNoteRecognitionListener?.getImgItems()?.getOrNull(1)
        if (bean1 != null) {
            binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_rotate_light)
            binding.ivDeleteTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.visibility = View.VISIBLE
            loadCoinImage(binding.ivCoinTwo, bean1)
        } else {
            // Reached only while slot 1 is empty. The light background is used when slot 0 is
            // filled, so it appears as soon as either slot has an image.
            if (ObjectUtils.isNotEmpty(onNoteRecognitionListener?.getImgItems()?.getOrNull(0))) {
                binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_rotate_light)
            } else {
                binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_rotate)
            }
            binding.ivDeleteTwo.visibility = View.GONE
            binding.ivCoinTwo.visibility = View.GONE
        }
        if (needShowToast) onNoteRecognitionListener?.onNoteRotated(1)
    }

    fun getTurnLottieView(): TurnLottieView = binding.turnLottieView

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Stops the turn animation whenever this view or an ancestor stops being visible, so it
        // does not keep playing off screen.
        if (visibility != View.VISIBLE) {
            getTurnLottieView().stopAndHide()
        }
    }

    /**
     * Nothing is launched when activity is null, and then neither callback runs. Otherwise
     * startCallback and endCallback are invoked on the IO dispatcher, not on the main thread.
     */
    fun selectImage(
        activity: AppCompatActivity?,
        count: Int,
        startCallback: () -> Unit,
        endCallback: () -> Unit,
    ) {
        ImageChooser(activity).chooseMedia(
            count,
            object : ImageChooser.ChooseMediaCallback {
                override fun onMediaChosen(imgPaths: List<String>) {
                    activity?.lifecycleScope?.launch(Dispatchers.IO) {

                        startCallback()

                        // Paths are recognized one at a time. Each result is added on the main
                        // thread before the next path starts, so images fill the slots in the
                        // order they were chosen. Any images beyond the free slots are dropped by
                        // addNoteImage.
                        imgPaths.forEach { imgPath ->
                            val result = NoteRecognitionContentView.recognizeNoteFromAlbum(activity, imgPath)
                            withContext(Dispatchers.Main) {
                                addNoteImage(result.first, true, result.second)
                            }
                        }

                        endCallback()
                    }
                }
            }
        )
    }

    /**
     * Runs off the main thread and always ends with finishCallback on the main thread: 500 ms
     * after the image is added, or at once if anything throws.
     */
    fun takePicture(lifecycleScope: LifecycleCoroutineScope, cameraPreviewView: PreviewView, saveFile: File, finishCallback: () -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Produces a name of 32 hex characters, then the millisecond time, then .jpg, which
            // keeps repeated captures from overwriting one another.
            val image = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
            val imagePath = FileUtil.getExternalFilesSubDir(context, "takecoin")
            val file = File(imagePath, image)
            try {
                val tmpBitmap = CoinRecognitionUtil.loadBigBitmapCropCoin(context, saveFile)

                val detectBox = tmpBitmap?.second

                // With the config flag set, the detector's crop is used, falling back to a 9:16
                // crop of the preview area under the recognition rectangle when the detector gives
                // no bitmap. Without the flag, only the preview crop is used.
                val dstBitmap = if (CoinConfigStore.isEnableNoteTrueLocationCrop) {
                    tmpBitmap?.first
                        ?: BitmapUtils.cropPreviewBitmap(saveFile, cameraPreviewView, binding.viewRecongizeRect, false, 9f, 16f)
                } else {
                    BitmapUtils.cropPreviewBitmap(saveFile, cameraPreviewView, binding.viewRecongizeRect, false, 9f, 16f)
                }

                // Turns the crop by -90 degrees before saving it at JPEG quality 100.
                // loadCoinImage later displays it turned back by 90.
                val rotated = BitmapUtils.rotate(dstBitmap, -90f).also {
                    it?.compress(Bitmap.CompressFormat.JPEG, 100, file.outputStream())
                }

                withContext(Dispatchers.Main) {
                    addNoteImage(file.absolutePath, false, detectBox)
                    cameraPreviewView.postDelayedTask(500) { finishCallback() }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    finishCallback()
                }
            }
        }
    }

    /**
     * Must be called before any capture, selection or delete action, since each of them reads and
     * writes the listener's image list.
     */
    fun setOnNoteRecognitionListener(
        onNoteRecognitionListener: NoteRecognitionContentView.OnNoteRecognitionListener,
    ){
        this.onNoteRecognitionListener = onNoteRecognitionListener
    }
}
