/*
 * Singleton facade that owns one lazily created detection, classification and blur helper and
 * forwards each public call to the matching helper. init must run first, because it hands each
 * helper the shared MainScope so that it prepares its model files. Calls made before that
 * preparation finishes reach helpers whose models are not yet loaded. The lazies use SYNCHRONIZED
 * mode, so concurrent first calls still share a single helper instance.
 */
package com.beldevik.aiscanbase.tflite

import android.content.Context
import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.BoxClassType
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import kotlinx.coroutines.MainScope

object DetectManager {
    /**
     * Lives as long as this object, and every coroutine launched from init runs in it.
     */
    private val scope = MainScope()
    private var appContext: Context? = null
    /**
     * Creation is deferred until a getter or init first touches the helper.
     */
    private val detectionHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createDetectionHelper() }
    private val classHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createClassHelper() }
    private val blurHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createBlurHelper() }

    private fun createDetectionHelper(): DetectDetectionHelper {
        return DetectDetectionHelper()
    }

    private fun getDetectionHelper(): DetectDetectionHelper {
        return detectionHelperLazy.value
    }

    private fun createClassHelper(): ClassDetectDetectionHelper {
        return ClassDetectDetectionHelper()
    }

    private fun getClassHelper(): ClassDetectDetectionHelper {
        return classHelperLazy.value
    }

    /**
     * 检测模糊，返回分数以及状态
     */
    fun detectBlur(bitmap: Bitmap?): Pair<Boolean, String>? {
        return getBlurHelper().detectBlur(bitmap)
    }

    fun detectClasses(bitmap: Bitmap, callback: (BoxClassType?) -> Unit) {
        getClassHelper().detectBoxCoins(bitmap, callback)
    }

    fun detectBoxes(bitmap: Bitmap?, callback: (List<DetectBoxInfoBean>?) -> Unit) {
        // Results pass through unchanged, including null when no model is loaded.
        getDetectionHelper().detectBoxes(bitmap) { result ->
            callback(result)
        }
    }

    fun getBlurModelPath():String{
        return getBlurHelper().getModelPath()
    }

    fun getClassModelPath():String{
        return getClassHelper().resolveModelPath()
    }

    fun getDetectionModelPath():String{
        return getDetectionHelper().getModelPath()
    }

    /**
     * 分类
     */
    fun classifyBlur(bitmap: Bitmap?): String {
        return getBlurHelper().detectBlurResult(bitmap)
    }

    /**
     * Calling init again reruns the detection helper's initConfig, which rebuilds its files and
     * replaces the loaded YoloInfer.
     */
    fun init(application: Context) {
        appContext = application
        // Each helper launches its own preparation in the scope, so the three loads proceed
        // independently and in no guaranteed order.
        getDetectionHelper().initConfig(application, scope)
        getClassHelper().initModelFiles(application, scope)
        getBlurHelper().loadModels(application, scope)
    }

    private fun getBlurHelper(): NcnnBlurDetectHelper {
        return blurHelperLazy.value
    }

    private fun createBlurHelper(): NcnnBlurDetectHelper {
        return NcnnBlurDetectHelper()
    }


}
