package com.meldelor.coin.client.widgets.crop.recognition

/**
 * Callbacks from the recognition edit views.
 */
interface OnRecognitionCropListener {
    /**
     * 当裁剪完成后回调
     * @param filePath 裁剪结果的文件路径
     */
    fun onImageCropped(filePath: String?)

    /**
     * 当图片或裁剪框发生变化时回调
     */
    fun onTransformChanged()
}
