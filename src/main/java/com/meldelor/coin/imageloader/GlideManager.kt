/*
 * Keeps default Glide settings in one object. A single drawable serves as the placeholder, the
 * error image and the fallback for a null model, and only the source data goes to the disk cache,
 * so other sizes are decoded from it again.
 */
package com.meldelor.coin.imageloader

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object GlideManager {

    /**
     * 占位图资源 ID，可根据项目实际情况进行调整
     */
    private val defaultImageRes = R.mipmap.imageloader_img_default

    /**
     * Glide 的默认请求配置项，包括占位图、错误图和后备图等
     */
    private val defaultRequestOptions: RequestOptions = RequestOptions()
        .placeholder(defaultImageRes) // 加载过程中显示的占位图
        .error(defaultImageRes) // 加载失败时显示的错误图
        .fallback(defaultImageRes) // 当请求的 model 为空时显示的后备图
        .diskCacheStrategy(DiskCacheStrategy.DATA) // 缓存策略：只缓存原始数据
        .skipMemoryCache(false) // 是否跳过内存缓存（默认为 false，即启用）
    /**
     * 预设尺寸数组
     */
    private val thumbnailSizes = arrayOf(96, 132, 240, 320, 640)
}
