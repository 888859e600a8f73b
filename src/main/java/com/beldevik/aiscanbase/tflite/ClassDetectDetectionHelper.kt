/*
 * Classifies bitmaps with an NCNN model through the SqueezeNcnn wrapper. initModelFiles decrypts
 * the encrypted param file and copies the bin file inside the box directory on an IO coroutine,
 * then loads both on the main dispatcher. Once loading succeeds, detectBoxCoins scales each bitmap
 * so its shorter side is 640, runs detection and parses the returned text into a class id and
 * confidence for the callback. Until then, detection answers null and resolveModelPath reports a
 * fixed value. The load flag and the recorded version are the state these calls share.
 */
package com.beldevik.aiscanbase.tflite

import android.content.Context
import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.BoxClassType
import com.beldevik.aiscanbase.utils.AiFileUtil
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.BeldeVikUtils
import com.beldevik.aiscanbase.utils.FileEncryptionUtil
import com.beldevik.aiscantools.EncryptionManager
import com.tencent.squeezencnn.SqueezeNcnn
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassDetectDetectionHelper {
    /**
     * Becomes true only when InitModelFullPath reports success, is written on the main dispatcher,
     * and gates both detectBoxCoins and resolveModelPath.
     */
    private var modelInitialized = false
    private var modelPath: String? = null
    private val squeezeNcnn = SqueezeNcnn()

    private fun scaleBitmap(original: Bitmap?): Bitmap? {
        if (original == null) return null

        // Scaling by the larger ratio puts the shorter side at 640 and keeps the aspect ratio: for
        // 1280x960 the scale is max(0.5, 0.667), giving 853x640.
        val scale = max(640f / original.width, 640f / original.height)
        val scaledWidth = (original.width * scale).toInt()
        val scaledHeight = (original.height * scale).toInt()

        return Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true)
    }

    fun detectBoxCoins(bitmap: Bitmap?, callback: (BoxClassType?) -> Unit) {
        AiLogger.logInfo("detectCoin", "盒子币开始检测: isInitModelFile = $modelInitialized")
        if (modelInitialized) {
            val scaledBitmap = scaleBitmap(bitmap)
            // A null input skips detection, but the callback still receives a BoxClassType with
            // both fields null.
            val detectStr = scaledBitmap?.let {
                squeezeNcnn.Detect(it, false)
            }

            // The scaled copy is recycled right after detection, so it must not be used below this
            // point. An input whose shorter side is already 640 comes back unscaled and is kept.
            try {
                if (scaledBitmap !== bitmap) scaledBitmap?.recycle()
            } catch (e: Throwable) {
            }
            // The native result is read as id_confidence, so "3_0.87" gives class 3 and confidence
            // 0.87. A missing or non-numeric part becomes null instead of throwing.
            val boxClassType = detectStr?.split("_")
            val classId = boxClassType?.getOrNull(0)?.toIntOrNull()
            val confidence = boxClassType?.getOrNull(1)?.toFloatOrNull()

            val result = BoxClassType(classId, confidence)
            // The callback runs synchronously on the calling thread, after the native detection
            // has returned.
            callback.invoke(result)
            AiLogger.logInfo("detectCoin", "盒子币检测结果: $detectStr")
            return
        } else {
            callback.invoke(null)
        }
    }

    fun resolveModelPath(): String {
        return if (modelInitialized) {
            modelPath ?: ModelFileConfig.getBoxVersion()
        } else {
            "1"
        }
    }

    /**
     * 初始化模型文件
     * 1. 检查是否有模型文件, 没有直接跳过
     * 2. 解密模型文件param参数
     * 3. 拷贝模型文件bin
     * 4. 加载模型
     *
     */
    fun initModelFiles(context: Context?, lifecycleScope: CoroutineScope) {
        if (context == null) return

        // 用户模型文件目录
        val localModelFilesRoot = AiFileUtil.getBoxDir(context)
        val inputBinFile = File(localModelFilesRoot, "Original_best-fp16.bin")
        val inputParamFile = File(localModelFilesRoot, "Original_best-fp16.param")
        val outputParamFile = File(localModelFilesRoot, "best-fp16.param")
        val outputBinFile = File(localModelFilesRoot, "best-fp16.bin")

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val pwd = EncryptionManager().getString(context)

                // Without box model files the coroutine does nothing, so detection stays disabled.
                if (ModelFileConfig.hasBoxModelFiles(context)) {
                    AiLogger.logDownload("box直接用远端模型")

                    val paramDecryptResult = FileEncryptionUtil.decryptFile(
                        inputParamFile.inputStream(),
                        outputParamFile,
                        pwd,
                    )
                    // Decryption and copying both run on IO before the thread switch. An exception
                    // from either is caught by the outer handler, and the model stays unloaded.
                    BeldeVikUtils.copyFile(inputBinFile, outputBinFile)

                    // 加载模型
                    withContext(Dispatchers.Main) {
                        // A failed decryption skips loading, so modelInitialized keeps its
                        // previous value.
                        if (paramDecryptResult) {
                            try {
                                // The version is recorded before loading, so it stays set even if
                                // InitModelFullPath returns false or throws. resolveModelPath
                                // returns it only while the flag is true.
                                modelPath = ModelFileConfig.getBoxVersion()
                                modelInitialized = squeezeNcnn.InitModelFullPath(
                                    outputParamFile.absolutePath,
                                    outputBinFile.absolutePath,
                                )
                                AiLogger.logDownload("box模型加载结果:$modelInitialized")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AiLogger.logDownload("box模型加载失败:${e.printStackTrace()}")
                            }
                        }
                    }
                } else {
                    AiLogger.logDownload("box盒子币没有默认模型, 没有下载过远端模型文件")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                AiLogger.logDownload("box模型加载失败")
            }
        }
    }
}
