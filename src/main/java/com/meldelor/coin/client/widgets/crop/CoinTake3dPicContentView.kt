/*
 * Drives a coin photo screen with a circular target view and a uCrop editor, and hands the
 * listener the path of the cropped image. reset hides the editor, puts the seek bar at zero
 * rotation and sets a square crop. While the editor is hidden, setCropRect restyles the circle
 * when a reported rect falls inside it. setImage creates the output file, shows the editor and
 * loads the image with a crop rect fitted to the circle. crop then saves to that file and, unless
 * the side set by setExampleSide is 2, cuts the result to a circle first.
 */
package com.meldelor.coin.client.widgets.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCoinRecognitionTake3dPicContentBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.file.SaveImageUtil
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.util.UUID

class CoinTake3dPicContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), PicCropView {

    private val binding: ViewCoinRecognitionTake3dPicContentBinding =
        ViewCoinRecognitionTake3dPicContentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * Stays null when the found activity is not a BaseActivity; crop then shows and hides no
     * loading indicator.
     */
    private var activity: BaseActivity<*, *>? = (if (context != null) findActivity(context) else null) as? BaseActivity<*, *>


    /**
     * Assigned in setImage and read in crop, so crop must follow setImage or the output path is
     * null.
     */
    private var outputFile: File? = null
    private val compressFormat = Bitmap.CompressFormat.JPEG
    private val quality = 90
    /**
     * Holds the value passed to setExampleSide; only 2 makes crop skip the circular cut.
     */
    private var side = 0

    /**
     * Computed once, on the first setCropRect call while the editor is hidden, from the circle
     * view's bounds; it is not updated if the circle moves later.
     */
    private var circleRect: RectF? = null

    private var cropRect: RectF? = null

    private var cropListener: OnCropListener? = null

