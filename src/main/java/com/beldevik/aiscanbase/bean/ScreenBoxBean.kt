/*
 * Pairs an integer code with a nullable list of detection boxes.
 */
package com.beldevik.aiscanbase.bean

data class ScreenBoxBean(
    val code: Int,
    val detectBoxInfoList: ArrayList<DetectBoxInfoBean>?
)
