/*
 * Shows a focus overlay on a recognition rectangle until an image is set, then a uCrop view with a
 * rotation seek bar for cropping it. reset, which init also runs, restores the focus state and the
 * crop settings; setImage creates a fresh JPEG target file and loads the image with the
 * rectangle's bounds as the initial crop rect. crop saves to that file at quality 90 and hands its
 * path to the OnCropListener, so set the listener first and call setImage before crop.
 */
package com.meldelor.coin.client.widgets.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewNoteTake3dPicContentBinding
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.lib.util.file.FileUtil
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.util.UUID

class NoteTake3dPicContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PicCropView {

    private var listener: OnCropListener? = null

    private val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    private val quality: Int = 90
    /**
     * Target of the current image, replaced by every setImage; crop's success callback reports its
     * path, which is null before the first setImage.
     */
    private var file: File? = null

    private val binding = ViewNoteTake3dPicContentBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin runs this block in declaration order, after binding but before transformListener is
     * initialized, so reset must not touch that listener.
     */
    init {
        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val currentAngle = binding.ucrop.cropImageView.currentAngle
                    // Maps progress p to p*3.6-180 degrees: 0 gives -180, 50 gives 0, 100 gives
                    // 180.
                    val rotateTo = progress * 360 / 100f - 180
                    // postRotate turns by a delta, so subtracting the current angle makes the seek
                    // bar set an absolute angle; e.g. at 30 degrees, progress 75 targets 90 and
                    // turns by 60.
                    binding.ucrop.cropImageView.postRotate(rotateTo - currentAngle)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            }
        )
        reset()
    }

    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {
            Log.d("tgw", "onRotate: ")
        }

        override fun onScale(currentScale: Float) {
            Log.d("TAG", "tgw onScale: ")
        }

        override fun onLoadComplete() {
            Log.d("TAG", "tgw onLoadComplete: ")
            binding.flCropContain.animate().alpha(1.0f)
                .setDuration(300).interpolator = AccelerateInterpolator()

            // In mode 1 the crop rect keeps the default rect's centre and height and takes the
            // bitmap's aspect ratio: height 600 with a bitmap 1000 wide and 2000 high gives width
            // 300, so it spans centerX-150 to centerX+150.
            if (binding.ucrop.cropImageView.getModeType() == 1) {
                val centerX: Float = binding.ucrop.overlayView.defaultCropRect.centerX()
                val centerY: Float =
                    binding.ucrop.overlayView.defaultCropRect.centerY()
                val height: Float = binding.ucrop.overlayView.defaultCropRect.height()

                // With no bitmap yet, the callback ends here and the default rect from setImage
                // stays.
                val bitmap: Bitmap = binding.ucrop.cropImageView.viewBitmap ?: return
                val width: Float = height / bitmap.height * bitmap.width

                binding.ucrop.overlayView.setDefaultCropRect(
                    RectF(
                        centerX - width / 2,
                        centerY - height / 2, centerX + width / 2, centerY + height / 2
                    )
                )
            }
        }

        override fun onLoadFailure(e: Exception) {
            Log.d("TAG", "tgw onLoadFailure: ")
        }
    }

    override fun prepare() {

    }


    private fun showFocusFrame() {
        binding.noteFocusView.setFocusView(binding.viewRecongizeRect)
    }

    /**
     * The recognition rectangle turns INVISIBLE, not GONE, so it keeps its laid-out bounds, which
     * setImage copies into the default crop rect right after this call.
     */
    private fun showCropViews() {
        binding.flCropContain.visibility = View.VISIBLE
        binding.ivZoomTips.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.tvRotateTip.visibility = View.VISIBLE
        binding.viewRecongizeRect.visibility = View.INVISIBLE
        binding.noteFocusView.visibility = View.GONE
        binding.ucrop.setOnUCropViewTouchListener {
            hideZoomTips()
        }
        binding.ucrop.cropImageView.setTransformImageListener(transformListener)
    }

    private fun hideZoomTips() {
        if (binding.ivZoomTips.visibility == View.VISIBLE) {
            binding.ivZoomTips.visibility = View.GONE
        }
    }

    override fun setImage(inputUri: Uri, modeType: Int) {
        // A UUID without hyphens plus the current milliseconds gives each call a new file name, so
        // earlier crops are not overwritten.
        val fileName = "${UUID.randomUUID().toString().replace("-", "")}${System.currentTimeMillis()}.jpg"
        val extraDir = FileUtil.getExternalFilesSubDir(context, "takecoin")
        file = File(extraDir, fileName)
        val outputUri = Uri.fromFile(file)
        showCropViews()
        listener?.onImageLoading()
        binding.ucrop.cropImageView.modeType = modeType
        binding.ucrop.cropImageView.setImageUri(inputUri, outputUri, false)
        binding.ucrop.overlayView.setDefaultCropRect(
            RectF(
                binding.viewRecongizeRect.left.toFloat(),
                binding.viewRecongizeRect.top.toFloat(),
                binding.viewRecongizeRect.right.toFloat(),
                binding.viewRecongizeRect.bottom.toFloat()
            )
        )
    }

    /**
     * Writes the crop as JPEG to the output URI from setImage. On success the listener gets file's
     * absolute path instead of resultUri; a failure is only logged and the listener gets no call.
     */
    override fun crop() {
        binding.ucrop.cropImageView.cropAndSaveImage(
            compressFormat, quality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    Log.d(" tgw", "onBitmapCropped: $resultUri")
                    listener?.onCropped(file?.absolutePath)
                }

                override fun onCropFailure(t: Throwable) {
                    Log.d("tgw ", "onCropFailure: ")
                }
            }
        )
    }

    override fun setCropRect(rect: Rect) {

    }

    /**
     * Picks the example image and caption: 0 is obverse, 1 is reverse, and any other type leaves
     * both as they are.
     */
    fun setExample(type: Int) {
        when (type) {
            0 -> {
                binding.ivPositiveExample.setImageResource(R.drawable.ic_example_positive_note)
                binding.tvExampleTips.text = context?.getString(R.string.Obverse_Example)
            }
            1 -> {
                binding.ivPositiveExample.setImageResource(R.drawable.ic_example_back_note)
                binding.tvExampleTips.text = context?.getString(R.string.Reverse_Example)
            }
        }
    }

    override fun reset() {
        binding.flCropContain.visibility = View.GONE
        binding.ivZoomTips.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.tvRotateTip.visibility = View.GONE
        binding.viewRecongizeRect.visibility = View.VISIBLE
        binding.noteFocusView.visibility = View.VISIBLE
        binding.ucrop.resetCropImageView()
        // Posted to the UI queue so the focus overlay receives the rectangle after the visibility
        // changes above have been handled.
        binding.viewRecongizeRect.post {
            showFocusFrame()
        }
        // 50 maps to 0 degrees; when this changes the progress, the seek bar listener rotates the
        // image back to 0.
        binding.seekBar.progress = 50
        binding.ucrop.cropImageView.setMaxScaleMultiplier(100f)
        // Gesture rotation is turned off here, leaving the seek bar to rotate the image.
        binding.ucrop.cropImageView.setRotateEnabled(false)
        binding.ucrop.overlayView.setCropRectMinSize(20.dp2px())
        binding.ucrop.overlayView.setCropRectCornerTouchAreaLineLength(20.dp2px())
        binding.ucrop.overlayView.setFreestyleCropEnabled(true)
        binding.ucrop.overlayView.setShowCropGrid(true)
        binding.ucrop.overlayView.setShowCropFrame(true)
        binding.ucrop.overlayView.setCropFrameColor(Color.parseColor("#ffffff"))
        binding.ucrop.overlayView.setCropGridColor(Color.parseColor("#80ffffff"))
        binding.ucrop.cropImageView.targetAspectRatio = 0.0f
        binding.ucrop.overlayView.setDimmedColor(Color.parseColor("#80000000"))
        binding.ucrop.cropImageView.setNoteType(true)
    }

    override fun setOnRecognitionListener(onRecognitionListener: OnCropListener) {
        this.listener = onRecognitionListener
    }
}
