/*
 * Detects whether a bitmap is blurred using the native CategoryBlurNcnn model, once loadModels has
 * prepared the model files. loadModels works on the IO dispatcher to decrypt the downloaded param
 * file and copy the bin file. It then initializes the detector on the main thread and records the
 * model version. Until that succeeds, initialized stays false and detectBlur returns null for
 * every call. Each detection scales the input to a 224x224 gray image, runs the detector and
 * parses its underscore-separated label, and detectBlurResult turns that label into a
 * dash-separated string.
 */
package com.beldevik.aiscanbase.tflite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.beldevik.aiscanbase.utils.AiFileUtil
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.BeldeVikUtils
import com.beldevik.aiscanbase.utils.FileEncryptionUtil
import com.beldevik.aiscantools.EncryptionManager
import com.tencent.squeezencnn.CategoryBlurNcnn
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 模糊检测辅助类
 */
class NcnnBlurDetectHelper {
    private val detector = CategoryBlurNcnn()
    /**
     * Set only from the native init result; every detection checks it first, so a failed or
     * pending load gives no result rather than an error.
     */
    private var initialized = false
    private var modelPath:String? = null

    /**
     * Returns a new bitmap of the same size with saturation set to zero, so colors become gray
     * while alpha is kept; the source is left untouched and the caller owns the result.
     */
    private fun toGrayscale(bitmap: Bitmap): Bitmap {
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bmpGrayscale.density = bitmap.density
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bitmap, 0f, 0f, paint)
        return bmpGrayscale
    }

    /**
     * Returns null for null input, and otherwise a new gray 224x224 bitmap that detectBlur
     * recycles after use. The aspect ratio is not kept, so a 640x480 frame is squashed into a
     * square.
     */
    private fun preprocessBitmap(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val target = 224

        var bmp = Bitmap.createScaledBitmap(bitmap, target, target, true)

        var grayBitmap = toGrayscale(bmp)
        // A 224x224 input comes back as the caller's own bitmap, which must not be recycled.
        if (bmp !== bitmap) bmp.recycle()
        return grayBitmap
    }

    fun detectBlur(bitmap: Bitmap?): Pair<Boolean, String>? {
        if (!initialized || bitmap == null) return null
        try {
            val bmp = preprocessBitmap(bitmap)

            //返回的结果是0_xxx(模糊)/1_xxx（非模糊）
            val result: String? = detector.Detect(bmp, false)
            // The gray bitmap is recycled as soon as Detect returns, before parsing, because
            // nothing else holds it.
            bmp?.recycle()
            val re = result?.split("_")
            AiLogger.logCamera("模糊识别结果 = $result")
            re ?: return null
            // Only a two-part label whose first part is 0 or 1 is accepted: "0_x" gives (true,
            // "x") and "1_x" gives (false, "x"), while "0_x_y" or "2_x" give null.
            if (re.size == 2) {
                if (re[0] == "0") {
                    return Pair(true, re[1])
                } else if (re[0] == "1") {
                    return Pair(false, re[1])
                }
            }
            return null
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    //获取模糊模型版本，未加载模型时返回"1"
    fun getModelPath(): String {
        return if (initialized) {
            modelPath ?: ModelFileConfig.getBlurVersion()
        } else {
            "1"
        }
    }

    /**
     * The detector's second field is kept, so "0_x" becomes "0-x" and "1_x" becomes "1-x"; "2-0.0"
     * covers every null outcome of detectBlur, including a model that is not loaded.
     */
    fun detectBlurResult(bitmap: Bitmap?):String {
        val result = detectBlur(bitmap)
        result?.let {
            return if (result.first) {
                "0-${result.second}"
            } else {
                "1-${result.second}"
            }
        }
        return "2-0.0"
    }


    fun loadModels(context: Context?, lifecycleScope: CoroutineScope) {
        context ?: return
        val saveDir = AiFileUtil.getBlurDir(context)

        //原始文件
        val originalParam = File(saveDir, "Original_blur-fp16.param")
        //加载模型用的文件
        val blurParam = File(saveDir, "blur-fp16.param")
        //原始文件
        val originalBin = File(saveDir, "Original_blur-fp16.bin")
        //加载模型用的文件
        val blurBin = File(saveDir, "blur-fp16.bin")

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val manager = EncryptionManager()
                val key = manager.getString(context)

                // Without downloaded model files nothing is loaded, and initialized keeps its
                // earlier value.
                if (ModelFileConfig.hasBlurModelFiles(context)) {
                    AiLogger.logDownload("模糊模型直接用远程模型")
                    // Both working files are overwritten before init because the native detector
                    // reads them by path; if decryption reports failure the detector is not
                    // initialized.
                    val isDecode =
                        FileEncryptionUtil.decryptFile(
                            FileInputStream(originalParam),
                            blurParam,
                            key
                        )
                    BeldeVikUtils.copyFile(originalBin, blurBin)

                    // An exception during init is logged and leaves initialized unchanged, while a
                    // false return from init sets it to false.
                    withContext(Dispatchers.Main) {
                        if (isDecode) {

                            try {
                                modelPath = ModelFileConfig.getBlurVersion()
                                initialized =
                                    detector.InitModelFullPath(
                                        blurParam.absolutePath,
                                        blurBin.absolutePath
                                    )

                                AiLogger.logDownload("模糊模型加载结果:$initialized")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                e.printStackTrace()
                                AiLogger.logDownload("模糊模型加载失败:${e}")
                            }
                        }
                    }
                } else {
                    AiLogger.logDownload("模糊没有默认模型, 没有下载过远端模型文件")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }
}
