/*
 * Hosts a recognition frame over a camera preview and, on request, turns a captured photo into a
 * cropped coin image off the main thread. takePicture first crops the preview region inside the
 * frame and keeps that copy on disk. It then runs coin recognition on the full saved photo and
 * writes the recognized crop to a temporary file. The outcome goes to the registered listener on
 * the main thread, and the caller's finish callback runs 500 ms later, or right away after any
 * failure.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.client.databinding.ViewBatchCoinRecognitionContentBinding
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatchCoinRecognitionContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {

    private val binding =
        ViewBatchCoinRecognitionContentBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnBatchCoinRecognitionListener? = null

    private var activity: AppCompatActivity? = null

    init {
        // Null when the view is inflated with a context that is not an AppCompatActivity.
        activity = context as? AppCompatActivity
        // Deferred with post so the overlay is set up from a later main-thread message, after the
        // frame view has been attached.
        binding.viewRecongizeRect.post {
            showFocusRect()
        }
        init()
    }

    private fun showFocusRect() {
        val focusView = binding.viewRecongizeRect
        // Points the overlay at the recognition frame, passing 15 dp converted to pixels as a
        // float.
        binding.noteFocusView.setFocusView(focusView, 15.dpToPx().toFloat())
    }

    private fun notifyListener(
        originalPath: String,
        resultPath: String,
        detectBoxInfoBean: DetectBoxInfoBean?,
        isSuccess: Boolean
    ) {
        // Does nothing until setOnBatchCoinRecognitionListener has been called.
        listener?.onRecognized(originalPath, resultPath, detectBoxInfoBean, isSuccess)
    }

    private fun init() {

    }

    fun takePicture(
        lifecycleScope: LifecycleCoroutineScope,
        cameraPreviewView: PreviewView,
        saveFile: File,
        finishCallback: () -> Unit,
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Default result path; it is replaced by the original photo when recognition returns
            // no bitmap.
            var batchRecognizeSaveFile = FileUtil.createTempBatchFile()
            try {
                var bean: DetectBoxInfoBean? = null
                var batchBitmap = BitmapUtils.cropPreviewBitmap(
                    saveFile,
                    cameraPreviewView,
                    binding.viewRecongizeRect,
                    false,
                    9f,
                    16f
                )
                // Keep a copy of the cropped preview region
                if (batchBitmap != null) {
                    // The name is a dash-free random UUID followed by the current time in
                    // milliseconds, so repeated captures get distinct files.
                    val batchFile = File(
                        FileUtil.getExternalFilesSubDir(context, "takecoin"),
                        "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
                    )
                    batchBitmap.compress(Bitmap.CompressFormat.JPEG, 100, batchBitmap.let {
                        batchFile.outputStream()
                    })
                }
                // Recognition reads the full saved photo, not the preview crop; the result pair
                // holds the coin bitmap and its detection box, and the whole pair may be null.
                val recognitionResult = CoinRecognitionUtil.loadBigBitmapCropCoin(context, saveFile)
                batchBitmap = recognitionResult?.first
                bean = recognitionResult?.second
                // With no coin bitmap, the listener gets the original photo as the result path and
                // isSuccess false.
                if (batchBitmap == null) {
                    batchRecognizeSaveFile = saveFile
                } else {
                    batchBitmap?.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        FileOutputStream(batchRecognizeSaveFile)
                    )
                }

                // The listener and the callback touch views, so they are switched onto the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    notifyListener(
                        saveFile.absolutePath,
                        batchRecognizeSaveFile.absolutePath,
                        bean,
                        batchBitmap != null
                    )

                    // Posted on the preview view, so finishCallback runs 500 ms after the listener
                    // has been notified.
                    cameraPreviewView.postDelayedTask(500) {
                        finishCallback()
                    }
                }
            } catch (e: Throwable) {
                // Any failure, such as a crop or file error, skips the listener but still calls
                // finishCallback on the main thread, so the caller is not left waiting.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    finishCallback()
                }
            }
        }
    }

    fun setOnBatchCoinRecognitionListener(listener: OnBatchCoinRecognitionListener) {
        this.listener = listener
    }

    /**
     * isSuccess is true only when recognition returned a bitmap; resultPath then points to that
     * crop, and otherwise to the original photo.
     */
    interface OnBatchCoinRecognitionListener {
        fun onRecognized(
            originalPath: String,
            resultPath: String,
            detectBoxInfoBean: DetectBoxInfoBean?,
            isSuccess: Boolean
        )
    }
}
