package com.meldelor.coin.client.bean.recognize

/**
 * All fields default to null; an item can be built with any subset set, so readers must handle
 * missing url, index or exifInfo.
 */
data class ImportTaskSubmitItemBean(
    val url: String? = null, // 图片路径
    val coinType: String? = null, // 币种类型
    val cutout: Int? = null, // 识币抠图
    val index: Int? = null, // 币种索引
    val albumIndex: Int? = null, // 币册索引
    val imgTime: Long? = null, // 图片采集时间
    val imgName: String? = null, // 图片名称
    val imgSize: String? = null, // 图片尺寸
    val exifInfo: Map<String, String>? = null // Exif 信息
)
