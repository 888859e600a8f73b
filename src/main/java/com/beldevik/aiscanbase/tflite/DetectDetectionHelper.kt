/*
 * Prepares the coin detection model files on a background coroutine and then runs box detection on
 * bitmaps with the loaded YoloInfer. initConfig picks either the stored target files or the
 * bundled assets as its source. It writes the json config and param files through
 * FileEncryptionUtil.copyWithKey, using a key from EncryptionManager, and copies the bin file.
 * Only when both keyed copies report success does it create YoloInfer on the main thread and load
 * it from the json path. Until then yoloInfer stays null, and detectBoxes hands its callback null.
 */
package com.beldevik.aiscanbase.tflite

import android.content.Context
import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.utils.AiFileUtil
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.BeldeVikUtils
import com.beldevik.aiscanbase.utils.FileEncryptionUtil
import com.beldevik.aiscantools.EncryptionManager
import com.weiketing.yolomobile.YoloInfer
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectDetectionHelper {
    private var yoloInfer: YoloInfer? = null
    private var modelPath: String? = null
    /**
     * Holds the latest detection list, and it is what the callback receives on failure.
     */
    private var detectResults: MutableList<DetectBoxInfoBean>? = arrayListOf()


    fun detectBoxes(bitmap: Bitmap?, callback: (List<DetectBoxInfoBean>?) -> Unit) {
        try {
            var timeStart = System.currentTimeMillis()
            // With no model loaded the safe-call chain yields null, which replaces any earlier
            // result.
            detectResults = yoloInfer?.detect(bitmap)?.map {
                DetectBoxInfoBean(it.rect, it.label, it.score)
            }?.toMutableList()
            AiLogger.logCamera("模型检测到 ${detectResults?.toString()} 耗时：${System.currentTimeMillis() - timeStart}")
            callback.invoke(detectResults)
            // This elapsed time includes the time spent inside the callback.
            AiLogger.logCamera("box结果处理 耗时：${System.currentTimeMillis() - timeStart}")
        } catch (e: Exception) {
            AiLogger.logError("detectCoin", e.toString())
            // If detect or the mapping throws, detectResults was not reassigned, so the callback
            // gets the previous run's list (initially empty).
            callback.invoke(detectResults)
            e.printStackTrace()
        }
    }


    /**
     * 检测模型最终使用的模型路径
     */
    fun getModelPath(): String {
        // While modelPath is unset, which is until a successful load, this falls back to the same
        // target version lookup.
        return modelPath ?: ModelFileConfig.getTargetVersion()
    }

    /**
     * 加载assets中检测模型默认 config配置生成 检测模型 加密 文件
     */
    fun initConfig(
        context: Context?,
        lifecycleScope: CoroutineScope
    ) {
        // With a null context nothing is prepared and the helper keeps no model.
        context ?: return

        val dir = AiFileUtil.getObjectDetectDir(context)
        // The Original_ files are the stored target inputs, and the coin.* files are the outputs
        // the loader reads.
        val targetBin = File(dir, "Original_coin.bin")
        val targetParam = File(dir, "Original_coin.param")
        val targetJson = File(dir, "coin.json")
        val targetDecodeParam = File(dir, "coin.param")
        val targetDecodeBin = File(dir, "coin.bin")

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val encryptionManager = EncryptionManager()
                val key = encryptionManager.getString(context)

                var isSuccess = false
                var isParamSuccess = false

                // Decides the source: the stored target files when present, otherwise the bundled
                // assets. The json always comes from assets.
                val hasModel = ModelFileConfig.hasTargetModelFiles(context)
                if (hasModel) {
                    AiLogger.logDownload("直接用远端模型")
                    isSuccess =
                        FileEncryptionUtil.copyWithKey(context.assets.open("coin.json"), targetJson, key)
                    isParamSuccess =
                        FileEncryptionUtil.copyWithKey(
                            FileInputStream(targetParam),
                            targetDecodeParam,
                            key
                        )
                    // The bin copy's result is not checked, so only the json and param copies gate
                    // loading.
                    BeldeVikUtils.copyFile(targetBin, targetDecodeBin)
                } else {
                    // 没有远端版本模型 使用assets中保存的默认模型
                    AiLogger.logDownload("target用默认模型，没有下载过远端模型文件")
                    isSuccess =
                        FileEncryptionUtil.copyWithKey(context.assets.open("coin.json"), targetJson, key)
                    isParamSuccess =
                        FileEncryptionUtil.copyWithKey(context.assets.open("coin.param"), targetDecodeParam, key)
                    BeldeVikUtils.copyAssetToFile(context, "coin.bin", dir)
                }


                // Assigns the model fields and builds YoloInfer on the main dispatcher after the
                // file work on IO.
                withContext(Dispatchers.Main) {
                    if (isParamSuccess && isSuccess) {
                        try {
                            modelPath = ModelFileConfig.getTargetVersion()
                            yoloInfer = YoloInfer(context)
                            yoloInfer?.loadFromConfig(targetJson.absolutePath)
                            yoloInfer?.bindCPU(2)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AiLogger.logDownload("target模型加载失败 ${e.printStackTrace()}")
                        }
                    }
                }
            } catch (_: Throwable) {
                // failures while preparing the model files are ignored
            }
        }


    }
}
