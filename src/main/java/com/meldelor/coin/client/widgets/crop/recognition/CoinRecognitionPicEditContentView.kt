/*
 * Hosts a crop view set up for a square crop with a circular dim layer, then turns the crop into a
 * round image file. Callers set a listener and call loadImage, which resets the crop settings,
 * picks a new output file and starts loading. They may then change the rotation with rotate90 and
 * setRotateStepping, and finally call cropAndSave. Every gesture change the crop view reports is
 * passed on as onTransformChanged. The result path arrives through onImageCropped, and because
 * cropAndSave reads back the file chosen in loadImage, loadImage must run first.
 */
package com.meldelor.coin.client.widgets.crop.recognition

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCoinRecognitionPicEditContentBinding
import com.meldelor.coin.client.widgets.crop.ucrop.CoinUCropView
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.px
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.file.SaveImageUtil
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.util.UUID

class CoinRecognitionPicEditContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: OnRecognitionCropListener? = null
    /**
     * Base angle in degrees that setRotateStepping adds its step to; it starts at 0, and rotate90
     * keeps it at 0, 90, 180 or 270.
     */
    private var rotationAngle: Float = 0f

    private val binding = ViewCoinRecognitionPicEditContentBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Set on each loadImage call and matches the output Uri given to the crop view; the success
     * branch of cropAndSave decodes this file.
     */
    private var outputFile: File? = null

    /**
     * Format and quality the crop view uses when it writes the cropped image to the output Uri.
     */
    private val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    private val compressQuality = 90

    /**
     * Resolved once when the view is built; if the context does not lead to a BaseActivity, this
     * stays null and the loading calls are skipped.
     */
    private var activity: BaseActivity<*, *>? = this.context?.findActivity() as? BaseActivity<*, *>

    /**
     * Registered in bindCropListeners; rotation and scale changes reach the listener, while load
     * events only log or fade the view in.
     */
    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {

            WPTLogger.debug("tag", "tgw onLoadComplete: 初始值 currentScale = ${binding.ucrop.cropImageView.currentScale}" )
            // Fades the crop container to full opacity over 300 ms once the image has loaded.
            binding.flCropContain.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateInterpolator())
        }
        override fun onLoadFailure(e: java.lang.Exception) {
            WPTLogger.debug("TAG", "tgw onLoadFailure: " )
        }
        override fun onRotate(currentAngle: Float) {
            WPTLogger.debug("tag", "onRotate:  currentAngle = $currentAngle"   )
            listener?.onTransformChanged()
        }
        override fun onScale(currentScale: Float) {
            WPTLogger.error("tag", "tgw onScale: currentScale = $currentScale" )
            listener?.onTransformChanged()
        }
    }

    /**
     * Resets the crop view first so no setting from an earlier image remains. It then turns off
     * gesture rotation, allows zoom up to 100 times, keeps the crop rect square at ratio 1 with a
     * circular dim layer, and stops the overlay from being dragged.
     */
    private fun configureCropView() {
        // 覆盖默认参数
        binding.ucrop.resetCropImageView()
        binding.ucrop.cropImageView.setMaxScaleMultiplier(100f)
        binding.ucrop.cropImageView.setRotateEnabled(false)
        binding.ucrop.overlayView.setCropRectMinSize(50.px)
        binding.ucrop.overlayView.setCropRectCornerTouchAreaLineLength(20.px)
        binding.ucrop.overlayView.isFreestyleCropEnabled = true
        binding.ucrop.overlayView.setShowCropGrid(true)
        binding.ucrop.overlayView.setShowCropFrame(true)
        binding.ucrop.overlayView.setCropFrameColor(Color.parseColor("#ffffff"))
        binding.ucrop.overlayView.setDimmedColor(Color.parseColor("#B3000000"))
        binding.ucrop.overlayView.setCircleDimmedLayer(true)
        binding.ucrop.overlayView.setDimmedStrokeWidth(2.px)
        binding.ucrop.overlayView.setIsEnableDragOverlay(false)
        binding.ucrop.overlayView.setDragSmoothToCenter(true)
        binding.ucrop.overlayView.setCropGridColor(Color.parseColor("#80ffffff"))
        binding.ucrop.cropImageView.targetAspectRatio = 1f
        binding.ucrop.cropImageView.setCoinType(true)
        binding.ucrop.cropImageView.setUpdateDefaultImgLocation(false)
        binding.ucrop.overlayView.setIsSquareCrop(true)
        binding.ucrop.overlayView.setPadding(20.px, 20.px, 20.px, 20.px)
        binding.ucrop.cropImageView.setPadding(20.px, 20.px, 20.px, 20.px)
    }

    /**
     * Shows the crop container and sends every transform event from the image view and the crop
     * view (aspect ratio change, crop rect update, translation) to onTransformChanged, so the
     * caller hears of any edit.
     */
    private fun bindCropListeners() {
        binding.flCropContain.visibility = VISIBLE
        binding.ucrop.cropImageView.setTransformImageListener(transformListener)
        binding.ucrop.setOnUCropExpandListener(object : CoinUCropView.OnUCropExpandListener {
            override fun onCropAspectRatioChanged(scaleFactor: Float) {
                listener?.onTransformChanged()
            }

            override fun onCropRectUpdated(cropRect: RectF) {
                listener?.onTransformChanged()
            }

            override fun postTranslate(deltaX: Float, deltaY: Float) {
                listener?.onTransformChanged()
            }
        })
    }



    /**
     * 将记录的旋转角度增加 90°
     */
    fun rotate90() {
        // Only updates the stored angle; nothing turns until setRotateStepping runs. Example: 270
        // + 90 = 360, and 360 % 360 gives 0.
        rotationAngle = (rotationAngle + 90f) % 360f
    }

    /**
     * 加载图片并配置裁剪视图
     * @param inputUri 输入图片 Uri
     * @param modeType 裁剪模式
     */
    fun loadImage(inputUri: Uri, modeType: Int) {
        // 统一设定裁剪参数
        configureCropView()
        // 生成随机文件名，避免重复
        val uuid = UUID.randomUUID().toString()
        // The hyphen-free UUID, the millisecond timestamp and a .jpg suffix give each load its own
        // file name.
        val sanitized = uuid.replace("-", "")
        val timestamp = System.currentTimeMillis()
        val fileName = sanitized + timestamp + ".jpg"
        val root = FileUtil.getExternalFilesSubDir(context, "takecoin")
        // Kept so the crop callback can decode the same file that outUri points to.
        outputFile = File(root, fileName)

        // Listeners are bound right after this and before setImageUri starts loading, so
        // onLoadComplete already reaches transformListener.
        val outUri = Uri.fromFile(outputFile)

        // 绑定各种事件监听
        bindCropListeners()

        // 设置模式
        binding.ucrop.cropImageView.setModeType(modeType)

        // 设置输入图片与输出 Uri
        binding.ucrop.cropImageView.setImageUri(inputUri, outUri,false)

    }


    /**
     * 执行裁剪并保存。结果回调通过 listener 返回。
     */
    fun cropAndSave() {
        // Both callback branches below dismiss this loading indicator.
        activity?.showLoading()
        // 限制裁剪结果的最大尺寸
        binding.ucrop.cropImageView.setMaxResultImageSizeX(1000)
        // Caps the cropped result at 1000 by 1000 pixels.
        binding.ucrop.cropImageView.setMaxResultImageSizeY(1000)

        // Writes the crop as JPEG at quality 90 to the outUri set in loadImage, then reports
        // through one of the two callbacks below.
        binding.ucrop.cropImageView.cropAndSaveImage(compressFormat, compressQuality, object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int
                ) {
                    WPTLogger.debug("tag", "onBitmapCropped: $resultUri imageWidth = $imageWidth imageHeight = $imageHeight" )
                    WPTLogger.debug("tag", "resultUri.path = ${resultUri.path}" )

                    //第一步: 挖圆
                    val bitmap = BitmapUtils.toCircle(BitmapFactory.decodeFile(outputFile?.absolutePath), imageWidth, imageHeight)
                    //第二步: 保存临时地址
                    val filePath = SaveImageUtil.saveWebpToTempDir(
                        context?.findActivity(), bitmap
                    )
                    // The path passed on is the round WebP temp copy, not outputFile: the bitmap
                    // comes from decoding outputFile and cutting a circle sized to the reported
                    // width and height.
                    listener?.onImageCropped(filePath)
                    activity?.dismissLoading()
                }
                override fun onCropFailure(t: Throwable) {
                    // On failure the code logs, shows the generic failed toast and hides the
                    // loading indicator; the listener is not called.
                    WPTLogger.debug("tag ", "onCropFailure: ${t.printStackTrace()}")
                    FancyToast.show(ContextHolder.application, activity?.getString(R.string.Failed))
                    activity?.dismissLoading()
                }
            })
    }

    /**
     * 设置裁剪结果监听器
     */
    fun setOnRecognitionListener(listener: OnRecognitionCropListener) {
        this.listener = listener
    }

    /**
     * Sets the absolute angle to rotationAngle + stepAngle by rotating by the difference from the
     * current angle. Example: rotationAngle 90, stepAngle 10 and current angle 45 give
     * postRotate(55), which ends at 100 degrees, so repeating the same step does not add up.
     */
    fun setRotateStepping(stepAngle: Int) {
        val currentAngle = binding.ucrop.cropImageView.getCurrentAngle()
        WPTLogger.error("tag", "currentAngle = $currentAngle deltaAngle = $stepAngle" )
        binding.ucrop.cropImageView.postRotate(rotationAngle + stepAngle - currentAngle)
    }
}