    init {
        // Maps progress 0..100 to an absolute angle of -180..180 degrees. postRotate is relative,
        // so the current angle is subtracted. Example: progress 75 gives 270 - 180 = 90; with a
        // current angle of 30 it rotates by 60, ending at 90.
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromuser: Boolean) {
                val rotate = binding!!.ucrop.cropImageView.currentAngle
                binding?.ucrop?.cropImageView?.postRotate(
                    (progress * 360 / 100f) - 180 - rotate
                )
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {}
            override fun onStopTrackingTouch(seekbar: SeekBar?) {}
        })
        // transformListener is initialized after this block, so nothing that runs from here may
        // use it; reset does not.
        reset();
    }

    /**
     * Only onLoadComplete acts: it fades the crop container in to full opacity over 300 ms. The
     * other callbacks only log.
     */
    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            Log.d("TAG", "tgw onLoadComplete: ")
            binding!!.flCropContain.animate()
                .alpha(1f)
                .setDuration(300)
                .interpolator = AccelerateInterpolator()
        }

        override fun onLoadFailure(e: Exception) {
            Log.d("TAG", "tgw onLoadFailure: ")
        }

        override fun onRotate(v: Float) {
            Log.d("tgw", "onRotate: ")
        }

        override fun onScale(v: Float) {
            WPTLogger.error("tag", "tgw onScale: currentScale = $v")
        }
    }

    /**
     * Runs via post from reset so the circle view has been laid out, since its size is logged
     * before it is passed to the focus view.
     */
    private fun bindCircleView() {
        WPTLogger.error("tag", "binding.viewRecongizeCircle = ${binding.viewRecongizeCircle.width}")
        WPTLogger.error("tag", "binding.viewRecongizeCircle = ${binding.viewRecongizeCircle.height}")
        binding.coinFocusView.setCircleView(binding.viewRecongizeCircle)
    }

    /**
     * Shows the editor controls; the first touch on the crop view hides the zoom tip.
     */
    private fun initCropViews() {
        binding!!.flCropContain.visibility = VISIBLE
        binding!!.ivZoomTips.visibility = VISIBLE
        binding!!.seekBar.visibility = VISIBLE
        binding!!.tvRotateTip.visibility = VISIBLE
        binding!!.ucrop.setOnUCropViewTouchListener {
            hideZoomTips()
        }
        binding!!.ucrop.cropImageView.setTransformImageListener(transformListener)
    }

    private fun hideZoomTips() {
        if (binding!!.ivZoomTips.visibility == VISIBLE) {
            binding!!.ivZoomTips.visibility = GONE
        }
    }

    override fun prepare() {
        super.prepare()
        binding!!.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_normal_dashed_circle)
    }

    /**
     * The file name joins a random UUID without dashes, the current milliseconds and ".jpg",
     * inside the "takecoin" app files folder.
     */
    override fun setImage(inputUri: Uri, modeType: Int) {
        val saveImageName = UUID.randomUUID().toString()
            .replace("-", "") + System.currentTimeMillis() + ".jpg"

        outputFile = File(FileUtil.getExternalFilesSubDir(context, "takecoin"), saveImageName)
        val outputUri: Uri = Uri.fromFile(outputFile)
        initCropViews()
        cropListener?.onImageLoading()
        binding!!.ucrop.cropImageView.setModeType(modeType)
        binding!!.ucrop.cropImageView.setImageUri(inputUri, outputUri,false)
        // The default crop rect is the circle's bounds, in its parent's coordinates, inset by 4 dp
        // on each side; the width and height names actually hold right and bottom. Example: circle
        // (100, 200, 500, 600) at 12 px per 4 dp gives (112, 212, 488, 588). Before layout, these
        // bounds are all 0.
        val circleX = (binding!!.viewRecongizeCircle.left + dpToPx(4)).toFloat()
        val circleY = (binding!!.viewRecongizeCircle.top + dpToPx(4)).toFloat()
        val circleWidth = (binding!!.viewRecongizeCircle.right - dpToPx(4)).toFloat()
        val circleHeight = (binding!!.viewRecongizeCircle.bottom - dpToPx(4)).toFloat()
        binding!!.ucrop.overlayView.defaultCropRect = RectF(circleX, circleY, circleWidth, circleHeight)
    }


    /**
     * Crops to JPEG at quality 90 into the output file given in setImage. The loading indicator is
     * dismissed on success and on failure. A failure only logs and does not notify the listener.
     */
    override fun crop() {
        activity?.showLoading()
        binding?.ucrop?.cropImageView?.cropAndSaveImage(
            compressFormat, quality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    WPTLogger.debug("tag", "onBitmapCropped: $resultUri imageWidth = $imageWidth imageHeight = $imageHeight")
                    WPTLogger.debug("tag", "resultUri.path = ${resultUri.path}")
                    // Edge photos keep the rectangular file. For the other sides, the saved file
                    // is decoded in full, cut to a circle using the cropped size, and saved again
                    // to a temp folder, and that new path is what the listener receives.
                    if(side == 2) {
                        cropListener?.onCropped(outputFile?.absolutePath)
                    } else {
                        val savedPath = SaveImageUtil.saveBitmapToTempDir(
                            if (context != null) findActivity(context) else null,
                            BitmapUtils.toCircle(
                                BitmapFactory.decodeFile(outputFile?.absolutePath),
                                imageWidth, imageHeight
                            ), true
                        )
                        cropListener?.onCropped(savedPath)
                    }
                    activity?.dismissLoading()
                }

                override fun onCropFailure(t: Throwable) {
                    t.printStackTrace()
                    WPTLogger.debug("tag ", "onCropFailure: $Unit")
                    activity?.dismissLoading()
                }

            }
        )
    }

    /**
     * While the editor is hidden, the circle turns to the recognized style only when the reported
     * rect lies fully inside it. Example: with the circle at (100, 200, 500, 600), a rect of (150,
     * 250, 450, 550) matches, but one of (90, 250, 450, 550) does not. While the editor is shown,
     * the circle always stays dashed.
     */
    override fun setCropRect(rect: Rect) {
        super.setCropRect(rect)
        if(binding.flCropContain.visibility == GONE) {
            cropRect = if(rect != null) RectF(rect) else null
            if(circleRect == null) circleRect = RectF(
                binding.viewRecongizeCircle.left.toFloat(),
                binding.viewRecongizeCircle.top.toFloat(),
                binding.viewRecongizeCircle.right.toFloat(),
                binding.viewRecongizeCircle.bottom.toFloat()
            )
            if (cropRect != null && circleRect!!.contains(cropRect!!)) {
                binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_recognition_circle)
            } else {
                binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_normal_dashed_circle)
            }
        } else {
            binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_normal_dashed_circle)
        }
    }

    /**
     * Values other than 0, 1 and 2 are still stored in side but leave the example image and text
     * unchanged.
     */
    fun setExampleSide(exampleSide: Int) {
        this.side = exampleSide
        when(exampleSide) {
            0 -> {
                binding.ivPositiveExample.setImageResource(R.drawable.ic_example_positive)
                binding.tvExampleTips.setText(context?.getString(R.string.Obverse_Example))
            }
            1 -> {
                binding.ivPositiveExample.setImageResource(R.drawable.ic_example_back)
                binding.tvExampleTips.setText(context?.getString(R.string.Reverse_Example))
            }
            2 -> {
                binding.ivPositiveExample.setImageResource(R.drawable.ic_example_side)
                binding.tvExampleTips.setText(context?.getString(R.string.Edge_Example))
            }
        }

    }

    /**
     * Progress 50 maps to 0 degrees in the seek bar formula above. An aspect ratio of 1 keeps the
     * crop square. With rotate gestures turned off, the seek bar is the only way to rotate.
     */
    override fun reset() {
        binding!!.flCropContain.visibility = GONE
        binding!!.ivZoomTips.visibility = GONE
        binding!!.seekBar.visibility = GONE
        binding!!.tvRotateTip.visibility = GONE
        binding!!.ucrop.resetCropImageView();
        binding!!.seekBar.progress = 50
        binding!!.viewRecongizeCircle.post { bindCircleView() }
        binding!!.ucrop.cropImageView.targetAspectRatio = 1f
        binding!!.ucrop.cropImageView.setCoinType(true)
        binding!!.ucrop.cropImageView.setRotateEnabled(false);
    }

    /**
     * Keeps only one listener; a later call replaces the earlier one.
     */
    override fun setOnRecognitionListener(onRecognitionListener: OnCropListener) {
        this.cropListener = onRecognitionListener
    }


}
