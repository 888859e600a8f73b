/*
 * Runs an object detector on a bitmap and returns its boxes in the bitmap's own pixel coordinates.
 * One interpreter per helper is built lazily on the first detect call: the model in assets is
 * opened as a stream and also memory-mapped, and run with four threads, preferring the system
 * TFLite runtime over the bundled one. detect scales the image so its longer side is 640, runs
 * detection, recycles the scaled copy and maps each normalized region back to the original size.
 */
package com.meldelor.coin.client.util.tflite

import android.graphics.Bitmap
import android.graphics.Rect
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.client.util.tflite.detect.BaseInterpreter
import com.meldelor.coin.client.util.tflite.detect.DetectOptions
import com.meldelor.coin.client.util.tflite.detect.ModelType
import com.meldelor.coin.client.util.tflite.detect.Strategy
import com.meldelor.coin.client.util.tflite.detect.TFLiteInterpreter
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.bitmap.BitmapSizeUtils
import java.io.InputStream
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.support.common.FileUtil

class DetectDetectionHelper {
    private val modelPath = "tflite/detect.tflite"

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * interpreter, and the model-loading cost lands on the first detect.
     */
    private val interpreter = lazy {
        initTFLiteInterpreter()
    }

    private fun getInterpreter(): TFLiteInterpreter {
        return interpreter.value
    }

    private fun initTFLiteInterpreter(): TFLiteInterpreter {
        val modelStream: InputStream =
            ContextHolder.getContext().resources.assets.open(modelPath)

        val mDOptions = DetectOptions(
            320,
            320,
            20,
            0F,
            255F,
            ModelType.Yolov5
        )

        // The wrapper is built from the stream, then given a separately created InterpreterApi
        // built with the options below.
        val mInterpreter = TFLiteInterpreter(modelStream, "", mDOptions, object : BaseInterpreter.InitStatusCallback { })
        val options = InterpreterApi.Options()
        options.setRuntime(InterpreterApi.Options.TfLiteRuntime.PREFER_SYSTEM_OVER_APPLICATION)
        options.setNumThreads(4)
        val byteModel = FileUtil.loadMappedFile(ContextHolder.getContext(), modelPath)
        mInterpreter.setInterpreter(InterpreterApi.create(byteModel, options))
        return mInterpreter
    }

    fun detect(originBitmap: Bitmap?): ArrayList<DetectBoxInfoBean>? {
        if (originBitmap == null) {
            return null
        }
        // Keeps aspect ratio: 1000x500 becomes 640x320, 500x1000 becomes 320x640, and a square
        // falls to the else branch as 640x640.
        val scaledBitmap = when {
            originBitmap.width > originBitmap.height -> {
                BitmapSizeUtils.scaleBitmap(originBitmap, 640.0, originBitmap.height * 640.0 / originBitmap.width)
            }
            else -> {
                BitmapSizeUtils.scaleBitmap(originBitmap, originBitmap.width * 640.0 / originBitmap.height, 640.0)
            }
        }
        val result = getInterpreter().detect(scaledBitmap, 0.5F, Strategy.smart, 0F)
        // The scaled copy is no longer needed, since regions are mapped against originBitmap
        // below.
        scaledBitmap?.recycle()
        WPTLogger.debug("detect", "result = ${result.regions?.toList()}")
        return result.regions.run {
            val list = ArrayList<DetectBoxInfoBean>(this.size)
            // For a 1000x500 bitmap, region [0.1, 0.2, 0.5, 0.6] gives left 200, top 50, right
            // 600, bottom 250; toInt truncates.
            forEach {
                // region holds normalized [top, left, bottom, right]
                val drawRect = Rect(
                    (it.region[1] * originBitmap.width).toInt(),
                    (it.region[0] * originBitmap.height).toInt(),
                    (it.region[3] * originBitmap.width).toInt(),
                    (it.region[2] * originBitmap.height).toInt()
                )
                list.add(DetectBoxInfoBean(drawRect, -1, it.detectionScore))
            }
            list
        }
    }
}
