/*
 * Runs the same focus-then-crop flow as NoteTake3dPicContentView with another layout: a
 * dashed-line view, not the recognition rectangle, supplies the initial crop rect, and crops are
 * saved as JPEG at quality 100. reset, run from init, restores the focus state and crop settings,
 * ending with setSideType(true); setImage creates a fresh target file and loads the image; crop
 * reports that file's path to the OnCropListener, so register the listener and call setImage
 * first.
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
import com.meldelor.coin.client.databinding.ViewCoinRecognitionTake3dPicContentSideBinding
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.lib.util.file.FileUtil
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.util.UUID

class SideTake3dPicContentView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PicCropView {

    private val binding = ViewCoinRecognitionTake3dPicContentSideBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs before transformListener, compressFormat, quality, file and listener, which are
     * declared further down and not yet initialized here; reset uses none of them.
     */
    init {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val currentAngle = binding.ucrop.cropImageView.currentAngle
                // Same mapping as the note view written with operator calls: progress 25 gives
                // 25*360/100-180 = -90 degrees.
                val rotateTo = progress.times(360).div(100f).minus(180)
                // Rotates by the gap to the target; e.g. from -90 to a target of 0 it turns by 90.
                binding.ucrop.cropImageView.postRotate(rotateTo - currentAngle)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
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

            // Mode 1 replaces the crop rect with one of equal centre and height whose width
            // follows the bitmap: height 400 and a bitmap 1500 wide and 1000 high give width 600.
            if (binding.ucrop.cropImageView.getModeType() == 1) {
                val centerX: Float = binding.ucrop.overlayView.defaultCropRect.centerX()
                val centerY: Float =
                    binding.ucrop.overlayView.defaultCropRect.centerY()
                val height: Float = binding.ucrop.overlayView.defaultCropRect.height()

                // Ends early, leaving the rect from setImage in place, if the view has no bitmap.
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
     * The focus overlay and the recognition rectangle both go GONE, while the dashed line stays
     * INVISIBLE so its bounds remain available to setImage.
     */
    private fun showCropViews() {
        binding.flCropContain.visibility = View.VISIBLE
        binding.noteFocusView.visibility = View.GONE
        binding.viewRecongizeRect.visibility = View.GONE
        binding.viewCropRectDashedLine.visibility = View.INVISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.tvRotateTip.visibility = View.VISIBLE
        binding.ivZoomTips.visibility = View.VISIBLE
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

    private val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    /**
     * Maximum JPEG quality on the 0–100 scale; the note view uses 90.
     */
    private val quality: Int = 100
    private var file: File? = null

    override fun setImage(inputUri: Uri, modeType: Int) {
        // Hyphen-free UUID followed by epoch milliseconds and .jpg; a new name on each call keeps
        // earlier outputs intact.
        val fileName = "${
            UUID.randomUUID().toString().replace(
                "-",
                ""
            )
        }${System.currentTimeMillis()}.jpg"
        val extraDir = FileUtil.getExternalFilesSubDir(context, "takecoin")
        file = File(extraDir, fileName)
        val outputUri = Uri.fromFile(file)

        showCropViews()
        listener?.onImageLoading()
        binding.ucrop.cropImageView.modeType = modeType
        binding.ucrop.cropImageView.setImageUri(inputUri, outputUri, false)
        // The initial crop rect copies the dashed line view's position within its parent.
        binding.ucrop.overlayView.setDefaultCropRect(
            RectF(
                binding.viewCropRectDashedLine.left.toFloat(),
                binding.viewCropRectDashedLine.top.toFloat(),
                binding.viewCropRectDashedLine.right.toFloat(),
                binding.viewCropRectDashedLine.bottom.toFloat()
            )
        )
    }

    /**
     * Saves the crop to setImage's output URI. The listener gets file's absolute path, not
     * resultUri, and receives nothing on failure, which is only logged.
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
                    Log.d(
                        "tag",
                        "onBitmapCropped: $resultUri imageWidth = $imageWidth imageHeight = $imageHeight"
                    )
                    listener?.onCropped(file?.absolutePath)
                }

                override fun onCropFailure(t: Throwable) {
                    Log.d("tag ", "onCropFailure: ")
                }
            }
        )
    }

    override fun setCropRect(rect: Rect) {

    }

    override fun reset() {
        binding.flCropContain.visibility = View.GONE
        binding.ivZoomTips.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.tvRotateTip.visibility = View.GONE
        // Restored here and only made INVISIBLE in showCropViews, so the dashed line always keeps
        // taking part in layout.
        binding.viewCropRectDashedLine.visibility = View.VISIBLE
        binding.viewRecongizeRect.visibility = View.VISIBLE
        binding.noteFocusView.visibility = View.VISIBLE
        // Posted so the overlay is handed the rectangle on a later turn of the UI queue, after the
        // rectangle has been made visible.
        binding.viewRecongizeRect.post {
            showFocusFrame()
        }
        binding.ucrop.resetCropImageView()
        // Progress 50 is 0 degrees; a change here fires the seek bar listener, which rotates the
        // image back to 0.
        binding.seekBar.progress = 50
        binding.ucrop.cropImageView.setMaxScaleMultiplier(100f)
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
        binding.ucrop.cropImageView.setSideType(true)
    }

    /**
     * Declared after init, yet set before any outside call can reach the view;
     * setOnRecognitionListener replaces it, and every call on it uses ?. so a null listener is
     * skipped.
     */
    private var listener: OnCropListener? = null

    override fun setOnRecognitionListener(onRecognitionListener: OnCropListener) {
        this.listener = onRecognitionListener
    }
}
