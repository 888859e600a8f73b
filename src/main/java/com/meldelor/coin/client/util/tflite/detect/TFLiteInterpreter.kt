/*
 * Runs a YOLOv5-style TensorFlow Lite detector on a bitmap. detect resizes and normalizes the
 * image, runs the interpreter into a freshly built output array, and turns each prediction row
 * into a BoundingBox mapped back to bitmap coordinates. The interpreter arrives later through
 * setInterpreter, and until then detect returns null; other model types also yield null. The
 * inputImage field is shared and reloaded with the new bitmap on every call.
 */
package com.meldelor.coin.client.util.tflite.detect

import android.graphics.Bitmap
import android.graphics.RectF
import java.io.InputStream
import kotlin.math.max
import org.tensorflow.lite.DataType
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage

// Just for YoloV5 for now
class TFLiteInterpreter(
    fileInputStream: InputStream,
    modelName: String,
    options: DetectOptions,
    initStatusCallback: BaseInterpreter.InitStatusCallback,
) : BaseInterpreter(fileInputStream, modelName, options, initStatusCallback) {
    /**
     * Stays null until setInterpreter is called, and both detect and parseDetections check it
     * before doing any work.
     */
    private var interpreter: InterpreterApi? = null
    private val inputImage = TensorImage(DataType.FLOAT32)

    /**
     * Builds the output buffer for one run, sized from output tensor 0, which must be FLOAT32 with
     * three dimensions or require throws. Returns null for other model types, which makes parsing
     * return null.
     */
    private fun createOutputMap(interpreter: InterpreterApi): MutableMap<Int, Any?>? {
        if (options.modelType == ModelType.Yolov5) {
            require(interpreter.inputTensorCount == 1)
            interpreter.getOutputTensor(0).let {
                require(it.dataType() == DataType.FLOAT32)
                val shape = it.shape()
                require(shape.size == 3)
                val outputs = mutableMapOf<Int, Any?>()
                // The output is shaped [batch][rows][values]; for example, a shape of [1, 100, 6]
                // gives 100 rows of six floats each.
                outputs[0] = Array(shape[0]) {
                    Array(shape[1]) {
                        FloatArray(shape[2])
                    }
                }
                return outputs
            }
        } else {
            return null
        }
    }

    // Maps a box from the model input back onto the source bitmap
    private fun rescaleBox(
        box: RectF,
        bitmapWidth: Int,
        bitmapHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
    ): RectF {
        // ratio is the larger input-to-bitmap scale. For example, a 1000x500 bitmap with a 640x640
        // input gives scaleW 0.64, scaleH 1.28, ratio 1.28, padW 2.0 and padH 1.0, and the box
        // edges are then multiplied by these factors.
        val scaleW = imageWidth.toFloat() / bitmapWidth
        val scaleH = imageHeight.toFloat() / bitmapHeight
        val ratio = max(scaleW, scaleH)
        val padW = bitmapWidth.toFloat() * ratio / imageWidth
        val padH = bitmapHeight.toFloat() * ratio / imageHeight
        return RectF(
            box.left * padH,
            box.top * padW,
            box.right * padH,
            box.bottom * padW,
        )
    }

    private fun preprocess(bitmap: Bitmap): TensorImage {
        // NormalizeOp with mean 0 and stddev 255 divides each channel by 255, turning 0..255
        // pixels into 0..1 floats for the FLOAT32 input.
        val imageProcessor = ImageProcessor.Builder()
            .add(DetResizeOp(options.height, options.width))
            .add(NormalizeOp(0f, 255f))
            .build()
        inputImage.load(bitmap)
        return imageProcessor.process(inputImage)
    }

    private fun parseDetections(tensorImage: TensorImage, bitmapWidth: Int, bitmapHeight: Int): Array<BoundingBox>? {
        interpreter?.let { interpreter ->
            val outputs = createOutputMap(interpreter) ?: return null
            val inputArray = arrayOf<Any>(tensorImage.buffer)

            // Fills outputs[0] in place; the arrays read below are the ones built by
            // createOutputMap.
            interpreter.runForMultipleInputsOutputs(inputArray, outputs)

            val imageWidth = tensorImage.width
            val imageHeight = tensorImage.height

            if (options.modelType == ModelType.Yolov5) {
                // An output of any other type returns null instead of throwing.
                val predictions = outputs[0] as? Array<Array<FloatArray>> ?: return null

                System.currentTimeMillis()

                // Only batch 0 is read and every row becomes a box; no score threshold or overlap
                // removal is applied here.
                return predictions[0].map {
                    // Elements 0..3 act as center x, center y, width and height, which become
                    // edges by subtracting and adding half the size. For example, center 100,50
                    // with size 40x20 gives 80,40,120,60.
                    val cx = it.slice(0..3)
                    // The score is the product of elements 4 and 5 of the row, and classIndex is
                    // always 0.
                    val maxScore = it[4] * it[5]
                    val rect = RectF(
                        cx[0] - cx[2] / 2f,
                        cx[1] - cx[3] / 2f,
                        cx[0] + cx[2] / 2f,
                        cx[1] + cx[3] / 2f,
                    )

                    BoundingBox(
                        classIndex = 0,
                        score = maxScore,
                        rect = rescaleBox(rect, bitmapWidth, bitmapHeight, imageWidth, imageHeight),
                    )
                }.toTypedArray()
            }
        }

        return null
    }

    /**
     * The original bitmap size is passed on so that boxes come back in the bitmap's pixel space
     * rather than the model input's.
     */
    override fun detect(bitmap: Bitmap): Array<BoundingBox>? {
        interpreter?.let {
            val tensorImage = preprocess(bitmap)
            return parseDetections(tensorImage, bitmap.width, bitmap.height)
        }

        return null
    }

    fun setInterpreter(interpreter: InterpreterApi) {
        this.interpreter = interpreter
    }
}
