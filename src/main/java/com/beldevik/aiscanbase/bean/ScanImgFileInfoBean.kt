/*
 * Holds the state of one scanned image: its local file paths, their uploaded cloud addresses,
 * detection results and UI flags, plus loaders for downscaled bitmaps of the selected and original
 * images. Callers fill values one at a time through setters, several of which log the new value
 * next to the tag. clear() resets most of the fields so the same object can be reused. Both bitmap
 * loaders run Glide's blocking request on the IO dispatcher, skip the disk cache and return null
 * on any failure, while Parcelize lets the whole object travel between Android components.
 */
package com.beldevik.aiscanbase.bean

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable

import androidx.annotation.Keep

import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming the class, so its members stay available for
 * parcelling and reflection.
 */
@Keep
@Parcelize
data class ScanImgFileInfoBean(
    private val tag: String? = null,
    private var filePath: String? = null, //Selected image
    private var originFilePath: String? = null, //original content image
    private var filePathUrl: String? = null, // Cloud address of the cutout image
    private var originFilePathUrl: String? = null, // Cloud address of the original image
    private var boxUIBorderCutoutFilePath: String? = null, //Cut out the edge UI image
    private var isAutoModeUI: Boolean = false, //Is it auto mode UI
    private var isFromAlbum: Boolean = false, //Whether it was selected from the album
    private var isAutoPhoto: Boolean? = null, //Whether to use the automatic photo frame
    private var boxClassType: BoxClassType? = null,
    private var detectBoxInfoBean: DetectBoxInfoBean? = null,
    private var detectBoxList: List<DetectBoxInfoBean>? = null,
    private var fuzziness: String? = null
) : Parcelable {

    /**
     * Leaves tag, isAutoModeUI and detectBoxList untouched, and sets isAutoPhoto to false rather
     * than back to its initial null.
     */
    fun clear() {
        filePath = null
        originFilePath = null
        filePathUrl = null
        originFilePathUrl = null
        isFromAlbum = false
        isAutoPhoto = false
        boxClassType = null
        detectBoxInfoBean = null
        fuzziness = null
        boxUIBorderCutoutFilePath = null
    }

    fun getBoxClassType(): BoxClassType? {
        return boxClassType
    }

    fun setBoxClassType(boxClassType: BoxClassType?) {
        this.boxClassType = boxClassType
        AiLogger.logInfo("setBoxClassType", "盒子币 type: $boxClassType")
    }

    fun getBoxUIBorderCutoutFilePath(): String? {
        return boxUIBorderCutoutFilePath
    }

    /**
     * Takes a non-null path, so this field can only go back to null through clear().
     */
    fun setBoxUIBorderCutoutFilePath(boxUIBorderCutoutFilePath: String) {
        this.boxUIBorderCutoutFilePath = boxUIBorderCutoutFilePath
    }

    fun getDetectBoxInfoBean(): DetectBoxInfoBean? {
        return detectBoxInfoBean
    }

    fun setDetectBoxInfoBean(detectBoxInfoBean: DetectBoxInfoBean?) {
        this.detectBoxInfoBean = detectBoxInfoBean
    }

    fun getDetectBoxList(): List<DetectBoxInfoBean>? {
        return detectBoxList
    }

    fun setDetectBoxList(detectBoxList: List<DetectBoxInfoBean>?) {
        this.detectBoxList = detectBoxList
    }

    fun getFilePath(): String? {
        return filePath
    }

    fun setFilePath(filePath: String) {
        AiLogger.logInfo("file", "设置图片路径 $tag ,filePath = $filePath")
        this.filePath = filePath
    }

    fun getFilePathUrl(): String? {
        return filePathUrl
    }

    fun setFilePathUrl(filePathUrl: String) {
        AiLogger.logInfo("file", "设置扣图片路径 $tag ,filePathUrl = $filePathUrl")
        this.filePathUrl = filePathUrl
    }

    fun getFuzziness(): String? {
        return fuzziness
    }

    fun setFuzziness(fuzziness: String) {
        this.fuzziness = fuzziness
    }

    fun getIsAutoModeUI(): Boolean {
        return isAutoModeUI
    }

    fun setIsAutoModeUI(isAutoModeUI: Boolean) {
        this.isAutoModeUI = isAutoModeUI
    }

    /**
     * Returns null only while the flag has never been set and clear() has not run, because clear()
     * writes false.
     */
    fun getIsAutoPhoto(): Boolean? {
        return isAutoPhoto
    }

    fun setIsAutoPhoto(isAutoPhoto: Boolean) {
        this.isAutoPhoto = isAutoPhoto
    }

    fun getIsFromAlbum(): Boolean {
        return isFromAlbum
    }

    fun setIsFromAlbum(isFromAlbum: Boolean) {
        this.isFromAlbum = isFromAlbum
    }

    fun getOriginFilePath(): String? {
        return originFilePath
    }

    fun setOriginFilePath(originFilePath: String) {
        AiLogger.logInfo("file", "设置原图片路径 $tag ,filePath = $filePath")
        this.originFilePath = originFilePath
    }

    suspend fun getOriginFileBitmap(context: Context): Bitmap? {
        // CENTER_INSIDE with override(1000) fits the image inside 1000x1000 and keeps its aspect
        // ratio without upscaling: a 4000x3000 photo decodes at about 1000x750, while an 800x600
        // image stays 800x600.
        val options: RequestOptions = RequestOptions()
            .override(1000)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        // submit().get() blocks until decoding ends, so the wait is moved onto the IO dispatcher
        // instead of the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                Glide
                    .with(context)
                    .asBitmap()
                    .apply(options)
                    .load(originFilePath)
                    .submit().get()
            } catch (e: Throwable) {
                // Any throwable from the request gives null, so callers cannot tell a missing path
                // from a decode error.
                null
            }
        }
    }

    fun getOriginFileUrl(): String? {
        return originFilePathUrl
    }

    fun setOriginFileUrl(originFilePathUrl: String) {
        AiLogger.logInfo("file", "设置原图片cdn路径 $tag ,originFilePathUrl = $originFilePathUrl")
        this.originFilePathUrl = originFilePathUrl
    }

    suspend fun getScaleFileBitmap(context: Context): Bitmap? {
        // Same pipeline on the selected image at half the bound: 4000x3000 becomes about 500x375.
        val options: RequestOptions = RequestOptions()
            .override(500)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        return withContext(Dispatchers.IO) {
            try {
                Glide
                    .with(context)
                    .asBitmap()
                    .apply(options)
                    .load(filePath)
                    .submit().get()
            } catch (e: Throwable) {
                null
            }
        }
    }

    fun isFileExists(): Boolean {
        // Checks only the selected image path; originFilePath is not checked.
        return ObjectUtils.isFileExists(filePath)
    }
}
