/*
 * A FrameLayout that collects two note images in a 270-degree layout, taking them from the photo
 * album through selectImage or from the camera through takePicture. Each image is cropped, either
 * by recognition or by the on-screen recognition rectangle, and then goes to addImageItem. That
 * method puts it in slot 0 or 1 of the list owned by the listener, uploads it and redraws.
 * updateViews reads the same shared list to show the thumbnails, delete buttons and reverse
 * background, and the delete buttons clear slots in it. The listener must be set before images
 * arrive: without it nothing is stored and both thumbnails stay hidden.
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
import com.meldelor.coin.client.databinding.ViewNoteRecognitionContentDegrees270Binding
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.animation.CameraImgAnimationUtil
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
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

class Note270DegreesContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewNoteRecognitionContentDegrees270Binding

    /**
     * Owner of the two-slot image list; every read and write of items goes through getImgItems, so
     * this view keeps no copy of its own.
     */
    private var listener: NoteRecognitionContentView.OnNoteRecognitionListener? = null

    init {
        binding = ViewNoteRecognitionContentDegrees270Binding.inflate(LayoutInflater.from(context), this, true)
        // Posted so the focus view is linked to the recognition rectangle on a later main-loop
        // pass rather than inside the constructor.
        binding.viewRecongizeRect.post { focusRecognizeRect(this) }
        initDeleteListeners()
    }

    fun setOnNoteRecognitionListener(onNoteRecognitionListener: NoteRecognitionContentView.OnNoteRecognitionListener) {
        this.listener = onNoteRecognitionListener
    }

    /**
     * 选择图片
     */
    fun selectImage(activity: AppCompatActivity?, maxCount: Int, startCallback: () -> Unit, endCallback: () -> Unit) {
        // With a null activity nothing is launched and neither callback runs; otherwise
        // startCallback and endCallback are called on the IO dispatcher, not the main thread.
        ImageChooser(activity).chooseMedia(maxCount, object : ImageChooser.ChooseMediaCallback {
            override fun onMediaChosen(list: List<String>) {
                if (activity != null) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        startCallback()
                        // Paths are recognized one after another, and each result is added on Main
                        // before the next starts; once both slots are full, addImageItem ignores
                        // any further paths.
                        for (imgPath in list) {
                            val result =
                                NoteRecognitionContentView.recognizeNoteFromAlbum(
                                    activity,
                                    imgPath
                                )
                            val cropImgPath = result.first
                            val note = result.second
                            withContext(Dispatchers.Main) {
                                addImageItem(cropImgPath, true, note)
                            }
                        }
                        endCallback()
                    }
                }
            }
        })
    }

    /**
     * 拍照
     */
    fun takePicture(
        lifecycleScope: LifecycleCoroutineScope,
        cameraPreviewView: PreviewView,
        saveFile: File,
        finishCallback:()->Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is a UUID with dashes removed followed by the current epoch milliseconds,
            // for example 32 hex characters then 13 digits, then ".jpg".
            val fileName = "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
            val imageFile = File(FileUtil.getExternalFilesSubDir(context, "takecoin"), fileName)
            try {
                val result = CoinRecognitionUtil.loadBigBitmapCropCoin(
                    context,
                    saveFile
                )
                var cropBitmap = result?.first
                val noteFromNpu = result?.second

                // With the flag on, the recognition crop is used and the preview-rectangle crop is
                // only the fallback; with it off, the recognition bitmap is discarded but its
                // detected note is still passed on.
                if (CoinConfigStore.isEnableNoteTrueLocationCrop) {
                    // Only crop the preview area when recognition returned no bitmap
                    if (cropBitmap == null) {
                        cropBitmap = BitmapUtils.cropPreviewBitmap(
                            saveFile,
                            cameraPreviewView,
                            binding.viewRecongizeRect,
                            keepRatio = false,
                            ratioX = 9f,
                            ratioY = 16f
                        )
                    }
                } else {
                    cropBitmap = BitmapUtils.cropPreviewBitmap(
                        saveFile,
                        cameraPreviewView,
                        binding.viewRecongizeRect,
                        keepRatio = false,
                        ratioX = 9f,
                        ratioY = 16f
                    )
                }

                // The JPEG on disk holds the crop rotated by -270 degrees at quality 100, while
                // the stored item records 270 degrees for thumbnail display.
                val rotateBitmap = BitmapUtils.rotate(cropBitmap, -270f)
                rotateBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(imageFile))

                withContext(Dispatchers.Main) {
                    addImageItem(imageFile.absolutePath, false, noteFromNpu)
                    // On success finishCallback runs 500 ms after the item is added; on a thrown
                    // error it runs at once on Main, so the caller is released on both paths.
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

    /**
     * Slot 0 drives ivCoinOne and ivDeleteOne, and slot 1 drives ivCoinTwo and ivDeleteTwo. The
     * reverse background uses the light drawable whenever either slot is filled. For example,
     * items [A, null] show only the first thumbnail with the light background, and [null, null]
     * hide both and use the plain one.
     */
    fun updateViews(needNotifyPrepared: Boolean = true) {
        val imgItems = listener?.getImgItems()
        var isHasOne = false
        imgItems?.getOrNull(0)?.let {
            isHasOne = true
            binding.ivDeleteOne.visibility = VISIBLE
            binding.ivCoinOne.visibility = VISIBLE
            loadCoinImage(binding.ivCoinOne, it)
        }
        if (!isHasOne) {
            binding.ivCoinOne.visibility = GONE
            binding.ivDeleteOne.visibility = GONE
        }

        var isHasTwo = false
        imgItems?.getOrNull(1)?.let {
            binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_rotate_light)
            isHasTwo = true
            binding.ivDeleteTwo.visibility = VISIBLE
            binding.ivCoinTwo.visibility = VISIBLE
            loadCoinImage(binding.ivCoinTwo, it)
        }
        if (!isHasTwo) {
            if (ObjectUtils.isNotEmpty(imgItems?.getOrNull(0))) {
                binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_rotate_light)
            } else {
                binding.ivReverseBg.setImageResource(R.drawable.ic_note_reverse_rotate)
            }
            binding.ivDeleteTwo.visibility = GONE
            binding.ivCoinTwo.visibility = GONE
        }

        // Passing false redraws without reporting onNoteRotated(2) to the listener.
        if (needNotifyPrepared) {
            listener?.onNoteRotated(2)
        }
    }

    /**
     * Stored degrees map to display rotation like this: null becomes 0 and so 270, 90 and 270 give
     * 270, and 180 gives 0. Items added by this view are always stored with 270.
     */
    private fun loadCoinImage(view: RoundedImageView, noteImgItem: NoteRecognitionContentView.NoteImgItemBean) {
        val degrees = noteImgItem.imgRotateDegrees ?: 0
        val finalDegrees = if (degrees == 0 || degrees == 90 || degrees == 270) {
            270
        } else {
            0
        }
        view.loadRotated(noteImgItem.imgPath, finalDegrees)
    }

    /**
     * Fills the first empty slot only; when both are filled, the image is neither stored, uploaded
     * nor reported.
     */
    private fun addImageItem(imgPath: String, fromPhotoAlbum: Boolean, note: DetectBoxInfoBean?) {
        val imgItems = listener?.getImgItems()
        if (ObjectUtils.isEmpty(imgItems?.getOrNull(0))) {
            imgItems?.set(0, NoteRecognitionContentView.NoteImgItemBean(imgPath, 270, note))
            // The last flag is true for slot 0 and false for slot 1, so the upload can tell the
            // two sides apart.
            CoinFileUploadManager.uploadImg(imgPath, false, true)
            if (fromPhotoAlbum) {
                updateViews()
                notifyListenerDone()
            } else {
                // Camera shots animate from the recognition rectangle to the thumbnail, and the
                // redraw and done notification wait for the animation to end; album images skip
                // the animation.
                CameraImgAnimationUtil.animateImageFromView(
                    false,
                    binding.viewRecongizeRect,
                    binding.ivCoinOne,
                    binding.clNoteRootView,
                    imgPath,
                    onAnimationEnd = {
                        updateViews()
                        notifyListenerDone()
                    },
                    rotation = 270
                )
            }
        } else if (ObjectUtils.isEmpty(imgItems?.getOrNull(1))) {
            // Same flow as slot 0, but targeting the second thumbnail.
            imgItems?.set(1, NoteRecognitionContentView.NoteImgItemBean(imgPath, 270, note))
            CoinFileUploadManager.uploadImg(imgPath, false, false)
            if (fromPhotoAlbum) {
                updateViews()
                notifyListenerDone()
            } else {
                CameraImgAnimationUtil.animateImageFromView(
                    false,
                    binding.viewRecongizeRect,
                    binding.ivCoinTwo,
                    binding.clNoteRootView,
                    imgPath,
                    onAnimationEnd = {
                        updateViews()
                        notifyListenerDone()
                    },
                    rotation = 270
                )
            }
        }
    }

    private fun notifyListenerDone() {
        listener?.onImagesChecked()
    }

    /**
     * 聚焦识别区域
     */
    private fun focusRecognizeRect(view: View) {
        with(view) {
            val focusView = binding.viewRecongizeRect
            binding.noteFocusView.setFocusView(focusView)
        }
    }

    /**
     * Deleting sets the slot to null instead of removing it, so the other image keeps its index;
     * the redraw then also reports onNoteRotated(2).
     */
    private fun initDeleteListeners() {
        binding.ivDeleteOne.setOnSafeClick {
            listener?.getImgItems()?.set(0, null)
            updateViews()
        }
        binding.ivDeleteTwo.setOnSafeClick {
            listener?.getImgItems()?.set(1, null)
            updateViews()
        }
    }

    val turnLottieView get() = binding.turnLottieView

    /**
     * Also called when an ancestor's visibility changes, so the turn animation is stopped and
     * hidden whenever this view stops being visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            turnLottieView.stopAndHide()
        }
    }
}
