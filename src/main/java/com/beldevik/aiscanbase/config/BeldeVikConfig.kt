/*
 * Keeps private string constants for an AI scan flow: storage keys, a scene key for image search,
 * and Chinese event labels for front and back capture, album cropping, uploads, recognition and
 * search. Nothing outside the object can read them.
 */
package com.beldevik.aiscanbase.config

object BeldeVikConfig {

    private val scanSceneKey: String = "saoyisao"
    private val oldCoinKey: String = "oldCoin"
    private val resultKey = "result"

    private val sceneSearchKey: String = "ai_scan_scene_image_search"

    private val enterScanPageEvent: String = "进入扫一扫页面"
    private val invokeModelEvent: String = "调用模型"
    private val frontFrameShownEvent: String = "正面出现框选"

    /**
     * Front and back events come in matching sets: frame shown, photo taken, album crop done,
     * upload start and upload done.
     */
    private val frontPhotoTakenEvent: String = "正面拍照完成"

    private val albumFrontCropDoneEvent: String = "相册正面图片裁剪完成"

    private val frontUploadStartEvent: String = "正面图片开始上传"

    private val frontUploadDoneEvent: String = "正面图片上传完成"

    private val backFrameShownEvent: String = "反面出现框选"

    private val backPhotoTakenEvent: String = "反面拍照完成"

    private val albumBackCropDoneEvent: String = "相册反面图片裁剪完成"

    private val backUploadStartEvent: String = "反面图片开始上传"

    private val backUploadDoneEvent: String = "反面图片上传完成"

    private val recognizeDoneEvent: String = "识别完成"

    private val recognizeFailEvent: String = "识别失败"

    private val originalUploadStartEvent: String = "原图开始上传"

    private val originalUploadDoneEvent: String = "原图上传完成"

    /**
     * Same text as frontFrameShownEvent, so the two labels are equal as values.
     */
    private val searchFrameShownEvent: String = "正面出现框选"

    private val subjectPhotoTakenEvent: String = "主体拍照完成"

    private val albumCropDoneEvent: String = "相册图片裁剪完成"

    private val uploadStartEvent: String = "图片开始上传"

    private val uploadDoneEvent: String = "图片上传完成"

    private val searchDoneEvent: String = "搜图完成"
}
