/*
 * Hosts three orientation variants of a note capture view and keeps one of them visible through
 * setNoteRotation. Capture, animation and lottie calls go to whichever variant is visible. All
 * three variants share one OnNoteRecognitionListener, whose getImgItems hands them this view's
 * two-slot imgItems array. Once both slots hold an item, onImagesChecked either opens the scan
 * activity directly or first asks through a dialog, depending on the detected categories. Opening
 * the scan clears the slots and notifies the host OnRecognitionListener, which supplies the zoom,
 * collection and auto-collect values. A companion function crops an album image for the same flow.
 */
package com.meldelor.coin.client.widgets.note

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionScanActivity
import com.meldelor.coin.client.databinding.ViewNoteRecognitionContentBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.helper.listener.OnRecognitionListener
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.widgets.camera.TurnLottieView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Every call that targets the visible variant checks in the order normal, 90-degree, then
 * 270-degree. The 270-degree view is the fallback even when it is not visible either.
 */
class NoteRecognitionContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the three variant views become children of this
     * FrameLayout at construction.
     */
    private val binding = ViewNoteRecognitionContentBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnRecognitionListener? = null
    /**
     * Exactly two slots, index 0 and 1. A null slot means no image yet, and resetImages nulls
     * both.
     */
    private var imgItems = arrayOfNulls<NoteImgItemBean>(2)
    /**
     * Kept so an earlier dialog can be dismissed before a new one is built, and so stopAnimations
     * can close it.
     */
    private var textDialog: CommonTextDialog? = null
    /**
     * Null when the context is not an AppCompatActivity. The category check then skips the dialog
     * and opens the scan directly.
     */
    private var activity: AppCompatActivity? = null

    init {
        activity = context as? AppCompatActivity
        initListeners()
    }

    /**
     * One captured image: its file path, its rotation in degrees, and the detection result whose
     * category decides the dialog in onImagesChecked.
     */
    data class NoteImgItemBean(val imgPath: String?, val imgRotateDegrees: Int?, val detectBoxInfoBean: DetectBoxInfoBean?)

    /**
     * Contract between this view and its three variants. A single anonymous instance built in
     * initListeners serves all of them.
     */
    interface OnNoteRecognitionListener {
        fun getImgItems(): Array<NoteImgItemBean?>
        fun onImagesChecked()
        fun onNoteRotated(rotation: Int)
    }

    /**
     * Performs the same three updates that resetImages runs immediately; it serves as the delayed
     * branch.
     */
    private fun hideNoteViews() {
        binding.noteNormalView.updateCoinViews(false)
        binding.note90DegreesView.updateSlots(false)
        binding.note270DegreesView.updateViews(false)
    }

    private fun initListeners() {
        val onNoteRecognitionListener = object : OnNoteRecognitionListener {
            // Returns the array itself, not a copy, so any writes into it change imgItems and are
            // seen by hasFirstImage, hasAnyImage and openScanActivity.
            override fun getImgItems(): Array<NoteImgItemBean?> = imgItems

            override fun onImagesChecked() {
                // Does nothing until both slots are filled. ObjectUtils.isNotEmpty treats a null
                // slot as empty, so a call after only one capture returns with no effect.
                imgItems?.let { imgArray ->
                    if (ObjectUtils.isNotEmpty(imgArray.getOrNull(0)) && ObjectUtils.isNotEmpty(imgArray.getOrNull(1))) {
                        // Example: categories 3 and 5 show the confirmation dialog. Categories 0
                        // and 5, or a missing detection on either side, open the scan immediately.
                        var coinKind = imgArray.getOrNull(0)?.detectBoxInfoBean?.category
                        var coinKind2 = imgArray.getOrNull(1)?.detectBoxInfoBean?.category
                        WPTLogger.error("tag", "纸币 两张图的类型 = " + coinKind + " , " + coinKind2)
                        if (activity != null && coinKind != null && coinKind != 0 && coinKind2 != null && coinKind2 != 0) {
                            // An earlier dialog is dismissed first, so textDialog only ever refers
                            // to the latest one.
                            textDialog?.dismiss()
                            textDialog = CommonTextDialog(activity!!)
                            // The dialog is not cancelable and has no close button, so the user
                            // must pick one of the two buttons.
                            textDialog?.setCancelable(false)
                            textDialog?.setCloseVisible(false)
                            textDialog?.setTitleText(activity?.getString(R.string.This_doesn_t_look_like_a_banknote_Continue_anyway_))
                            textDialog?.setLeftButton(activity?.getString(R.string.Cancel)) {
                                // Cancel clears both slots and updates the views without delay, so
                                // capture starts again from empty slots.
                                resetImages(false)
                            }
                            textDialog?.setRightButton(activity?.getString(R.string.Continue_1)) {
                                openScanActivity()
                            }
                            textDialog?.show()
                        } else {
                            openScanActivity()
                        }
                    }
                }
            }

            // Clears the variants other than the one for the new rotation. Values without a branch
            // here change nothing.
            override fun onNoteRotated(rotation: Int) {
                when (rotation) {
                    Surface.ROTATION_0 -> {
                        binding.note90DegreesView.updateSlots(false)
                        binding.note270DegreesView.updateViews(false)
                    }

                    Surface.ROTATION_90 -> {
                        binding.noteNormalView.updateCoinViews(false)
                        binding.note270DegreesView.updateViews(false)
                    }

                    Surface.ROTATION_180 -> {
                        binding.noteNormalView.updateCoinViews(false)
                        binding.note90DegreesView.updateSlots(false)
                    }
                }
            }
        }

        // All three variants get the same object, so whichever is visible reports into the shared
        // slots.
        binding.noteNormalView.setOnNoteRecognitionListener(onNoteRecognitionListener)
        binding.note90DegreesView.setOnNoteRecognitionListener(onNoteRecognitionListener)
        binding.note270DegreesView.setOnNoteRecognitionListener(onNoteRecognitionListener)
    }

    private fun openScanActivity() {
        // Both slots are passed in order, so an empty slot arrives as an empty path in the list.
        val bitmapIds = imgItems.map { it?.imgPath.orEmpty() }
        // Re-reads the context instead of using the activity field. startScan receives null here
        // if the context is not an AppCompatActivity.
        val activity = this.context as? AppCompatActivity
        // The four extra values come from the host listener. Without one set, each is passed as
        // null.
        CoinRecognitionScanActivity.startScan(
            activity, bitmapIds,
            focalLength = listener?.currentZoomRatio(),
            setUri = listener?.collectionUri(),
            setName = listener?.collectionName(),
            autoCollect = listener?.isAutoCollect()
        )
        // Slots are nulled right away, but the variant views are updated only 200 ms later through
        // postDelayedTask.
        resetImages(true)
        // Runs after the scan start and the reset, so the host sees empty slots when notified.
        listener?.onRecognized()
    }

    /**
     * The default false updates the variants immediately. True defers only the view update, never
     * the slot clearing, so hasFirstImage and hasAnyImage are false as soon as this returns.
     */
    fun resetImages(isDelay: Boolean = false) {
        imgItems[0] = null
        imgItems[1] = null
        if (isDelay) {
            postDelayedTask(200L) {
                hideNoteViews()
            }
        } else {
            binding.noteNormalView.updateCoinViews(false)
            binding.note90DegreesView.updateSlots(false)
            binding.note270DegreesView.updateViews(false)
        }
    }

    /**
     * True only when slot 0 holds an item; a null slot counts as empty.
     */
    fun hasFirstImage(): Boolean = ObjectUtils.isNotEmpty(imgItems.getOrNull(0))

    /**
     * True when either slot is filled, for example after a single capture.
     */
    fun hasAnyImage(): Boolean = ObjectUtils.isNotEmpty(imgItems.getOrNull(0)) || ObjectUtils.isNotEmpty(imgItems.getOrNull(1))

    /**
     * Stops the lottie of all three variants, visible or not, and closes any open dialog.
     */
    fun stopAnimations() {
        binding.noteNormalView.turnLottieView.stopAndHide()
        binding.note90DegreesView.getTurnLottieView().stopAndHide()
        binding.note270DegreesView.turnLottieView.stopAndHide()
        textDialog?.dismiss()
    }

    fun playRecognitionAnimation(activity: AppCompatActivity?, startCallback: () -> Unit, endCallback: () -> Unit) {
        // With slot 0 empty this passes 2; once slot 0 holds an item it passes 1.
        val sequence = if (this.hasFirstImage()) 1 else 2
        // A variant that is INVISIBLE or GONE is skipped, and both callbacks are forwarded
        // unchanged.
        if (binding.noteNormalView.getVisibility() == View.VISIBLE) {
            binding.noteNormalView.selectImage(activity, sequence, startCallback = {
                startCallback.invoke()
            }, endCallback = {
                endCallback.invoke()
            })
        } else if (binding.note90DegreesView.getVisibility() == View.VISIBLE) {
            binding.note90DegreesView.selectImage(activity, sequence, startCallback = {
                startCallback.invoke()
            }, endCallback = {
                endCallback.invoke()
            })
        } else {
            binding.note270DegreesView.selectImage(activity, sequence, startCallback = {
                startCallback.invoke()
            }, endCallback = {
                endCallback.invoke()
            })
        }
    }

    /**
     * If the 90-degree view is also not visible, this returns the 270-degree view's lottie even
     * when that view is hidden as well.
     */
    fun getTurnLottieView(): TurnLottieView {
        return if (binding.noteNormalView.getVisibility() == View.VISIBLE) {
            binding.noteNormalView.turnLottieView
        } else if (binding.note90DegreesView.getVisibility() == View.VISIBLE) {
            binding.note90DegreesView.getTurnLottieView()
        } else {
            binding.note270DegreesView.turnLottieView
        }
    }

    /**
     * Shows one variant and sets the other two INVISIBLE, so they keep their layout space. Values
     * with no branch, ROTATION_180 among them, leave visibility unchanged.
     */
    fun setNoteRotation(ivRotate: ImageView, rotation: Int = -1) {
        when (rotation) {
            Surface.ROTATION_0 -> {
                binding.noteNormalView.visibility = View.VISIBLE
                binding.note90DegreesView.visibility = View.INVISIBLE
                binding.note270DegreesView.visibility = View.INVISIBLE
            }

            Surface.ROTATION_90 -> {
                binding.noteNormalView.visibility = View.INVISIBLE
                binding.note90DegreesView.visibility = View.VISIBLE
                binding.note270DegreesView.visibility = View.INVISIBLE
            }

            Surface.ROTATION_270 -> {
                binding.noteNormalView.visibility = View.INVISIBLE
                binding.note90DegreesView.visibility = View.INVISIBLE
                binding.note270DegreesView.visibility = View.VISIBLE
            }

            // -1 switches to the next orientation view
            -1 -> {
                // The cycle runs normal, 90, 270, then back to normal; for example, with the
                // 90-degree view visible, one call shows the 270-degree view. If none is visible,
                // the normal view is shown.
                if (binding.noteNormalView.visibility == View.VISIBLE) {
                    binding.noteNormalView.visibility = View.INVISIBLE
                    binding.note90DegreesView.visibility = View.VISIBLE
                    binding.note270DegreesView.visibility = View.INVISIBLE
                } else if (binding.note90DegreesView.visibility == View.VISIBLE) {
                    binding.noteNormalView.visibility = View.INVISIBLE
                    binding.note90DegreesView.visibility = View.INVISIBLE
                    binding.note270DegreesView.visibility = View.VISIBLE
                } else {
                    binding.noteNormalView.visibility = View.VISIBLE
                    binding.note90DegreesView.visibility = View.INVISIBLE
                    binding.note270DegreesView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Passes the scope, preview, target file and callback unchanged to the visible variant, or to
     * the 270-degree one as the fallback.
     */
    fun captureNote(lifecycleScope: LifecycleCoroutineScope, cameraPreviewView: PreviewView, saveFile: File, finishCallback: () -> Unit) {
        if (binding.noteNormalView.visibility == View.VISIBLE) {
            binding.noteNormalView.takePicture(lifecycleScope, cameraPreviewView, saveFile, finishCallback)
        } else if (binding.note90DegreesView.visibility == View.VISIBLE) {
            binding.note90DegreesView.takePicture(lifecycleScope, cameraPreviewView, saveFile, finishCallback)
        } else {
            binding.note270DegreesView.takePicture(lifecycleScope, cameraPreviewView, saveFile, finishCallback)
        }
    }

    /**
     * Should be set before a scan opens; otherwise the scan gets null settings and no onRecognized
     * call follows.
     */
    fun setOnRecognitionListener(onRecognitionListener: OnRecognitionListener) {
        listener = onRecognitionListener
    }

    companion object {
        /**
         * Returns the path to use and the detection result. If cropping is enabled and a bitmap
         * came back, the path points to a new JPEG; otherwise it is the input path.
         */
        suspend fun recognizeNoteFromAlbum(context: Context, imgPath: String): Pair<String, DetectBoxInfoBean?> {
            return try {
                // 识别并获取按 banknote 扩展框裁剪后的大图
                val result = CoinRecognitionUtil.loadBigBitmapCropCoin(context, File(imgPath))
                // The util result may be null. Both parts then become null, and the input path is
                // returned with no detection.
                val bigBitmap = result?.first
                val detectBoxInfoBean = result?.second
                var finalPath = imgPath
                // Both the store flag and a non-null bitmap are needed before anything is written.
                if (CoinConfigStore.isEnableNoteTrueLocationCrop && bigBitmap != null) {
                    // Builds a dashless UUID, then the current milliseconds, then .jpg, so each
                    // crop lands in its own file.
                    val fileName = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
                    val file = File(FileUtil.getExternalFilesSubDir(context, "takecoin"), fileName)
                    // Quality 100 is the highest JPEG quality setting.
                    bigBitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(file))
                    finalPath = file.absolutePath
                }
                Pair(finalPath, detectBoxInfoBean)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Because Throwable is caught, a failure in loading, cropping or writing still
                // returns the untouched input path with a null detection.
                Pair(imgPath, null)
            }
        }
    }
}
